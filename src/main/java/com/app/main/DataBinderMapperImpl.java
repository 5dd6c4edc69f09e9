/*
 * Maps layout ids to bindings for the main module. Only the v2_ layout is known, and it gets an
 * ActivityMainBinding built over the given view.
 */
package com.app.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.databinding.ActivityMainBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 主页模块的布局与 DataBinding 的对应表。
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id yields null, meaning this mapper has no binding for it; the
        // component argument is unused.
        return layoutId == R.layout.v2_ ? ActivityMainBinding.bind(view) : null;
    }

    /**
     * Returns null for every layout that has several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Every tag maps to 0, meaning no layout.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
