/*
 * Binds one student row: name, phone, a date cut from the createdAt date-time string, and a status
 * badge. The status code decides the badge's color, its label and the row background. Colors are
 * read from theme attributes through getMaterialColor, so they follow the current theme.
 */
package com.brilavio.carjiji.me.coach.adapter

import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Student
import com.brilavio.carjiji.databinding.ItemStudentBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class StudentAdapter : BindableListAdapter<ItemStudentBinding, Student>(Student.Comparator) {
    override fun bind(
        holder: BindableViewHolder<ItemStudentBinding>,
        item: Student,
        position: Int
    ) {
        with(holder.binding) {
            tvName.text = item.studentName
            tvPhone.text = item.mobile
            // createdAt must match "yyyy-MM-dd HH:mm:ss". It is parsed into a LocalDateTime and
            // reformatted to keep only the date part, and a null createdAt leaves the text null. A
            // string in any other shape makes LocalDateTime.parse throw DateTimeParseException.
            tvDate.text = item.createdAt?.let {
                LocalDateTime.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                )
            }?.let {
                DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()).format(it)
            }
            // Status 1 uses the plain surface background with a blue badge. Statuses 2 and 3 share
            // the surface1 background and differ by a green or red badge and their label.
            when (item.status) {
                1 -> {
                    clContent.setBackgroundColor(context.getMaterialColor(R.attr.colorSurface))
                    tvStatus.setBackgroundColor(context.getMaterialColor(R.attr.mdBlue))
                    tvStatus.setText(R.string.student_set_graduate)
                }

                2 -> {
                    clContent.setBackgroundColor(context.getMaterialColor(R.attr.colorSurface1))
                    tvStatus.setBackgroundColor(context.getMaterialColor(R.attr.mdGreen))
                    tvStatus.setText(R.string.student_set_study)
                }

                3 -> {
                    clContent.setBackgroundColor(context.getMaterialColor(R.attr.colorSurface1))
                    tvStatus.setBackgroundColor(context.getMaterialColor(R.attr.mdRed))
                    tvStatus.setText(R.string.student_status_unbound)
                }
            }
        }
    }
}
