/*
 * Carries one login flag; data class equality compares only that flag.
 */
package com.brilavio.carjiji.common.event

data class LoginEvent(val isLogin: Boolean)
