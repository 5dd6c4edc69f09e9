// Stand-in for the generated databinding mapper of the com.tz.gg.appproxy module (not in this tree): it maps the console list layout, by the plain databinding tag.
package com.tz.gg.appproxy;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.props.R;
import app.props.databinding.ConsoleListBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.ppp_layout_console_list && "layout/ppp_layout_console_list_0".equals(view.getTag())) {
            return new ConsoleListBindingImpl(view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/ppp_layout_console_list_0".equals(tag) ? R.layout.ppp_layout_console_list : 0;
    }
}
