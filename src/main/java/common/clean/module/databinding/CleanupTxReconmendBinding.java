package common.clean.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanup_tx_reconmend (no views read through it)
public class CleanupTxReconmendBinding extends StaticLayoutBinding {

    public CleanupTxReconmendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
