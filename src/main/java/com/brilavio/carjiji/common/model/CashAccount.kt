/*
 * Models a withdrawal account that Gson reads from JSON, that can be passed between Android
 * components as a Parcelable, and that a DiffUtil callback compares for list updates.
 * writeToParcel and Creator must keep one field order: id, type, account, realName, isDefault.
 */
package com.brilavio.carjiji.common.model

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

data class CashAccount(
    val id: Int,
    val type: Int,
    val account: String,
    @SerializedName("real_name")
    val realName: String,
    @SerializedName("is_default")
    val isDefault: Int = IS_DEFAULT_NO,
) : Parcelable {

    /**
     * createFromParcel reads values back by position, so any reordering or added field here must
     * be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(account)
        parcel.writeString(realName)
        parcel.writeInt(isDefault)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CashAccount> {
        /**
         * The !! on both strings throws only if a null string was written.
         */
        override fun createFromParcel(parcel: Parcel): CashAccount {
            return CashAccount(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CashAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val IS_DEFAULT_YES = 1

        const val IS_DEFAULT_NO = 0

        @JvmField
        val CREATOR: Parcelable.Creator<CashAccount> = Creator()
    }

    /**
     * Matches rows by id, and treats them as unchanged only when every property is equal.
     */
    object Comparator : DiffUtil.ItemCallback<CashAccount>() {
        override fun areItemsTheSame(oldItem: CashAccount, newItem: CashAccount): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CashAccount, newItem: CashAccount): Boolean {
            return oldItem == newItem
        }

    }
}
