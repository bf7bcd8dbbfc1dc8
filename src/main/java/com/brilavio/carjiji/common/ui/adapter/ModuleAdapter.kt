/*
 * Binds Module entries into rows that show a label from a string resource and an icon with its own
 * background and tint; it extends a plain BindableAdapter, not the diffing list variant.
 */
package com.brilavio.carjiji.common.ui.adapter

import android.content.res.ColorStateList
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Module
import com.brilavio.carjiji.databinding.ItemModuleBinding

class ModuleAdapter : BindableAdapter<ItemModuleBinding, Module>() {

    override fun bind(
        holder: BindableViewHolder<ItemModuleBinding>,
        item: Module,
        position: Int
    ) {
        holder.binding.apply {
            tvModule.setText(item.nameRes)
            ivModule.setImageResource(item.iconRes)
            // bgColor and iconColor are passed as color values, not resource ids.
            ivModule.setBackgroundColor(item.bgColor)
            ivModule.imageTintList = ColorStateList.valueOf(item.iconColor)
        }
    }

}
