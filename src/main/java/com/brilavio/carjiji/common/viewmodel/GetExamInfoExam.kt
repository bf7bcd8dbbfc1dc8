/*
 * Fetches one exam by id through the API service and passes its wrapped response straight back.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

suspend fun getExamInfoExam(
    service: ApiService,
    examId: Int
): RspMessage<Exam> {
    return service.exam(examId)
}
