/*
 * Request body pairing a lesson id with a question id, sent as lesson_id and question_id.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqAddFavor(
    @SerializedName("lesson_id")
    val lessonId: Int,
    @SerializedName("question_id")
    val questionId: Int,
)
