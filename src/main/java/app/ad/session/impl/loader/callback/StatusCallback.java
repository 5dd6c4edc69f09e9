/*
 * Reports ad load statuses to an AbstractAdLoader, letting most statuses through at most once per
 * loader. Each status ordinal maps to an atomic flag on the loader, and compareAndSet lets only
 * the first caller through, even when callbacks race across threads. Ordinals 3 and 9 share one
 * flag, and so do 5 and 10. The one shown status, ordinal 6, instead marks the loader as shown on
 * every call.
 */
package app.ad.session.impl.loader.callback;

import ad.callback.AbstractAdLoader;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.media.track.ResultCallback;
import app.util.text.codec.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import support.text.StringCipher;

/**
 * 将广告状态转发给 {@link AbstractAdLoader}，多数状态只转发一次。
 */
public final class StatusCallback implements ResultCallback {

    public final AdStatus status;

    public final AbstractAdLoader owner;

    public final String tag;

    public StatusCallback(AdStatus status, AbstractAdLoader owner, String tag) {
        this.status = status;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void accept(Object r) {
        AdStatus status = this.status;
        AbstractAdLoader owner = this.owner;
        String tag = this.tag;
        Boolean result = (Boolean) r;

        Intrinsics.checkNotNullParameter(status, StringDecoder.decode(new byte[] {}, 63));
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(new byte[] {}, 4));
        Intrinsics.checkNotNullParameter(tag, StringCipher.decode(new byte[] {}, 245));
        // Dispatch is by enum ordinal, so reordering the AdStatus constants changes which flag
        // guards which status. Ordinal 0, and any ordinal above 11, falls to default and is
        // dropped without a report.
        switch (status.ordinal()) {
            case 1: {
                // compareAndSet changes false to true only once. For example, if two callbacks
                // both carry ordinal 1, the first wins and forwards, and the second sees true and
                // skips, so onLoadStatus runs once.
                if (owner.reportedStatus1.compareAndSet(false, true)) {
                    owner.onLoadStatus(status, tag);
                }
                break;
            }
            case 2: {
                if (owner.reportedStatus2.compareAndSet(false, true)) {
                    owner.onLoadStatus(status, tag);
                }
                break;
            }
            // Both ordinals use reportedStatus3. Whichever of 3 or 9 arrives first is forwarded,
            // and the other is then suppressed.
            case 3: case 9: {
                if (owner.reportedStatus3.compareAndSet(false, true)) {
                    owner.onLoadStatus(status, tag);
                }
                break;
            }
            case 4: {
                if (owner.reportedStatus4.compareAndSet(false, true)) {
                    owner.onLoadStatus(status, tag);
                }
                break;
            }
            // As above, 5 and 10 share reportedStatus5, so only the first of the pair reaches the
            // loader.
            case 5: case 10: {
                if (owner.reportedStatus5.compareAndSet(false, true)) {
                    owner.onLoadStatus(status, tag);
                }
                break;
            }
            case 6: {
                // 此状态每次都会转发
                owner.shown.set(true);
                owner.onLoadStatus(status, tag);
                break;
            }
            case 7: {
                if (owner.reportedStatus7.compareAndSet(false, true)) {
                    owner.onLoadStatus(status, tag);
                }
                break;
            }
            case 8: {
                if (owner.reportedStatus8.compareAndSet(false, true)) {
                    owner.onLoadStatus(status, tag);
                }
                break;
            }
            case 11: {
                if (owner.reportedStatus11.compareAndSet(false, true)) {
                    owner.onLoadStatus(status, tag);
                }
                break;
            }
            default: {
                break;
            }
        }
        return;
    }
}
