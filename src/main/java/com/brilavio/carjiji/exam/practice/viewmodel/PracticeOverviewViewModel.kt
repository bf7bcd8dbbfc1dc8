/*
 * Loads a booklet and the user's practice record off the main thread, creating the record on first
 * visit. From them it derives the unfinished count, the wrong count and a rounded wrong
 * percentage. The result replaces the whole state in a StateFlow that the screen collects, and the
 * defaults show until getBookletInfo has run.
 */
package com.brilavio.carjiji.exam.practice.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.UserBooklet
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PracticeOverviewViewModel(app: Application) : BaseViewModel(app) {

    private val bookletDao = AppDatabase.getInstance().bookletDao()

    private val userBookletDao = AppDatabase.getInstance().userBookletDao()

    /**
     * This mutable holder is private, and only getBookletInfo writes to it.
     */
    private val _uiState = MutableStateFlow(PracticeOverviewUiState())

    val uiState = _uiState.asStateFlow()

    fun getBookletInfo(bookletId: Int) {
        viewModelScope.launch {
            val state = withContext(Dispatchers.IO) {
                // A missing booklet ends the IO block early, with bookletExist false and every
                // other field left at its default.
                val booklet =
                    bookletDao.getById(bookletId) ?: return@withContext PracticeOverviewUiState(
                        bookletExist = false
                    )

                // 用户练习记录不存在时新建一条
                val userBooklet = userBookletDao.getById(sp.userId, bookletId) ?: run {
                    val newUserBooklet = UserBooklet(
                        userId = sp.userId,
                        bookletId = booklet.id,
                        typeId = booklet.typeId,
                        licenseId = booklet.licenseId,
                        lessonId = booklet.lessonId,
                        createTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(LocalDateTime.now()),
                        updateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(LocalDateTime.now()),
                    )
                    // The record is inserted before it is used, so later visits find it instead of
                    // creating another.
                    userBookletDao.insert(newUserBooklet)
                    newUserBooklet
                }

                val count = booklet.count
                val wrongQuestionsSize = userBooklet.wrongQuestions.size
                // Questions in neither the right nor the wrong list count as not done, e.g. 50
                // total, 30 right and 8 wrong gives 12.
                val notDoneCount = count - userBooklet.rightQuestions.size - wrongQuestionsSize
                // A booklet with no questions skips the division; otherwise, e.g., 1 wrong out of
                // 8 gives 12.5, which HALF_UP rounds to "13%".
                val wrongRate = if (count > 0) {
                    BigDecimal(
                        (wrongQuestionsSize * 1.0f / count * 100).toString()
                    ).setScale(0, RoundingMode.HALF_UP).toString() + "%"
                } else {
                    "0%"
                }

                PracticeOverviewUiState(
                    bookletExist = true,
                    title = booklet.name ?: "",
                    notDoneCount = notDoneCount,
                    wrongCount = wrongQuestionsSize,
                    wrongRate = wrongRate,
                )
            }

            // The state is assigned back on the launching coroutine's context, after the IO work
            // finishes.
            _uiState.value = state
        }
    }

}
