// Stand-in for the Vimedia social SDK (WeChat login/share, not available here): answers as a signed-in WeChat account.
package com.vimedia.social;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.social.result.SocialCallback;
import app.social.result.SocialResult;

public class SocialManager {

    /** The social agent of this build: WeChat. */
    private static final int WECHAT = 1;

    private static final SocialManager INSTANCE = new SocialManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportSocialAgent(int type) {
        return type == WECHAT;
    }

    /** When set, the user refuses the login: iRet 0 with this message. */
    public static String refusal;

    /** The share last handed over (there is no WeChat app here to share to). */
    public HashMap<Object, Object> lastShare;

    /** The login goes through at once: iRet 1 with the account's tokens (or is refused, see refusal). */
    public void login(int type, SocialCallback callback) {
        if (refusal != null) {
            mainHandler.post(() -> callback.onComplete(new SocialResult(0, refusal, new HashMap<>())));
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("access_token", "standin-access-token");
        data.put("refresh_token", "standin-refresh-token");
        data.put("openid", "standin-openid");
        data.put("unionid", "standin-unionid");
        mainHandler.post(() -> callback.onComplete(new SocialResult(1, "", data)));
    }

    /** The signed-in account's profile under the keys the app reads (hidden strings, so their "#key" placeholders); no head image. */
    public void updateUserInfo(int type, SocialCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("#135", "standin-access-token");
        data.put("#216", "standin-openid");
        data.put("#112", "standin-unionid");
        data.put("#125", "WeChat user");
        data.put("#144", "");
        data.put("#219", "1");
        data.put("#61", "");
        data.put("#31", "");
        data.put("#73", "");
        mainHandler.post(() -> callback.onComplete(new SocialResult(1, "", data)));
    }

    /** There is no WeChat app here to share to: the share is kept. */
    public void share(HashMap<Object, Object> params) {
        lastShare = params;
    }
}
