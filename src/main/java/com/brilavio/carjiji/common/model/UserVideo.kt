/*
 * Groups a list of Video items with an optional title and a count field.
 */
package com.brilavio.carjiji.common.model

data class UserVideo(val title: String?= null, val data: List<Video>, val num: Int)
