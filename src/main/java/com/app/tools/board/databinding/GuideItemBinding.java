/*
 * Holds the guide image of an inflated guide item layout. inflate wraps a fresh layout in the
 * private Impl, the constructor looks up the image view by id once, and Impl binds no variables,
 * so the image is set directly on ivGuide by whoever holds the binding.
 */
package com.app.tools.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 引导弹窗内容布局 guide_item 对应的 DataBinding 封装：引导图。
 */
public abstract class GuideItemBinding extends ViewDataBinding {

    public final ImageView ivGuide;

    protected GuideItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // The field is final; if the layout lacks this id, it stays null.
        ivGuide = root.findViewById(R.id.iv_guide);
    }

    public static GuideItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Impl(inflater.inflate(R.layout.guide_item, root, attachToRoot));
    }

    private static final class Impl extends GuideItemBinding {
        Impl(View root) {
            // Passes no component and zero local fields because no values are observed.
            super(null, root, 0);
        }

        /**
         * The refresh hooks are empty: there is never pending work, and field changes are never
         * handled.
         */
        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}
