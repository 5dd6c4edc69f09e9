/*
 * Looks up the ad row's six views (title, main image, body, icon, cta and sponsor text) once, in
 * the constructor, and keeps them as final fields; findViewById leaves a field null when the
 * layout lacks that id.
 */
package app.news.lockscreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.R;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout news_item_news_ad: its views, taken when the binding is made
public class NewsAdBinding extends StaticLayoutBinding {
    public final TextView title;
    public final ImageView image;
    public final TextView body;
    public final ImageView icon;
    public final TextView cta;
    public final TextView sponsor;

    public NewsAdBinding(View root) {
        super(null, root, 0);
        title = root.findViewById(R.id.title);
        image = root.findViewById(R.id.image);
        body = root.findViewById(R.id.body);
        icon = root.findViewById(R.id.icon);
        cta = root.findViewById(R.id.cta);
        sponsor = root.findViewById(R.id.sponsor);
    }
}
