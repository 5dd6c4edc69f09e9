/*
 * Looks up the WeChat/QQ clean header's background views, two Lottie animation views, two text
 * views and the included toolbar once, in the constructor; the toolbar's views sit in a nested
 * holder built from the same root.
 */
package common.clean.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_tencent_clean_header: the WeChat/QQ clean page's header
public class CleanupTencentCleanHeaderBinding extends StaticLayoutBinding {

    /**
     * ToolbarViews searches the whole header root rather than a separate include root, so it takes
     * the first view with each id found anywhere under the header.
     */
    public static class ToolbarViews {
        public final Toolbar toolbar;
        public final View backgroundView;

        ToolbarViews(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            backgroundView = root.findViewById(R.id.toolbarBackground);
        }
    }

    public final View headerBg;
    public final View backgroundView;
    public final LottieAnimationView animation;
    public final LottieAnimationView lottieView;
    public final TextView textView;
    public final TextView infoView;
    public final ToolbarViews toolbarInclude;

    public CleanupTencentCleanHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // These Java fields keep null for any id the layout lacks; nothing here checks for that.
        super(bindingComponent, root, 0);
        headerBg = root.findViewById(R.id.headerBg);
        backgroundView = root.findViewById(R.id.backgroundView);
        animation = root.findViewById(R.id.animation);
        lottieView = root.findViewById(R.id.lottieView);
        textView = root.findViewById(R.id.textView);
        infoView = root.findViewById(R.id.infoView);
        toolbarInclude = new ToolbarViews(root);
    }
}
