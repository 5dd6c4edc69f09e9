/*
 * Finds the four template views by id in its constructor; inflate wraps the inflated view in a
 * private subclass whose binding hooks do nothing, as nothing here binds data.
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
 * 原生广告模板布局 ad_render_news_native 对应的 DataBinding 封装：title, image, body, mediaContainer。
 */
public abstract class AdRenderNewsNativeBinding extends ViewDataBinding {

    public final TextView title;
    public final ImageView image;
    public final TextView body;
    public final FrameLayout mediaContainer;

    /**
     * Protected, so only subclasses such as Impl can build it.
     */
    protected AdRenderNewsNativeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        title = root.findViewById(R.id.ad_render_news_native_title);
        image = root.findViewById(R.id.ad_render_news_native_image);
        body = root.findViewById(R.id.ad_render_news_native_body);
        // Each lookup gives null if the inflated tree lacks that id.
        mediaContainer = root.findViewById(R.id.ad_render_news_native_media_container);
    }

    public static AdRenderNewsNativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater returns root, so lookups search the whole parent
        // and getRoot is that parent.
        return new Impl(inflater.inflate(R.layout.ad_render_news_native, root, attachToRoot));
    }

    private static final class Impl extends AdRenderNewsNativeBinding {
        Impl(View root) {
            super(null, root, 0);
        }

        @Override public void invalidateAll() {}
        /**
         * Never reports pending work, so executePendingBindings has nothing to do.
         */
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}
