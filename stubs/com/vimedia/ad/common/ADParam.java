// Stand-in for the Vimedia ad SDK (not available here): one loaded placeholder ad; its status changes go to the ad callback.
package com.vimedia.ad.common;

import java.util.HashMap;
import java.util.Map;

import ads.errors.load.model.AdLoadError;

public class ADParam {

    public static final int ADItemStaus_LoadUnknow = 0;
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadFail = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private final int id;
    private final String strategyName;
    private final Map<String, String> params = new HashMap<>();
    private String positionName;
    private int lockStatus;
    private boolean opened;

    ADParam(int id, String positionName, String strategyName) {
        this.id = id;
        this.positionName = positionName;
        this.strategyName = strategyName;
    }

    public int getId() {
        return id;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getStrategyName() {
        return strategyName;
    }

    /** No ad network serves the placeholder. */
    public String getPlatformName() {
        return "";
    }

    /** The ad type comes from the SDK's online config, which is not here. */
    public String getType() {
        return "";
    }

    public int getEcpm() {
        return 0;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** The placeholder never fails to load. */
    public AdLoadError getLoadError() {
        return null;
    }

    public void setExtraInfo(String key, String value) {
        params.put(key, value);
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setStatusLoadSuccess() {
        setStatus(ADItemStaus_LoadSuccess);
    }

    public void setStatusOpened() {
        setStatus(ADItemStaus_Opened);
    }

    /** Closing a shown ad: it was seen to the end, so its reward comes before the close. */
    public void setStatusClosed() {
        if (opened) {
            opened = false;
            ADManager.getInstance().report(() -> {
                ADManager.oO0ooO0o callback = ADManager.getInstance().callback();
                if (callback != null) {
                    callback.o0OOoOo0(this);
                }
            });
        }
        setStatus(ADItemStaus_Closed);
    }

    /** The app renders the ad itself and is about to show it. */
    public void onSelfShow() {
        setStatus(ADItemStaus_Opening);
    }

    /** The ad is on screen. */
    public void onADShow() {
        setStatus(ADItemStaus_Opened);
        ADManager.getInstance().report(() -> {
            ADManager.oO0ooO0o callback = ADManager.getInstance().callback();
            if (callback != null) {
                callback.o00o0oOO(this, ADDefine.ADResult.SUCCESS, null);
            }
        });
    }

    public void onClicked() {
        ADManager.getInstance().report(() -> {
            ADManager.oO0ooO0o callback = ADManager.getInstance().callback();
            if (callback != null) {
                callback.oO0ooO0o(this);
            }
        });
    }

    void setStatus(int status) {
        if (status == ADItemStaus_Opened) {
            opened = true;
        }
        ADManager.getInstance().report(() -> {
            ADManager.oO0ooO0o callback = ADManager.getInstance().callback();
            if (callback != null) {
                callback.OOOO0O0(this, status);
            }
        });
    }
}
