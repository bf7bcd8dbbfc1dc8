/*
 * Stores and syncs a user's wrong answers for one lesson, running every DAO call on the IO
 * dispatcher so suspending callers stay off the main thread. Reads, inserts, updates and deletes
 * go straight through the DAO, keyed by user, lesson and question ids. Upload reads the stored
 * rows for a user and lesson, reduces each row to its question id and right count, and posts that
 * list for the lesson inside the http block.
 */
package com.brilavio.carjiji.exam.common.repository

import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.UserWrongQuestion
import com.brilavio.carjiji.common.db.UserWrongQuestionDao
import com.brilavio.carjiji.common.model.req.ReqUserWrongQuestions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserWrongQuestionRepository2: ApiRepository() {

    /**
     * Fetched once when the repository is built, so the database singleton must be available
     * before the first instance is created.
     */
    private val userWrongQuestionDao = AppDatabase.getInstance().userWrongQuestionDao()

    suspend fun getUserWrongQuestions(userId: Int, lessonId: Int): List<UserWrongQuestion> {
        return withContext(Dispatchers.IO) {
            userWrongQuestionDao.getAllById(userId, lessonId)
        }
    }

    /**
     * Nullable result lets callers tell a question that was never recorded apart from a stored
     * row.
     */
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

    suspend fun uploadUserWrongQuestions(userId: Int, lessonId: Int): Boolean {
        val handler = CoroutineExceptionHandler { ctx, ex ->
            println("捕获测试CoroutineExceptionHandler")
        }
        return withContext(Dispatchers.IO + CoroutineExceptionHandler { ctx, ex ->
            println("捕获测试handleException")
        }) {
            // A failed upload still counts as success; only a failed read of the local list returns false
            try {
                // Only question id and right count reach the server; an empty local list still
                // produces a post with an empty list.
                val ret = userWrongQuestionDao.getAllById(userId, lessonId).map {
                    ReqUserWrongQuestions.UserWrongQuestion(it.questionId, it.rightCount)
                }
                try {
                    http {
                        postUserWrongQuestions(lessonId, ReqUserWrongQuestions(ret))
                    }
                } catch (e: Exception) {
                    println("捕获测试2")
                }
                true
            } catch (e: Exception) {
                println("捕获测试2")
                false
            }
        }
    }
}
