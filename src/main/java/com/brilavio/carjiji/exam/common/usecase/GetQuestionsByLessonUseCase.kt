/*
 * Turns a lesson id into its questions in two steps on the IO dispatcher: the lesson repository
 * gives the question ids, then the question repository loads those questions.
 */
package com.brilavio.carjiji.exam.common.usecase

import com.brilavio.carjiji.common.db.Question
import com.brilavio.carjiji.exam.common.repository.LessonRepository
import com.brilavio.carjiji.exam.common.repository.QuestionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  获取科目下的所有题目
 */
class GetQuestionsByLessonUseCase(
    private val lessonRepository: LessonRepository,
    private val questionRepository: QuestionRepository
) {

    /**
     * The favourite and wrong-question use cases both filter the list returned here.
     */
    suspend operator fun invoke(lessonId: Int): List<Question> {
        return withContext(Dispatchers.IO){
            val questionIdList = lessonRepository.getQuestionIds(lessonId)
            questionRepository.getQuestions(questionIdList)
        }
    }
}
