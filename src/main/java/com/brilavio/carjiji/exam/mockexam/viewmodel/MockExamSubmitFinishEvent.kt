package com.brilavio.carjiji.exam.mockexam.viewmodel

/**
 * @param lessonId 考试科目id
 * @param score 得分
 * @param isPass 是否达标
 * @param useTime 使用时间
 * @param answerCount 答题数量
 * @param wrongCount 错题数量
 */
data class MockExamSubmitFinishEvent(
    val lessonId: Int,
    val score: Int,
    val isPass: Boolean,
    val useTime: String,
    val answerCount: Int,
    val wrongCount: Int
)
