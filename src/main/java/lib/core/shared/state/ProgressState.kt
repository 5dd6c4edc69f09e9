package lib.core.shared.state

/** The shared progress value, one instance for the app. */
class ProgressState private constructor() {
    var progress: Int = 0

    companion object {
        private val holder by lazy { ProgressState() }

        @JvmStatic
        fun getInstance(): ProgressState = holder
    }
}
