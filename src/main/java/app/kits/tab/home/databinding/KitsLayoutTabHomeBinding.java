/*
 * Binds the kits home tab layout; it looks up none of the layout's child views.
 */
package app.kits.tab.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.layout.StaticLayoutBinding;

public class KitsLayoutTabHomeBinding extends StaticLayoutBinding {

    public KitsLayoutTabHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
