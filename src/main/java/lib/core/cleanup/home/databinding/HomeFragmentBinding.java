/*
 * Abstract binding that finds the cleaner home's four RecyclerViews by id once, in its
 * constructor, for subclasses and callers to read as fields.
 */
package lib.core.cleanup.home.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_fragment_home: the cleaner home's scene, shortcut, banner and footer lists
public abstract class HomeFragmentBinding extends StaticLayoutBinding {
    public final RecyclerView sceneList;
    public final RecyclerView shortcutList;
    public final RecyclerView bannerList;
    public final RecyclerView footerList;

    protected HomeFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A list whose id is absent from the inflated layout stays null here, since findViewById
        // returns null rather than throwing.
        sceneList = root.findViewById(R.id.sceneList);
        shortcutList = root.findViewById(R.id.shortcutList);
        bannerList = root.findViewById(R.id.bannerList);
        footerList = root.findViewById(R.id.footerList);
    }
}
