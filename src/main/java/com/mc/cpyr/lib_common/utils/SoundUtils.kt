/*
 * Holds the scratch page's shared MediaPlayer slot, null until a caller assigns one.
 */
package com.mc.cpyr.lib_common.utils

import android.media.MediaPlayer

/**
 * 刮刮乐页的金币音效播放器
 */
object SoundUtils {
    var mediaPlayer: MediaPlayer? = null
}
