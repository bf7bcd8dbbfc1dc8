/*
 * Holds the reply to an order submission, read by Gson from the JSON keys order_id, pay_type and
 * pay_data and made Parcelable so it can travel between Android components. Writing and reading
 * share one fixed order: orderId, payType, a presence int, then the nested PayData strings. The
 * nested PayData is written inline rather than as a separate parcelable, so the outer reader calls
 * PayData.createFromParcel itself.
 */
package com.brilavio.carjiji.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderSubmitResult(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("pay_type")
    val payType: Int,
    @SerializedName("pay_data")
    val payData: PayData? = null
) : Parcelable {
    // payData is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else PayData.createFromParcel(parcel)
    )

    /**
     * Write order must mirror the Parcel constructor read for read; moving one write shifts every
     * value read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeInt(payType)
        // With payData null only the int 0 follows payType, and the reader sees 0 and returns null
        // without reading any PayData strings.
        if (payData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passing the same parcel appends PayData's eight strings right after the flag, where
            // the outer constructor expects them.
            payData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion named CREATOR as a static CREATOR field, which is the name the
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<OrderSubmitResult> {
        override fun createFromParcel(parcel: Parcel): OrderSubmitResult {
            return OrderSubmitResult(parcel)
        }

        /**
         * Returns an array of the requested length filled with nulls, hence the nullable element
         * type.
         */
        override fun newArray(size: Int): Array<OrderSubmitResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 拉起支付所需信息
     *
     **/
    data class PayData(
            val appid: String? = null,
            val partnerid: String? = null,
            val prepayid: String? = null,
            @SerializedName("package")
            val packageStr: String? = null,
            val noncestr: String? = null,
            val timestamp: String? = null,
            val sign: String? = null,
            val alipay: String? = null
    ) : Parcelable {
        /**
         * Reads the eight strings in the same order writeToParcel writes them; writeString of null
         * reads back as null, which fits the nullable fields.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appid)
            parcel.writeString(partnerid)
            parcel.writeString(prepayid)
            parcel.writeString(packageStr)
            parcel.writeString(noncestr)
            parcel.writeString(timestamp)
            parcel.writeString(sign)
            parcel.writeString(alipay)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PayData> {
            override fun createFromParcel(parcel: Parcel): PayData {
                return PayData(parcel)
            }

            override fun newArray(size: Int): Array<PayData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
