// Stand-in for the vig embedded-ad library (not available here): gives ad slots of a web page to the app's renderer.
package com.vig.ads.embed;

import android.view.View;
import android.view.ViewGroup;

import java.io.Closeable;
import java.lang.ref.WeakReference;

public class EmbedAdDisplayAdapter {

    public enum EmbedAdType {
        INNER_EMBED, BOTTOM_BOX
    }

    public interface AdRenderer {
        void showAd(ViewGroup container, Closeable closable, EmbedAdType type);
    }

    private AdRenderer adRenderer;
    private WeakReference<ViewGroup> toolbarTitle;
    private WeakReference<ViewGroup> bottomBox;
    private Object jsBridgeCall;

    public AdRenderer getAdRenderer() {
        return adRenderer;
    }

    public void setAdRenderer(AdRenderer adRenderer) {
        this.adRenderer = adRenderer;
    }

    /** The slot in the page's title bar, once the page has one. */
    public WeakReference<ViewGroup> getToolbarTitle() {
        return toolbarTitle;
    }

    /** The slot at the bottom of the page, once the page has one. */
    public WeakReference<ViewGroup> getBottomBox() {
        return bottomBox;
    }

    public Object getJsBridgeCall() {
        return jsBridgeCall;
    }

    public void setJsBridgeCall(Object jsBridgeCall) {
        this.jsBridgeCall = jsBridgeCall;
    }

    /** Asks the renderer for an ad in the slot; closing it empties and hides the slot. */
    public void bindUI(ViewGroup container, EmbedAdType type) {
        if (adRenderer == null) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        adRenderer.showAd(container, () -> {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }, type);
    }
}
