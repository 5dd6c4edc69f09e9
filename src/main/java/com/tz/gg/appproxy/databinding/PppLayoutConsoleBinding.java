/*
 * Binds the console layout. The RecyclerView is looked up once in root, and the PhraseScreen view
 * model is only stored for getViewModel, never applied to views.
 */
package com.tz.gg.appproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.props.console.PhraseScreen;
import app.ui.binding.layout.StaticLayoutBinding;
import com.tz.gg.appproxy.R;

/**
 * 控制台布局（ppp_layout_console）的绑定：列表由页面自己填，视图模型只保存。
 */
public class PppLayoutConsoleBinding extends StaticLayoutBinding {
    public final RecyclerView recyclerView;
    protected PhraseScreen mViewModel;

    public PppLayoutConsoleBinding(View root) {
        super(null, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setViewModel(PhraseScreen viewModel) {
        mViewModel = viewModel;
    }

    public PhraseScreen getViewModel() {
        return mViewModel;
    }

    public static PppLayoutConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, inflate returns the parent root, so the binding wraps that
        // parent; findViewById still reaches the RecyclerView inside it.
        return new PppLayoutConsoleBinding(inflater.inflate(R.layout.ppp_layout_console, root, attachToRoot));
    }
}
