package app.gallery.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanupx_dialog_recycled_confirm (no views read through it)
public class DialogRecycledConfirmBinding extends StaticLayoutBinding {

    public DialogRecycledConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
