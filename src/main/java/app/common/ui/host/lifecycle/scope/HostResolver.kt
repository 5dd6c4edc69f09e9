package app.common.ui.host.lifecycle.scope

import androidx.fragment.app.Fragment

/** Runs work against a fragment's view once it is there. */
object HostResolver {
    fun attach(fragment: Fragment): Host = Host(fragment)

    class Host(private val fragment: Fragment) {
        fun setup(action: Runnable) {
            val view = fragment.view
            if (view != null) view.post(action) else action.run()
        }
    }
}
