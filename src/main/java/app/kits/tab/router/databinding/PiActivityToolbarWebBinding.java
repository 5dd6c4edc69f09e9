/*
 * Binds the toolbar web activity layout and looks up none of its child views.
 */
package app.kits.tab.router.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

public class PiActivityToolbarWebBinding extends StaticLayoutBinding {

    public PiActivityToolbarWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
