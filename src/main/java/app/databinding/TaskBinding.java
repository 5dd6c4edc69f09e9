/*
 * Holds a task row's label and its two indicator views, found once by id. Nothing is bound
 * automatically, so callers set them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_item_task
public class TaskBinding extends StaticLayoutBinding {

    public final TextView tvLabel;
    public final View urlIndicator;
    public final View textIndicator;

    public TaskBinding(View root) {
        super(null, root, 0);
        tvLabel = root.findViewById(R.id.tv_label);
        urlIndicator = root.findViewById(R.id.url_indicator);
        textIndicator = root.findViewById(R.id.text_indicator);
    }
}
