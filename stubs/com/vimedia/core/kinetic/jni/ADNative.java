// Stand-in for the Vimedia core SDK's native ad bridge (a native library, not available here).
package com.vimedia.core.kinetic.jni;

public class ADNative {

    private static int debug;

    public static void setDebug(int enable) {
        debug = enable;
    }

    /** Without the online config each position is its own strategy, named after it. */
    public static String getStrategyName(String position) {
        return position;
    }
}
