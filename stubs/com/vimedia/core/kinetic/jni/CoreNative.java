// Stand-in for the Vimedia core SDK's native config bridge (a native library, not available here).
package com.vimedia.core.kinetic.jni;

public class CoreNative {

    /** Refreshes the market/channel config: there is no config server here, so nothing changes. */
    public static void nativeUpdateMMChl() {
    }

    /** Refreshes the ad config: there is no config server here, so nothing changes. */
    public static void nativeUpdateADCfg() {
    }
}
