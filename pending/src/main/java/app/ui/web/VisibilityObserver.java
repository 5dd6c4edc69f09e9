package app.ui.web;

import app.content.news.feed.databinding.FragmentViews;
import app.util.strings.codec.impl.StringDecoder;

import app.webpage.WebPageActivity;

import oOOo0OO0.Oooo0oo.OOOO0O0.ooOoO0o0;

import oooo0000.o0OO0oOO.o0O0oO;

public final class VisibilityObserver implements o0O0oO {
    public final WebPageActivity host;

    public VisibilityObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override // o0O0oO
    public final void onChanged(Object obj) {
        WebPageActivity webPageActivity = this.host;
        Boolean bool = (Boolean) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        ooOoO0o0.oO00ooOo(webPageActivity, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 247));
        ooOoO0o0.o0OOoOo0(bool, StringDecoder.decode(new byte[]{}, 146));
        if (bool) {
            FragmentViews fragmentViews = webPageActivity.loadingView;
            if (fragmentViews == null) {
                ooOoO0o0.oooo0000(StringDecoder.decode(new byte[]{}, 135));
                throw null;
            }
            fragmentViews.loadingView.setVisibility(0);
            return;
        }
        FragmentViews fragmentViews2 = webPageActivity.loadingView;
        if (fragmentViews2 != null) {
            fragmentViews2.loadingView.setVisibility(8);
        } else {
            ooOoO0o0.oooo0000(StringDecoder.decode(new byte[]{}, 159));
            throw null;
        }
    }
}
