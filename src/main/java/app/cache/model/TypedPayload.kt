/*
 * Holds a type code, an optional int list and three optional strings, with equality and hashing
 * over all five. writeToParcel and TypedPayloadCreator.createFromParcel mirror each other field by
 * field: the type, then the list, then label, detail and extra. Any change to the order or
 * encoding on one side must be matched on the other.
 */
package app.cache.model

import android.os.Parcel
import android.os.Parcelable

class TypedPayload(
    val type: Int,

    val values: List<Int>?,

    val label: String?,

    val detail: String?,

    val extra: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedPayload) return false
        // The lists are compared with List equality, so element order matters.
        return type == other.type &&
                values == other.values &&
                label == other.label &&
                detail == other.detail &&
                extra == other.extra
    }

    override fun hashCode(): Int {
        var result = type
        // Null members add 0. With type 1 and everything else null, the result goes 31, 961,
        // 29791, 923521.
        result = 31 * result + (values?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 74)).append(type)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 150)).append(values)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 112)).append(label)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 239))
            .append(detail)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 22)).append(extra)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(88), 113, builder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // The list is written as a presence int, then its size and elements. A null list writes
        // only 0, while an empty list writes 1 and then size 0, so null and empty stay distinct
        // after a round trip.
        if (values != null) {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (i in values) {
                parcel.writeInt(i)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so absent strings come back as null.
        parcel.writeString(label)
        parcel.writeString(detail)
        parcel.writeString(extra)
    }

    class TypedPayloadCreator : Parcelable.Creator<TypedPayload> {
        override fun createFromParcel(source: Parcel): TypedPayload {
            val type = source.readInt()
            var values: MutableList<Int>? = null
            // Any nonzero marker means a list follows. For example, a parcel holding 4, 1, 2, 7, 9
            // decodes to type 4 and values [7, 9].
            if (source.readInt() != 0) {
                val size = source.readInt()
                // The ArrayList is pre-sized to the size that was read. The field ends up holding
                // a mutable ArrayList even though it is typed as List.
                values = ArrayList(size)
                for (index in 0 until size) {
                    values.add(source.readInt())
                }
            }
            val label = source.readString()
            val detail = source.readString()
            val extra = source.readString()
            return TypedPayload(type, values, label, detail, extra)
        }

        override fun newArray(size: Int): Array<TypedPayload?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypedPayload> = TypedPayloadCreator()
    }
}
