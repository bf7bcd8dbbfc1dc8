/*
 * Describes one app release as decoded by Gson and supplies a DiffUtil callback so RecyclerView
 * adapters can diff lists of these records.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

data class ApkInfo(
    val id: Int,
    @SerializedName("client_type")
    val clientType: Int? = null,
    @SerializedName("version_name")
    val versionName: String? = null,
    @SerializedName("version_code")
    val versionCode: Long? = null,
    @SerializedName("release_note")
    val releaseNote: String? = null,
    @SerializedName("is_force")
    val isForce: Int? = null,
    @SerializedName("app_size")
    val appSize: String? = null,
    @SerializedName("download_url")
    val downloadUrl: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
) {
    object Comparator : DiffUtil.ItemCallback<ApkInfo>() {
        /**
         * Identity rests on id alone, so a record with the same id but edited fields counts as the
         * same item.
         */
        override fun areItemsTheSame(oldItem: ApkInfo, newItem: ApkInfo): Boolean =
            oldItem.id == newItem.id

        /**
         * Data-class equality compares every constructor property, so any changed field marks the
         * contents as different.
         */
        override fun areContentsTheSame(oldItem: ApkInfo, newItem: ApkInfo): Boolean =
            oldItem == newItem
    }
}
