/*
 * Request body reporting one exam result; passed and isMock are sent as the integers 1 or 0 rather
 * than as booleans.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqUserTranscript(

    /**
     * 考试ID
     */
    @SerializedName("exam_id")
    val examId: Int,

    /**
     * 用时(秒)
     */
    val time: Int,

    /**
     * 得分
     */
    val score: Int,

    /**
     * 是否通过
     * 通过 = 1
     * 不通过 = 0
     */
    val passed: Int,

    /**
     * 考试时间
     */
    @SerializedName("created_at")
    val createdAt: String,

    /**
     *  是否模拟考试
     *  是 = 1
     *  否 = 0
     */
    @SerializedName("is_mock")
    val isMock: Int,
    )
