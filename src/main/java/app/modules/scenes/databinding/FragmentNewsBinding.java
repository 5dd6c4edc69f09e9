/*
 * Finds the news landing page's toolbar pair and the top and bottom frames once under an inflated
 * root.
 */
package app.modules.scenes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_fragment_landing_news
public class FragmentNewsBinding extends StaticLayoutBinding {

    public static class ToolbarViews {
        public final View toolbarBackground;
        public final Toolbar toolbar;

        /**
         * Searches the whole root, not an included subtree, so the toolbar ids must not repeat
         * elsewhere in the layout or findViewById may return another match.
         */
        ToolbarViews(View root) {
            toolbarBackground = root.findViewById(R.id.toolbar_background);
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public final ToolbarViews toolbarLayout;
    public final FrameLayout topContainer;
    public final FrameLayout bottomContainer;

    public FragmentNewsBinding(View root) {
        super(null, root, 0);
        toolbarLayout = new ToolbarViews(root);
        topContainer = root.findViewById(R.id.top_container);
        bottomContainer = root.findViewById(R.id.bottom_container);
    }
}
