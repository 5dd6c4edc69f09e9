// Stand-in for the Baidu mobads CPU content SDK (not available here): the font sizes of its landing pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    LARGE, EXTRA_LARGE, XX_LARGE
}
