/*
 * LiveData observer that copies each emitted Integer into the web page's progress bar. It requires
 * the activity's binding to be set before the first emission.
 */
package app.ui.web;

import android.widget.ProgressBar;

import app.main.ui.news.databinding.FragmentViews;
import app.shared.text.codec.bytes.ByteStringDecoder;

import app.webpage.WebPageActivity;

import androidx.lifecycle.Observer;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver implements Observer {
    public final WebPageActivity host;

    @Override
    public final void onChanged(Object obj) {
        WebPageActivity webPageActivity = this.host;
        Integer num = (Integer) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(webPageActivity, ByteStringDecoder.decode(new byte[]{}, 224));
        FragmentViews fragmentViews = webPageActivity.binding;
        if (fragmentViews != null) {
            ProgressBar progressBar = fragmentViews.progressBar;
            // A null progress value fails this check with an exception before setProgress, so the
            // bar is left unchanged.
            Intrinsics.checkNotNullExpressionValue(num, ByteStringDecoder.decode(new byte[]{}, 78));
            progressBar.setProgress(num.intValue());
            return;
        }
        // An unset binding ends here with UninitializedPropertyAccessException; the throw null
        // after it is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, 164));
        throw null;
    }

    public ProgressObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }
}
