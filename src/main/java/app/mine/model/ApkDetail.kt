/*
 * Holds an entry's type, name, path, label and sort order and can be written to and rebuilt from
 * an Android Parcel.
 */
package app.mine.model

import android.os.Parcel
import android.os.Parcelable

data class ApkDetail(
    val type: Int,
    val name: String,
    val path: String = "",
    var label: String = "",
    var sortOrder: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format, so createFromParcel must read the same five values in
     * the same order, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(label)
        parcel.writeInt(sortOrder)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApkDetail> = ApkDetailCreator()
    }

    class ApkDetailCreator :
        Parcelable.Creator<ApkDetail> {
        override fun createFromParcel(parcel: Parcel): ApkDetail {
            return ApkDetail(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Gives i null slots for the framework to fill.
         */
        override fun newArray(i: Int): Array<ApkDetail?> {
            return arrayOfNulls<ApkDetail>(i)
        }
    }
}
