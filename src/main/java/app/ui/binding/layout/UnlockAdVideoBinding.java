/*
 * Binding without variables. Zero observed fields are passed on, and StaticLayoutBinding supplies
 * empty binding hooks.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class UnlockAdVideoBinding extends StaticLayoutBinding {

    public UnlockAdVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
