/*
 * Binds one school row from a SchoolWrap: a cover image loaded with Coil from the school's
 * fullThumb, plus the name, description and formatted address. The wrapper's isSelected flag has
 * three states, so the same row can appear with or without a selection radio button.
 */
package com.brilavio.carjiji.me.coach.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.SchoolWrap
import com.brilavio.carjiji.databinding.ItemSchoolBinding

class SchoolAdapter : BindableListAdapter<ItemSchoolBinding, SchoolWrap>(SchoolWrap.Comparator) {

    override fun bind(
        holder: BindableViewHolder<ItemSchoolBinding>,
        item: SchoolWrap,
        position: Int
    ) {
        with(holder.binding) {
            ivCover.apply {
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(item.school.fullThumb)
                        .target(this)
                        .build()
                )
            }
            tvName.text = item.school.name
            tvDescription.text = item.school.description
            tvAddress.text = context.getString(R.string.school_address, item.school.address)

            // Null hides the radio button. True and false show it checked or unchecked, and each
            // branch sets both visibility and checked state so recycled rows stay consistent.
            when (item.isSelected) {
                null -> rbSelect.isGone = true
                true -> {
                    rbSelect.isVisible = true
                    rbSelect.isChecked = true
                }

                else -> {
                    rbSelect.isVisible = true
                    rbSelect.isChecked = false
                }
            }
        }
    }
}
