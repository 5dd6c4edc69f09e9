/*
 * Java binding for a home menu entry. It resolves its icon and two text views from root by id in
 * the constructor and exposes them as final fields. The constructor is protected, so only
 * subclasses create instances.
 */
package app.core.cleanup.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_item_menu_home: a home menu entry's icon, name and title
public abstract class CleanupItemBinding extends StaticLayoutBinding {
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView titleText;

    protected CleanupItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        iconImage = root.findViewById(R.id.iconImage);
        nameText = root.findViewById(R.id.nameText);
        titleText = root.findViewById(R.id.titleText);
    }
}
