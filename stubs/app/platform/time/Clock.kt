// Stand-in for the Vimedia SDK's ready notifier (not available here): the SDK stand-ins have nothing to wait for, so
// a listener is told at once.
package app.platform.time

class Clock private constructor() {
    interface ReadyListener {
        fun onReady()
    }

    var gameListener: ReadyListener? = null
        set(value) {
            field = value
            value?.onReady()
        }

    companion object {
        private val clock by lazy { Clock() }

        @JvmStatic
        fun getInstance(): Clock = clock
    }
}
