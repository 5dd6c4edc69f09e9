/*
 * Runs FragmentManager transactions that put a fragment into a container. replaceFragment logs
 * twice through LogLevel, then shows or adds the fragment without removing what the container
 * already holds. replaceTo and replace swap the container's content with one replace transaction.
 */
package app.storage.util

import ad.loader.banner.LogLevel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Утилита для работы с транзакциями фрагментов.
 */
object FragmentTransactor {
    @JvmField
    val instance: FragmentTransactor = this
    init {
        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 166)
    }

    fun replaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String,
    ) {
        LogLevel.log(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 255),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 52) + fragment +
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 14) + containerId,
        )
        LogLevel.log(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 125),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 62) + fragment +
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 69) + containerId,
        )

        val transaction = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            // An added fragment is only shown, so containerId and tag are not applied to it again.
            transaction.show(fragment)
        } else {
            // An empty tag is passed as null, so the fragment cannot later be found by tag.
            if (tag.isEmpty()) {
                transaction.add(containerId, fragment, null)
            } else {
                transaction.add(containerId, fragment, tag)
            }
        }
        // commit schedules the transaction, so it has not run yet when this method returns.
        transaction.commit()
    }

    fun replaceTo(fragmentManager: FragmentManager, containerId: Int, tag: String, fragment: Fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
    }

    /**
     * Same as replaceTo with the arguments in a different order.
     */
    fun replace(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) =
        replaceTo(fragmentManager, containerId, tag, fragment)

}
