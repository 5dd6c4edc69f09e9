/*
 * Describes a track by title, numbering, artist, album, duration, path, download entry, list
 * position and Uri. It can also stand for a scanned item through a second set of mutable fields
 * that the secondary constructor fills. That constructor sends its size into a new DownloadEntry
 * and its mimeType and artwork into path and uri. The getters size, mimeType, filePath, contentUri
 * and artwork read those primary fields back. equals and hashCode are written by hand over the
 * eleven primary-constructor properties only.
 */
package app.media.track

import android.net.Uri
import app.media.model.DownloadEntry
import app.util.text.codec.bytes.decodeText
import strings.cipher.decipher

data class MediaTrack(
    var title : String = "",
    var trackNumber : Int = 0,
    var discNumber : Int = 0,
    var artist : String = "",
    var album : String = "",
    var id : Long = 0L,
    var duration : Long = 0L,
    var path : String = "",
    var download : DownloadEntry? = null,
    var position : Int = -1,
    var uri : Uri? = null
) {
    val source: DownloadEntry? get() = download

    // 另一种用法：扫描到的垃圾项（状态、类别、名称、键、分组、附带对象、归类；路径、大小、文档 Uri 见下）
    var state: Int = 0
    var type: Int = 0
    var name: String = ""
    var key: String = ""
    var group: String = ""
    var track: Any? = null
    /**
     * The secondary constructor never sets this, so it stays 0 unless it is assigned later.
     */
    var priority: Int = 0

    /**
     * It calls the primary constructor first and then assigns the scan fields. mimeType defaults
     * to summary, so a call that passes only summary = "a.mp3" stores "a.mp3" as path. A non-null
     * DownloadEntry is always created here, so size is read from that entry.
     */
    constructor(
        state: Int, type: Int = 0, name: String = "", key: String = "", group: String = "", duration: Long = 0L,
        size: Long = 0L, summary: String = "", mimeType: String = summary, track: Any? = null, artwork: Uri? = null,
    ) : this(duration = duration, path = mimeType, uri = artwork, download = DownloadEntry(size = size)) {
        this.state = state
        this.type = type
        this.name = name
        this.key = key
        this.group = group
        this.track = track
    }

    /** 文件大小：取自下载信息 */
    val size: Long get() = download?.size ?: 0L

    /** 文件路径的别名（文档页以它打开、删除文件） */
    val mimeType: String get() = path

    val filePath: String get() = path

    val contentUri: Uri? get() = uri

    val artwork: Uri? get() = uri

    // Prints only part of the fields.
    override fun toString() : String {
        val sb = StringBuilder()
        sb.append(byteArrayOf().decipher(159))
        sb.append(this.title)
        sb.append(byteArrayOf().decipher(47))
        sb.append(this.trackNumber)
        sb.append(byteArrayOf().decipher(193))
        sb.append(this.discNumber)
        sb.append(byteArrayOf().decodeText(252))
        sb.append(this.artist)
        sb.append(byteArrayOf().decipher(161))
        sb.append(this.album)
        sb.append(byteArrayOf().decipher(181))
        sb.append(this.duration)
        sb.append(byteArrayOf().decodeText(91))
        sb.append(this.path)
        return sb.toString()
    }

    /**
     * Items that differ only in state, type, name, key, group, track or priority compare equal.
     * hashCode mixes the same eleven fields, which keeps the two consistent.
     */
    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is MediaTrack) return false
        if (title       != other.title)       return false
        if (trackNumber != other.trackNumber) return false
        if (discNumber  != other.discNumber)  return false
        if (artist      != other.artist)      return false
        if (album       != other.album)       return false
        if (id          != other.id)          return false
        if (duration    != other.duration)    return false
        if (path        != other.path)        return false
        if (download    != other.download)    return false
        if (position    != other.position)    return false
        if (uri         != other.uri)         return false
        return true
    }

    override fun hashCode() : Int {
        var result = title.hashCode()
        result = 31 * result + trackNumber
        result = 31 * result + discNumber
        result = 31 * result + artist.hashCode()
        result = 31 * result + album.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (download?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }
}
