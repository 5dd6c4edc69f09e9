/*
 * Keeps the three views handed in by the subclass constructor and the last title set. Subclasses
 * decide how setTitle reaches the view, and getTitle only returns the stored value.
 */
package app.props.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 控制台列表布局（ppp_layout_console_list）对应的 DataBinding 封装。
 */
public abstract class ConsoleListBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final CheckBox checkBox;
    public final RecyclerView recyclerView;
    /**
     * Written by the subclass's setTitle; null until a title is set.
     */
    protected String mTitle;

    public ConsoleListBinding(Object bindingComponent, View root, int localFieldCount, TextView titleTv, CheckBox checkBox, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
