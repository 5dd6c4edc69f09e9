/*
 * Wraps the ad_card_button_image native ad layout in a binding that exposes its image, title,
 * call-to-action and media container views. inflate uses a plain LayoutInflater and hands the root
 * view to a private subclass. That subclass binds no variables, so the views are fetched by id
 * once, in the constructor.
 */
package app.ads.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 原生广告模板布局 ad_card_button_image 对应的 DataBinding 封装：image, title, callToAction, mediaContainer。
 */
public abstract class CardButtonImageBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;
    public final TextView callToAction;
    public final FrameLayout mediaContainer;

    protected CardButtonImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // findViewById returns null for an id missing from the layout, so any of these fields can
        // be null.
        image = root.findViewById(R.id.ad_card_button_image_image);
        title = root.findViewById(R.id.ad_card_button_image_title);
        callToAction = root.findViewById(R.id.ad_card_button_image_call_to_action);
        mediaContainer = root.findViewById(R.id.ad_card_button_image_media_container);
    }

    public static CardButtonImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding never goes through DataBindingUtil; it is created directly around the
        // inflated root.
        return new Impl(inflater.inflate(R.layout.ad_card_button_image, root, attachToRoot));
    }

    private static final class Impl extends CardButtonImageBinding {
        Impl(View root) {
            // No binding component and no observed local fields are passed, since nothing in the
            // layout is bound to data.
            super(null, root, 0);
        }

        /**
         * Binding work is a no-op: nothing is ever pending and field changes never cause a rebind.
         */
        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}
