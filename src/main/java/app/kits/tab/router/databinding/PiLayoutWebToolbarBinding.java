/*
 * Binds a web toolbar layout and looks up its Toolbar from the given root.
 */
package app.kits.tab.router.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.Toolbar;
import net.qiandroiddk.rufctssonar.R;

import app.ui.binding.layout.StaticLayoutBinding;

public class PiLayoutWebToolbarBinding extends StaticLayoutBinding {

    public final Toolbar toolbar;

    public PiLayoutWebToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the root has no view with that id; a view of another type fails the cast here.
        toolbar = root.findViewById(R.id.toolbar);
    }
}
