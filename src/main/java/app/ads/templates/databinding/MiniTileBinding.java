/*
 * Wraps the inflated ad_mini_tile layout as a ViewDataBinding whose four public view fields are
 * looked up by id once, in the constructor. inflate inflates the layout and wraps the result in
 * the private Impl. Impl passes no binding component and zero local fields, so it has no
 * observable fields and its binding hooks do nothing.
 */
package app.ads.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.qiandroiddk.rufctssonar.R;

/**
 * 原生广告模板布局 ad_mini_tile 对应的 DataBinding 封装：icon, title, body, callToAction。
 */
public abstract class MiniTileBinding extends ViewDataBinding {

    /**
     * Each view field is null if the view handed to the constructor holds no view with the
     * matching id, because findViewById returns null then.
     */
    public final ImageView icon;
    public final TextView title;
    public final TextView body;
    public final TextView callToAction;

    protected MiniTileBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        icon = root.findViewById(R.id.ad_mini_tile_icon);
        title = root.findViewById(R.id.ad_mini_tile_title);
        body = root.findViewById(R.id.ad_mini_tile_body);
        callToAction = root.findViewById(R.id.ad_mini_tile_call_to_action);
    }

    public static MiniTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater.inflate returns root rather than the new layout,
        // so the ids are searched inside root and root becomes the binding's root.
        return new Impl(inflater.inflate(R.layout.ad_mini_tile, root, attachToRoot));
    }

    private static final class Impl extends MiniTileBinding {
        Impl(View root) {
            super(null, root, 0);
        }

        @Override public void invalidateAll() {}
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() {}
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    }
}
