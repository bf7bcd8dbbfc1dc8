/*
 * A Groupie item for a fixed add row: it inflates item_package_product_add, binds no data and
 * reports itself as not clickable, so Groupie gives it no item click handling.
 */
package com.brilavio.carjiji.common.ui.adapter

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import com.brilavio.carjiji.R
import com.brilavio.carjiji.databinding.ItemPackageProductAddBinding

class PackageProductAddItem : BindableItem<ItemPackageProductAddBinding>() {

    override fun getLayout() = R.layout.item_package_product_add

    override fun bind(viewBinding: ItemPackageProductAddBinding, position: Int) {
    }

    override fun isClickable() = false

    override fun initializeViewBinding(view: View): ItemPackageProductAddBinding {
        return ItemPackageProductAddBinding.bind(view)
    }

}
