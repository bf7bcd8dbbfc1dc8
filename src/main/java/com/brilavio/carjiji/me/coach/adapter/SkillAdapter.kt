/*
 * Lists a coach's skills, each in one text view, with the license name on the first line and the
 * lesson name on the second.
 */
package com.brilavio.carjiji.me.coach.adapter

import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Coach
import com.brilavio.carjiji.databinding.ItemSkillBinding

class SkillAdapter : BindableAdapter<ItemSkillBinding, Coach.Skill>() {

    override fun bind(
        holder: BindableViewHolder<ItemSkillBinding>,
        item: Coach.Skill,
        position: Int
    ) {
        with(holder.binding) {
            tvSkill.text = item.licenseName + "\n" + item.lessonName
        }
    }
}
