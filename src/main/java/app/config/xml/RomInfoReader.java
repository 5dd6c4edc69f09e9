/*
 * Reads a ROM version string. A key is picked from whichever RomDetector checks match. That key is
 * passed to a Build method found once by reflection and cached in cachedRomMethod. Lookup or call
 * failures are printed and leave an empty result. An empty result, or one equal to a single fixed
 * string, is also returned as empty, so callers never get null.
 */
package app.config.xml;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.rom.detect.brand.RomDetector;
import app.util.text.codec.strings.TextCodec;
import lib.strings.StringCipher;

public class RomInfoReader {

    /**
     * Stays null until a lookup succeeds. A failed lookup leaves it null, so the next call tries
     * the reflection again.
     */
    public Method cachedRomMethod;

    static {
        // the decoded values are not used
        TextCodec.decode(new byte[]{}, 96);
        TextCodec.decode(new byte[]{}, 99);
        StringCipher.decrypt(new byte[]{}, 12);
        StringCipher.decrypt(new byte[]{}, 148);
    }

    public String getRomVersion() {
        // Each later matching check overwrites the key, so when several detectors match, the last
        // one wins. For example, if the secondary and quaternary checks are both true, the
        // quaternary key is used.
        String key = "";

        if (RomDetector.isPrimaryRom()) {
            key = TextCodec.decode(new byte[]{}, 72);
        }

        if (RomDetector.isSecondaryRom()) {
            key = TextCodec.decode(new byte[]{}, 66);
        }

        if (RomDetector.isTertiaryRom()) {
            key = TextCodec.decode(new byte[]{}, 70);
        }

        if (RomDetector.isQuaternaryRom()) {
            key = StringCipher.decrypt(new byte[]{}, 205);
        }

        // A static String(String) method of Build is looked up once by reflection and called with the key
        if (cachedRomMethod == null) {
            synchronized (this) {
                if (cachedRomMethod == null) {
                    Method method;
                    try {
                        method = Build.class.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, 37), String.class);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                        method = null;
                    }
                    if (method != null) {
                        // getDeclaredMethod can return a non-public method, so access is opened
                        // before the method is cached and invoked.
                        method.setAccessible(true);
                        cachedRomMethod = method;
                    }
                }
            }
        }

        String result = "";

        // When no method could be found, the call is skipped and the result stays empty.
        if (cachedRomMethod != null) {
            try {
                result = (String) cachedRomMethod.invoke(null, key);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // invoke can return null, and null is folded into the empty string here so the checks
            // below and the caller never see it.
            if (result == null) {
                result = "";
            }
        }

        if (TextUtils.isEmpty(result) || StringCipher.decrypt(new byte[]{}, 138).equals(result)) {
            result = "";
        }
        return result;
    }
}
