// Stand-in for the ad SDK core's manager (outside code, not served): no SDK core runs here, so it holds no loaded config.
package com.corelib.sdk.runtime.manager

class CoreManager private constructor() {

    class Config(val items: List<Any>)

    val config: Config? = null

    companion object {
        private val instance = CoreManager()

        @JvmStatic
        fun get(): CoreManager = instance
    }
}
