package adevents

import app.ads.network.EventContracts

/** The events of a feed ad load; the page states it does not track are ignored. */
interface AdLoadListener : EventContracts.ScreenObserver {
    fun onStart()
    fun onShown()
    fun onClosed()

    override fun onLoading() {}
    override fun onRetry() {}
    override fun onDismiss() {}
}
