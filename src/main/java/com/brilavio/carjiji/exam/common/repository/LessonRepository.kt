package com.brilavio.carjiji.exam.common.repository

import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LessonRepository : ApiRepository() {
    private val lessonDao = AppDatabase.getInstance().lessonDao()

    /*
     * 获取lesson对应的题目Id清单
     */
    suspend fun getQuestionIds(lessonId: Int) = withContext(Dispatchers.IO) {
        val lesson = lessonDao.getById(lessonId)
        // questions is a comma-separated id list; empty entries are skipped, and a non-numeric
        // entry makes toInt throw NumberFormatException.
        lesson.questions.split(",").filter { it.isNotEmpty() }.map { it.toInt() }
    }


    suspend fun getById(lessonId: Int) = withContext(Dispatchers.IO) {
        lessonDao.getById(lessonId)
    }
}
