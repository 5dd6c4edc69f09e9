package app.base.lib.core.arch.state

/**
 * A page state with its value: done, still loading, or failed with a message.
 */
sealed class UiState<out T>(val value: T?) {

    class Success<T>(value: T) : UiState<T>(value)

    class Loading<T>(value: T?) : UiState<T>(value)

    class Failure<T>(val message: String, value: T?) : UiState<T>(value)
}
