package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentScenesBinding extends StaticLayoutBinding {

    public FragmentScenesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
