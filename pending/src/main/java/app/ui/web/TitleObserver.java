package app.ui.web;

import app.main.ui.news.databinding.FragmentViews;
import app.shared.text.codec.bytes.ByteStringDecoder;

import app.webpage.WebPageActivity;

import lib.lifecycle.Listener;
import lib.strings.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class TitleObserver implements Listener {
    public final WebPageActivity host;

    @Override
    public final void onChanged(Object obj) {
        WebPageActivity webPageActivity = this.host;
        String str = (String) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Preconditions.checkNotNullParameter(webPageActivity, ByteStringDecoder.decode(new byte[]{}, 47));
        if (str != null) {
            FragmentViews fragmentViews = webPageActivity.binding;
            if (fragmentViews != null) {
                fragmentViews.titleView.setText(str);
                return;
            }
            Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 64));
            throw null;
        }
    }

    public TitleObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }
}
