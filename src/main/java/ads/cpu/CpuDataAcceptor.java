/*
 * Receives a Boolean result for a CPU ad holder, logs it under the CPU_AD tag, and then reports
 * onShow to the holder's current ViewCallbacks if any are set.
 */
package ads.cpu;

import app.log.LogHelper;
import app.log.fragment.AppLogTag;
import app.view.state.ViewCallbacks;
import app.media.track.ResultCallback;
import app.util.strings.codec.impl.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class CpuDataAcceptor implements ResultCallback {
    public final CpuAdRenderer.CpuAdHolder source;

    public CpuDataAcceptor(CpuAdRenderer.CpuAdHolder cpuAdHolder) {
        this.source = cpuAdHolder;
    }

    @Override
    public final void accept(Object obj) {
        CpuAdRenderer.CpuAdHolder cpuAdHolder = this.source;
        // A non-Boolean argument throws ClassCastException here; a null value is still passed
        // through, and stringPlus appends it to the log message as the text "null".
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(cpuAdHolder, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(new byte[]{}, 153));
        LogHelper.logEvent(AppLogTag.CPU_AD, StringDecoder.decode(new byte[]{}, 51), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, 218), bool), null, 4, null);
        ViewCallbacks viewCallbacks = cpuAdHolder.state.getValue();
        if (viewCallbacks != null) {
            viewCallbacks.onShow(cpuAdHolder.context, cpuAdHolder.item);
        }
    }
}
