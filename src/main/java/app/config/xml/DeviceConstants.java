package app.config.xml;

import app.log.core.api.impl.facade.LogFacade;
import lib.strings.StringCipher;

public class DeviceConstants {

    public static int sPropertyCache;

    public static LogFacade.Logger sReader = LogFacade.getLogger(StringCipher.decrypt(new byte[]{}, 90));

}
