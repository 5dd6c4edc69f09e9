/*
 * Holds a Parcelable key/value pair of non-null strings, with equality defined over both.
 * writeToParcel writes key and then value, and StringPairCreator reads them back in that same
 * order, so the two sides must change together.
 */
package app.cache.model

import android.os.Parcel
import android.os.Parcelable

class StringPair(
    val key: String,
    val value: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPair) return false
        return key == other.key && value == other.value
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Key and value are weighted differently, so ("a", "b") and ("b", "a") usually hash
        // differently.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 37)).append(key)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 48)).append(value)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(44), 5, builder)
    }

    override fun describeContents(): Int {
        // 0 means the contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    class StringPairCreator : Parcelable.Creator<StringPair> {
        override fun createFromParcel(source: Parcel): StringPair {
            // readString yields null if a null was written. The !! then throws a
            // NullPointerException instead of building a pair with a null field.
            val key = source.readString()!!
            val value = source.readString()!!
            return StringPair(key, value)
        }

        override fun newArray(size: Int): Array<StringPair?> = arrayOfNulls(size)

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it unparcels
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StringPair> = StringPairCreator()
    }
}
