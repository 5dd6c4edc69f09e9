/*
 * Holds two shared statics: an int field and a logger obtained once from LogFacade.
 */
package app.config.xml;

import app.base.log.LogFacade;
import lib.strings.StringCipher;

public class DeviceConstants {

    public static int sPropertyCache;

    public static LogFacade.Logger sReader = LogFacade.getLogger(StringCipher.decrypt(new byte[]{}, 90));

}
