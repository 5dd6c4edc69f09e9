/*
 * Plays a looping background track from a started service that is driven by intent actions. The
 * companion helpers send "action_play" or "action_stop" to onStartCommand. On play, it creates one
 * MediaPlayer lazily and reuses it on later plays. Stop or low memory stops the player and drops
 * the reference, so the next play builds a fresh one.
 */
package app.bgm

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import app.base.log.LogFacade
import core.base.res.main.R
import core.base.res.main.media.bgm.BgmPreparedListener

class BgmService : Service() {
    companion object {

        @JvmStatic
        fun stop(act: Context) {
            val intent = Intent(act, BgmService::class.java)
            intent.action = "action_stop"
            act.startService(intent)
        }

        @JvmStatic
        fun play(act: Context) {
            LogFacade.log("--start--BgmService")
            val intent = Intent(act, BgmService::class.java)
            intent.action = "action_play"
            act.startService(intent)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Null means there is no player: play creates it, and stop and onLowMemory set it back to
     * null.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate() {
        super.onCreate()
        LogFacade.log("-BgmService-onCreate--")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (null != mediaPlayer) {
            mediaPlayer!!.stop()
            mediaPlayer = null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogFacade.log("-BgmService-onStartCommand--")
        if (intent != null && intent.action != null) {
            when (intent.action) {
                "action_play" -> {
                    try {
                        // Creating the player only when it is null means repeated play commands
                        // restart the same looping player instead of stacking new ones.
                        if (null == mediaPlayer) {
                            mediaPlayer = MediaPlayer.create(this, R.raw.weather_bgm)
                            mediaPlayer!!.isLooping = true
                        }
                        mediaPlayer!!.setOnPreparedListener(
                            BgmPreparedListener(
                                this
                            )
                        )
                        mediaPlayer!!.start()
                    } catch (e: Exception) {
                        System.out.print(e.message)
                    }
                }

                "action_pause" -> mediaPlayer?.pause()
                "action_stop" -> if (mediaPlayer != null) {
                    // Clearing the reference after stop makes the next play create a new player
                    // rather than call start on a stopped one.
                    mediaPlayer!!.stop()
                    mediaPlayer = null
                }
            }
        }
        // The base class result is returned for every case, including unknown actions and a null
        // intent.
        return super.onStartCommand(intent, flags, startId)
    }
}
