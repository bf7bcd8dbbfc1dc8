/*
 * Binds release-note rows by setting the title and showing only the date part of the note's
 * creation time. List diffing uses ReleaseNote.Comparator, which is handed to the base adapter.
 */
package com.brilavio.carjiji.me.about.ui.adapter

import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.ReleaseNote
import com.brilavio.carjiji.databinding.ItemReleaseNoteBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class ReleaseNoteAdapter :
    BindableListAdapter<ItemReleaseNoteBinding, ReleaseNote>(ReleaseNote.Comparator) {

    override fun bind(
        holder: BindableViewHolder<ItemReleaseNoteBinding>,
        item: ReleaseNote,
        position: Int
    ) {
        holder.binding.apply {
            tvTitle.text = item.title
            // A null createdAt leaves the time text null. Otherwise the value must match
            // yyyy-MM-dd HH:mm:ss exactly, or parse throws. It is then shown in yyyy-MM-dd form.
            tvTime.text = item.createdAt?.let { createdAt ->
                val date = LocalDateTime.parse(
                    createdAt,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                )
                date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()))
            }
        }
    }

}
