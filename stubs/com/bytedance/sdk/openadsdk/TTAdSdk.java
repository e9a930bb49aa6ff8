// Stand-in for the ad SDK's entry point: init with an app id, hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    private static boolean ok;
    static String data;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        data = config.data;
        // An empty app id is the only failure this stub knows, and the callback runs before init
        // returns.
        if (TextUtils.isEmpty(config.appId)) {
            callback.fail(-1, "empty app id");
            return;
        }
        ok = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return ok;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static void updateAdConfig(TTAdConfig config) {
        data = config.data;
    }
}
