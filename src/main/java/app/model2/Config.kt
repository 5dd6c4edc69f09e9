package app.model2

import app.media.track.MediaTrack

/**
 * 配置
 */
data class Config(

        /** 配置是否有效 */
        var enabled: Boolean = true,

        /** 配置标签 */
        var label: String = "",

        /** 执行次数 */
        var time: Long = 0L,

        /** 媒体轨道 */
        var tracks: List<MediaTrack>? = null

) {
    /** 是否选中 */
    var selected: Boolean
        get() = enabled
        set(value) { enabled = value }

    /** 分组是否展开（同勾选状态） */
    var open: Boolean
        get() = enabled
        set(value) { enabled = value }

    /** 所含文件的总大小 */
    val size: Long get() = tracks?.sumOf { it.size } ?: 0L
}
