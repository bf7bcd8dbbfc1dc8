/*
 * Pushes locally saved exam progress and transcripts to the server and writes the server's
 * acknowledgement back into the local database. Both methods run on the IO dispatcher and read the
 * local row first. On a usable response they store the server's updatedAt through
 * markUploadSucceed. A false result means nothing was marked, so the caller can try again later.
 */
package com.brilavio.carjiji.exam.mockexam.repository

import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.UserExamDao
import com.brilavio.carjiji.common.db.UserTranscriptDao
import com.brilavio.carjiji.common.model.req.ReqUserExam
import com.brilavio.carjiji.common.model.req.ReqUserTranscript
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class MockExamRepository : ApiRepository() {
  private val userExamDao = AppDatabase.getInstance().userExamDao()
  private val userTranscriptDao = AppDatabase.getInstance().userTranscriptDao()

  suspend fun uploadUserExam(userId: Int, examId: Int): Boolean = withContext(Dispatchers.IO) {
    // With no local row there is nothing to send, so the request is never made.
    val localUserExam = userExamDao.getById(userId, examId) ?: return@withContext false
    val newUserExam = http {
      userExam(
        examId, ReqUserExam(
          localUserExam.wrongQuestions,
          localUserExam.rightQuestions,
          localUserExam.answers,
          localUserExam.position,
          localUserExam.questions,
          localUserExam.usedTime
        )
      )
    }
    // A null response leaves the row unmarked, so it stays pending.
    return@withContext if (newUserExam != null) {
      userExamDao.markUploadSucceed(userId, examId, newUserExam.updatedAt)
      true
    } else false
  }

  suspend fun uploadUserTranscript(
    uuid: String,
    examId: Int,
    time: Int,
    score: Int,
    passed: Int,
    createdAt: String,
    isMock: Int
  ): Boolean =
    withContext(Dispatchers.IO) {
      // A missing row does not stop the upload, because transcriptId is then null and the request
      // goes ahead.
      val localUserTranscript =
        userTranscriptDao.getUserTranscriptByUuid(uuid)

      // A transcript that already has a server id was uploaded before
      if (localUserTranscript?.transcriptId != null) return@withContext false

      val newTranscript = request {
        userTranscript(
          ReqUserTranscript(
            examId,
            time,
            score,
            passed,
            createdAt,
            isMock
          )
        )
      }.firstOrNull()
      // Success needs a server transcriptId; a response whose id is null returns false and marks
      // nothing.
      return@withContext newTranscript?.transcriptId?.let {
        userTranscriptDao.markUploadSucceed(
          uuid,
          it,
          newTranscript.updatedAt
        )
        true
      } ?: false
    }
}
