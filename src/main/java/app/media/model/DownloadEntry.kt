/*
 * Describes one downloadable item and carries it across Android Parcels. writeToParcel and
 * DownloadEntryCreator.createFromParcel must handle the same ten fields in the same order. equals
 * and hashCode both cover every field, and the two URL checks test url for decoded substrings.
 */
package app.media.model

import android.os.Parcel
import android.os.Parcelable
import app.common.format.codec.strings.HashUtils
import app.common.text.codec.strings.StringDecoder
import runtime.text.TextDecoder

open class DownloadEntry(
    val startTime: Long? = 0,
    val title: String? = "",
    val artist: String? = "",
    val endTime: Long? = 0,
    val url: String? = "",
    val size: Long = 0,
    val mimeType: String? = "",
    val checksum: String? = "",
    val localPath: String? = "",
    val remark: String? = null
) : Parcelable {

    /**
     * A null url yields false instead of throwing, and the match is case-sensitive because
     * ignoreCase is false.
     */
    fun hasUrl() = url?.contains(StringDecoder.decode(byteArrayOf(), 130), false) ?: false
    fun isFileUrl() = url?.contains(TextDecoder.decodeString(byteArrayOf(), 184), false) ?: false
    /**
     * JvmName is needed because this property's default getter would share the JVM signature
     * isFileUrl() with the function above.
     */
    val isFileUrl: Boolean @JvmName("fileUrlFlag") get() = isFileUrl()
    val hasUrl: Boolean get() = hasUrl()

    /**
     * A nullable startTime or endTime goes through writeValue so that null survives the round
     * trip. The non-null size uses writeLong. Reordering any write breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(startTime)
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeValue(endTime)
        parcel.writeString(url)
        parcel.writeLong(size)
        parcel.writeString(mimeType)
        parcel.writeString(checksum)
        parcel.writeString(localPath)
        parcel.writeString(remark)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = this === other || other is DownloadEntry
        && startTime == other.startTime
        && title == other.title
        && artist == other.artist
        && endTime == other.endTime
        && url == other.url
        && size == other.size
        && mimeType == other.mimeType
        && checksum == other.checksum
        && localPath == other.localPath
        && remark == other.remark

    /**
     * Each field folds in as acc * 31 + its hash, and a null counts as 0. For hashes 1 then 2 the
     * result is (0*31+1)*31+2 = 33, and larger sums wrap around Int.
     */
    override fun hashCode() = listOf(
        startTime, title, artist, endTime,
        url, size, mimeType, checksum, localPath, remark
    ).fold(0) { acc, value -> acc * 31 + (value?.hashCode() ?: 0) }

    override fun toString() = HashUtils.decodeToString(byteArrayOf(), 52,
        StringBuilder()
            .append(TextDecoder.decodeString(byteArrayOf(), 253)).append(startTime)
            .append(StringDecoder.decode(byteArrayOf(), 41)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 19)).append(artist)
            .append(StringDecoder.decode(byteArrayOf(), 77)).append(endTime)
            .append(TextDecoder.decodeString(byteArrayOf(), 11)).append(url)
            .append(StringDecoder.decode(byteArrayOf(), 109)).append(size)
            .append(StringDecoder.decode(byteArrayOf(), 109)).append(mimeType)
            .append(TextDecoder.decodeString(byteArrayOf(), 244)).append(checksum)
            .append(StringDecoder.decode(byteArrayOf(), 14)).append(localPath)
            .append(TextDecoder.decodeString(byteArrayOf(), 205)).append(remark)
    )

    companion object {
        @JvmField
        val CREATOR = DownloadEntryCreator()
    }

    class DownloadEntryCreator : Parcelable.Creator<DownloadEntry> {
        /**
         * Fields are read in the order writeToParcel wrote them. The as? Long cast turns any
         * non-Long value into null instead of throwing.
         */
        override fun createFromParcel(parcel: Parcel) = DownloadEntry(
            parcel.readValue(Long::class.javaPrimitiveType!!.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.javaPrimitiveType!!.classLoader) as? Long,
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DownloadEntry>(size)
    }
}
