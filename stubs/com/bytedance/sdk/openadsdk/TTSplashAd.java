// Stand-in for the ad SDK's splash ad: a plain box with 跳过 that times over 3 s after it shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final Context c;
    private AdInteractionListener l;
    private boolean over;

    TTSplashAd(Context c) {
        this.c = c;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        View v = TTAdNative.box(c, "跳过", b -> end(false));
        // Runs once the view is attached, after the caller has set its listener.
        v.post(() -> {
            l.onAdShow(v, getInteractionType());
            v.postDelayed(() -> end(true), 3000);
        });
        return v;
    }

    private void end(boolean timeOver) {
        if (over) {
            return;
        }
        over = true;
        if (timeOver) {
            l.onAdTimeOver();
        } else {
            l.onAdSkip();
        }
    }

    public void setSplashInteractionListener(AdInteractionListener l) {
        this.l = l;
    }

    public int getInteractionType() {
        return 2;
    }

    /**
     * The listener is ignored here, while the SDK reports download progress to it for ads that
     * download an app.
     */
    public void setDownloadListener(TTAppDownloadListener l) {
    }
}
