/*
 * Holds the views of a kits tab item (an icon, a name, and a badge with its text), each looked up
 * once from the root.
 */
package app.kits.tab.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

import net.qiandroiddk.rufctssonar.R;

public class KitsItemTabBinding extends StaticLayoutBinding {

    public final ImageView iconView;
    public final TextView nameText;
    public final View badgeLayout;
    public final TextView badgeText;

    public KitsItemTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id missing from the layout, and the field then keeps
        // that null.
        iconView = root.findViewById(R.id.icon_view);
        nameText = root.findViewById(R.id.name_text);
        badgeLayout = root.findViewById(R.id.badge_layout);
        badgeText = root.findViewById(R.id.badge_text);
    }
}
