/*
 * An abstract base that finds five views by id in its constructor: an icon, title and description
 * texts, an action button and a finger container. findViewById returns null for any id missing
 * from the inflated layout, so a subclass used with a layout lacking an id gets a null field.
 * Binding behaviour comes from StaticLayoutBinding.
 */
package app.ui.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import net.qiandroiddk.rufctssonar.R;

public abstract class ScenesPreBinding extends StaticLayoutBinding {

    public final ImageView icon;
    public final TextView titleText;
    public final TextView descText;
    public final TextView actionButton;
    public final FrameLayout fingerContainer;

    protected ScenesPreBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        icon = root.findViewById(R.id.icon);
        titleText = root.findViewById(R.id.title_text);
        descText = root.findViewById(R.id.desc_text);
        actionButton = root.findViewById(R.id.action_button);
        fingerContainer = root.findViewById(R.id.finger_container);
    }
}
