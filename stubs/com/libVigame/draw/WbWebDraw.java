// Stand-in for the Vigame H5 draw page (not available here): opens an empty web page in a container; no draw game is served.
package com.libVigame.draw;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.Map;

public class WbWebDraw {

    /** What the draw page asks of the app. */
    public interface oO0ooO0o {
        /** Close the page. */
        void OOOO0O0();

        /** Show an ad of the type. */
        void o00o0oOO(String adType);

        /** Hide the ad of the type. */
        void o0oooO0o(String adType);

        /** Whether an ad of the type can be shown. */
        boolean oO00ooOo(String adType);

        /** Place a banner ad at the given place of the page. */
        void o0OOoOo0(String url, int offsetX, int offsetY, int width, int height);

        /** Report an event of the page. */
        void oO0ooO0o(String type, Map<String, String> params);
    }

    public WbWebDraw(Activity activity) {
    }

    /** Shows the page: a web view in the container the app looks up as webViewContainer. */
    public void openWebDraw(Activity activity, boolean flag, oO0ooO0o listener) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(activity.getResources().getIdentifier("webViewContainer", "id", activity.getPackageName()));
        container.addView(new WebView(activity));
        activity.setContentView(container);
    }

    /** Hands an ad's result back to the page: the empty page has no game waiting for it. */
    public void returnAdResult(String adType, int result, String adName) {
    }
}
