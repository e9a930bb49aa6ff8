/*
 * Sets up the ad SDK once and keeps its personalized-ads flag in step with a stored choice. init
 * passes a config built from AdConfig to TTAdSdk; a static flag makes later calls skip the SDK and
 * call success() straight away. The choice is kept in the "ADNotice" preferences under "isOpen",
 * true when unset; setNoticeOpen saves it and pushes a data-only config update.
 */
package law.check.kten.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import law.check.kten.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdHelper {

    private static boolean initialized;// 防重复初始化

    private static TTAdConfig buildAdConfig() {
        // Mode 2 leaves out directDownloadNetworkType; any other mode calls it with no arguments,
        // and both share the remaining settings.
        return (AdConfig.adMode == 2 ? new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .data(buildPersonalAdsJson(isNoticeOpen()))
                .useTextureView(true)
                .debug(false)
                .allowShowNotify(true)
                : new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsJson(isNoticeOpen()))
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
        )
        .supportMultiProcess(false)
        .build();
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildAdConfig(), callback);
            // Set right after the call, not in the callback, so a second init reports success
            // whatever the outcome of the first one.
            initialized = true;
        } else {
            if (callback != null) {
                callback.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static String buildPersonalAdsJson(boolean isOpen) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            // For true the result is [{"name":"personal_ads_type","value":"1"}], and for false the
            // same with "0".
            jsonObject.put("value", isOpen ? "1" : "0");
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    public static boolean isNoticeOpen() {
        return App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }

    public static void setNoticeOpen(boolean isOpen) {
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isOpen", isOpen).apply();
        // The update carries only the data field; the stored value also feeds the next first-time
        // init through isNoticeOpen.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalAdsJson(isOpen))
                .build());
    }

}
