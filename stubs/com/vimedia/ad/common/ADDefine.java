// Stand-in for the Vimedia ad SDK (not available here): its result codes.
package com.vimedia.ad.common;

public class ADDefine {

    public enum ADResult {
        SUCCESS
    }
}
