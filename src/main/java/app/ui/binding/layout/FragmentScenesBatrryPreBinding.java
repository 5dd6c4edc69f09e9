package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentScenesBatrryPreBinding extends StaticLayoutBinding {

    public FragmentScenesBatrryPreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
