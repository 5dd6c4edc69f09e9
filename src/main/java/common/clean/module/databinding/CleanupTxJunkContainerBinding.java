package common.clean.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanup_tx_junk_container (no views read through it)
public class CleanupTxJunkContainerBinding extends StaticLayoutBinding {

    public CleanupTxJunkContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
