/*
 * Holds one shared logger, created with a decoded name the first time this object is accessed.
 */
package app.ads.network

import app.base.log.LogFacade
import app.security.strings.codec.impl.StringCipher

internal object LoggerHolder {
    val logger: LogFacade.Logger = LogFacade.getLogger(StringCipher.decrypt(byteArrayOf(), 35))
}
