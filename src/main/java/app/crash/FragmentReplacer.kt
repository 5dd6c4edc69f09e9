/*
 * Shows or adds a fragment in a container through a single committed transaction, and logs the
 * fragment and container id twice before doing so. The replace method is only an alias for
 * showFragment.
 */
package app.crash

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentReplacer {
    val instance: FragmentReplacer get() = this

    init {
        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 254)
    }
    fun replace(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) =
        showFragment(fragmentManager, fragment, containerId, tag)

    fun showFragment(fragmentManager: FragmentManager,
                     fragment: Fragment,
                     containerId: Int,
                     tag: String) {
        Log.i(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 126),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 226) + fragment +
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 212) + containerId)
        Log.i(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 218),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 175) + fragment +
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 2) + containerId)
        fragmentManager.beginTransaction().run {
            // An already-added fragment is only shown, and containerId and tag are ignored for it.
            // Otherwise it is added, and an empty tag is passed as null so the fragment gets no
            // tag instead of an empty one.
            if (fragment.isAdded) {
                show(fragment)
            } else if (tag.isEmpty()) {
                add(containerId, fragment,null)
            }else{
                add(containerId, fragment,tag)
            }
            // commit() schedules the transaction to run later on the main thread. It throws if it
            // is called after the host's state has been saved.
            commit()
        }
    }
}
