package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EmptyScreenBinding extends StaticLayoutBinding {

    public EmptyScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
