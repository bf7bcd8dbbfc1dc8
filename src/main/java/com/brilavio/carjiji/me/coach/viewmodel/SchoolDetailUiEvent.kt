/*
 * One-off results a school detail screen reacts to: a successful bind or unbind.
 */
package com.brilavio.carjiji.me.coach.viewmodel

sealed class SchoolDetailUiEvent {
    object BindSucceed : SchoolDetailUiEvent()
    object UnbindSucceed : SchoolDetailUiEvent()
}
