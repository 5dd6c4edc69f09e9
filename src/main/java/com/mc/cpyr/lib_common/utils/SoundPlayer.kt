/*
 * Holds a shared MediaPlayer slot that stays null until a caller assigns one.
 */
package com.mc.cpyr.lib_common.utils

import android.media.MediaPlayer

/**
 * 玩法页共用的金币音效播放器
 */
object SoundPlayer {
    var player: MediaPlayer? = null
}
