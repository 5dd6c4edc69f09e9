/*
 * Asks LogFacade for the logger under an empty tag on every call.
 */
package logging

import app.base.log.LogFacade

object LoggerProvider {
    @JvmStatic
    fun logger(): LogFacade.Logger = LogFacade.getLogger("")
}
