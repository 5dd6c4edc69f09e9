package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentScenesPreAppInstallBinding extends StaticLayoutBinding {

    public FragmentScenesPreAppInstallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
