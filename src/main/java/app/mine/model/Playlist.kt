/*
 * Holds a playlist as a list of ApkDetail tracks plus an id and makes it Parcelable. writeToParcel
 * writes the track count, then each track, then the id, and PlaylistCreator reads them back in
 * that same order. Equality and hashing use both fields.
 */
package app.mine.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a playlist
 */
class Playlist(val tracks: List<ApkDetail>,
               val playlistId: Long) : Parcelable {
    /**
     * Reading must follow writeToParcel's order exactly, or the track data and the id would be
     * read from the wrong offsets.
     */
    class PlaylistCreator : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist =
                Playlist(
                        MutableList(parcel.readInt()) {
                            ApkDetail.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readLong()
                )

        override fun newArray(size: Int): Array<Playlist?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Playlist> = PlaylistCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two playlists are equal when they have the same id and their track lists are equal element
     * by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Playlist) return false
        if (tracks != other.tracks) return false
        if (playlistId != other.playlistId) return false
        return true
    }

    /**
     * Combines both fields that equals compares, so equal playlists always get the same hash.
     */
    override fun hashCode(): Int {
        var result = tracks.hashCode()
        result = 31 * result + playlistId.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
                .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 97)).append(tracks)
                .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 20)).append(playlistId)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(-104), 177, builder)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tracks.size)
        tracks.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeLong(playlistId)
    }
}
