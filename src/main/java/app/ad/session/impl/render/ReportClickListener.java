/*
 * Click listener that forwards each click to an AdReporter through reportClick. If the reporter is
 * null, a click does nothing, and the clicked view itself is not read.
 */
package app.ad.session.impl.render;

import android.view.View;

import ad.callback.AdReporter;

/**
 * 点击时通知 {@link AdReporter} 的监听器。
 */
public final class ReportClickListener implements android.view.View.OnClickListener {

    public final AdReporter reporter;

    public ReportClickListener(AdReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onClick(View view) {
        AdReporter reporter = this.reporter;
        int flag = NativeAdViews.flag;
        if (reporter != null) {
            reporter.reportClick();
        }
    }
}
