/*
 * Holds the views of an inflated native ad template: the media container, title, call-to-action
 * text and image, without a body text view. The constructor finds each view by id once, and
 * inflate wraps a freshly inflated layout in the private Impl. Impl binds no variables, so content
 * is set on these fields directly by whoever holds the binding.
 */
package com.ads.nativead.template.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 原生广告模板布局 ad_media_template 对应的 DataBinding 封装：媒体容器、标题、按钮文字与图片。
 */
public abstract class MediaTemplateBinding extends ViewDataBinding {

    public final FrameLayout mediaContainer;
    public final TextView titleText;
    public final TextView callToActionText;
    public final ImageView image;

    protected MediaTemplateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // A view id missing from the inflated layout leaves its final field null.
        mediaContainer = root.findViewById(R.id.media_container);
        titleText = root.findViewById(R.id.title_text);
        callToActionText = root.findViewById(R.id.call_to_action_text);
        image = root.findViewById(R.id.image);
    }

    public static MediaTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Impl(inflater.inflate(R.layout.ad_media_template, root, attachToRoot));
    }

    private static final class Impl extends MediaTemplateBinding {
        Impl(View root) {
            // Passes no component and zero local fields because this binding observes no values.
            super(null, root, 0);
        }

        /**
         * These refresh hooks stay empty, and no field change is ever reported as handled.
         */
        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}
