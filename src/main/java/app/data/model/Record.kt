/*
 * Holds one record as a Parcelable value whose identity is its id alone. equals and hashCode both
 * use only id, so two instances with different titles or content still count as equal. Fields
 * travel through a Parcel in a fixed order that writeToParcel and CREATOR must share. path and
 * duration simply expose title and timestamp.
 */
package app.data.model

import android.os.Parcel
import android.os.Parcelable

class Record(
    val id:Long,
    val title:String?,
    val timestamp:Long?,
    val content:String?,
    val position:Long?)
    :Parcelable{

    /**
     * The order is id, title, timestamp, content, position, and createFromParcel reads the same
     * order, so both must change together; writeValue keeps null Longs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeValue(timestamp)
        parcel.writeString(content)
        parcel.writeValue(position)
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun equals(other: Any?):Boolean{
        return(other!=null&&other is Record&&other.id==id)
    }

    val path: String? get() = title

    val duration: Long? get() = timestamp

    /**
     * Null content yields false without calling the helper.
     */
    fun hasContent ():Boolean{
        return(content!=null&&content.contains(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 209)))
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
    override fun toString():String{
        val builder = StringBuilder()
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 122))
            .append(id)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 99)).append(title)
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 106))
            .append(timestamp)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 25)).append(content)
            .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 102)).append(position)
        // The finished builder goes through one more helper call, whose result is returned.
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(-76), 157, builder)
    }
    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            // readValue followed by as? Long turns a written null back into null.
            return Record(
                parcel.readLong(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long
            )
        }
        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }
}
