/*
 * Fetches questions for a list of ids on the IO dispatcher, querying the DAO in chunks of at most
 * 500 ids and appending each chunk's results in order.
 */
package com.brilavio.carjiji.exam.common.repository

import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionRepository : ApiRepository() {
    val questionDao = AppDatabase.getInstance().questionDao()

    suspend fun getQuestions(ids: List<Int>) = withContext(Dispatchers.IO) {
        val len = ids.size
        val result: MutableList<Question> = mutableListOf()
        var begin = 0
        val step = 500
        // With 1200 ids, this loop queries 0–500 and 500–1000, and the final call takes 1000–1200;
        // with exactly 1000, the strict comparison leaves 500–1000 for the final call.
        while (begin + step < len) {
            result.addAll(questionDao.getAllInIds(ids.subList(begin, begin + step)))
            begin += step
        }
        result.addAll(questionDao.getAllInIds(ids.subList(begin, len)))
        result
    }
}
