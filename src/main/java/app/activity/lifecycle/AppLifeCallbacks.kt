/*
 * Runs a periodic refresh task each time an activity resumes. When an activity is destroyed while
 * AppProxy reports zero started activities, it also runs a debounced task that copies .xlog files
 * into a logs folder under the external cache directory. The copy runs on the IO dispatcher while
 * holding the VLog write lock with the appender closed, then reopens the appender in a finally
 * block and logs how long the dump took.
 */
package app.activity.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.internal.common.AppProxy
import app.onlineconfig.PeriodicRefreshTask
import app.kits.tab.router.CountdownTimer
import app.base.di.AppComponentHolder
import com.common.lib.core.log.xlog.VLog
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.FileFilter
import java.io.IOException
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source

class AppLifeCallbacks : Application.ActivityLifecycleCallbacks {

    private val resumeTask = PeriodicRefreshTask()
    private val destroyTask = LogDumpTask()
    /**
     * Returns the same object that onActivityResumed runs, so startup callers and resume callbacks
     * drive one shared task instance.
     */
    val startupTask: Runnable get() = resumeTask

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumeTask.run()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Destructions while any activity is still counted as started do nothing, so the dump is
        // considered only once the count reaches zero.
        if (AppProxy.instance.startedActivityCount.get() == 0) {
            destroyTask.run()
        }
    }

    companion object {
        /**
         * 60 000 ms is the minimum spacing between dumps, passed to the debounce timer.
         */
        private const val DUMPING_INTERVAL = 60 * 1000L
    }

    /**
     * The debounce timer is per instance, so the 60 s limit applies to each LogDumpTask;
     * AppLifeCallbacks keeps a single one in destroyTask.
     */
    class LogDumpTask : Runnable {

        private val debounceTimer = CountdownTimer()

        override fun run() {
            //防抖，60秒最大执行一次
            if (debounceTimer.restartIfElapsed(DUMPING_INTERVAL) == -1L) {
                // A -1 result from the timer ends this run before any coroutine is launched.
                return
            }

            // Moves all file work onto the IO dispatcher so copying happens off the thread that
            // called run.
            GlobalScope.launch(Dispatchers.IO) {

                val tag = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 175)
                val begin = System.currentTimeMillis()
                val appComponent = AppComponentHolder.baseAppComponent
                val appContext = appComponent.context()

                //xlog日志文件夹
                val xlogDir = File(appContext.filesDir, "")

                //日志dump路径
                val dumpLogDir =
                    File(appContext.getExternalCacheDir(), "logs")
                val dumpLogPath = File(dumpLogDir, "")

                if (!dumpLogPath.exists()) {
                    dumpLogPath.mkdirs()
                }

                // Rechecked because mkdirs can fail or the path can already exist as a plain file;
                // either case falls through to the error message.
                if (dumpLogPath.exists() && dumpLogPath.isDirectory) {
                    // Flushes pending log data synchronously so the files hold everything written
                    // so far before they are listed and copied.
                    Log.appenderFlushSync(true)

                    val logFiles = xlogDir.listFiles(FileFilter {
                        it.name.endsWith(".xlog")
                    })
                    // listFiles gives null when the folder cannot be read; null or no matches
                    // skips taking the lock and copying entirely.
                    if (!logFiles.isNullOrEmpty()) {
                        //停止写Xlog
                        VLog.IMPL_LOCK.writeLock().withLock {
                            // The appender stays closed for the whole copy loop, and the write
                            // lock is held until the reopen in the finally has run.
                            Log.appenderClose()
                            try {

                                for (logfile in logFiles) {
                                    val dumpLogfile = File(dumpLogPath, logfile.name)
                                    // Skips a file whose copy exists and is at least as new; for
                                    // example, copy modified at 1000 and source at 900 is skipped,
                                    // while a newer source overwrites the copy.
                                    if (dumpLogfile.exists() && dumpLogfile.lastModified() >= logfile.lastModified()) {
                                        continue
                                    }

                                    try {
                                        val bufferedSource: BufferedSource
                                        val bufferedSink: BufferedSink
                                        // These record what was actually opened, so the catch
                                        // closes only streams that exist at the moment of failure.
                                        var openedSource: BufferedSource? = null
                                        var openedSink: BufferedSink? = null
                                        try {
                                            bufferedSource = logfile.source().buffer()
                                            openedSource = bufferedSource
                                            bufferedSink = dumpLogfile.sink().buffer()
                                            openedSink = bufferedSink
                                            bufferedSink.writeAll(bufferedSource)
                                            bufferedSink.flush()
                                        } catch (e: Throwable) {
                                            //出错时关闭已打开的流
                                            openedSource?.close()
                                            openedSink?.close()
                                            // Rethrown so an IOException reaches the per-file
                                            // handler below; other throwables leave the loop,
                                            // though the finally still reopens the appender.
                                            throw e
                                        }
                                        bufferedSource.close()
                                        bufferedSink.close()
                                    } catch (e: IOException) {
                                        // A failed file is reported and the loop moves on to the
                                        // next one.
                                        e.printStackTrace()
                                    }
                                }

                            } finally {
                                //重开写Xlog
                                VLog.appenderReopenTask?.run()
                            }
                        }
                    }
                } else {
                    println("Dump xlog error. 'd' dir not found")
                }

                val end = System.currentTimeMillis()
                // Elapsed milliseconds, covering the lock wait and all copies, embedded in the
                // info message.
                val spent = end - begin
                val msg = "[" + tag + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 15) + spent + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 234)
                VLog.getLogger(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 26)).info(msg)
            }
        }
    }
}
