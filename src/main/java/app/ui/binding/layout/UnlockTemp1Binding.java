/*
 * Concrete UnlockAdBinding with zero observed fields. The parent finds the close area and the ad
 * container.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class UnlockTemp1Binding extends UnlockAdBinding {

    public UnlockTemp1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
