/*
 * Holds two non-null strings as an immutable value that can cross an Android Parcel. It compares
 * by both strings and prints them between decoded separator text in toString.
 */
package app.view.state

import android.os.Parcel
import android.os.Parcelable

class StringPair(
    val first: String,
    val second: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes first and then second, so createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPair) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    /**
     * Uses only the two fields that equals checks, so equal pairs always hash alike.
     */
    override fun hashCode(): Int = 31 * first.hashCode() + second.hashCode()

    override fun toString(): String {
        val prefix = core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 239)
        val middle = core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 223)
        val body = StringBuilder()
            .append(prefix)
            .append(first)
            .append(middle)
            .append(second)
            .append(')')
            .toString()
        return body
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StringPair> = object : Parcelable.Creator<StringPair> {

            override fun newArray(size: Int): Array<StringPair?> = Array(size) { null }

            override fun createFromParcel(parcel: Parcel): StringPair {
                // Reads in write order. Each !! throws if the parcel holds null there, but
                // writeToParcel here always writes two non-null strings.
                return StringPair(parcel.readString()!!, parcel.readString()!!)
            }
        }
    }
}
