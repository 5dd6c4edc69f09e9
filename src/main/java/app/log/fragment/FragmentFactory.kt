/*
 * Contract for readiness checks by callback and fragment creation by command and params.
 */
package app.log.fragment

import androidx.fragment.app.Fragment
import app.media.track.ResultCallback

interface FragmentFactory {
    fun checkReady(callback: ResultCallback<Boolean>)
    fun createFragment(command: Int, params: String): Fragment?
}
