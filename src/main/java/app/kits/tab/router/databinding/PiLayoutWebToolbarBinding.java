package app.kits.tab.router.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

public class PiLayoutWebToolbarBinding extends StaticLayoutBinding {

    public PiLayoutWebToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
