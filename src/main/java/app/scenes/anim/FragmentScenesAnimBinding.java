/*
 * Gathers the scene animation page's views at construction: a header group holding the tip text,
 * the shared toolbar group, the status text, the task container and the Lottie view. Both groups
 * search the same root, so their ids must be unique across the whole layout.
 */
package app.scenes.anim;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.feature.scenes.databinding.JunkBinding.ToolbarViews;
import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_scenes_anim
public class FragmentScenesAnimBinding extends StaticLayoutBinding {

    public static class HeaderViews {
        public final TextView tvTip;

        /**
         * Package-private, so only this binding builds it.
         */
        HeaderViews(View root) {
            tvTip = root.findViewById(R.id.tv_tip);
        }
    }

    public final HeaderViews headerLayout;
    public final ToolbarViews toolbarLayout;
    public final TextView tvStatus;
    public final View taskContainer;
    public final LottieAnimationView lottieView;

    public FragmentScenesAnimBinding(View root) {
        super(null, root, 0);
        headerLayout = new HeaderViews(root);
        toolbarLayout = new ToolbarViews(root);
        tvStatus = root.findViewById(R.id.tv_status);
        taskContainer = root.findViewById(R.id.task_container);
        lottieView = root.findViewById(R.id.lottie_view);
    }
}
