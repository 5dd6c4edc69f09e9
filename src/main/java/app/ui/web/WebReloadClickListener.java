/*
 * Click handler that reloads the web page by asking the activity's view model to load the
 * activity's URL into the bound WebView. It fails with an exception if the binding is not yet set.
 */
package app.ui.web;

import android.view.View;
import android.webkit.WebView;

import app.main.ui.news.databinding.FragmentViews;
import app.shared.text.codec.bytes.ByteStringDecoder;

import app.webpage.WebPageActivity;

import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class WebReloadClickListener implements View.OnClickListener {
    public final WebPageActivity host;

    @Override
    public final void onClick(View view) {
        WebPageActivity webPageActivity = this.host;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(webPageActivity, StringDecoder.decode(new byte[]{}, 118));
        EventLogger viewModel = webPageActivity.getViewModel();
        FragmentViews fragmentViews = webPageActivity.binding;
        if (fragmentViews != null) {
            WebView webView = fragmentViews.webView;
            Intrinsics.checkNotNullExpressionValue(webView, ByteStringDecoder.decode(new byte[]{}, 170));
            // Reload is done as a fresh load of the activity's URL rather than WebView.reload, so
            // the URL from the activity is loaded again.
            viewModel.loadUrl(webView, webPageActivity.getUrl());
            return;
        }
        // Reached only when the binding was never set; the helper throws, so the throw null after
        // it is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 142));
        throw null;
    }

    public WebReloadClickListener(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }
}
