/*
 * Binds each stored exam transcript into a row showing its type, score, time used, date and pass
 * result. Items are compared with UserTranscript.Comparator as the list's diff callback.
 */
package com.brilavio.carjiji.exam.mockexam.ui.adapter

import com.dorritix.extensions.formatSeconds2
import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.db.UserTranscript
import com.brilavio.carjiji.databinding.ItemTranscriptBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class TranscriptAdapter : BindableListAdapter<ItemTranscriptBinding, UserTranscript>(
    diffCallback = UserTranscript.Comparator
) {
    override fun bind(holder: BindableViewHolder<ItemTranscriptBinding>, item: UserTranscript, position: Int) {
        holder.binding.apply {
            // An isMock of 0 shows the real-mock label, and any other value shows the mock label.
            tvType.text = if (item.isMock == 0) {
                context.getString(R.string.transcript_exam_type_real_mock)
            } else {
                context.getString(R.string.transcript_exam_type_mock)
            }
            tvScore.text = item.score.toString()
            tvUsedTime.text = formatSeconds2(item.time)
            // createdAt must match this pattern exactly, or LocalDateTime.parse throws
            // DateTimeParseException during binding. Both formatters are rebuilt on every bind.
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val dateTime = LocalDateTime.parse(item.createdAt, dateFormatter)
            // The output is the month and day without leading zeros, each followed by the literal
            // characters in the pattern. The year and time are dropped.
            val formatter = DateTimeFormatter.ofPattern("M月d号", Locale.getDefault())
            tvDate.text = formatter.format(dateTime)
            // Passed results use the theme's primary text colour, and failed ones the colour from
            // the mdRed attribute.
            if (item.isPass) {
                tvResult.text = context.getString(R.string.transcript_exam_result_pass)
                tvResult.setTextColor(tvResult.getMaterialColor(android.R.attr.textColorPrimary))
            } else {
                tvResult.text = context.getString(R.string.transcript_exam_result_no_pass)
                tvResult.setTextColor(tvResult.getMaterialColor(R.attr.mdRed))
            }
        }
    }

}
