package ads.cpu;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.view.state.ViewBundle;
import app.view.state.ViewState;
import app.media.track.ResultCallback;

import oOOo0OO0.Oooo0oo.OOOO0O0.ooOoO0o0;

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
        ViewBundle viewBundle = (ViewBundle) obj;
        ooOoO0o0.oO00ooOo(iBasicCPUData, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 84));
        ooOoO0o0.oO00ooOo(viewState, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 145));
        View view = viewBundle.anchor;
        List<View> list = viewBundle.primaryViews;
        List<View> list2 = viewBundle.secondaryViews;
        Context context = view.getContext();
        ooOoO0o0.o0OOoOo0(context, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 206));
        iBasicCPUData.registerViewForInteraction(view, list, list2, new CpuNativeCallbacks.CpuNativeStatusCallback(context, viewBundle.key, viewState));
    }
}
