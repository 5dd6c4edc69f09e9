package ad.callback

/** The switch that keeps failed shows from being reported (off unless the config turns it on). */
object PhraseScreen {
    @JvmStatic
    var enabled = false

    @JvmStatic
    fun get(): Boolean = enabled
}
