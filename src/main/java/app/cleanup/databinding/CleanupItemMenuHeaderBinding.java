/*
 * Looks up the icon once at construction, passing the binding component through to the base
 * binding. ivIcon is null if the root lacks that id.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_item_menu_header: a menu header entry's icon
public abstract class CleanupItemMenuHeaderBinding extends StaticLayoutBinding {
    public final ImageView ivIcon;

    protected CleanupItemMenuHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivIcon = root.findViewById(R.id.ivIcon);
    }
}
