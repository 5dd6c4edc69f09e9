/*
 * Looks up the badge, name and first image views of the news list row once, in the constructor;
 * NewsListAdapter reads these fields on each bind and hands the same three views to its
 * ViewBundle.
 */
package app.news.lockscreen.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.R;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout news_item_news_list: its views, taken when the binding is made
public class NewsListBinding extends StaticLayoutBinding {
    public final TextView badgeView;
    public final TextView nameView;
    public final ImageView image1;

    public NewsListBinding(View root) {
        super(null, root, 0);
        badgeView = root.findViewById(R.id.badgeView);
        nameView = root.findViewById(R.id.nameView);
        image1 = root.findViewById(R.id.image1);
    }
}
