package common.clean.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanup_item_media_clean (no views read through it)
public class CleanupItemMediaCleanBinding extends StaticLayoutBinding {

    public CleanupItemMediaCleanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
