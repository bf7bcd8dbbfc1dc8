/*
 * Result row of getAll, holding booklet progress plus the joined booklet name.
 */
package com.brilavio.carjiji.common.db.view

data class UserBookletDetail(
    val bookletId: Int,
    val count: Int,
    val wrongQuestions: Set<String> = mutableSetOf(),
    val rightQuestions: Set<String> = mutableSetOf(),
    val bookletName: String
)
