// Stand-in for the ad SDK's express banner ad: a plain box whose × shows the dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context c;
    private ExpressAdInteractionListener l;
    private TTDislikeDialogAbstract dislike;

    TTNativeExpressAd(Context c) {
        this.c = c;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setSlideIntervalTime(int ms) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        this.l = l;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    public void setDislikeDialog(TTDislikeDialogAbstract d) {
        dislike = d;
    }

    public void render() {
        // render here calls onRenderSuccess at once, on the caller's thread, with a 0 by 0 size;
        // the SDK renders asynchronously and reports the real size.
        l.onRenderSuccess(TTAdNative.box(c, "×", v -> dislike.show()), 0, 0);
    }
}
