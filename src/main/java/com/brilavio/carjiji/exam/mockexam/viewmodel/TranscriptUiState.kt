/*
 * Transcript screen state; the pass rate is preformatted text starting at 0.0%, and chart entries
 * use the charting library's Entry type.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

import com.github.mikephil.charting.data.Entry
import com.brilavio.carjiji.common.db.UserTranscript

data class TranscriptUiState(
    val highestScore:Int = 0,  //历史最好分数
    val passRate:String = "0.0%", //通过率
    val entries:List<Entry> = emptyList(),  //成绩单entries
    val userTranscripts:List<UserTranscript> = emptyList(), //成绩单历史记录
)
