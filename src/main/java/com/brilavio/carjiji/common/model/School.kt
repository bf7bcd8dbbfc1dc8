/*
 * Describes a school as parsed from JSON, with snake_case keys mapped by SerializedName,
 * binding-state constants for isBind, and a DiffUtil callback that keys rows on id.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class School(
    val id: Int,
    /** 标题 */
    val name: String? = null,
    /** 地址 */
    val address: String? = null,
    /** 缩略图 */
    val thumb: String? = null,
    /** 缩略长图 */
    @SerializedName("full_thumb")
    val fullThumb: String? = null,
    /** 多张缩略图 */
    @SerializedName("many_thumb")
    val manyThumb: List<String>? = null,
    /** 描述 */
    val description: String? = null,
    /** 内容 */
    val content: String? = null,
    /** 电话 */
    val phone: String? = null,
    /** 标签 */
    val label: List<String>? = null,
    /** 是否绑定 [IS_BIND_YES] 绑定 [IS_BIND_NO] 没绑定 */
    @SerializedName("is_bind")
    val isBind: Int? = null
) {
    /**
     * isBind is a nullable Int, so a missing is_bind key leaves null, which equals neither
     * constant.
     */
    companion object {
        const val IS_BIND_YES = 1
        const val IS_BIND_NO = 0
    }

    object Comparator : DiffUtil.ItemCallback<School>() {
        override fun areItemsTheSame(oldItem: School, newItem: School): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Equality covers every constructor field, including the manyThumb and label lists, which
         * compare element by element.
         */
        override fun areContentsTheSame(oldItem: School, newItem: School): Boolean {
            return oldItem == newItem
        }
    }
}
