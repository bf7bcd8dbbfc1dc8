/*
 * Describes a module by an id plus name, icon and colour Int values.
 */
package com.brilavio.carjiji.common.model

data class Module(
    val id: Int,
    val nameRes: Int,
    val iconRes: Int,
    val bgColor: Int,
    val iconColor: Int,
)
