/*
 * Models one play-history entry parsed by Gson from snake_case keys and derives a display
 * percentage; Comparator lets RecyclerView diffing match entries by id.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

data class UserVideoHistory(val id: Int, @SerializedName("video_id") val videoId: Int, @SerializedName("updated_at") val updatedAt: String, @SerializedName("last_play_time") val lastPlayTime: Int = 0, val video: Video? = null) {

    /**
     * Rounds lastPlayTime over video duration to a whole percent, e.g. 50 of 120 gives 42%; a
     * missing video or zero duration yields 0% and avoids dividing by zero.
     */
    val playPercent: String
        get() {
            val duration = video?.duration ?: 0
            if(duration == 0) return "0%"
            return "${(lastPlayTime * 1.0F / duration * 100).roundToInt()}%"
        }

    object Comparator : DiffUtil.ItemCallback<UserVideoHistory>() {
        override fun areItemsTheSame(oldItem: UserVideoHistory, newItem: UserVideoHistory): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UserVideoHistory, newItem: UserVideoHistory): Boolean {
            return oldItem == newItem
        }

    }
}
