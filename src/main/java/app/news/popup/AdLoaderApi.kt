package app.news.popup

import app.launcher.data.AppEntry
import java.util.concurrent.atomic.AtomicReference

/** A popup page that offers the APK file it found for removal. */
interface AdLoaderApi {
    /** The file the page offers. */
    val activeRef: AtomicReference<AppEntry?>

    fun host(): Host

    /** The screen that shows the page. */
    interface Host {
        fun label(text: String)

        fun highlight(text: CharSequence)
    }
}
