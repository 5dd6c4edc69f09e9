/*
 * Binding for a layout with no variables and zero observed fields. All of its binding behaviour
 * comes from StaticLayoutBinding.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AdCardsBinding extends StaticLayoutBinding {

    public AdCardsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
