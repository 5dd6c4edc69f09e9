/*
 * Binds a CPU content ad to its views once a ViewBundle arrives. The stored ad data and ViewState
 * are paired with the bundle's anchor view and its primary and secondary view lists, and the ad
 * data registers those views for interaction. Status events go to a
 * CpuAdRepository.CpuNativeStatusCallback built from the anchor's context, the bundle key and the
 * ViewState.
 */
package ads.cpu;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.view.state.ViewBundle;
import app.view.state.ViewState;
import app.media.track.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CpuAdViewBinder implements ResultCallback {
    public final IBasicCPUData cpuData;
    public final ViewState clickListener;

    public CpuAdViewBinder(IBasicCPUData iBasicCPUData, ViewState viewState) {
        this.cpuData = iBasicCPUData;
        this.clickListener = viewState;
    }

    @Override
    public final void accept(Object obj) {
        IBasicCPUData iBasicCPUData = this.cpuData;
        ViewState viewState = this.clickListener;
        // The cast means accept expects a ViewBundle; any other argument type throws
        // ClassCastException.
        ViewBundle viewBundle = (ViewBundle) obj;
        Intrinsics.checkNotNullParameter(iBasicCPUData, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 84));
        Intrinsics.checkNotNullParameter(viewState, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 145));
        View view = viewBundle.anchor;
        List<View> list = viewBundle.primaryViews;
        List<View> list2 = viewBundle.secondaryViews;
        // The callback's context is taken from the anchor view, so the bundle must carry a
        // non-null anchor.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 206));
        iBasicCPUData.registerViewForInteraction(view, list, list2, new CpuAdRepository.CpuNativeStatusCallback(context, viewBundle.key, viewState));
    }
}
