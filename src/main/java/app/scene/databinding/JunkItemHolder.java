/*
 * Looks up the five views of one junk entry once at construction and keeps the entry passed to
 * bind. bind only stores it and changes no view.
 */
package app.scene.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of layout cleanup_item_junk_detail_child: one entry of the junk detail list
public class JunkItemHolder extends StaticLayoutBinding {
    public final ImageView iconView;
    public final ImageView thumbView;
    public final TextView nameView;
    public final TextView hintView;
    public final TextView sizeView;
    public Object item;

    public JunkItemHolder(View root) {
        super(null, root, 0);
        // The field names do not match the ids: iconView holds iv_check and thumbView holds
        // iv_icon.
        iconView = root.findViewById(R.id.iv_check);
        thumbView = root.findViewById(R.id.iv_icon);
        nameView = root.findViewById(R.id.tv_name);
        hintView = root.findViewById(R.id.tv_hint);
        sizeView = root.findViewById(R.id.tv_size);
    }

    public void bind(Object item) {
        this.item = item;
    }
}
