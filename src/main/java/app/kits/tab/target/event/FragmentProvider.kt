/*
 * Supplies a Fragment. provide returns the fragment property, whose getter is declared to throw
 * RuntimeException.
 */
package app.kits.tab.target.event

import androidx.fragment.app.Fragment

interface FragmentProvider {
    @get:Throws(RuntimeException::class)
    val fragment: Fragment

    fun provide(): Fragment = fragment
}
