/*
 * Subclasses construct it through the protected constructor; both text views are found once by id
 * and are null if the layout lacks them.
 */
package app.cleaner.cleanup.module.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_item_menu_home_plus: a menu entry's title and description
public abstract class AdRequestContext extends StaticLayoutBinding {
    public final TextView titleView;
    public final TextView descView;

    protected AdRequestContext(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.titleView);
        descView = root.findViewById(R.id.descView);
    }
}
