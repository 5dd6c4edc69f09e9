/*
 * Binds a console item's title and summary. setItem and invalidateAll mark the binding dirty and
 * request a rebind, and executeBindings clears the mark and writes both texts.
 */
package app.props.databinding;

import android.view.View;
import android.widget.TextView;

import app.props.R;
import app.props.console.AbsConsoleFragment;

/**
 * 控制台列表项：把 item 的标题与摘要绑定到两个文本。
 */
public class PppItemConsoleBindingImpl extends PppItemConsoleBinding {

    /**
     * True from the start, so the first binding pass fills the texts.
     */
    private boolean dirty = true;

    public PppItemConsoleBindingImpl(View root) {
        super(null, root, 0, root.findViewById(R.id.itemLayout), (TextView) root.findViewById(R.id.titleTv), (TextView) root.findViewById(R.id.summaryTv));
    }

    @Override
    public void setItem(AbsConsoleFragment.ConsoleItem item) {
        mItem = item;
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
        AbsConsoleFragment.ConsoleItem item = mItem;
        // A null item clears both texts rather than throwing, for example after setItem(null).
        titleTv.setText(item == null ? null : item.getTitle());
        summaryTv.setText(item == null ? null : item.getSummary());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
