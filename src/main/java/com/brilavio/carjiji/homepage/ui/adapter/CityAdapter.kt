/*
 * Lists cities by name and initials, showing the initials header only on the first row of each
 * group of equal initials.
 */
package com.brilavio.carjiji.homepage.ui.adapter

import androidx.core.view.isVisible
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.City
import com.brilavio.carjiji.databinding.ItemCityBinding

class CityAdapter : BindableListAdapter<ItemCityBinding, City>(City.Comparator) {
    override fun bind(holder: BindableViewHolder<ItemCityBinding>, item: City, position: Int) {
        with(holder.binding) {
            tvCity.text = item.name
            tvLetter.text = item.initials

            // Row 0 has no previous row, so its header always shows.
            if (position == 0) {
                tvLetter.isVisible = true
            } else {
                // For example, rows with initials A, A, B show headers at positions 0 and 2;
                // groups only stay single-headed when the list is ordered by initials.
                tvLetter.isVisible = item.initials != getItem(position-1).initials // 如果当前item的首字母等于上一个item的首字母，则隐藏，否则显示
            }
        }
    }
}
