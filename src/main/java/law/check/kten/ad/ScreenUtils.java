/*
 * Gives display sizes for layout math; every call reads fresh metrics through the window service,
 * except px2dp, which uses the resources' density.
 */
package law.check.kten.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * getRealMetrics measures the whole display, system bars included, not just the app window.
     */
    private static DisplayMetrics metrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = metrics(context);
        // Example: 1080 px wide at density 3.0 gives 360 dp.
        return dm.widthPixels / dm.density;
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
