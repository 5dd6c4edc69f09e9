/*
 * Reacts to each Boolean emitted for a NewsFragment. When HashUtils.matches reports a match, it
 * hides the ad container and places a news widget fragment from DPSdk into the fragment's
 * container_layout. Otherwise it only initializes the DP SDK with the fragment's context and
 * changes no view. The kind of widget depends on the fragment's position field, and its parameters
 * come from NewsViewModel.buildParams.
 */
package app.dp.news.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import app.storage.util.FragmentTransactor;
import app.content.news.feed.R;
import app.content.news.feed.databinding.AdConfig;
import news.sdk.init.DpSdkInitializer;
import app.util.checks.hash.HashUtils;
import app.util.strings.codec.impl.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentManager;

public final class NewsTabsObserver implements Observer {
    public final NewsFragment host;

    public NewsTabsObserver(NewsFragment newsFragment) {
        this.host = newsFragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.host;
        Boolean bool = (Boolean) obj;
        NewsFragment.Companion companion = NewsFragment.companion;
        Intrinsics.checkNotNullParameter(newsFragment, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 120));
        if (HashUtils.matches(new byte[]{}, 247, bool)) {
            ((AdConfig) newsFragment.getBinding()).adContainer.setVisibility(8);
            NewsViewModel newsViewModel = (NewsViewModel) newsFragment.getViewModel();
            int i = newsFragment.position;
            Objects.requireNonNull(newsViewModel);
            IDPWidget createNewsTabs;
            // Position 1 gets a single-tab widget from createNewsOneTab; every other position,
            // including 0, gets the multi-tab widget from createNewsTabs.
            if (i == 1) {
                createNewsTabs = DPSdk.factory().createNewsOneTab(newsViewModel.buildParams());
                Intrinsics.checkNotNullExpressionValue(createNewsTabs, StringDecoder.decode(new byte[]{}, 59));
            } else {
                createNewsTabs = DPSdk.factory().createNewsTabs(newsViewModel.buildParams());
                Intrinsics.checkNotNullExpressionValue(createNewsTabs, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 193));
            }
            Fragment fragment = createNewsTabs.getFragment();
            Intrinsics.checkNotNullExpressionValue(fragment, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 94));
            FragmentTransactor instance = FragmentTransactor.INSTANCE;
            // The child fragment manager scopes the widget fragment to NewsFragment, so the
            // replacement happens inside this fragment's own container_layout and not in the
            // activity's fragment stack.
            FragmentManager childFragmentManager = newsFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(new byte[]{}, 137));
            int i2 = R.id.container_layout;
            instance.replaceFragment(childFragmentManager, fragment, i2, "");
            return;
        }
        DpSdkInitializer dpSdkInitializer = DpSdkInitializer.nullRef;
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // value arrives.
        Context context = newsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(new byte[]{}, 19));
        DpSdkInitializer.init(context);
    }
}
