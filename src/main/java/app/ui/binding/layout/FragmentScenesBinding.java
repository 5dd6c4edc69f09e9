/*
 * Concrete form of NfFragmentScenesBinding. It passes the binding component and root on with zero
 * observed fields.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.tz.gg.zz.res.databinding.NfFragmentScenesBinding;

public class FragmentScenesBinding extends NfFragmentScenesBinding {

    public FragmentScenesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
