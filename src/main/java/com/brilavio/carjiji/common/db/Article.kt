/*
 * Holds an article as parsed by Gson from snake_case JSON keys, with a DiffUtil callback that list
 * adapters use to match and compare articles.
 */
package com.brilavio.carjiji.common.db

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName
import com.brilavio.carjiji.common.model.Publisher

data class Article(
    val id: Int,
    @SerializedName("category_id") val categoryId: Int,
    val title: String,
    val tags: String? = null,
    val cover: String,
    @SerializedName("full_cover") val fullCover: String,
    val description: String? = null,
    val content: String = "",
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("creator_id") val creatorId: Int,
    @SerializedName("updater_id") val updaterId: Int,
    @SerializedName("publisher_id") val publisherId: Int,
    @SerializedName("type_id") val typeId: Int? = null,
    @SerializedName("license_id") val licenseId: Int? = null,
    @SerializedName("lesson_id") val lessonId: Int? = null,
    val type: Int,
    val publisher: Publisher? = null,
){
    companion object{
        /**
         * Values for the type field.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_EXAM = 1
    }
    /**
     * Items match by id alone, while contents use data-class equality over every constructor
     * field, publisher included. Editing only the content of article 5 keeps it the same item but
     * redraws it.
     */
    object Comparator : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem == newItem
        }
    }
}
