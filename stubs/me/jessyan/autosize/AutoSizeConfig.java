// Stand-in for AndroidAutoSize (me.jessyan.autosize, not on Maven Central): sets each Activity's display density
// so that the screen width measures the design width in dp.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private Application application;
    private onAdaptListener onAdaptListener;
    private float initDensity;
    private int initDensityDpi;
    private float initScaledDensity;
    private int screenWidth;
    private int screenHeight;
    /**
     * Fixed defaults in this stub, so the manifest is never read; AndroidAutoSize instead takes
     * the design size from the design_width_in_dp and design_height_in_dp meta-data in the
     * manifest.
     */
    private int designWidthInDp = 360;
    private int designHeightInDp = 640;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig init(Application application) {
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        initScaledDensity = metrics.scaledDensity;
        int[] size = ScreenUtils.getScreenSize(application);
        screenWidth = size[0];
        screenHeight = size[1];
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    void adapt(Activity activity) {
        if (externalAdaptManager.isCancelAdapt(activity.getClass())) {
            setDensity(activity, initDensity, initDensityDpi, initScaledDensity);
            return;
        }
        if (onAdaptListener != null) onAdaptListener.onAdaptBefore(activity, activity);
        // This stub always adapts by width, so screenHeight and designHeightInDp are never read.
        // AndroidAutoSize can also adapt by height when setBaseOnWidth(false) is set.
        float density = (float) screenWidth / designWidthInDp;
        setDensity(activity, density, (int) (density * 160), density * (initScaledDensity / initDensity));
        if (onAdaptListener != null) onAdaptListener.onAdaptAfter(activity, activity);
    }

    private void setDensity(Activity activity, float density, int densityDpi, float scaledDensity) {
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                application.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.densityDpi = densityDpi;
            metrics.scaledDensity = scaledDensity;
        }
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }
}
