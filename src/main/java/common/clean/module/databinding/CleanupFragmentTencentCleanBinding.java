package common.clean.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanup_fragment_tencent_clean (no views read through it)
public class CleanupFragmentTencentCleanBinding extends StaticLayoutBinding {

    public CleanupFragmentTencentCleanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
