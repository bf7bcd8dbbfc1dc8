/*
 * Fetches one licence's lessons and replaces their local rows. For each lesson of type 1 or 4, it
 * then replaces the lesson's booklets and exams and fetches its questions since the stored
 * timestamp. A null lesson result ends the sync before any database write. A null question result
 * skips only that lesson.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.db.LessonQuestionUpdated
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class PublicSync(
    private val licenseId: Int,
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(repository: ApiRepository) {
        val lessons = repository.http { lessons(licenseId) } ?: return
        viewModel.lessonDao.deleteAndInsertAll(licenseId, lessons)
        lessons
            .filter { it.type == 1 || it.type == 4 }
            .forEach { lesson ->
                lesson.booklets?.let {
                    viewModel.bookletDao.deleteAndInsertAll(lesson.id, it)
                }
                lesson.exams?.let {
                    viewModel.examDao.deleteAndInsertAll(lesson.id, it)
                }
                // This is null for a lesson with no stored record, and that null is passed
                // unchanged to the question request.
                val lastUpdated = viewModel.lessonQuestionUpdatedDao.getById(lesson.id)?.updatedAt
                // A failed question fetch leaves the lesson's timestamp unchanged
                val questions = repository.http { questions(lesson.id, lastUpdated) } ?: return@forEach
                // An empty list skips the insert, but the timestamp below is still renewed.
                if (questions.isNotEmpty()) {
                    viewModel.questionDao.insertAll(questions)
                }
                // The stamp uses the device's current local time, formatted as year-month-day
                // hour:minute:second.
                val updated = LessonQuestionUpdated(
                    lessonId = lesson.id,
                    updatedAt = DateTimeFormatter
                        .ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(LocalDateTime.now())
                )
                viewModel.lessonQuestionUpdatedDao.insert(updated)
            }
    }
}
