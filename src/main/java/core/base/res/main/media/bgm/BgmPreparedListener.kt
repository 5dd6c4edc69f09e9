/*
 * Starts playback on whichever MediaPlayer reports that it has finished preparing.
 */
package core.base.res.main.media.bgm

import android.app.Service
import android.media.MediaPlayer

/**
 * 背景音乐准备完成后开始播放
 */
class BgmPreparedListener(private val service: Service) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
    }
}
