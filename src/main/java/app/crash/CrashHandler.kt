/*
 * Writes a crash report for an uncaught exception to a timestamped file inside the app's files
 * area, and serves as the process's last step before it exits. DefaultHandler drives the flow: it
 * calls writeCrashLog, which puts the getDeviceInfo header and then the stack trace into the file.
 * It then passes the exception to LogFacade and to the stored defaultHandler, and finally kills
 * the process. The stored handler is shared state: previousHandler reads and writes the same
 * defaultHandler field.
 */
package app.crash

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import app.util.build.strings.DecodedAppender
import app.util.text.strings.codec.StringCodec
import text.decoding.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {
    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    @JvmField
    var handlingCrash = false
    @JvmField
    var installed = false

    /**
     * Alias for defaultHandler, so a handler assigned under either name is the one that
     * DefaultHandler forwards to.
     */
    var previousHandler: Thread.UncaughtExceptionHandler?
        get() = defaultHandler
        set(handler) {
            defaultHandler = handler
        }

    /**
     * Returns false only when opening or writing the file throws. Steps before the try, such as
     * choosing the directory and building the name, let their exceptions propagate to the caller.
     */
    fun writeCrashLog(thread: Thread, throwable: Throwable): Boolean {
        var pw: PrintWriter? = null
        var bw: BufferedWriter? = null
        val fileDir: File?
        fileDir =
            if (StringCodec.decode(byteArrayOf(), 36) == (Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()
            ) {
                File(
                    AppComponentHolder.baseAppComponent.context.getExternalFilesDir(""),
                    StringDecoder.decode(byteArrayOf(), 193)
                )
            } else {
                File(
                    AppComponentHolder.baseAppComponent.context.getFilesDir(),
                    StringDecoder.decode(byteArrayOf(), 112)
                )
            }
        // The mkdirs result is not checked. If it fails, the FileWriter below throws inside the
        // try and the method returns false.
        if (!fileDir.exists()) fileDir.mkdirs()
        val time: String = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 51),
            Locale.getDefault()
        ).format(Date())
        val nameBuilder = StringBuilder()
        // The file name carries the formatted timestamp, so crashes at different times land in
        // separate files. Because the writer opens in append mode, a second crash with the same
        // timestamp adds to the existing file.
        DecodedAppender.appendDecoded(byteArrayOf(), 236, nameBuilder, time)
        val file: File =
            File(fileDir, DecodedAppender.buildWithDecoded(byteArrayOf(), 67, nameBuilder))
        AppLogger.logInfo(
            StringDecoder.decode(byteArrayOf(), 49),
            StringCodec.decode(byteArrayOf(), 82) + file
        )
        try {
            bw = BufferedWriter(FileWriter(file, true))
            pw = PrintWriter(bw)
            // The device header is written before the stack trace, so each appended entry starts
            // with the device and version details.
            pw.print(getDeviceInfo())
            throwable.printStackTrace(pw)
            pw.write(StringDecoder.decode(byteArrayOf(), 151))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            bw?.close()
            pw?.close()
        }
        return true
    }

    /**
     * Gathers the device model, manufacturer, Android release and SDK level, then this app's
     * versionCode and versionName from the PackageManager, and ends with the current time. A
     * failing getPackageInfo throws out of this method. Inside writeCrashLog that happens in the
     * try, so writeCrashLog returns false.
     */
    fun getDeviceInfo(): String {
        val pm: PackageManager =
            AppComponentHolder.baseAppComponent.context.getPackageManager()
        val pi: PackageInfo = pm.getPackageInfo(
            AppComponentHolder.baseAppComponent.context.getPackageName(),
            PackageManager.GET_ACTIVITIES
        )
        val sb: StringBuilder = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 137)).append(Build.MODEL)
            .append(StringCodec.decode(byteArrayOf(), 162))
            .append(StringDecoder.decode(byteArrayOf(), 136)).append(Build.MANUFACTURER)
            .append(StringDecoder.decode(byteArrayOf(), 82))
            .append(StringDecoder.decode(byteArrayOf(), 151)).append(Build.VERSION.RELEASE)
            .append(StringDecoder.decode(byteArrayOf(), 127)).append(Build.VERSION.SDK_INT)
            .append(StringDecoder.decode(byteArrayOf(), 36))
            .append(StringCodec.decode(byteArrayOf(), 239))
            .append(pi.versionCode).append(StringDecoder.decode(byteArrayOf(), 62))
            .append(StringCodec.decode(byteArrayOf(), 125)).append(pi.versionName)
            .append(StringDecoder.decode(byteArrayOf(), 162))
            .append(StringCodec.decode(byteArrayOf(), 160))
        val date = Date()
        val time: String = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 163),
            Locale.getDefault()
        ).format(date)
        sb.append(time)
        return DecodedAppender.finishWithDecoded(byteArrayOf(), 23, sb)
    }

    object DefaultHandler : Thread.UncaughtExceptionHandler {
        /**
         * The order is: write the file, report to LogFacade, forward to the stored handler, then
         * kill the process. A failure in any earlier step is caught, so the kill still runs.
         */
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            try {
                CrashHandler.writeCrashLog(thread, ex)
                try {
                    LogFacade.recordException(
                        ex,
                        StringCodec.decode(byteArrayOf(), 241)
                    )
                } catch (ignore: Exception) {
                    // A failing report must not stop the crash handling
                }
                // When no handler has been stored, forwarding is skipped and the process is killed
                // directly.
                CrashHandler.defaultHandler?.uncaughtException(thread, ex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Process.killProcess(Process.myPid())
            System.exit(1)
            throw (RuntimeException(StringCodec.decode(byteArrayOf(), 64)))
        }
    }
}
