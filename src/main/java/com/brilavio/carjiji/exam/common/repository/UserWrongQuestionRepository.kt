/*
 * Stores each user's wrong-answer records per lesson in the local database and can send them to
 * the server. Every DAO call runs inside withContext(Dispatchers.IO), so callers can suspend from
 * the main thread without blocking it. The upload path reads the stored rows for one user and
 * lesson, keeps only the question id and right count of each row, and posts that list through the
 * inherited request helper.
 */
package com.brilavio.carjiji.exam.common.repository

import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.UserWrongQuestion
import com.brilavio.carjiji.common.model.req.ReqUserWrongQuestions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class UserWrongQuestionRepository : ApiRepository() {

    /**
     * The DAO is taken from the shared database instance once, when the repository is constructed.
     */
    private val userWrongQuestionDao = AppDatabase.getInstance().userWrongQuestionDao()
    suspend fun getUserWrongQuestions(userId: Int, lessonId: Int): List<UserWrongQuestion> {
        return withContext(Dispatchers.IO) {
            userWrongQuestionDao.getAllById(userId, lessonId)
        }
    }

    suspend fun getUserWrongQuestion(userId: Int, lessonId: Int, questionId: Int): UserWrongQuestion? {
        return withContext(Dispatchers.IO) {
            userWrongQuestionDao.getById(userId, lessonId, questionId)
        }
    }

    suspend fun addUserWrongQuestion(userWrongQuestion: UserWrongQuestion) {
        withContext(Dispatchers.IO) {
            userWrongQuestionDao.insert(userWrongQuestion)
        }
    }

    suspend fun removeUserWrongQuestion(userId: Int, lessonId: Int, questionId: Int) {
        withContext(Dispatchers.IO) {
            userWrongQuestionDao.deleteById(userId, lessonId, questionId)
        }
    }

    suspend fun updateUserWrongQuestion(userWrongQuestion: UserWrongQuestion) {
        withContext(Dispatchers.IO) {
            userWrongQuestionDao.update(userWrongQuestion)
        }
    }

    /**
     * Unlike removeUserWrongQuestion, this passes no question id, so it targets every stored row
     * for the user and lesson pair.
     */
    suspend fun deleteAllById(userId: Int, lessonId: Int) {
        withContext(Dispatchers.IO) {
            userWrongQuestionDao.deleteAllById(userId, lessonId)
        }
    }

    /**
     * Returns false only when reading or mapping the local rows throws. An empty list is still
     * posted and yields true.
     */
    suspend fun uploadUserWrongQuestions(userId: Int, lessonId: Int): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val userWrongQuestions = userWrongQuestionDao.getAllById(userId, lessonId)
                val uploadUserWrongQuestions = userWrongQuestions.map { userWrongQuestion ->
                    ReqUserWrongQuestions.UserWrongQuestion(
                        userWrongQuestion.questionId,
                        userWrongQuestion.rightCount
                    )
                }
                // A failed upload is logged but still counts as done once the local list was read
                try {
                    // firstOrNull waits for the first value the returned flow emits, so the call
                    // finishes when the response arrives. That value is then discarded.
                    request {
                        postUserWrongQuestions(lessonId, ReqUserWrongQuestions(uploadUserWrongQuestions))
                    }.firstOrNull()
                } catch (e: Exception) {
                    println("捕获测试2")
                }
                return@withContext true
            } catch (e: Exception) {
                println("捕获测试2")
                return@withContext false
            }
        }
    }


}
