/*
 * Loads a user's favourite records for one lesson on the IO dispatcher, then keeps only those of
 * the lesson's questions whose id appears among them.
 */
package com.brilavio.carjiji.exam.common.usecase

import com.brilavio.carjiji.common.db.Question
import com.brilavio.carjiji.exam.common.repository.UserFavorQuestionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFavorQuestionsByLessonUseCase(
    private val userFavorRepository: UserFavorQuestionRepository,
    private val getQuestionsByLessonUseCase: GetQuestionsByLessonUseCase
) {

    /**
     *  获取收藏的问题
     */
    suspend operator fun invoke(userId: Int, lessonId: Int):List<Question> {
        return withContext(Dispatchers.IO){
            val lessonFavorList = userFavorRepository.getFavors(userId, lessonId)
            val favorQuestionIds = lessonFavorList.map { it.questionId }
            // Results keep the lesson's question order, and a question appears once even if its id
            // is favourited twice; a favourited id with no matching lesson question is dropped.
            getQuestionsByLessonUseCase(lessonId).filter { favorQuestionIds.contains(it.id) }
        }
    }
}
