package app.media.track

/**
 * 扫描到的缓存文件：大小、修改时间与路径。
 */
class TrackSummary(
    val length: Long,
    val duration: Long,
    val path: String,
)
