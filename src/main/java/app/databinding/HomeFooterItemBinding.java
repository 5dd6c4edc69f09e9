/*
 * Looks up the footer's single TextView by id once, when the binding is built. There is no binding
 * component and no observed field, so callers set the note on tvFooter directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout scenes_item_home_footer: the home's footer note
public class HomeFooterItemBinding extends StaticLayoutBinding {

    public final TextView tvFooter;

    public HomeFooterItemBinding(View root) {
        super(null, root, 0);
        tvFooter = root.findViewById(R.id.tvFooter);
    }
}
