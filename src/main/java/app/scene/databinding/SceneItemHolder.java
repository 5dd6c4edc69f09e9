/*
 * Keeps the row's root as container and finds the icon and the two texts once. bind only stores
 * the StateRecord without touching any view.
 */
package app.scene.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.model.StateRecord;
import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_item_menu_jump: a home scene row's icon, title and subtitle, and the entry it shows
public class SceneItemHolder extends StaticLayoutBinding {

    public final View container;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public StateRecord data;

    public SceneItemHolder(View root) {
        super(null, root, 0);
        // container is the root itself, so a click set on it covers the whole row.
        container = root;
        iconView = root.findViewById(R.id.iconView);
        titleView = root.findViewById(R.id.titleView);
        subtitleView = root.findViewById(R.id.subtitleView);
    }

    public void bind(StateRecord data) {
        this.data = data;
    }
}
