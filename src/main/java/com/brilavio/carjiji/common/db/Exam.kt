/*
 * Holds one exam both as a Room row in the exam table and as a Gson-parsed payload, with some
 * fields stored or read under different column or JSON names. The properties in the class body are
 * mutable and sit outside the constructor, and two of them are marked @Ignore to keep them out of
 * the table. The nested comparator lets list adapters tell whether two exams are the same item and
 * whether its data changed.
 */
package com.brilavio.carjiji.common.db

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.brilavio.carjiji.common.model.Coupon

@Entity(tableName = "exam")
data class Exam(
    @PrimaryKey
    val id: Int,
    val name: String,
    val thumb: String? = null,
    @SerializedName("full_thumb")
    val fullThumb: String? = null,
    val symbol: String,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("license_id")
    val licenseId: Int,
    @ColumnInfo(name = "lesson_id")
    @SerializedName("lesson_id")
    val lessonId: Int,
    val price: String,
    val description: String? = null,
    val content: String? = null,
    @ColumnInfo(name = "type")
    @SerializedName("is_mock")
    val isMock: Int,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("pass_num")
    val passNum: Int,
    val time: Int,
    val setting: Setting,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("validity_period")
    val validityPeriod: Int? = null,
    @SerializedName("pr_type")
    val prType: Int = 3,
    @SerializedName("is_bought")
    val isBought: Int? = null,
    val status: Int
) {
    /**
     * Left out of the table; the private setter means only code in this class or Gson's reflective
     * parsing can fill it.
     */
    @Ignore
    @SerializedName("many_thumb")
    var manyThumb: List<String>? = null
        private set

    @Ignore
    var coupons: List<Coupon>? = null

    @SerializedName("activity_id")
    var activityId: Int? = null

    @SerializedName("activity_price")
    var activityPrice: String? = null

    @SerializedName("activity_type")
    var activityType: Int? = null

    @SerializedName("activity_start_at")
    var activityStartAt: String? = null

    @SerializedName("activity_end_at")
    var activityEndAt: String? = null

    @SerializedName("activity_name")
    var activityName: String? = null

    /**
     * Three counts that each default to 0 when not given.
     */
    class Setting(
        val judge: Int = 0,
        val radio: Int = 0,
        val multiple: Int = 0
    )

    object Comparator : DiffUtil.ItemCallback<Exam>() {
        override fun areItemsTheSame(oldItem: Exam, newItem: Exam): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Exam, newItem: Exam): Boolean {
            // Data-class equality covers only constructor properties, so a change in manyThumb,
            // coupons or any activity field alone does not mark an item as changed.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * 满分是 100
         */
        const val FULL_MARK = 100

        /**
         * 真题模拟考试
         */
        const val TYPE_REAL_MOCK = 0

        /**
         * 模拟考试
         */
        const val TYPE_MOCK = 1
    }
}
