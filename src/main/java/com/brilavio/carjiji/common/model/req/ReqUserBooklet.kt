/*
 * Request body saving practice progress: wrong and right question IDs, a map of answers, and the
 * current position.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqUserBooklet(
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
    val position: Int
)
