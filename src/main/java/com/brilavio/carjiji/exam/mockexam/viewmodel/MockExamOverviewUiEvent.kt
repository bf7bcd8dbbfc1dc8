package com.brilavio.carjiji.exam.mockexam.viewmodel

/**
 * Sealed, so a when over these three cases can be exhaustive without else; only
 * IncompleteNormalMock carries progress counts and remaining time.
 */
sealed class MockExamOverviewUiEvent {
    /**
     * @param examId 未完成考试id
     * @param completeCount 已完成次数
     * @param allCount 总次数
     * @param remainTime 剩余时间
     */
    class IncompleteNormalMock(
        val examId: Int,
        val completeCount:Int,
        val allCount:Int,
        val remainTime: String
    ): MockExamOverviewUiEvent()

    /**
     * @param examId 考试id
     */
    class NewNormalMock(
        val examId: Int
    ): MockExamOverviewUiEvent()

    /**
     * @param lessonId 科目的 id
     */
    class Transcript(val lessonId: Int) : MockExamOverviewUiEvent()
}
