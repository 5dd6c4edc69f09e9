/*
 * Shows or hides the loading view of a WebPageActivity for each Boolean emitted to this androidx
 * Observer. True sets the view to VISIBLE (0), and false sets it to GONE (8).
 */
package app.ui.web;

import app.main.ui.news.databinding.FragmentViews;
import app.util.strings.codec.impl.StringDecoder;

import app.webpage.WebPageActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {
    public final WebPageActivity host;

    public VisibilityObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        WebPageActivity webPageActivity = this.host;
        Boolean bool = (Boolean) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(webPageActivity, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 247));
        // A null emission fails this check before the Boolean is unboxed, so it does not reach the
        // if as a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(bool, StringDecoder.decode(new byte[]{}, 146));
        if (bool) {
            FragmentViews fragmentViews = webPageActivity.binding;
            // binding is a late-initialized view binding; if a value arrives before the activity
            // has set it, both branches throw UninitializedPropertyAccessException.
            if (fragmentViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 135));
                throw null;
            }
            fragmentViews.loadingView.setVisibility(0);
            return;
        }
        FragmentViews fragmentViews2 = webPageActivity.binding;
        if (fragmentViews2 != null) {
            fragmentViews2.loadingView.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 159));
            throw null;
        }
    }
}
