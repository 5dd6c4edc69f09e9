/*
 * Tells BaseAppDelegate whether this is the main process and gives it a Callable for the process
 * name.
 */
package net.qiandroiddk.rufctssonar

import android.app.Application
import app.activity.lifecycle.BaseAppDelegate
import app.cache.db.ServiceOptions
import app.ui.web.host.support.process.PhraseScreen
import java.util.concurrent.Callable

/**
 * 本应用的应用代理：主进程是进程名与包名相同的那个
 */
class AppDelegate(application: Application) : BaseAppDelegate(application) {

    override fun createNameCallable(): ServiceOptions {
        val name = PhraseScreen.currentProcessName()
        // Example: in a process named "pkg:push" the flag is false; the Callable returns the name
        // read once above rather than looking it up again.
        return ServiceOptions(name == application.packageName, Callable { name })
    }
}
