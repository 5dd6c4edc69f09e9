package app.news.lockscreen.databinding;

import android.view.View;
import android.widget.TextView;

import app.news.R;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout news_item_news: its views, taken when the binding is made
public class NewsItemBinding extends StaticLayoutBinding {
    public final TextView title;
    public final TextView subtitle;
    public final TextView source;

    public NewsItemBinding(View root) {
        super(null, root, 0);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        source = root.findViewById(R.id.source);
    }
}
