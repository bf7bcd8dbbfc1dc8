/*
 * Returns the questions of one lesson that a user got wrong: the user's wrong-answer records for
 * that lesson supply question ids, which filter the full lesson question list.
 */
package com.brilavio.carjiji.exam.common.usecase

import com.brilavio.carjiji.common.db.Question
import com.brilavio.carjiji.exam.common.repository.UserWrongQuestionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetWrongQuestionsByLessonUseCase(
    private val userWrongRepository: UserWrongQuestionRepository,
    private val getQuestionsByLessonUseCase: GetQuestionsByLessonUseCase
) {
    suspend operator fun invoke(userId: Int, lessonId: Int): List<Question> {
        return withContext(Dispatchers.IO) {
            val userWrongQuestions = userWrongRepository.getUserWrongQuestions(userId, lessonId)
            val wrongQuestionIds = userWrongQuestions.map { it.questionId }
            // Output follows lesson order, and a question appears once even if several wrong
            // records share its id.
            getQuestionsByLessonUseCase(lessonId).filter { wrongQuestionIds.contains(it.id) }
        }
    }
}
