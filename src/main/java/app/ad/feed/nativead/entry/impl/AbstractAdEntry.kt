package app.ad.feed.nativead.entry.impl

import android.content.Context
import ad.cache.listener.AdListener
import ad.callback.AdReporter
import ad.display.model.AdCardInfo
import androidx.lifecycle.LifecycleOwner

/** A loaded ad: its type, its view, and the listener its shown-ad events go to. */
abstract class AbstractAdEntry {

    var listener: AdListener? = null

    abstract fun getType(): String

    abstract fun show(): Boolean

    abstract fun createView(context: Context, position: String, config: LifecycleOwner?, adReporter: AdReporter?): AdCardInfo
}
