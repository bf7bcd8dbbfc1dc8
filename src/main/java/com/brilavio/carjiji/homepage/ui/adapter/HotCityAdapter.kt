/*
 * Shows each hot city as a row holding only its name, while City.Comparator lets the list adapter
 * diff updates item by item.
 */
package com.brilavio.carjiji.homepage.ui.adapter

import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.City
import com.brilavio.carjiji.databinding.ItemHotCityBinding

class HotCityAdapter : BindableListAdapter<ItemHotCityBinding, City>(City.Comparator) {
    override fun bind(holder: BindableViewHolder<ItemHotCityBinding>, item: City, position: Int) {
        holder.binding.tvName.text = item.name
    }
}
