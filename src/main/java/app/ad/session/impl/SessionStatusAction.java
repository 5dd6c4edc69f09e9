/*
 * Forwards an ad status event to an AdSession. invoke treats its first argument as the AdStatus
 * and its second as a String payload, checks that the session and both values are non-null, and
 * then calls session.onStatus.
 */
package app.ad.session.impl;

import app.media.track.ActionCallback;
import app.util.text.codec.strings.StringDecoder;
import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import kotlin.jvm.internal.Intrinsics;
import support.text.StringCipher;

/**
 * 将广告状态回调转发给 {@link AdSession}。
 */
public final class SessionStatusAction implements ActionCallback {

    public final AdSession session;

    public SessionStatusAction(AdSession session) {
        this.session = session;
    }

    @Override
    public final void invoke(Object p1, Object p2) {
        final AdSession session = this.session;
        final AdStatus status = (AdStatus) p1;
        final String payload = (String) p2;

        // Each check throws before onStatus runs if its value is null, so the session never gets a
        // null status or payload. An argument of the wrong type fails earlier, at the casts.
        Intrinsics.checkNotNullParameter(session, StringDecoder.decode(new byte[] {}, 6));
        Intrinsics.checkNotNullExpressionValue(status, StringDecoder.decode(new byte[] {}, 157));
        Intrinsics.checkNotNullExpressionValue(payload, StringCipher.decode(new byte[] {}, 188));
        session.onStatus(status, payload);
    }
}
