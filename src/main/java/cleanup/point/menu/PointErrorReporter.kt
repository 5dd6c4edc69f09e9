package cleanup.point.menu

/**
 * Error callback of the permission request; errors are ignored.
 */
object PointErrorReporter : (Throwable) ->Unit {

    override fun invoke(throwable: Throwable) {
    }

}
