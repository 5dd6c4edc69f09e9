/*
 * Concrete binding with zero observed fields. Nothing is rebound because StaticLayoutBinding's
 * hooks are empty.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CardScreenBinding extends StaticLayoutBinding {

    public CardScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
