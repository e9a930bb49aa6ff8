// Stand-in for the ad SDK's full-screen video ad: a full-screen dialog with a plain box and 关闭.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener l;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        this.l = l;
    }

    /**
     * Shows a still box with no video, so only onAdShow and onAdClose ever fire, never the video
     * callbacks the SDK reports.
     */
    public void showFullScreenVideoAd(Activity a) {
        Dialog d = new Dialog(a, android.R.style.Theme_NoTitleBar_Fullscreen);
        d.setCancelable(false);
        d.setContentView(TTAdNative.box(a, "关闭", v -> {
            d.dismiss();
            if (l != null) {
                l.onAdClose();
            }
        }));
        d.show();
        if (l != null) {
            l.onAdShow();
        }
    }
}
