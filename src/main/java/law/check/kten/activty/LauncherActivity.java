/*
 * Shows a full-screen splash ad at launch and then opens MainActivity. initView picks one of two
 * config queries. Each query writes the server's AdConfigModel into static AdConfig and AdActivity
 * fields (block flag, ad mode, ad interval, and ad unit ids in the app-key variant) and then calls
 * onConfigReady. After 500 ms that starts analytics and the ad SDK and loads the splash ad.
 * Blocked ads, SDK init failure, load error or timeout, a missing container, skip and countdown
 * end all lead to goToMain. retryCount is shared by both queries.
 */
package law.check.kten.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import l.f.i.p;
import l.f.i.r;

import law.check.kten.MainActivity;
import law.check.kten.ad.AdActivity;
import law.check.kten.ad.AdConfig;
import law.check.kten.ad.AdHelper;
import law.check.kten.ad.ScreenUtils;
import law.check.kten.base.BaseActivity;
import law.check.kten.entity.AdConfigModel;
import law.check.kten.entity.ApiConfig;
import law.check.lone.R;

/**
 * 开屏广告页
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Filled by LauncherActivity_ViewBinding. The splash ad view is added here and cleared again
     * in onDestroy.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;
    /**
     * Both queries count failed requests here. Starting at 1 and going on only once the count
     * exceeds 2 allows three requests in all: the first plus two retries, e.g. 1→2, 2→3, then 3>2
     * calls onConfigReady.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd asks for an ad 4/5 of the screen height. Nothing shown here sets it
     * to true.
     */
    private boolean shrinkSplash = false;// 是否缩放开屏广告大小
    /**
     * Created with the activity on the main thread, so the delayed initAdSdk post from
     * onConfigReady also runs there.
     */
    private final Handler handler = new Handler();

    /**
     * The exit step for the splash flow. It goes through the finish override below, so no
     * transition animation plays.
     */
    private void goToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Fetches config for the current ad app id. Every outcome ends in onConfigReady: from onNext
     * after a parsed response, or from onError once the retries are used up.
     */
    private void queryConfig() {
        // The request is keyed by the current ad app id. AdConfigModel responses arrive in onNext.
        p q = p.n(ApiConfig.queryConfigByKey);
        q.d("key", AdConfig.getAdAppId());
        ((r) q).b(AdConfigModel.class)
                .to(h_2.c(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel entity) {

                        // A non-success code or a null map leaves adMode and the ad interval
                        // unchanged. In those cases only adsBlocked is set, from closeAd == 1.
                        if(entity.getCode() == AdConfigModel.SUCCESSCODE){
                            Map<String,String> map = entity.getObj();
                            if (map != null) {
                                String adStatus = map.get("status");
                                // Status "0" together with "1.1" under this build's channel key
                                // forces blocking, whatever closeAd says.
                                if ("0".equals(adStatus)&& "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                    AdConfig.adsBlocked = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    // If closeAd is -1, or the channel is neither huawei nor vivo,
                                    // ads are blocked exactly when the channel's map value equals
                                    // "1.1" (case-insensitive). Only for huawei or vivo with
                                    // another closeAd does closeAd == 1 decide. Example: channel
                                    // "vivo", closeAd 0 → not blocked, even if the map holds
                                    // "1.1".
                                    AdConfig.adsBlocked =  entity.getCloseAd() == -1 ? "1.1".equalsIgnoreCase(map.get(getString(R.string.channel))) : !"huawei".equals(channel)&&!"vivo".equals(channel) ? "1.1".equalsIgnoreCase(map.get(getString(R.string.channel))) : entity.getCloseAd() == 1;
                                }
                                // Later steps override earlier ones. The vacation value comes
                                // first, status "0" then forces 0, and meizu "1" or "2" wins last.
                                // Example: vacation 2, status "0", meizu "1" gives 1.
                                AdConfig.adMode = entity.getVacation();
                                if ("0".equals(adStatus)) {
                                    AdConfig.adMode = 0;
                                }
                                String meizu = map.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.adMode = 2;
                                }
                                // The "baidu" value is in minutes. For example, "5" becomes
                                // 5*60*1000 = 300000 ms. Non-numeric text is caught, and the
                                // previous interval is kept.
                                String intervalMinutes = map.get("baidu");
                                if (!TextUtils.isEmpty(intervalMinutes)) {
                                    try {
                                        AdActivity.adIntervalMs = Integer.parseInt(intervalMinutes) * 60 * 1000;
                                    } catch (NumberFormatException nfe) {
                                        nfe.printStackTrace();
                                    }
                                }
                            }else{
                                AdConfig.adsBlocked =  entity.getCloseAd() == 1;
                            }
                        }else{
                            AdConfig.adsBlocked =  entity.getCloseAd() == 1;
                        }
                        // Reached after any response, parsed or not, so the launch flow always
                        // moves on once a reply arrives.
                        onConfigReady();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On the third failure the flow goes on with whatever AdConfig already
                        // holds.
                        if (retryCount > 2) {
                            onConfigReady();
                        } else {
                            retryCount++;
                            queryConfig();
                        }
                    }
                });
    }

    /**
     * Called only from initAdSdk when ads are not blocked. It uses AdConfig.appId and the build's
     * channel string.
     */
    private void initUmengAnalytics() {
        // 初始化sdk
        UMConfigure.init(this, AdConfig.appId,
                getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 设置通过统计SDK自动跟踪页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * With ads blocked, it goes straight to MainActivity, skipping analytics and the SDK. An SDK
     * that is already initialised skips AdHelper.init and loads the ad at once.
     */
    private void initAdSdk() {
        if (!AdConfig.adsBlocked) {
            initUmengAnalytics();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // The static flag marks ads as off for the rest of the process. Later
                        // screens that read AdConfig.adsBlocked see it.
                        AdConfig.adsBlocked = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });

            }
        } else {
            goToMain();
        }
    }


    /**
     * The ad size is requested in dp for express ads and in px for image ads, both from the real
     * screen size. The 3000 passed at the end of loadSplashAd is the load timeout, which leads to
     * onTimeout.
     */
    private void loadSplashAd() {
        // 获取 屏幕真实宽度
        float expressViewWidth = ScreenUtils.getScreenWidthDp(this);
        int widthPx = ScreenUtils.getScreenWidthPx(this);
        int heightPx = ScreenUtils.getScreenHeightPx(this);
        float expressViewHeight = ScreenUtils.px2dp(LauncherActivity.this, heightPx);
        if (shrinkSplash) {
            // Example: a 2400 px screen height becomes 1920 px. The dp height shrinks by the same
            // factor.
            expressViewHeight = expressViewHeight * 4 / 5f;
            heightPx = (int) (heightPx * 4 / 5f);
        }
        // A new TTAdNative is created from this activity on each load.
        adNative = AdHelper.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getNativeCodeId()) //广告位id
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(widthPx, heightPx)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // String.valueOf prints "null" for a missing message instead of passing null to
                // Log.
                Log.d("广告TAG", String.valueOf(message));
                goToMain();
            }

            @Override
            public void onTimeout() {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // If there is no view or container, or the activity is finishing, it leaves for
                // MainActivity. The interaction listener below is still attached to the ad.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // An ad that loads while the static flag says blocked is still shown. Its
                    // container and view are disabled, so taps do nothing.
                    if (AdConfig.adsBlocked) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        // A skip leads on to MainActivity, just like the countdown ending in
                        // onAdTimeOver.
                        goToMain();

                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMain();
                    }
                });
                // The download listener is only attached to download-type ads. All its callbacks
                // are empty except the first onDownloadActive, which sets hasShow.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * Queries with a fixed key and, unlike queryConfig, fills in the ad unit ids. It does not have
     * queryConfig's status "0" plus "1.1" forced-block rule. Its failures retry this same method
     * under the shared retryCount.
     */
    private void queryConfigWithAppKey() {
        p q = p.n(ApiConfig.queryConfigByKey);
        q.d("key", "law.check.lone");
        ((r) q).b(AdConfigModel.class)
                .to(h_2.c(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel entity) {

                        if (entity.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = entity.getObj();
                            if (map != null) {

                                // map.get returns null for a missing key, and that null is passed
                                // straight to the setter. An empty native id then blocks ads in
                                // onConfigReady.
                                AdConfig.setAdAppId(map.get("appName"));
                                AdConfig.setNativeCodeId(map.get("huawei"));
                                AdConfig.setFullVideoFallbackCodeId(map.get("vivo"));
                                AdConfig.setFullVideoCodeId(map.get("xiaomi"));
                                AdConfig.setBannerCodeId(map.get("oppo"));
                                AdConfig.setReserved(map.get("three"));
                                String channel = getString(R.string.channel);
                                // Same three-way blocking rule as in queryConfig: closeAd -1 or a
                                // non-huawei/vivo channel uses the "1.1" check, otherwise closeAd
                                // == 1.
                                AdConfig.adsBlocked = entity.getCloseAd() == -1 ? "1.1".equalsIgnoreCase(map.get(getString(R.string.channel))) : !"huawei".equals(channel)&&!"vivo".equals(channel) ? "1.1".equalsIgnoreCase(map.get(getString(R.string.channel))) : entity.getCloseAd() == 1;
                                AdConfig.adMode = entity.getVacation();
                                String adStatus = map.get("status");
                                if ("0".equals(adStatus)) {
                                    AdConfig.adMode = 0;
                                }
                                String meizu = map.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.adMode = 2;
                                }
                                String intervalMinutes = map.get("baidu");
                                if (!TextUtils.isEmpty(intervalMinutes)) {
                                    try {
                                        AdActivity.adIntervalMs = Integer.parseInt(intervalMinutes) * 60 * 1000;
                                    } catch (NumberFormatException nfe) {
                                        nfe.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adsBlocked = entity.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adsBlocked =  entity.getCloseAd() == 1;
                        }
                        onConfigReady();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            onConfigReady();
                        } else {
                            retryCount++;
                            queryConfigWithAppKey();
                        }
                    }
                });
    }

    /**
     * An empty native code id always blocks ads. The 500 ms delay runs before SDK init starts,
     * and onDestroy drops it if the screen is left before then.
     */
    private void onConfigReady() {
        if (TextUtils.isEmpty(AdConfig.getNativeCodeId())) {
            AdConfig.adsBlocked = true;
        }
        handler.postDelayed(()->  initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // The flag is set when an existing task is brought forward, for example by relaunching
        // from the home screen while the app runs. Finishing here returns to the screens already
        // open instead of replaying the splash.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Each launch resets AdActivity's static ad timing and dialog state before any config
        // arrives.
        AdActivity.adTimestamp = 0;
        AdActivity.lastAdTime = 0;
        AdActivity.adDialogEnabled = true;

        // An ad app id of "1" or a missing code id requires the app-key query, which fills in
        // those values.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getNativeCodeId())) {
            queryConfigWithAppKey();
        } else {
            queryConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so closing this screen has no exit animation. This covers
        // both goToMain and the early exit in initView.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed initAdSdk.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            // Detaches the splash ad view so it is not kept by the container after the activity is
            // destroyed.
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
