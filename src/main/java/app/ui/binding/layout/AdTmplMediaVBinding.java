/*
 * Binding without variables. Zero observed fields are passed on, and StaticLayoutBinding supplies
 * the no-op hooks.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AdTmplMediaVBinding extends StaticLayoutBinding {

    public AdTmplMediaVBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
