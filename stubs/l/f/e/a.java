// Stand-in for RxHttp's disk cookie jar: one file of cookies per host under the given folder.
package l.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File dir;

    public a(File dir) {
        this.dir = dir;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File f = new File(dir, url.host());
        try {
            if (f.exists()) {
                for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                    Cookie c = Cookie.parse(url, line);
                    if (c != null && c.expiresAt() > System.currentTimeMillis()) {
                        cookies.add(c);
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return cookies;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> all = load(url);
        for (Cookie c : cookies) {
            all.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
            all.add(c);
        }
        List<String> lines = new ArrayList<>();
        for (Cookie c : all) {
            if (c.expiresAt() > System.currentTimeMillis()) {
                lines.add(c.toString());
            }
        }
        try {
            dir.mkdirs();
            Files.write(new File(dir, url.host()).toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = load(url);
        cookies.removeIf(c -> !c.matches(url));
        return cookies;
    }
}
