/*
 * Fetches a lesson's favorite questions by passing only the lesson's id to the API service; the
 * extension form delegates here with its receiver as the service.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.db.Lesson

suspend fun fetchUserFavorQuestions(service: ApiService, lesson: Lesson) =
    service.userFavorQuestions(lesson.id)

/**
 * The form MainViewModel.syncPrivate calls inside http { }.
 */
internal suspend fun ApiService.lessonFavorites(lesson: Lesson) = fetchUserFavorQuestions(this, lesson)
