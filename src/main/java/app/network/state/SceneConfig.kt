/*
 * Carries scene settings across an Android Parcel: writeToParcel writes the six fields in
 * declaration order, and CREATOR reads them back in exactly that order, so the two must change
 * together.
 */
package app.network.state

import android.os.Parcel
import android.os.Parcelable

data class SceneConfig(
    val title: String,
    val subtitle: String,
    val version: Int,
    var enabled: Boolean,
    var visible: Boolean,
    val path: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneConfig> = object : Parcelable.Creator<SceneConfig> {
            // The !! makes this throw if a string field comes back null, rather than building a
            // SceneConfig with a null string.
            override fun createFromParcel(parcel: Parcel) = SceneConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SceneConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(version)
        // Booleans are written as 1 or 0, and createFromParcel reads any nonzero int as true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (visible) 1 else 0)
        dest.writeString(path)
    }
}
