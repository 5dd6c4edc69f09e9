/*
 * On API 28 and later, a null process name becomes an empty string. Earlier, cmdline is read whole
 * and only its leading and trailing NUL characters are trimmed.
 */
package app.ui.web.host.support.process

import android.app.Application
import android.os.Build
import java.io.File

/**
 * 当前进程名：API 28 起由 Application 给出，之前读 /proc/self/cmdline
 */
object PhraseScreen {

    @JvmStatic
    fun currentProcessName(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() ?: ""
        else File("/proc/self/cmdline").readText().trim('\u0000')
}
