/*
 * Looks up the badge text, thumbnail image and name text of the video news row once, in the
 * constructor, and keeps them as final fields; no observable data is wired, since zero local
 * fields are passed.
 */
package app.news.lockscreen.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.R;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout news_item_news_video: its views, taken when the binding is made
public class NewsVideoBinding extends StaticLayoutBinding {
    public final TextView badgeView;
    public final ImageView thumbnail;
    public final TextView nameView;

    public NewsVideoBinding(View root) {
        super(null, root, 0);
        badgeView = root.findViewById(R.id.badgeView);
        thumbnail = root.findViewById(R.id.thumbnail);
        nameView = root.findViewById(R.id.nameView);
    }
}
