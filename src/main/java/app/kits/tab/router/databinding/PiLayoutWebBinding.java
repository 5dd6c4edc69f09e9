package app.kits.tab.router.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

public class PiLayoutWebBinding extends StaticLayoutBinding {

    public PiLayoutWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
