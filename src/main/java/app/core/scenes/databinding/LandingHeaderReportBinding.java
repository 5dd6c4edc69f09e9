/*
 * Looks up the report header's two containers and its title and action texts by id in the root,
 * once, in the constructor. It carries no binding component or observed fields, and a field is
 * null if the layout lacks its id.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_landing_header_report
public class LandingHeaderReportBinding extends StaticLayoutBinding {

    public final ViewGroup topLayout;
    public final ViewGroup bottomLayout;
    public final TextView titleText;
    public final TextView actionText;

    public LandingHeaderReportBinding(View root) {
        super(null, root, 0);
        topLayout = root.findViewById(R.id.top_layout);
        bottomLayout = root.findViewById(R.id.bottom_layout);
        titleText = root.findViewById(R.id.title_text);
        actionText = root.findViewById(R.id.action_text);
    }
}
