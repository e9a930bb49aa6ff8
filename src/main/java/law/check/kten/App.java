/*
 * Sets up process-wide state when the application starts. Multidex is installed in
 * attachBaseContext, before onCreate and any class from a secondary dex loads. onCreate then
 * stores the static instance and initialises the database layer, HTTP setup and analytics
 * pre-init.
 */
package law.check.kten;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.e_2;
import com.umeng.commonsdk.UMConfigure;

import law.check.kten.ad.AdConfig;
import law.check.kten.util.HttpConfig;
import law.check.lone.R;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has assigned the instance, so callers must not use it earlier.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        g.c.a.a.a(true);
        LitePal.initialize(this);
        e_2.d(this);
        HttpConfig.setup(this);
        // The analytics channel comes from a string resource, so each build flavour can report its
        // own channel.
        UMConfigure.preInit(this, AdConfig.appId, getString(R.string.channel));
    }
}
