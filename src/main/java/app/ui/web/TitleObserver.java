/*
 * LiveData observer that writes each non-null emitted String into the web page's title view. It
 * needs the activity's binding to be set.
 */
package app.ui.web;

import app.main.ui.news.databinding.FragmentViews;
import app.shared.text.codec.bytes.ByteStringDecoder;

import app.webpage.WebPageActivity;

import androidx.lifecycle.Observer;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class TitleObserver implements Observer {
    public final WebPageActivity host;

    @Override
    public final void onChanged(Object obj) {
        WebPageActivity webPageActivity = this.host;
        String str = (String) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(webPageActivity, ByteStringDecoder.decode(new byte[]{}, 47));
        // A null title is skipped without touching the view, so the previous title stays shown.
        if (str != null) {
            FragmentViews fragmentViews = webPageActivity.binding;
            if (fragmentViews != null) {
                fragmentViews.titleView.setText(str);
                return;
            }
            // The binding is checked only after a non-null title arrives, so a null title never
            // triggers this exception.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 64));
            throw null;
        }
    }

    public TitleObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }
}
