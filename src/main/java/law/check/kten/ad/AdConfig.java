/*
 * Process-wide ad settings held in static fields: on/off flags, a display mode, and ad unit code
 * ids. AdManager reads the code ids through the getters each time it builds a request, so a setter
 * affects later requests only.
 */
package law.check.kten.ad;

public class AdConfig {
    public static String appId = "YOUR_APP_ID";
    private static String nativeCodeId = "";
    private static String fullVideoFallbackCodeId = "";
    private static String fullVideoCodeId = "";
    private static String bannerCodeId = "";
    private static String adAppId = "1";
    public static boolean adsEnabled = true;
    /**
     * Checked by AdActivity, AdFragment and AdManager; adsEnabled is checked only in AdManager.
     */
    public static boolean adsBlocked = false;
    /**
     * Zero skips the full-screen ad and the second banner in AdActivity; only 2 makes AdFragment
     * show the prompt.
     */
    public static int adMode = 0;

    public static String getAdAppId() {
        return adAppId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getFullVideoCodeId() {
        return fullVideoCodeId;
    }

    public static String getNativeCodeId() {
        return nativeCodeId;
    }

    public static String getFullVideoFallbackCodeId() {
        return fullVideoFallbackCodeId;
    }

    public static void setAdAppId(String appId) {
        adAppId = appId;
    }

    public static void setBannerCodeId(String codeId) {
        bannerCodeId = codeId;
    }

    public static void setFullVideoCodeId(String codeId) {
        fullVideoCodeId = codeId;
    }

    public static void setNativeCodeId(String codeId) {
        nativeCodeId = codeId;
    }

    public static void setFullVideoFallbackCodeId(String codeId) {
        fullVideoFallbackCodeId = codeId;
    }

    public static void setReserved(String value) {
    }
}
