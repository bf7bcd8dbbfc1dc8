/*
 * Fetches one page of a lesson's transcripts, asking for up to 1000 per page.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.db.Lesson

import kotlin.jvm.internal.Ref

/**
 * The page is read from the IntRef once, when the call starts; the extension wraps its plain page
 * number in a fresh IntRef.
 */
suspend fun fetchUserTranscripts(service: ApiService, lesson: Lesson, currentPage: Ref.IntRef) =
    service.userTranscripts(lesson.id, currentPage.element, 1000)

/**
 * The form MainViewModel.syncPrivate calls inside http { }.
 */
internal suspend fun ApiService.lessonTranscripts(lesson: Lesson, page: Int) =
    fetchUserTranscripts(this, lesson, Ref.IntRef().apply { element = page })
