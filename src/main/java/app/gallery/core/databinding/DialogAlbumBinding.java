package app.gallery.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout cleanupx_dialog_album (no views read through it)
public class DialogAlbumBinding extends StaticLayoutBinding {

    public DialogAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
