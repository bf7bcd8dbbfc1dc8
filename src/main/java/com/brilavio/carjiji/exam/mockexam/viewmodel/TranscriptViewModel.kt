/*
 * Loads one user's stored transcripts for a lesson on the IO dispatcher and turns the newest ten
 * into a pass-rate string and chart points. It then publishes these, together with the highest
 * score and the full list, as one immutable state on the main thread. Each call replaces the whole
 * state rather than editing it, and observers read it only through the read-only uiState.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TranscriptViewModel(app: Application) : BaseViewModel(app) {

    private val userTranscriptDao = AppDatabase.getInstance().userTranscriptDao()
    private val _uiState = MutableStateFlow(TranscriptUiState())
    val uiState: StateFlow<TranscriptUiState> = _uiState.asStateFlow()

    fun getUserTranscripts(lessonId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = userTranscriptDao.getAll(sp.userId, lessonId)
            val maxScore = userTranscriptDao.getHighestScore(
                sp.userId,
                lessonId
            )
            // An empty list yields "0.0%" and no points, which also avoids dividing by a zero size
            // below.
            val (passRate, entryList) = if (list.isEmpty()) {
                "0.0%" to emptyList<Entry>()
            } else {
                // Chart shows the latest 10 transcripts, oldest first
                val data = list.take(10).reversed()
                val passCount = data.count { it.isPass }
                val f = passCount * 1.0f / data.size * 100
                // Passing the float's string to BigDecimal rounds its printed digits half-up to
                // one decimal, so 2 passes out of 3 gives 66.66667, shown as "66.7%".
                val i = BigDecimal(f.toString()).setScale(1, RoundingMode.HALF_UP)
                // X is the 1-based chart position, y is the score, and the raw score is kept as
                // the entry's data.
                val entry = data.mapIndexed { index, transcript ->
                    Entry((index + 1).toFloat(), transcript.score.toFloat(), transcript.score)
                }
                "$i%" to entry
            }
            withContext(Dispatchers.Main) {
                // The pass rate covers only the charted ten, while the max score and list cover
                // every row the DAO returned.
                _uiState.value = TranscriptUiState(maxScore, passRate, entryList, list)
            }
        }
    }

}
