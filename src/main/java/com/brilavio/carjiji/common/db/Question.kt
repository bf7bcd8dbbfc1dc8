/*
 * Parcelable Room entity for a quiz question, with Gson names mapping the API's lowercase and
 * snake_case field names. Options and answers are each held in a single string rather than a list.
 */
package com.brilavio.carjiji.common.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "questions")
data class Question(
    @PrimaryKey val id: Int,
    val question: String,
    val answer: String,
    @SerializedName("imageurl")
    val imageUrl: String? = null,
    @SerializedName("bestanswer")
    val bestAnswer: String,
    @SerializedName("bestanswerid")
    val bestAnswerId: String,
    val type: Int,
    val options: String,
    val sort: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
) : Parcelable {
    /**
     * type holds one of the TYPE_ values. The two delimiter constants differ only by the trailing
     * space in OPTION_DELIMITER.
     */
    companion object {
        const val TYPE_TRUE_OR_FALSE = 1
        const val TYPE_SINGLE_CHOICE = 2
        const val TYPE_MULTIPLE_CHOICE = 3

        const val OPTION_DELIMITER = ", "
        const val DELIMITER = ","
    }
}
