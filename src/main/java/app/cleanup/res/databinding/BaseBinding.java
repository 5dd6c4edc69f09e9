/*
 * Holds five views found by id when the binding is built. These are the expand toggle with its
 * arrow and action text, and two RecyclerViews for the sections and their children. The fields are
 * final and resolved once, so the root must already be inflated, and an id absent from it leaves
 * that field null.
 */
package app.cleanup.res.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.layout.StaticLayoutBinding;
import net.qiandroiddk.rufctssonar.R;

// Binding of the WeChat/QQ clean page's junk section: its header toggle, section list and child list
public abstract class BaseBinding extends StaticLayoutBinding {

    public final View expandToggle;
    public final ImageView arrowIcon;
    public final TextView actionText;
    public final RecyclerView sectionList;
    public final RecyclerView childList;

    protected BaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        expandToggle = root.findViewById(R.id.expandToggle);
        arrowIcon = root.findViewById(R.id.arrowIcon);
        actionText = root.findViewById(R.id.actionText);
        sectionList = root.findViewById(R.id.sectionList);
        childList = root.findViewById(R.id.childList);
    }
}
