/*
 * Gives every EventListener callback an empty body, so subclasses override only the events they
 * need.
 */
package ad.fullscreen.loader

/**
 * 空实现的事件回调
 */
open class EventStub : EventListener {

    companion object {}

    override fun onLoadStart() {

    }

    override fun onLoadSuccess() {

    }

    override fun onShow() {

    }

    override fun onClick() {

    }

    override fun onLoadFailed() {

    }

    override fun onClose() {

    }

    override fun onError(error: String?) {

    }
}
