/*
 * Gson model of a card transaction reply that can also travel through a Parcel. writeToParcel and
 * CREATOR must keep the same field order: the int id, three strings, secured as an int, then
 * screen.
 */
package ru.vellavio.srochnodengi.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * screen is not sent by the server; the app sets it to the screen that waits for the result.
 */
data class Transaction(
        @SerializedName("cp_transaction_id")
        val cp_transaction_id: Int = 0,
        @SerializedName("secure_key")
        val secure_key: String = "",
        @SerializedName("secure_url")
        val secure_url: String = "",
        @SerializedName("term_url")
        val term_url: String = "",
        @SerializedName("secured")
        val secured: Boolean = false,
        var screen: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cp_transaction_id)
        dest.writeString(secure_key)
        dest.writeString(secure_url)
        dest.writeString(term_url)
        // secured is written as 1 or 0 and reads back as true only for 1.
        dest.writeInt(if (secured) 1 else 0)
        dest.writeString(screen)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transaction> {
            // A null string read back becomes empty, matching the constructor defaults.
            override fun createFromParcel(source: Parcel) = Transaction(source.readInt(), source.readString() ?: "",
                    source.readString() ?: "", source.readString() ?: "", source.readInt() == 1, source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<Transaction>(size)
        }
    }
}
