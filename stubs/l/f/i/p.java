// Stand-in for RxHttp's generated request class: a form POST with its fields and the shared client.
package l.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class p {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;
    final String path;
    final Map<String, Object> fields = new LinkedHashMap<>();

    p(String path) {
        this.path = path;
    }

    public static p n(String path) {
        return new r(path);
    }

    public p d(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * Ignores segmentPrint, which in RxHttp splits long logs into pieces.
     */
    public static void p(boolean debug, boolean segmentPrint) {
        p.debug = debug;
    }
}
