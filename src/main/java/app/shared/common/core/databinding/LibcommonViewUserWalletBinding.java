/*
 * Binds the user wallet layout's container, gold text and gold icon, each found once by id in the
 * constructor.
 */
package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_view_user_wallet (the lib_common mapper's name for it)
public class LibcommonViewUserWalletBinding extends StaticLayoutBinding {

    public final android.widget.LinearLayout container;
    public final android.widget.TextView goldText;
    public final android.widget.TextView tvBalance;
    public final android.widget.ImageView ivGold;

    public LibcommonViewUserWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(com.mc.cpyr.lib_common.R.id.container);
        goldText = root.findViewById(com.mc.cpyr.lib_common.R.id.gold_text);
        // tvBalance names the same TextView as goldText, not a second view, so changes made
        // through either name apply to that one view.
        tvBalance = goldText;
        ivGold = root.findViewById(com.mc.cpyr.lib_common.R.id.iv_gold);
    }
}
