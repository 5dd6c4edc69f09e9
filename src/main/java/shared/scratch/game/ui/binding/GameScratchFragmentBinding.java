/*
 * Wraps the views of the inflated scratch card page. The constructor looks up the header toolbar
 * by id and wraps the nested card view in its own ScratchLayoutBinding. The static inflate hands
 * the page's layout to DataBindingUtil.
 */
package shared.scratch.game.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.layout.StaticLayoutBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.mc.cpyr.module_mirorio.R;

// Binding of layout game_scratch_fragment_mirorio (the scratch-card mapper's name for it): the scratch card page
public class GameScratchFragmentBinding extends StaticLayoutBinding {

    public final ScratchLayoutBinding content;
    public final CommonHeaderToolbar headerToolbar;
    public final ViewGroup rootLayout;
    public final ScratchLayoutBinding binding;

    public GameScratchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The child with id content must exist, because the nested binding runs findViewById on it
        // at once; content and binding are one object.
        content = new ScratchLayoutBinding(bindingComponent, root.findViewById(R.id.content));
        headerToolbar = root.findViewById(R.id.header_toolbar);
        // The cast requires the layout's root to be a ViewGroup; any other root throws
        // ClassCastException here.
        rootLayout = (ViewGroup) root;
        binding = content;
    }

    public static GameScratchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.game_scratch_fragment_mirorio, root, attachToRoot);
    }
}
