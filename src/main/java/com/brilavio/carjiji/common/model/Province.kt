/*
 * Province with its nested City list, parsed from JSON, plus ready-made "all" entries; toString
 * returns only the name, so text views of these objects show just that.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class Province(
    val id: Int,
    val name: String = "",
    val pingyin: String = "",
    val initials: String = "",
    val abbreviation: String = "",
    val children: ArrayList<City> = arrayListOf(),
) {
    data class City(
        val id: Int,
        val name: String = "",
        val pingyin: String = "",
        val initials: String = "",
        val abbreviation: String = "",
        @SerializedName("parent_id")
        val parentId: Int,
    ) {
        override fun toString(): String {
            return name
        }

        companion object {
            /**
             * The "all" city uses ALL_ID (0) for both its id and parentId, tying it to AllProvince
             * below.
             */
            val AllCity = City(ALL_ID, "全国", parentId = ALL_ID)
        }
    }

    override fun toString(): String {
        return name
    }

    companion object {
        /**
         * AllProvince carries AllCity as its only child, so choosing it still yields one city
         * entry.
         */
        val AllProvince =
            Province(ALL_ID, "全国", children = arrayListOf(City.AllCity))
        const val ALL_ID = 0
    }
}
