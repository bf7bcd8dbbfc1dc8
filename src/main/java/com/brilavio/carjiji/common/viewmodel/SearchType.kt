/*
 * Defines three search types; declaration order fixes each constant's ordinal, from 0 to 2.
 */
package com.brilavio.carjiji.common.viewmodel

enum class SearchType {
    HOME,
    EXAM,
    VIDEO
}
