package app.ads.network

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The error is ignored.
    }
}
