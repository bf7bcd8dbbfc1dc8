/*
 * Runs the user-favor DAO's count, list, insert and delete calls on the IO dispatcher, keyed by
 * user and lesson. Reads return the DAO result; writes return Unit.
 */
package com.brilavio.carjiji.exam.common.repository

import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.UserFavor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserFavorQuestionRepository : ApiRepository() {

    private val userFavorDao = AppDatabase.getInstance().userFavorDao()


    suspend fun getFavorCount(
        userId: Int,
        lessonId: Int
    ) = withContext(Dispatchers.IO) {
        userFavorDao.getFavorCount(userId, lessonId)
    }

    suspend fun getFavors(
        userId: Int, lessonId: Int
    ) = withContext(Dispatchers.IO) {
        userFavorDao.getAllById(userId, lessonId)
    }

    suspend fun addFavor(userFavor: UserFavor) {
        withContext(Dispatchers.IO) {
            userFavorDao.insert(userFavor)
        }
    }

    /**
     * Deletes the favor for one question only; deleteAllById below clears every favor the user has
     * in that lesson.
     */
    suspend fun removeFavor(userId: Int, lessonId: Int, questionId: Int) {
        withContext(Dispatchers.IO) {
            userFavorDao.deleteById(userId, lessonId, questionId)
        }
    }

    suspend fun deleteAllById(userId: Int, lessonId: Int) {
        withContext(Dispatchers.IO) {
            userFavorDao.deleteAllById(userId, lessonId)
        }
    }

}
