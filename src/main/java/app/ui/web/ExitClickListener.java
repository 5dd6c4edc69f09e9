/*
 * Closes the held WebPageActivity when the attached view is clicked. The clicked view is ignored,
 * and calling finish on the stored activity ends the web page screen.
 */
package app.ui.web;

import android.app.Activity;
import android.view.View;

import app.webpage.WebPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {
    public final WebPageActivity activity;

    public ExitClickListener(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(activity, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 227));
        activity.finish();
    }
}
