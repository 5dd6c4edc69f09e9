/*
 * Handles a click on a CPU ad holder. It opens WebPageActivity with the holder's label and extra,
 * passing a CpuDataAcceptor for the same holder as the result callback, and then notifies the
 * holder's current ViewCallbacks through onOpen.
 */
package ads.cpu;

import android.content.Context;
import android.view.View;

import app.view.state.ViewCallbacks;
import app.view.state.ViewState;

import app.webpage.WebPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CpuClickListener implements View.OnClickListener {
    public final CpuAdRenderer.CpuAdHolder item;

    public CpuClickListener(CpuAdRenderer.CpuAdHolder cpuAdHolder) {
        this.item = cpuAdHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CpuAdRenderer.CpuAdHolder cpuAdHolder = this.item;
        Intrinsics.checkNotNullParameter(cpuAdHolder, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 197));
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Context context = cpuAdHolder.context;
        ViewState viewState = cpuAdHolder.item;
        String str = viewState.getLabel();
        // A null label or extra is replaced with an empty string, so startActivity never receives
        // null for either text.
        if (str == null) {
            str = "";
        }
        String str2 = viewState.getExtra();
        if (str2 == null) {
            str2 = "";
        }
        launcher.startActivity(context, str, str2, new CpuDataAcceptor(cpuAdHolder));
        // onOpen runs after the launch request and is skipped when state currently holds no
        // callbacks.
        ViewCallbacks viewCallbacks = cpuAdHolder.state.getValue();
        if (viewCallbacks != null) {
            viewCallbacks.onOpen(cpuAdHolder.context, cpuAdHolder.item);
        }
    }
}
