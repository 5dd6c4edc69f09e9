/*
 * Click handler that keeps a reference to a news multi-tab fragment and, on each click, asks that
 * fragment to request its tab list again, so a failed or empty load can be retried.
 */
package app.news.multi.ui;

import android.view.View;

import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    @Override
    public final void onClick(View view) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        NewsMultiFragment.Companion companion = NewsMultiFragment.companion;
        Intrinsics.checkNotNullParameter(newsMultiFragment, StringDecoder.decode(new byte[]{}, 23));
        newsMultiFragment.requestTabs();
    }

    public RetryClickListener(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }
}
