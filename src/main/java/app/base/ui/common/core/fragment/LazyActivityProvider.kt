package app.base.ui.common.core.fragment

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.core.ui.ContentHost

/** A [ContentHost] whose activity is looked up on first use. */
class LazyActivityProvider(private val activity: Lazy<FragmentActivity>) : ContentHost {
    override val context: Context
        get() = activity.value
}
