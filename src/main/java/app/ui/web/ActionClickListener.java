/*
 * Click handler for the web page screen that, on each click, tells the held activity to go back,
 * or to finish when it cannot go back.
 */
package app.ui.web;

import android.view.View;

import app.webpage.WebPageActivity;

import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final WebPageActivity host;

    @Override
    public final void onClick(View view) {
        WebPageActivity webPageActivity = this.host;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(webPageActivity, StringDecoder.decode(new byte[]{}, 216));
        webPageActivity.goBackOrFinish();
    }

    public ActionClickListener(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }
}
