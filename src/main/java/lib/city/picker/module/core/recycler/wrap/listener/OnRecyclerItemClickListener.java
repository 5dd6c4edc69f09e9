/*
 * Having no abstract method, it cannot be implemented by a Java lambda.
 */
package lib.city.picker.module.core.recycler.wrap.listener;

import android.view.View;

/**
 * 列表项点击，data 为该项的数据；页面不处理时什么也不做
 */
public interface OnRecyclerItemClickListener {
    default void onRecyclerItemClick(View view, Object data) {
    }
}
