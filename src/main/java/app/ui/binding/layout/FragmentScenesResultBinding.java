/*
 * Concrete binding built on TabOneFragment. It forwards the binding component and root with zero
 * observed fields.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.core.internal.feature.module.databinding.TabOneFragment;

public class FragmentScenesResultBinding extends TabOneFragment {

    public FragmentScenesResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
