/*
 * Holds one search hit from JSON whose type string tells news, course and video results apart; its
 * DiffUtil callback treats two results as the same row only when both type and id match.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/**
 * 搜索结果
 */
data class SearchResult(
    val id: Int,
    /** 类型 [TYPE_NEWS], [TYPE_COURSE], [TYPE_VIDEO] */
    val type: String,
    /** 封面图 */
    @SerializedName("cover_picture")
    val coverPicture: String? = null,
    /** 标题 */
    val title1: String? = null,
    /** 标题2 */
    val title2: String? = null,
    /** 发布时间 */
    @SerializedName("release_time")
    val releaseTime: Long? = null,
    /** 是否购买 */
    @SerializedName("is_bought")
    val isBought: Int,
) {
    companion object {
        const val TYPE_NEWS = "news"
        const val TYPE_COURSE = "course"
        const val TYPE_VIDEO = "video"
    }

    object Comparator : DiffUtil.ItemCallback<SearchResult>() {
        override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
            // Example: a news item and a video item that both have id 5 count as different rows,
            // so the adapter removes one and inserts the other instead of rebinding.
            return oldItem.type == newItem.type && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
            return oldItem == newItem
        }
    }
}
