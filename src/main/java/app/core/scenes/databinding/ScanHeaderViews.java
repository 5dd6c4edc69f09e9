/*
 * Finds only the title text view by id in the root, once at construction, with no binding
 * component or observed fields.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_landing_content_report
public class ScanHeaderViews extends StaticLayoutBinding {

    public final TextView titleText;

    public ScanHeaderViews(View root) {
        super(null, root, 0);
        titleText = root.findViewById(R.id.title_text);
    }
}
