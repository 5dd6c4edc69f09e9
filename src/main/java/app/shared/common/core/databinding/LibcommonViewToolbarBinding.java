/*
 * Exposes the toolbar layout's container, action image and wallet view as final fields looked up
 * once by id. There is no inflate method, so the binding is built from a root that is already
 * inflated.
 */
package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_view_toolbar (the lib_common mapper's name for it)
public class LibcommonViewToolbarBinding extends StaticLayoutBinding {

    public final android.widget.FrameLayout container;
    public final android.widget.ImageView actionView;
    /**
     * The view at wallet_view must be a CommonUserWalletView or a subclass, or the constructor
     * throws ClassCastException.
     */
    public final com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView walletView;

    public LibcommonViewToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(com.mc.cpyr.lib_common.R.id.container);
        actionView = root.findViewById(com.mc.cpyr.lib_common.R.id.action_view);
        walletView = root.findViewById(com.mc.cpyr.lib_common.R.id.wallet_view);
    }
}
