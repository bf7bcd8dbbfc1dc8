/*
 * Binds one school row that shows the name and the address, with the address placed into the
 * school_address string resource; rows are compared with School.Comparator.
 */
package com.brilavio.carjiji.me.coach.adapter

import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.School
import com.brilavio.carjiji.databinding.ItemCoachSchoolBinding

class CoachSchoolAdapter : BindableListAdapter<ItemCoachSchoolBinding, School>(School.Comparator) {

    override fun bind(
        holder: BindableViewHolder<ItemCoachSchoolBinding>,
        item: School,
        position: Int
    ) {
        with(holder.binding) {
            tvName.text = item.name
            // SchoolAdapter uses the same resource, so both lists format addresses the same way.
            tvAddress.text = context.getString(R.string.school_address, item.address)
        }
    }
}
