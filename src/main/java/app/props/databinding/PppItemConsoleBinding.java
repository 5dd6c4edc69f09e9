/*
 * Holds the console row's layout, title and summary views and the item shown in them. inflate
 * builds the row from ppp_item_console and always returns the Impl subclass, which is where
 * setItem writes the item out to the views.
 */
package app.props.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.props.R;
import app.props.console.AbsConsoleFragment;

/**
 * 控制台列表项布局对应的 DataBinding 封装。
 */
public abstract class PppItemConsoleBinding extends ViewDataBinding {

    public final View itemLayout;
    public final TextView titleTv;
    public final TextView summaryTv;

    /**
     * Written by the subclass's setItem; getItem returns null before the first one.
     */
    protected AbsConsoleFragment.ConsoleItem mItem;

    public PppItemConsoleBinding(Object bindingComponent, View root, int localFieldCount, View itemLayout, TextView titleTv, TextView summaryTv) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.titleTv = titleTv;
        this.summaryTv = summaryTv;
    }

    public abstract void setItem(AbsConsoleFragment.ConsoleItem item);

    public AbsConsoleFragment.ConsoleItem getItem() {
        return mItem;
    }

    public static PppItemConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.ppp_item_console, root, attachToRoot);
        return new PppItemConsoleBindingImpl(view);
    }
}
