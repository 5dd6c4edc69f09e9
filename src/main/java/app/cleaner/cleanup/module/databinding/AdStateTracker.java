/*
 * Subclasses construct it through the protected constructor. The icon, title and description views
 * are found once by id and are null if the layout lacks them.
 */
package app.cleaner.cleanup.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_item_menu_chara: a menu entry's icon, title and description
public abstract class AdStateTracker extends StaticLayoutBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descView;

    protected AdStateTracker(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        iconView = root.findViewById(R.id.iconView);
        titleView = root.findViewById(R.id.titleView);
        descView = root.findViewById(R.id.descView);
    }
}
