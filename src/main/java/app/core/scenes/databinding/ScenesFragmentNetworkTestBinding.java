/*
 * Binds the network test screen. The constructor looks up the animation, text and overlay views by
 * id, then builds three holders that group the header title, the toolbar views and the status
 * views. Every holder searches the same root as the top-level fields, so a repeated id resolves to
 * its first match wherever it sits. Holder constructors are package-private, so only code in this
 * package can create them. No binding component and no observed fields are passed to
 * StaticLayoutBinding.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_network_test
public class ScenesFragmentNetworkTestBinding extends StaticLayoutBinding {

    public static class HeaderViews {
        public final TextView toolbarTitle;

        /**
         * Takes the layout root rather than a container, so toolbar_title is found anywhere in the
         * screen.
         */
        HeaderViews(View root) {
            toolbarTitle = root.findViewById(R.id.toolbar_title);
        }
    }

    public static class ToolbarViews {
        public final View toolbarView;
        public final Toolbar toolbar;

        ToolbarViews(View root) {
            toolbarView = root.findViewById(R.id.toolbar_view);
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class StatusViews {
        public final TextView statusText;
        public final View indicatorView;

        StatusViews(View root) {
            statusText = root.findViewById(R.id.status_text);
            indicatorView = root.findViewById(R.id.indicator_view);
        }
    }

    public final LottieAnimationView animView;
    public final TextView infoText;
    public final TextView speedText;
    public final TextView titleText;
    public final View overlay;
    public final HeaderViews headerLayout;
    public final ToolbarViews toolbarLayout;
    public final StatusViews statusLayout;

    public ScenesFragmentNetworkTestBinding(View root) {
        super(null, root, 0);
        animView = root.findViewById(R.id.anim_view);
        infoText = root.findViewById(R.id.info_text);
        speedText = root.findViewById(R.id.speed_text);
        titleText = root.findViewById(R.id.title_text);
        overlay = root.findViewById(R.id.overlay);
        headerLayout = new HeaderViews(root);
        toolbarLayout = new ToolbarViews(root);
        statusLayout = new StatusViews(root);
    }
}
