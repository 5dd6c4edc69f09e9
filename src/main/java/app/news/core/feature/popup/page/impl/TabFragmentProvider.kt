package app.news.core.feature.popup.page.impl

import app.launcher.data.AppEntry
import app.news.core.feature.popup.page.BasePopupPage
import java.util.concurrent.atomic.AtomicReference

/** A popup page that opens one of the APK files found on the storage. */
abstract class TabFragmentProvider : BasePopupPage() {
    /** The file the page opened last. */
    val activeRef = AtomicReference<AppEntry?>()
}
