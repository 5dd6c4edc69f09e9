// Stand-in for the Vimedia ad SDK (not available here): a native ad's data; binding it shows a plain "Ad" placeholder.
package com.vimedia.ad.nat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vimedia.ad.common.ADParam;

import java.util.List;

public class NativeData {

    /** The placeholder has no fetched art: no icon, logo or images. */
    public String mIconUrl;
    public Bitmap mLogoBitmap;
    public List<String> mImageList;

    private final ADParam param;

    public NativeData(ADParam param) {
        this.param = param;
    }

    /** Title. */
    public String o0OOoOo0() {
        return "Ad";
    }

    /** Description. */
    public String OOOO0O0() {
        return "";
    }

    /** Button text: none of its own. */
    public String oO0ooO0o() {
        return null;
    }

    /** The SDK's own media view: none, the placeholder is added by bindView. */
    public View o00o0oOO() {
        return null;
    }

    public String getRenderType() {
        return "";
    }

    /** Puts the placeholder into the container; a click on any click view is reported for the ad, a tap on the placeholder closes it. */
    public void bindView(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        // Tapping the placeholder closes the ad, as the close button of the SDK's ad view would.
        placeholder.setOnClickListener(v -> param.setStatusClosed());
        container.addView(placeholder, params);
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> param.onClicked());
            }
        }
    }
}
