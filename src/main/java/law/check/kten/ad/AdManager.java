/*
 * Singleton wrapper around the ad SDK's native loader that shows full-screen videos, banner
 * express ads and a watch-ad prompt. Callers must call setActivity before each show, because
 * videos, the prompt and the dislike dialog use the stored activity. Results travel back over
 * EventBus: AdCloseEvent when a prompted video closes or fails to load, or when the prompt is
 * refused up front, and AdDialogCloseEvent when loadAndShowFullScreen is refused. After a prompted
 * video closes, a replacement is preloaded into mttFullVideoAd so the next prompt can show it
 * without waiting.
 */
package law.check.kten.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import law.check.kten.App;
import law.check.lone.R;

import org.greenrobot.eventbus.EventBus;

public class AdManager {
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static AdManager instance;
    private TTAdNative mTTAdNative;
    /**
     * Video preloaded by loadFullScreenVideo(false); showFullScreenVideo shows it once and clears
     * it on close.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Screen the SDK shows videos, the prompt and the dislike dialog on. Callers set it through
     * setActivity before each show.
     */
    private Activity activity;

    private AdManager() {
        TTAdManager manager = AdHelper.getAdManager();
        // Uses the application context, so the loader is not tied to any one screen.
        mTTAdNative = manager.createAdNative(App.getContext());
    }

    private void postAdClosed() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogClosed() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // Every call that finds no loader tries to build one again, not just the first call.
        if (instance.mTTAdNative == null) {
            TTAdManager manager = AdHelper.getAdManager();
            instance.mTTAdNative = manager.createAdNative(App.getContext());
        }
        return instance;
    }

    /**
     * Prompt path: with nothing cached, it loads the fallback unit and shows the ad on arrival;
     * with a cached ad, it shows that ad at once.
     */
    private void showFullScreenVideo() {
        if (mttFullVideoAd == null) {
            loadFullScreenVideo(true);
        } else {
            mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Cleared before preloading so the same ad object is never shown twice; the
                    // new preload then replaces it.
                    mttFullVideoAd = null;
                    postAdClosed();
                    loadFullScreenVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });
            mttFullVideoAd.showFullScreenVideoAd(activity);
        }
    }

    public void loadAndShowFullScreen() {
        // Posting AdDialogCloseEvent on refusal lets AdActivity reset its adShowing flag.
        if (mTTAdNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked) {
            postAdDialogClosed();
            return;
        }
        // Uses the full-video code id with fixed express size and orientation values, unlike the
        // fallback request below.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullVideoCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        mTTAdNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged; this path posts no event.
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Shown right away without an interaction listener, so closing this ad posts no
                // event and starts no preload.
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    // With show false the loaded ad is kept for the next prompt instead of being shown
    public void loadFullScreenVideo(final boolean show) {
        // Only the fallback code id is set; no size or orientation is given.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullVideoFallbackCodeId())
                .build();
        mTTAdNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Example: showFullScreenVideo with an empty cache calls this with true, so the ad
                // is shown and its close posts AdCloseEvent. That close then calls this with
                // false, which only stores the next ad.
                if (show) {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            postAdClosed();
                            loadFullScreenVideo(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                } else {
                    // Overwrites any ad cached earlier.
                    mttFullVideoAd = ad;
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // A failed prompted load posts AdCloseEvent so the waiting screen continues as if
                // the ad had ended; a failed preload stays silent.
                if (show) {
                    postAdClosed();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * Returns this so a show call can be chained.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void showBannerAd(final ViewGroup container) {
        if (!AdConfig.adsEnabled || AdConfig.adsBlocked) {
            return;
        }
        // Asks the banner unit for up to three banners sized 600 by 90; only the first is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // Carousel interval of 3000 ms.
                ad.setSlideIntervalTime(3000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The container is swapped only after a successful render, so a render
                        // failure leaves its old content in place.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                DislikeInfo info = ad.getDislikeInfo();
                // The custom dialog is attached only when the ad offers filter words; picking one
                // empties the banner container.
                if (info != null && info.getFilterWords() != null && !info.getFilterWords().isEmpty()) {
                    DislikeDialog dialog = new DislikeDialog(activity, info);
                    dialog.setOnFilterSelectedListener(new DislikeDialog.OnFilterSelectedListener() {
                        @Override
                        public void onFilterSelected(FilterWord filterWord) {
                            container.removeAllViews();
                        }
                    });
                    dialog.setCallback(new DislikeDialog.DislikeCallback() {
                    });
                    ad.setDislikeDialog(dialog);
                }
                // Rendering is what later triggers onRenderSuccess or onRenderFail above.
                ad.render();
            }
        });
    }

    /**
     * Refusal posts AdCloseEvent at once, so a waiting AdFragment runs onAdFinished without the
     * dialog ever appearing.
     */
    public void showAdPrompt() {
        if (mTTAdNative == null || !AdConfig.adsEnabled || AdConfig.adsBlocked || !AdActivity.adDialogEnabled) {
            postAdClosed();
            return;
        }
        // Not cancelable, so only the two buttons close it.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("观看广告可以解锁所有功能哦！")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Cleared once the user agrees, so every later showAdPrompt call skips
                        // straight to posting AdCloseEvent until something sets it back to true.
                        AdActivity.adDialogEnabled = false;
                        showFullScreenVideo();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel posts nothing, so pendingAdClass stays set and onAdFinished does
                        // not run.
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }
}
