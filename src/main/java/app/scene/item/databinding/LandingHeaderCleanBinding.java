/*
 * Looks up the clean header's title and subtitle texts once when built; it binds no data, so
 * callers set the texts themselves.
 */
package app.scene.item.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_landing_header_clean
public class LandingHeaderCleanBinding extends StaticLayoutBinding {

    public final TextView titleView;
    public final TextView subtitleView;

    public LandingHeaderCleanBinding(View root) {
        super(null, root, 0);
        titleView = root.findViewById(R.id.title_view);
        subtitleView = root.findViewById(R.id.subtitle_view);
    }
}
