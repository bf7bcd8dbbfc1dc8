/*
 * Sends one locally stored booklet's answer state to the server and, once a response arrives,
 * records the upload locally with the server's update time. The Boolean result reports whether
 * that whole round trip completed.
 */
package com.brilavio.carjiji.exam.practice.repository

import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.model.req.ReqUserBooklet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class PracticeRepository : ApiRepository() {
    private val userBookletDao = AppDatabase.getInstance().userBookletDao()

    suspend fun uploadUserBooklet(userId: Int, bookletId: Int): Boolean {
        return withContext(Dispatchers.IO) {
            // With no local row there is nothing to send, so it returns false without making a
            // request.
            val source = userBookletDao.getById(userId, bookletId) ?: return@withContext false
            val body = ReqUserBooklet(
                source.wrongQuestions,
                source.rightQuestions,
                source.answers,
                source.position
            )
            val flow = request { userBooklet(bookletId, body) }
            // Only the first emission is used; an empty flow gives null and therefore false,
            // leaving the row unmarked.
            flow.firstOrNull()?.let {
                userBookletDao.markUploadSucceed(userId, bookletId, it.updateTime)
                true
            } ?: false
        }
    }
}
