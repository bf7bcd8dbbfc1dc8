/*
 * Carries a lesson navigation position as a plain Int that is never range-checked here.
 */
package com.brilavio.carjiji.common.event

data class SwitchLessonNavEvent(val position: Int)
