package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_render_inner_native (the lib_common mapper's name for it)
public class FeedItem extends StaticLayoutBinding {


    public FeedItem(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
