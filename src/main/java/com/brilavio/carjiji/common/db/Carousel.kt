/*
 * Describes a named carousel of image items parsed by Gson, mapping snake_case timestamp keys to
 * fields; the companion holds symbol strings that pick a carousel, including ones built per exam.
 */
package com.brilavio.carjiji.common.db

import com.google.gson.annotations.SerializedName
import com.brilavio.carjiji.common.model.CarouselItem

data class Carousel(
    val id: Int,
    val name: String,
    /** by [getExamSymbol] */
    val symbol: String,
    val description: String? = null,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val images: List<CarouselItem>
) {
    companion object {
        const val SYMBOL_INDEX = "index"

        const val SYMBOL_MY = "my"

        const val SYMBOL_VIDEO_INDEX = "video-index"

        /**
         * For licenseId 1 and lessonId 4 this returns "exam-1-4".
         */
        fun getExamSymbol(
            licenseId: Int,
            lessonId: Int
        ) = "exam-${licenseId}-${lessonId}"
    }
}
