// Stand-in for the ad SDK core's log switch (outside code, not served): it keeps the console-log flag it is given.
package com.corelib.sdk.runtime.manager

class LogSwitch private constructor() {

    var consoleOpen = false
        private set

    fun setConsoleOpen(open: Boolean) {
        consoleOpen = open
    }

    companion object {
        private val instance = LogSwitch()

        @JvmStatic
        fun get(): LogSwitch = instance
    }
}
