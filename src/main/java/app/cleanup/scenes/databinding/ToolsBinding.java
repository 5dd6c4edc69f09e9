/*
 * Resolves the page's views once from the inflated root: the nested HeaderViews groups the header
 * with its toolbar, and recyclerView holds the grid.
 */
package app.cleanup.scenes.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanupx_fragment_tools: the tools grid page
public class ToolsBinding extends StaticLayoutBinding {

    /**
     * Its constructor is package-private, so the header group is built by this binding from the
     * same root rather than by callers.
     */
    public static class HeaderViews {
        public final View header;
        public final Toolbar toolbar;

        HeaderViews(View root) {
            header = root.findViewById(R.id.header);
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public final HeaderViews header;
    public final RecyclerView recyclerView;

    public ToolsBinding(View root) {
        super(null, root, 0);
        header = new HeaderViews(root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
