/*
 * Finds the cool-down page's views from one root, grouping the title, the header with its toolbar,
 * and the tip into nested holders.
 */
package app.lib.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_cool_down
public class CoolDownBinding extends StaticLayoutBinding {

    /**
     * Each nested holder is built from the whole page root, so its ids are searched across the
     * full layout.
     */
    public static class TitleViews {
        public final TextView titleText;

        TitleViews(View root) {
            titleText = root.findViewById(R.id.title_text);
        }
    }

    public static class HeaderViews {
        public final View headerBackground;
        public final Toolbar toolbar;

        HeaderViews(View root) {
            headerBackground = root.findViewById(R.id.header_background);
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class TipViews {
        /**
         * The view with id tip_root, not the root passed to the constructor.
         */
        public final View root;
        public final TextView tipText;

        TipViews(View root) {
            this.root = root.findViewById(R.id.tip_root);
            // Here root is the constructor parameter, the page root, so tip_text is found anywhere
            // in the page, not only inside tip_root.
            tipText = root.findViewById(R.id.tip_text);
        }
    }

    public final TextView countText;
    public final LottieAnimationView lottieView;
    public final TitleViews titleLayout;
    public final HeaderViews header;
    public final TipViews tip;

    public CoolDownBinding(View root) {
        super(null, root, 0);
        countText = root.findViewById(R.id.count_text);
        lottieView = root.findViewById(R.id.lottie_view);
        titleLayout = new TitleViews(root);
        header = new HeaderViews(root);
        tip = new TipViews(root);
    }
}
