/*
 * Holds the five views of one host row, found once by id in the constructor. With no binding
 * component and zero observed fields, nothing is bound automatically, so callers fill the texts,
 * icon and progress bar directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_item_host_delay: one host of the speed test with its delay
public class SceneItemHostDelayBinding extends StaticLayoutBinding {
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvGrade;
    public final ProgressBar pbLoading;
    public final TextView tvDelay;

    public SceneItemHostDelayBinding(View root) {
        super(null, root, 0);
        ivIcon = root.findViewById(R.id.iv_icon);
        tvName = root.findViewById(R.id.tv_name);
        tvGrade = root.findViewById(R.id.tv_grade);
        pbLoading = root.findViewById(R.id.pb_loading);
        tvDelay = root.findViewById(R.id.tv_delay);
    }
}
