/*
 * Base for screens that show ads, with throttling and hand-off state kept in static fields shared
 * by every subclass. showAds returns early when ads are blocked or the interval has not passed,
 * then asks the AdManager singleton for a full-screen ad and banners. Each instance is registered
 * with EventBus from onCreate to onDestroy, so it receives the close events that AdManager posts.
 */
package law.check.kten.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import law.check.kten.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class AdActivity extends BaseActivity {
    protected boolean adShowing = false;
    public static String pendingAdClass;
    public static boolean adDialogEnabled = true;
    public static long adIntervalMs = 1000 * 60 * 60;
    public static long adTimestamp = 0;
    /**
     * Starts at 0, so the first call passes. Because it is static, an ad round on one screen holds
     * back every other screen for the interval.
     */
    public static long lastAdTime = 0;

    protected void showAds(ViewGroup bannerView, ViewGroup banner2) {
        if (AdConfig.adsBlocked) {
            return;
        }
        // Ads are shown at most once per interval
        long now = System.currentTimeMillis();
        long elapsed = now - lastAdTime;
        // Example: 1,800,000 ms since the last round is below the default 3,600,000 ms (one hour),
        // so nothing is shown.
        if (elapsed < adIntervalMs) {
            return;
        }
        lastAdTime = System.currentTimeMillis();
        showFullScreenAd();
        // The second container gets a banner only when adMode is non-zero; the first container is
        // always requested.
        if (AdConfig.adMode != 0) {
            showBannerAd(banner2);
        }
        showBannerAd(bannerView);
    }

    protected void onAdClosed() {}

    private void showFullScreenAd() {
        if (AdConfig.adMode == 0) {
            return;
        }
        adShowing = true;
        AdManager manager = AdManager.getInstance();
        manager.setActivity(this);
        manager.loadAndShowFullScreen();
    }

    private void showBannerAd(ViewGroup container) {
        AdManager manager = AdManager.getInstance();
        manager.setActivity(this);
        manager.showBannerAd(container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Only the first subscriber whose class name matches runs the hook, since it clears the
        // name.
        if (getClass().getName().equals(pendingAdClass)) {
            pendingAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }
}
