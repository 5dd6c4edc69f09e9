/*
 * Wraps the splash ad layout's views in a ViewDataBinding without generated bindings. inflate
 * inflates splash_ad_layout with a LayoutInflater and wraps the result in a private subclass that
 * binds no variables.
 */
package app.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 开屏广告布局 splash_ad_layout 对应的 DataBinding 封装：广告容器、遮罩与开屏图。
 */
public abstract class SplashAdLayoutBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final View coverView;
    public final ImageView splashImage;

    /**
     * Each field is looked up once here; an id missing from the layout leaves its field null.
     */
    protected SplashAdLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        adContainer = root.findViewById(R.id.ad_container);
        coverView = root.findViewById(R.id.cover_view);
        splashImage = root.findViewById(R.id.splash_image);
    }

    public static SplashAdLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Does not go through DataBindingUtil, so no data binding mapper is involved. With
        // attachToRoot true, LayoutInflater returns root itself, so the parent becomes the
        // binding's root, and its findViewById still finds the inflated views.
        return new Impl(inflater.inflate(R.layout.splash_ad_layout, root, attachToRoot));
    }

    private static final class Impl extends SplashAdLayoutBinding {
        Impl(View root) {
            // Passes a null binding component and no observed fields, since this binding has no
            // variables.
            super(null, root, 0);
        }

        /**
         * These overrides make the binding inert: nothing is ever pending, and no field change
         * triggers a rebind.
         */
        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}
