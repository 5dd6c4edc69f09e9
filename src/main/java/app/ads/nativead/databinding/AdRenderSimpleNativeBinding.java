/*
 * A data binding for the simple native template whose constructor looks up four views by id;
 * inflate hands the inflated view to a private subclass with empty binding hooks.
 */
package app.ads.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 原生广告模板布局 ad_render_simple_native 对应的 DataBinding 封装：callToAction, image, body, mediaContainer。
 */
public abstract class AdRenderSimpleNativeBinding extends ViewDataBinding {

    public final TextView callToAction;
    public final ImageView image;
    public final TextView body;
    public final FrameLayout mediaContainer;

    /**
     * Only subclasses can call this; Impl passes no binding component and zero local fields.
     */
    protected AdRenderSimpleNativeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        callToAction = root.findViewById(R.id.ad_render_simple_native_call_to_action);
        image = root.findViewById(R.id.ad_render_simple_native_image);
        body = root.findViewById(R.id.ad_render_simple_native_body);
        // A missing id leaves its field null rather than failing here.
        mediaContainer = root.findViewById(R.id.ad_render_simple_native_media_container);
    }

    public static AdRenderSimpleNativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, inflate returns the parent root, so the binding's root and id
        // search cover that parent.
        return new Impl(inflater.inflate(R.layout.ad_render_simple_native, root, attachToRoot));
    }

    private static final class Impl extends AdRenderSimpleNativeBinding {
        Impl(View root) {
            super(null, root, 0);
        }

        @Override public void invalidateAll() {}
        /**
         * Always false; with no pending bindings, executePendingBindings does nothing.
         */
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}
