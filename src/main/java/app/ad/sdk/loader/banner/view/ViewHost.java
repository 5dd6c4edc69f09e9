/*
 * Implemented by the Activity and ViewGroup hosts; assignTag records the ad being shown and hasTag
 * tests for it.
 */
package app.ad.sdk.loader.banner.view;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 广告展示的宿主：广告视图放入的容器，所在的 Activity，以及宿主当前展示的广告（tag）
 */
public interface ViewHost {

    ViewGroup getParent();

    Activity getActivity();

    boolean hasTag(Object tag);

    void assignTag(Object tag);

    void reset();
}
