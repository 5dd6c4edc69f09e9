// Stand-in for the Vimedia ad SDK (not available here): loads at once, reports each ad's progress to the callback it is given.
package com.vimedia.ad.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vimedia.core.kinetic.jni.ADNative;

import ads.errors.load.model.AdLoadError;

public class ADManager {

    /** The ad callback: status changes, the open result, clicks and rewards of each ad. */
    public interface oO0ooO0o {
        /** An ad's status changed (one of the ADParam.ADItemStaus_ values). */
        void OOOO0O0(ADParam param, int status);

        /** The result of opening (showing) an ad. */
        void o00o0oOO(ADParam param, ADDefine.ADResult result, AdLoadError error);

        /** The ad was clicked. */
        void oO0ooO0o(ADParam param);

        /** The ad earned its reward. */
        void o0OOoOo0(ADParam param);
    }

    private static final ADManager INSTANCE = new ADManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private oO0ooO0o callback;
    private int nextId;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void setADParamCallback(oO0ooO0o callback) {
        this.callback = callback;
    }

    /** Starts loading an ad for the position; returns its id, or -1 when the position is unknown. */
    public int loadAD(String position) {
        String strategy = ADNative.getStrategyName(position);
        if (TextUtils.isEmpty(strategy)) {
            return -1;
        }
        final ADParam param = new ADParam(nextId++, position, strategy);
        // The placeholder ad needs nothing fetched: it is loaded as soon as the load starts.
        mainHandler.post(() -> {
            param.setStatus(ADParam.ADItemStaus_Loading);
            param.setStatusLoadSuccess();
        });
        return param.getId();
    }

    /** Native/banner ads with a size: the placeholder fills whatever container it is given. */
    public int loadAD(String position, int width, int height) {
        return loadAD(position);
    }

    void report(Runnable event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.run();
        } else {
            mainHandler.post(event);
        }
    }

    oO0ooO0o callback() {
        return callback;
    }
}
