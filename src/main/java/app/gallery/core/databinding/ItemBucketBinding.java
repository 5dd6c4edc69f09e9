/*
 * Resolves the five views of one album row once, in the constructor, and keeps them as final
 * fields: placeholder, image frame, cover image, name text and checked mark.
 */
package app.gallery.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanupx_item_bucket: one album of the album picker
public class ItemBucketBinding extends StaticLayoutBinding {

    public final View placeholderView;
    public final View imageLayout;
    public final ImageView imageView;
    public final TextView nameText;
    public final View checkedIcon;

    public ItemBucketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches only under root, and a missing id leaves that field null rather
        // than failing here.
        placeholderView = root.findViewById(R.id.placeholderView);
        imageLayout = root.findViewById(R.id.imageLayout);
        imageView = root.findViewById(R.id.imageView);
        nameText = root.findViewById(R.id.nameText);
        checkedIcon = root.findViewById(R.id.checkedIcon);
    }
}
