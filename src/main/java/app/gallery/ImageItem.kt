package app.gallery

import app.media.model.DownloadEntry

// One image read from the media store: the path is kept as the entry's artist, the album id as its checksum
class ImageItem(
    size: Long, title: String?, path: String?, createTime: Long,
    albumId: String?, id: Long, url: String?, albumPath: String?
) : DownloadEntry(id, title, path, createTime, url, size, null, albumId, albumPath) {
    // the creation time
    val duration: Long? get() = endTime

    val path: String? get() = artist

    val name: String? get() = title

    /** 是否被选中 */
    var isChecked = false

    /** One entry of the album guide's picker. */
    class Cookie(val domain: String, val value: String)
}
