/*
 * Request body sending wrong questions as a list of objects, each pairing a question ID with its
 * correct-answer count.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqUserWrongQuestions(

    @SerializedName("wrong_questions")
    val wrongQuestions: List<UserWrongQuestion>
) {
    /**
     * One entry per question, keyed question_id and right_count in JSON.
     */
    class UserWrongQuestion(
        /**
         * 题目ID
         */
        @SerializedName("question_id")
        val questionId: Int,
        /**
         * 答对次数
         */
        @SerializedName("right_count")
        val rightCount: Int
    )
}
