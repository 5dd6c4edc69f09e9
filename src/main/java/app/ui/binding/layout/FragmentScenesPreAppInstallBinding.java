/*
 * Concrete form of NfFragmentScenesPreAppInstallBinding. Its constructor only forwards the binding
 * component and root with zero observed fields.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.nf.databinding.NfFragmentScenesPreAppInstallBinding;

public class FragmentScenesPreAppInstallBinding extends NfFragmentScenesPreAppInstallBinding {

    public FragmentScenesPreAppInstallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
