/*
 * LiveData observer that turns a tab-list result into pager and tab-strip state on the fragment it
 * holds. On every emission the loading layout is hidden first. A successful, non-empty result
 * installs the fragment's pager adapter if the pager has none and replaces the adapter items. It
 * then gives each tab a custom auto-sizing title view. A successful empty result or a failed
 * result leaves the current items in place and shows the empty view only when the adapter holds no
 * items. A failure also shows a short toast.
 */
package app.news.multi.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.view.state.StringPair;
import app.media.track.KeyValuePair;
import app.main.ui.news.AppColors;
import app.news.databinding.ImageTextTemplateBinding;
import app.main.ui.news.util.TabViewHelper;
import app.ui.widget.AutoSizeTextView;
import app.shared.text.codec.bytes.ByteStringDecoder;

import androidx.lifecycle.Observer;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class TabsObserver implements Observer {
    public final NewsMultiFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        // The emitted value must be a KeyValuePair; any other type fails this cast with
        // ClassCastException.
        KeyValuePair keyValuePair = (KeyValuePair) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.companion;
        Intrinsics.checkNotNullParameter(newsMultiFragment, StringDecoder.decode(new byte[]{}, 239));
        Intrinsics.checkNotNullExpressionValue(keyValuePair, StringDecoder.decode(new byte[]{}, 33));
        ((ImageTextTemplateBinding) newsMultiFragment.getBinding()).loadingLayout.setVisibility(8);
        boolean z = true;
        if (keyValuePair.isSuccess()) {
            List<StringPair> list2 = (List) keyValuePair.getData();
            // A null and an empty list both fall to the else branch, so an empty success never
            // clears tabs that are already shown.
            if (!(list2 == null || list2.isEmpty())) {
                // The adapter is attached only once; later emissions reuse the same adapter
                // instance and only swap its items.
                if (((ImageTextTemplateBinding) newsMultiFragment.getBinding()).pager.getAdapter() == null) {
                    ((ImageTextTemplateBinding) newsMultiFragment.getBinding()).pager.setAdapter(newsMultiFragment.getPagerAdapter());
                }
                NewsMultiFragment.TabPagerAdapter pagerAdapter = newsMultiFragment.getPagerAdapter();
                // The items are swapped before notifyDataSetChanged, so the tab strip, which reads
                // its tabs from the pager, has its new count by the time tabCount is read below.
                pagerAdapter.items = list2;
                pagerAdapter.notifyDataSetChanged();
                int tabCount = ((ImageTextTemplateBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    int i = 0;
                    // Give each tab a styled text view showing its item's title.
                    while (true) {
                        // The loop runs as a do-while over indexes 0 to tabCount - 1; for example,
                        // tabCount 3 visits 0, 1 and 2, then returns when i2 reaches 3.
                        int i2 = i + 1;
                        TabLayout.Tab tabAt = ((ImageTextTemplateBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(i);
                        if (tabAt != null) {
                            List<StringPair> list3 = newsMultiFragment.getPagerAdapter().items;
                            StringPair newsTab;
                            // Items are read back from the adapter rather than from list2, so the
                            // label matches what the adapter now holds.
                            if (list3 == null) {
                                newsTab = null;
                            } else {
                                newsTab = list3.get(i);
                            }
                            if (newsTab != null) {
                                CharSequence charSequence = newsTab.getFirst();
                                tabAt.setText(charSequence);
                                TabViewHelper tabViewHelper = TabViewHelper.INSTANCE;
                                Context requireContext = newsMultiFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, ByteStringDecoder.decode(new byte[]{}, 72));
                                Intrinsics.checkNotNullParameter(requireContext, ByteStringDecoder.decode(new byte[]{}, 146));
                                Intrinsics.checkNotNullParameter(newsTab, ByteStringDecoder.decode(new byte[]{}, 133));
                                // A fresh text view is built for every tab on every emission, so
                                // previous custom views are replaced rather than reused.
                                AutoSizeTextView autoSizeTextView = new AutoSizeTextView(requireContext, null, 0, 6);
                                autoSizeTextView.setText(charSequence);
                                autoSizeTextView.textHelper.setBaseSize(18.0f);
                                autoSizeTextView.textHelper.setSizeUnit(1);
                                // Unit 1 is density-independent pixels; with a scale of 1.5 the
                                // text size becomes 1.5 × 18 = 27 dp.
                                autoSizeTextView.textHelper.getTextView().setTextSize(1, autoSizeTextView.textHelper.getScale() * 18.0f);
                                // The tab color comes from a color state list, so selected and
                                // unselected tabs can differ without further code here.
                                autoSizeTextView.setTextColor(ContextCompat.getColorStateList(requireContext, AppColors.news_color_tab));
                                tabAt.setCustomView(autoSizeTextView);
                            }
                        }
                        if (i2 >= tabCount) {
                            return;
                        }
                        i = i2;
                    }
                }
            } else {
                // z starts true and is cleared only when old items exist, so the empty view
                // appears only if nothing was ever loaded.
                List list5 = newsMultiFragment.getPagerAdapter().items;
                if (!(list5 == null || list5.isEmpty())) {
                    z = false;
                }
                if (z) {
                    ((ImageTextTemplateBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                    return;
                }
                return;
            }
        } else {
            // Here the logic is inverted: z becomes false when the items are null or empty, and
            // the empty view is shown in exactly that case.
            List list6 = newsMultiFragment.getPagerAdapter().items;
            if (list6 == null || list6.isEmpty()) {
                z = false;
            }
            if (!z) {
                ((ImageTextTemplateBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            // 0 is Toast.LENGTH_SHORT; the toast is shown on every failure, even when earlier tabs
            // stay visible.
            Toast.makeText(newsMultiFragment.requireContext(), StringDecoder.decode(new byte[]{}, 237), 0).show();
        }
    }

    public TabsObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }
}
