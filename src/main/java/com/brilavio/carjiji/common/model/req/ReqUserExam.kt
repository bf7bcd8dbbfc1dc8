/*
 * Request body saving an exam session: the same progress fields as the booklet, plus the ordered
 * question ID list and the time used in seconds.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqUserExam(
    /**
     * 错题ID集合
     */
    @SerializedName("wrong_questions")
    val wrongQuestions: Set<String>,

    /**
     * 正确题目ID集合
     */
    @SerializedName("right_questions")
    val rightQuestions: Set<String>,

    /**
     * 答案列表
     */
    val answers: Map<String, String>,

    /**
     * 当前进度
     */
    val position: Int,

    /**
     * 题目ID列表
     */
    val questions: List<String>,

    /**
     * 用时(秒)
     */
    @SerializedName("used_time")
    val usedTime: Int
)
