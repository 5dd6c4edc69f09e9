package app.core.internal.common

/** The app key given to [AppProxy] at init; the report parameters are encrypted with it. */
object KeyHolder {
    @JvmField
    var secretKey: String = ""
}
