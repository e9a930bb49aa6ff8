// Stand-in for the ad SDK's ad loader: no network, answers on the main thread with a plain ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final Handler H = new Handler(Looper.getMainLooper());
    private final Context c;

    TTAdNative(Context c) {
        this.c = c;
    }

    public interface SplashAdListener {
        void onError(int code, String msg);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * The timeout is ignored and onTimeout never fires here. The SDK loads over the network and
     * can report a timeout. An empty code id is the only failure this stub produces.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeoutMs) {
        H.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                l.onError(-1, "empty code id");
            } else {
                l.onSplashAdLoad(new TTSplashAd(c));
            }
        });
    }

    /**
     * The ad is handed over at once, and neither cached callback is ever called, whereas the SDK
     * calls onFullScreenVideoCached once the video is stored.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        H.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                l.onError(-1, "empty code id");
            } else {
                l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        H.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                l.onError(-1, "empty code id");
            } else {
                l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(c)));
            }
        });
    }

    // A light grey box with the word 广告 and one button at its top right.
    static View box(Context c, String button, View.OnClickListener click) {
        FrameLayout f = new FrameLayout(c);
        f.setBackgroundColor(0xFFDDDDDD);
        TextView t = new TextView(c);
        t.setText("广告");
        t.setTextSize(24);
        t.setTextColor(0xFF333333);
        f.addView(t, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button b = new Button(c);
        b.setText(button);
        b.setTextColor(0xFFFFFFFF);
        b.setBackgroundColor(0xFF666666);
        b.setOnClickListener(click);
        f.addView(b, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return f;
    }
}
