/*
 * Fetches a single exam by id, returning the RspMessage for callers to unwrap.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

internal suspend fun ApiService.fetchExam(examId: Int): RspMessage<Exam> = exam(examId)
