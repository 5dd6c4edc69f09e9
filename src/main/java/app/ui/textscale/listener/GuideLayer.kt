package app.ui.textscale.listener

import android.app.Dialog
import android.view.View
import androidx.lifecycle.LifecycleOwner

/** The page that shows the text-scale guide: a lifecycle owner holding the guide while it is shown. */
interface GuideOwner : LifecycleOwner {
    val guide: Dialog?
}

/** What the guide's listeners reach: the view it points at, the lifecycle its animation follows, and its page. */
class GuideController(val targetView: View, val lifecycleOwner: LifecycleOwner, val owner: GuideOwner)

/** The text-scale guide over its target view; its listeners act through [controller]. */
class GuideLayer(val controller: GuideController)

/** The guide whose animation is tied to its page's coroutine scope (LifecycleCollector). */
typealias ScopedGuideLayer = GuideLayer
