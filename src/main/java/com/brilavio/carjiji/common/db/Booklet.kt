/*
 * Describes one booklet that Room stores in the "booklets" table and Gson fills from JSON, whose
 * snake_case keys the SerializedName annotations map onto the properties. Constructor properties
 * and the body vars without @Ignore become columns, while coupons and manyThumb exist only on
 * parsed objects. Comparator lets list adapters diff booklets by id and then by value.
 */
package com.brilavio.carjiji.common.db

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.brilavio.carjiji.common.model.Coupon

/**
 * Only lesson_id and booklet_type get explicit column names, because BookletDao filters and sorts
 * on exactly those names; the other columns keep the property names.
 */
@Entity(tableName = "booklets")
data class Booklet(
    @PrimaryKey
    val id: Int,
    val name: String? = null,
    /**
     * 小图
     */
    val thumb: String? = null,
    /**
     * 大图
     */
    @SerializedName("full_thumb")
    val fullThumb: String? = null,

    val icon: String? = null,
    val symbol: String? = null,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("license_id")
    val licenseId: Int,
    @ColumnInfo(name = "lesson_id")
    @SerializedName("lesson_id")
    val lessonId: Int,

    val price: String,
    val description: String? = null,
    val count: Int = 0,
    val questions: String? = null,
    val content: String? = null,

    @SerializedName("bought_count")
    val boughtCount: Int = 0,
    val sort: Int = 0,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("is_recommend")
    val isRecommend: Int? = null,
    @SerializedName("validity_period")
    val validityPeriod: Int? = null,
    @ColumnInfo(name = "booklet_type")
    @SerializedName("booklet_type")
    val bookletType: Int = 0,

    /**
     * 1-顺序
     */
    @SerializedName("pr_type")
    val prType:Int = 1,

    @SerializedName("is_bought")
    val isBought: Int? = null,

    val status: Int
) {
    companion object {
        /**
         * 刷题顺序
         */
        const val TYPE_ORDER_PRACTICE = 1
    }

    object Comparator : DiffUtil.ItemCallback<Booklet>() {
        override fun areItemsTheSame(oldItem: Booklet, newItem: Booklet): Boolean {
            // The primary key alone decides identity, so a booklet whose price changed is still
            // the same list item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Booklet, newItem: Booklet): Boolean {
            // Data class equality compares only constructor properties, so a change confined to
            // body fields such as activityPrice or coupons counts as equal and is not redrawn.
            return oldItem == newItem
        }

    }

    /**
     * Body vars have no constructor slot, so Room fills them by assignment after building the
     * object.
     */
    @SerializedName("creator_id")
    var creatorId: Int? = null

    @SerializedName("updater_id")
    var updaterId: Int? = null

    // 活动
    @SerializedName("activity_id")
    var activityId: Int? = null

    // 活动名称
    @SerializedName("activity_name")
    var activityName: String? = null

    @SerializedName("activity_type")
    var activityType: Int? = null

    // 活动优惠后的价格
    @SerializedName("activity_price")
    var activityPrice: String? = null

    // 活动开始时间
    @SerializedName("activity_start_at")
    var activityStartAt: String? = null

    // 活动结束时间
    @SerializedName("activity_end_at")
    var activityEndAt: String? = null

    /**
     * Coupons are never stored, so a booklet read back from the DAO always has null here.
     */
    @Ignore
    var coupons: List<Coupon>? = null

    @Ignore
    @SerializedName("many_thumb")
    var manyThumb: List<String>? = null
        /**
         * Kotlin callers cannot assign this; Gson still fills it by setting the field through
         * reflection.
         */
        private set
}
