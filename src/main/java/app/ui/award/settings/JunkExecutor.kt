package app.ui.award.settings

/** Value listener that ignores every update. */
object JunkExecutor : (Float) -> Unit {
    override fun invoke(p1: Float) {
    }

}
