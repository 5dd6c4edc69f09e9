package app.ads.network

import app.core.common.util.log.facade.LogFacade
import app.security.strings.codec.impl.StringCipher

internal object LoggerHolder {
    val logger: LogFacade.Logger = LogFacade.getLogger(StringCipher.decrypt(byteArrayOf(), 35))
}
