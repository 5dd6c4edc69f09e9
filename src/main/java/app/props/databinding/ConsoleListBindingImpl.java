/*
 * Finds the title, check box and list by id under the root and binds only the title. setTitle and
 * invalidateAll mark the binding dirty and request a rebind, and executeBindings clears the mark
 * and copies the title into the text.
 */
package app.props.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.props.R;

/**
 * 控制台列表：把标题绑定到标题文本。
 */
public class ConsoleListBindingImpl extends ConsoleListBinding {

    /**
     * Starts true so the first binding pass writes the title, even a null one, and
     * hasPendingBindings reports this mark.
     */
    private boolean dirty = true;

    public ConsoleListBindingImpl(View root) {
        super(null, root, 0, (TextView) root.findViewById(R.id.titleTv), (CheckBox) root.findViewById(R.id.checkBox), (RecyclerView) root.findViewById(R.id.recyclerView));
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        dirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        titleTv.setText(mTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
