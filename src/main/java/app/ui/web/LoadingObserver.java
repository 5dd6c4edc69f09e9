/*
 * LiveData observer that shows or hides the web page's loading view according to each Boolean it
 * receives. The activity's binding must already be set, or the handler throws.
 */
package app.ui.web;

import app.main.ui.news.databinding.FragmentViews;
import app.shared.compare.core.ValueMatcher;
import app.shared.text.codec.bytes.ByteStringDecoder;

import app.webpage.WebPageActivity;

import androidx.lifecycle.Observer;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer {
    public final WebPageActivity host;

    @Override
    public final void onChanged(Object obj) {
        WebPageActivity webPageActivity = this.host;
        Boolean bool = (Boolean) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(webPageActivity, StringDecoder.decode(new byte[]{}, 98));
        // When the matcher accepts the emitted value the loading view is hidden (GONE); any other
        // value, null included, falls through and shows it (VISIBLE).
        if (ValueMatcher.matches(new byte[]{31, 107}, 118, bool)) {
            FragmentViews fragmentViews = webPageActivity.binding;
            if (fragmentViews != null) {
                fragmentViews.loadingLayout.loadingView.setVisibility(8);
                return;
            }
            // This Kotlin helper throws UninitializedPropertyAccessException, so the following
            // throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 86));
            throw null;
        }
        FragmentViews fragmentViews2 = webPageActivity.binding;
        if (fragmentViews2 != null) {
            fragmentViews2.loadingLayout.loadingView.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(ByteStringDecoder.decode(new byte[]{}, 199));
            throw null;
        }
    }

    public LoadingObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }
}
