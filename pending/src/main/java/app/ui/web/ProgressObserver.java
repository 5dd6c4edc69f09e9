package app.ui.web;

import android.widget.ProgressBar;

import app.main.ui.news.databinding.FragmentViews;
import app.shared.text.codec.bytes.ByteStringDecoder;

import app.webpage.WebPageActivity;

import lib.lifecycle.Listener;
import lib.strings.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class ProgressObserver implements Listener {
    public final WebPageActivity host;

    @Override
    public final void onChanged(Object obj) {
        WebPageActivity webPageActivity = this.host;
        Integer num = (Integer) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Preconditions.checkNotNullParameter(webPageActivity, ByteStringDecoder.decode(new byte[]{}, 224));
        FragmentViews fragmentViews = webPageActivity.binding;
        if (fragmentViews != null) {
            ProgressBar progressBar = fragmentViews.progressBar;
            Preconditions.checkNotNullExpressionValue(num, ByteStringDecoder.decode(new byte[]{}, 78));
            progressBar.setProgress(num.intValue());
            return;
        }
        Preconditions.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 164));
        throw null;
    }

    public ProgressObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }
}
