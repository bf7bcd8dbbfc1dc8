/*
 * Binds one coach row. The avatar loads through Coil, with the avatar drawable shown while loading
 * and on failure. The text fields take the coach's name, experience, student count and first
 * school. Up to three label views are filled from the label list. Rows are compared with
 * Coach.Comparator, which is passed to the base list adapter.
 */
package com.brilavio.carjiji.me.coach.adapter

import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Coach
import com.brilavio.carjiji.databinding.ItemCoachBinding

class CoachAdapter : BindableListAdapter<ItemCoachBinding, Coach>(Coach.Comparator) {

    override fun bind(
        holder: BindableViewHolder<ItemCoachBinding>,
        item: Coach,
        position: Int
    ) {
        with(holder.binding) {
            ivAvatar.apply {
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(item.fullThumb)
                        .target(this)
                        .placeholder(R.drawable.ic_avatar)
                        .error(R.drawable.ic_avatar)
                        .build()
                )
            }
            tvName.text = item.name
            // Experience and student count are placed into string resources, so their wording and
            // units come from the resource files.
            tvExp.text = context.getString(R.string.coach_search_exp, item.exp)
            tvStudentCount.text =
                context.getString(R.string.coach_search_student_count, item.studentsCount)
            // This is null when the school list is null or empty, which leaves the view blank.
            tvSchool.text = item.school?.firstOrNull()?.name

            // Every branch sets the visibility of all three label views, so a recycled row never
            // keeps a label from an earlier coach.
            if (item.label.isNullOrEmpty()) {
                tvLabel1.isVisible = false
                tvLabel2.isVisible = false
                tvLabel3.isVisible = false
            } else {
                // The list is known to be non-empty here, so its size is at least one.
                when (item.label.size) {
                    1 -> {
                        tvLabel1.isVisible = true
                        tvLabel2.isVisible = false
                        tvLabel3.isVisible = false
                        tvLabel1.text = item.label[0]
                    }

                    2 -> {
                        tvLabel1.isVisible = true
                        tvLabel2.isVisible = true
                        tvLabel3.isVisible = false
                        tvLabel1.text = item.label[0]
                        tvLabel2.text = item.label[1]
                    }

                    else -> {
                        // With three or more labels only the first three are shown, and the rest
                        // are not displayed.
                        tvLabel1.isVisible = true
                        tvLabel2.isVisible = true
                        tvLabel3.isVisible = true
                        tvLabel1.text = item.label[0]
                        tvLabel2.text = item.label[1]
                        tvLabel3.text = item.label[2]
                    }
                }
            }
        }
    }
}
