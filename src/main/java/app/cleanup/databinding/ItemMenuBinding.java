/*
 * Resolves the background, icon and label views of one entry once, from an inflated root and with
 * no binding component. Any id missing from the root leaves its field null.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanupx_tools_item_menu: one tool of the tools grid
public class ItemMenuBinding extends StaticLayoutBinding {
    public final View background;
    public final ImageView icon;
    public final TextView label;

    public ItemMenuBinding(View root) {
        super(null, root, 0);
        background = root.findViewById(R.id.background);
        icon = root.findViewById(R.id.icon);
        label = root.findViewById(R.id.label);
    }
}
