package common.clean.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanup_tencent_clean_header (no views read through it)
public class CleanupTencentCleanHeaderBinding extends StaticLayoutBinding {

    public CleanupTencentCleanHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
