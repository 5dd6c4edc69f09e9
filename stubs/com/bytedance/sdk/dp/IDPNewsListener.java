// Stand-in for the ByteDance DP content SDK (not available here): the news widget's events; each does nothing unless overridden.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {

    public void onDPNewsDetailEnter(Map<String, Object> map) {
    }

    public void onDPNewsDetailExit(Map<String, Object> map) {
    }

    public void onDPNewsItemClick(Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }
}
