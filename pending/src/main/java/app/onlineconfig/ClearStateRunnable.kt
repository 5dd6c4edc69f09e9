package app.onlineconfig

import io.reactivex.functions.Action

object ClearStateRunnable : Action {
    override fun run() {
        AppSession.sessionJob = null
    }
}
