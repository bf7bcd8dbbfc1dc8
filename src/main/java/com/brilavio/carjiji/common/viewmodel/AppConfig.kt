/*
 * Names three agreement and policy configuration kinds as enum constants.
 */
package com.brilavio.carjiji.common.viewmodel

enum class AppConfig {
    USER_AGREEMENT,
    PRIVACY_POLICY,
    CANCELLATION_AGREEMENT
}
