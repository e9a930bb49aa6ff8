/*
 * One-time HTTP setup: builds an OkHttpClient with a cookie jar backed by RxHttpCookie in the
 * external cache dir and 10-second connect, read and write timeouts, then hands it to p.m and
 * calls p.p and e_2 with an RxHttpCache directory.
 */
package law.check.kten.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpConfig {

    public static void setup(Application application) {

        File sdcache = new File(application.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(sdcache))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build();

        p.m(okHttpClient);
        p.p(true, true);

        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000L, l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }

}
