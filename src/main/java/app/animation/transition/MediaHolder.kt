/*
 * Keeps one process-wide, nullable MediaPlayer reference, exposed to Java as a plain static field.
 */
package app.animation.transition

import android.media.MediaPlayer

object MediaHolder {
    @JvmField
    var player: MediaPlayer? = null
}
