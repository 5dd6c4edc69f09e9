/*
 * LiveData observer that, on any emission, reads the current font zoom level and applies a
 * matching text zoom percentage to the web page's WebView. The emitted value itself is only cast
 * and is not read.
 */
package app.ui.web;

import android.webkit.WebView;

import java.util.Objects;

import app.media.track.KeyValuePair;
import app.main.ui.news.databinding.FragmentViews;
import app.shared.text.codec.bytes.ByteStringDecoder;

import app.webpage.WebPageActivity;

import androidx.lifecycle.Observer;
import lib.strings.StringDecoder;
import lib.ui.text.size.FontSettings;

import kotlin.jvm.internal.Intrinsics;

public final class TextZoomObserver implements Observer {
    public final WebPageActivity host;

    @Override
    public final void onChanged(Object obj) {
        WebPageActivity webPageActivity = this.host;
        KeyValuePair keyValuePair = (KeyValuePair) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(webPageActivity, StringDecoder.decode(new byte[]{}, 101));
        FontSettings fontSettings = FontSettings.instance;
        // The zoom level comes from the global font settings at call time, not from the emitted
        // value.
        int zoomLevel = FontSettings.current().getZoomLevel();
        EventLogger viewModel = webPageActivity.getViewModel();
        FragmentViews fragmentViews = webPageActivity.binding;
        if (fragmentViews != null) {
            WebView webView = fragmentViews.webView;
            Intrinsics.checkNotNullExpressionValue(webView, ByteStringDecoder.decode(new byte[]{}, 99));
            // The view model is only checked for null here; a null view model throws
            // NullPointerException before the zoom is applied.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(new byte[]{}, 224));
            // Map the zoom level to a WebView text zoom percentage.
            int i = 100;
            // Level 1 gives 120 and level 2 gives 140; 0, negative values or levels above 2 all
            // keep the 100 percent default.
            if (zoomLevel == 1) {
                i = 120;
            } else if (zoomLevel == 2) {
                i = 140;
            }
            webView.getSettings().setTextZoom(i);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 3));
        throw null;
    }

    public TextZoomObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }
}
