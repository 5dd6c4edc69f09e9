/*
 * Maps only the titled container layout to its binding, by id alone and without reading the view's
 * tag. The multi-view lookup always returns null, and every tag maps to 0.
 */
package app.open;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.open.databinding.OpenActivityContainerTitleBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 容器页模块的布局与 DataBinding 的对应表。
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id, including ids from other modules, gets null here.
        return layoutId == R.layout.open_activity_container_title ? new OpenActivityContainerTitleBinding(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
