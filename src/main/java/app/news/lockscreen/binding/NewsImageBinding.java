/*
 * Looks up the six views of the three-image news row by id once, when constructed, and keeps them
 * as final fields; findViewById leaves a field null when the inflated layout lacks that id.
 */
package app.news.lockscreen.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.R;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout news_item_news_image3: its views, taken when the binding is made
public class NewsImageBinding extends StaticLayoutBinding {
    public final TextView badgeView;
    public final TextView nameView;
    public final View imageContainer;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;

    public NewsImageBinding(View root) {
        // Passes no binding component and zero observable fields, so nothing here rebinds when
        // data changes.
        super(null, root, 0);
        badgeView = root.findViewById(R.id.badgeView);
        nameView = root.findViewById(R.id.nameView);
        imageContainer = root.findViewById(R.id.imageContainer);
        image1 = root.findViewById(R.id.image1);
        image2 = root.findViewById(R.id.image2);
        image3 = root.findViewById(R.id.image3);
    }
}
