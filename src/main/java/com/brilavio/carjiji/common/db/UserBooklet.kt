/*
 * Room entity, also mapped by Gson through SerializedName, holding one user's progress on one
 * booklet: right and wrong question ids, chosen answers, position, timestamps and an upload flag.
 * The composite key userId plus bookletId allows one row per user per booklet. Comparator lets
 * RecyclerView DiffUtil match rows by that key and compare them by data class equality.
 */
package com.brilavio.carjiji.common.db

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.google.gson.annotations.SerializedName

@Keep
@Entity(
    tableName = "user_booklet",
    indices = [Index(value = ["typeId", "licenseId", "lessonId"]), Index(value = ["userId", "bookletId"])],
    primaryKeys = ["userId", "bookletId"]
)
/**
 * createTime and updateTime are stored in columns named createdAt and updatedAt, which the DAO
 * queries order on and match against.
 */
data class UserBooklet(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("booklet_id")
    val bookletId: Int,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("license_id")
    val licenseId: Int,
    @SerializedName("lesson_id")
    val lessonId: Int,
    @SerializedName("wrong_questions")
    val wrongQuestions: MutableSet<String> = mutableSetOf(),
    @SerializedName("right_questions")
    val rightQuestions: MutableSet<String> = mutableSetOf(),
    val answers: MutableMap<String, String> = mutableMapOf(),
    val position: Int = 0,
    @ColumnInfo(name = "createdAt")
    @SerializedName("created_at")
    val createTime: String,
    @ColumnInfo(name = "updatedAt")
    @SerializedName("updated_at")
    val updateTime: String,
    val isUpload: Boolean = false,
) {
    /**
     * Matching on the key pair makes an edited row count as the same item, so the list rebinds it
     * instead of removing and re-adding it.
     */
    object Comparator : DiffUtil.ItemCallback<UserBooklet>() {
        override fun areItemsTheSame(oldItem: UserBooklet, newItem: UserBooklet): Boolean {
            return oldItem.userId == newItem.userId && oldItem.bookletId == newItem.bookletId
        }

        /**
         * Data class equality compares every constructor property, including set and map contents.
         */
        override fun areContentsTheSame(oldItem: UserBooklet, newItem: UserBooklet): Boolean {
            return oldItem == newItem
        }

    }
}
