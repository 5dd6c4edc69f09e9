package app.content.news.feed.databinding;

import android.view.View;

import app.news.R;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout news_fragment_tt (the ByteDance news page): the news container and the ad container
public class AdConfig extends StaticLayoutBinding {
    public final View newsContainer;
    public final View adContainer;

    public AdConfig(View root) {
        super(null, root, 0);
        newsContainer = root.findViewById(R.id.newsContainer);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
