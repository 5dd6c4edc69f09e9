/*
 * RxJava completion action that clears the stored session job in AppSession.
 */
package app.onlineconfig

import io.reactivex.rxjava3.functions.Action

object ClearStateRunnable : Action {
    override fun run() {
        AppSession.sessionJob = null
    }
}
