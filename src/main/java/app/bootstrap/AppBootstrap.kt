package app.bootstrap

import app.base.di.AppComponentHolder
import app.ui.web.host.support.process.PhraseScreen

/** The process the app runs in: init steps that belong to the main process skip the others. */
object AppBootstrap {

    @JvmStatic
    fun current(): String = PhraseScreen.currentProcessName()

    /** True for a process other than the app's main one. */
    @JvmStatic
    fun qualifies(processName: String): Boolean =
        processName.isNotEmpty() && processName != AppComponentHolder.baseAppComponent.context().packageName
}
