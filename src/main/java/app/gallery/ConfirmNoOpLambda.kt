package app.gallery

/**
 * A no-op callback, passed as the second action by [ConfirmActionClickListener].
 */
object ConfirmNoOpLambda : () -> Unit {
  override fun invoke() = Unit
}
