/*
 * Gathers the page's views once by id in the constructor and groups the title, toolbar and panel
 * views into three nested holders. Every holder searches the same page root, so an id repeated
 * elsewhere in the page resolves to its first match in the tree.
 */
package app.feature.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_junk
public class JunkBinding extends StaticLayoutBinding {

    public static class TitleViews {
        public final TextView tvScenesTitle;

        TitleViews(View root) {
            tvScenesTitle = root.findViewById(R.id.tv_scenes_title);
        }
    }

    public static class ToolbarViews {
        public final View toolbarRoot;
        public final Toolbar toolbar;

        /**
         * This is the only public constructor among the holders, so code outside the package can
         * build a toolbar holder from any view.
         */
        public ToolbarViews(View root) {
            toolbarRoot = root.findViewById(R.id.toolbar_root);
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class PanelViews {
        public final View root;
        public final TextView label;

        PanelViews(View root) {
            // The root field is the view with id panel_root, not the page root passed in; label is
            // still searched from that page root.
            this.root = root.findViewById(R.id.panel_root);
            label = root.findViewById(R.id.label);
        }
    }

    public final TextView chooseMinutes;
    public final TextView chooseSecond;
    public final TextView tips;
    public final LottieAnimationView lottieHead;
    public final TitleViews titleLayout;
    public final ToolbarViews toolbarMain;
    public final PanelViews panel;

    public JunkBinding(View root) {
        super(null, root, 0);
        chooseMinutes = root.findViewById(R.id.choose_minutes);
        chooseSecond = root.findViewById(R.id.choose_second);
        tips = root.findViewById(R.id.tips);
        lottieHead = root.findViewById(R.id.lottie_head);
        titleLayout = new TitleViews(root);
        toolbarMain = new ToolbarViews(root);
        panel = new PanelViews(root);
    }
}
