/*
 * Runs an action on a fragment's view: Host.setup posts it at once when the view exists, otherwise
 * waits for the first non-null view lifecycle owner.
 */
package app.common.ui.host.lifecycle.scope

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.ui.ContentHost

/** Runs work against a fragment's view once it is there. */
object HostResolver {
    fun attach(fragment: Fragment): Host = Host(fragment)

    /** The content host that gives [context]. */
    fun resolve(context: Context): ContentHost = object : ContentHost {
        override val context = context
    }

    class Host(private val fragment: Fragment) {
        fun setup(action: Runnable) {
            val view = fragment.view
            if (view != null) {
                // post queues the action on the view's message queue instead of running it inline.
                view.post(action)
                return
            }
            // observeForever needs no owner; the observer skips nulls and removes itself on the
            // first non-null value, so the action is posted once.
            fragment.viewLifecycleOwnerLiveData.observeForever(object : Observer<LifecycleOwner?> {
                override fun onChanged(value: LifecycleOwner?) {
                    if (value == null) return
                    fragment.viewLifecycleOwnerLiveData.removeObserver(this)
                    fragment.requireView().post(action)
                }
            })
        }
    }
}
