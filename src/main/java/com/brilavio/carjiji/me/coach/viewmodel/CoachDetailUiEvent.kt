/*
 * Two results: binding or unbinding. Only a bind carries the nullable name and discount strings.
 */
package com.brilavio.carjiji.me.coach.viewmodel

sealed class CoachDetailUiEvent {
    class BindSucceed(val coachName: String?, val studentsDiscount: String?) : CoachDetailUiEvent()
    object UnbindSucceed : CoachDetailUiEvent()
}
