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

    /** The login goes through at once: iRet 1 with the account's tokens. */
    public void login(int type, SocialCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("access_token", "standin-access-token");
        data.put("refresh_token", "standin-refresh-token");
        data.put("openid", "standin-openid");
        data.put("unionid", "standin-unionid");
        mainHandler.post(() -> callback.onComplete(new SocialResult(1, "", data)));
    }

    /** The signed-in account's profile; it has no head image. */
    public void updateUserInfo(int type, SocialCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("access_token", "standin-access-token");
        data.put("openid", "standin-openid");
        data.put("unionid", "standin-unionid");
        data.put("nickname", "WeChat user");
        data.put("headimgurl", "");
        data.put("sex", "1");
        data.put("country", "");
        data.put("province", "");
        data.put("city", "");
        mainHandler.post(() -> callback.onComplete(new SocialResult(1, "", data)));
    }

    /** There is no WeChat app here to share to. */
    public void share(HashMap<Object, Object> params) {
    }
}
