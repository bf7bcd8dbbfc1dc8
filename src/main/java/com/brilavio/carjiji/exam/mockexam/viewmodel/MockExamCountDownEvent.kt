/*
 * Mock exam countdown phases; the subclasses differ only by type, all sharing the time text.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

sealed class MockExamCountDownEvent (val timeStr: String) {
    class Normal(timeStr: String): MockExamCountDownEvent(timeStr)
    class AlmostOver(timeStr: String) : MockExamCountDownEvent(timeStr)
    class Over(timeStr: String): MockExamCountDownEvent(timeStr)
}
