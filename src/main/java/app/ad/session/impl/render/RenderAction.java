/*
 * Binds a loaded NativeData ad into a container view. invoke treats its first argument as the
 * ViewGroup and its second as the list of clickable views, checks that the ad data is non-null,
 * and then calls bindView.
 */
package app.ad.session.impl.render;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.media.track.ActionCallback;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import support.text.StringCipher;

/**
 * 将加载到的原生广告视图渲染到指定容器。
 */
public final class RenderAction implements ActionCallback {

    public final NativeData nativeData;

    public RenderAction(NativeData data) {
        this.nativeData = data;
    }

    @Override
    public final void invoke(Object view, Object clickViews) {
        NativeData data = nativeData;
        ViewGroup container = (ViewGroup) view;
        List list = (List) clickViews;
        int flag = NativeAdViews.flag;

        Intrinsics.checkNotNullParameter(data, StringCipher.decode(new byte[] {}, 125));

        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the ad view
        // fills the container.
        data.bindView(container, list, new FrameLayout.LayoutParams(
            -1,
            -1
        ));
    }
}
