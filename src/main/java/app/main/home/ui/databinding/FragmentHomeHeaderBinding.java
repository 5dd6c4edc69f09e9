/*
 * Looks up the header's views under an already inflated root once, in the constructor, and keeps
 * them in public final fields for other code to read; nothing here inflates the layout or binds
 * data.
 */
package app.main.home.ui.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_fragment_home_header, as the header's state observer names its views
public class FragmentHomeHeaderBinding extends StaticLayoutBinding {

    public final TextView title;
    public final View road;
    public final View show3D;
    public final View dividerLine;
    public final TextView subtitle;
    public final View announcement;
    public final TextView rank;
    public final TextView badge;
    public final TextView time;
    public final View layoutContainer;
    public final View iconImage;

    /**
     * Several field names differ from their ids, for example road is icon_view and layoutContainer
     * is red_frame, so match by id when editing the layout; an id missing from root leaves its
     * field null.
     */
    public FragmentHomeHeaderBinding(View root) {
        super(null, root, 0);
        title = root.findViewById(R.id.title_view);
        road = root.findViewById(R.id.icon_view);
        show3D = root.findViewById(R.id.hint_view);
        dividerLine = root.findViewById(R.id.line_view);
        subtitle = root.findViewById(R.id.label_view);
        announcement = root.findViewById(R.id.status_view);
        rank = root.findViewById(R.id.action_view);
        badge = root.findViewById(R.id.value_view);
        time = root.findViewById(R.id.time_view);
        layoutContainer = root.findViewById(R.id.red_frame);
        iconImage = root.findViewById(R.id.red_center_frame);
    }
}
