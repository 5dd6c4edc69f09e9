package common.clean.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.cleanup.res.databinding.BaseBinding;

// Binding of layout cleanup_tx_junk_container: the junk section of the WeChat/QQ clean page
public class CleanupTxJunkContainerBinding extends BaseBinding {

    public CleanupTxJunkContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
