// Stand-in for the ByteDance DP content SDK (not available here): the settings of a news widget.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {

    boolean allowDetailShowLock;
    IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        allowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
