/*
 * Binding without variables. Zero observed fields are passed on, and StaticLayoutBinding supplies
 * the empty binding hooks.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BatChaKlContainerBinding extends StaticLayoutBinding {

    public BatChaKlContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
