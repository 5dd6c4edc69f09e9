/*
 * Binds the cash progress layout. The constructor finds its two progress bars and its text by id.
 * view, unlike them, is not looked up: it stays null until setView is called. This class has no
 * inflate method.
 */
package app.shared.common.core.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.layout.StaticLayoutBinding;

// Binding of layout libcommon_layout_cash_progress (the lib_common mapper's name for it)
public class LibcommonLayoutCashProgressBinding extends StaticLayoutBinding {

    public final android.widget.ProgressBar progressBar;
    public final android.widget.ProgressBar maxProgressBar;
    public final android.widget.TextView progressText;
    /**
     * Not final, so setView can replace it any number of times, including with null.
     */
    public com.mc.cpyr.lib_common.widgets.CashProgressLayout view;

    public LibcommonLayoutCashProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        progressBar = root.findViewById(com.mc.cpyr.lib_common.R.id.progress_bar);
        maxProgressBar = root.findViewById(com.mc.cpyr.lib_common.R.id.max_progress_bar);
        progressText = root.findViewById(com.mc.cpyr.lib_common.R.id.progress_text);
    }

    public void setView(com.mc.cpyr.lib_common.widgets.CashProgressLayout view) {
        this.view = view;
    }
}
