// Stand-in for the Vimedia SDK's install attribution (not available here): with no attribution server, every
// install is organic.
package app.platform.config.remote.click

class ClickHelper private constructor() {
    val isOrganic: Boolean = true

    companion object {
        private val helper by lazy { ClickHelper() }

        @JvmStatic
        fun getInstance(): ClickHelper = helper
    }
}
