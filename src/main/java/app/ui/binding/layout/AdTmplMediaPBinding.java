/*
 * Binding without variables. It passes zero observed fields to StaticLayoutBinding, whose hooks do
 * nothing.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AdTmplMediaPBinding extends StaticLayoutBinding {

    public AdTmplMediaPBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
