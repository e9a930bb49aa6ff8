// Stand-in for RxHttp's cache setup: bodies stored on disk per url and fields, read back when a request fails.
package l;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import l.f.b.b;

public class e_2 {
    private static File dir;
    private static long maxSize;
    private static b mode;
    private static final Set<String> ignored = new HashSet<>();

    public static void h(File cacheDir, long size, b cacheMode) {
        dir = cacheDir;
        maxSize = size;
        mode = cacheMode;
    }

    public static void j(String... keys) {
        ignored.addAll(Arrays.asList(keys));
    }

    private static File file(String url, Map<String, Object> fields) {
        if (mode != b.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            if (!ignored.contains(f.getKey())) {
                key.append('&').append(f.getKey()).append('=').append(f.getValue());
            }
        }
        return new File(dir, UUID.nameUUIDFromBytes(key.toString().getBytes(StandardCharsets.UTF_8)).toString());
    }

    public static synchronized String read(String url, Map<String, Object> fields) {
        File f = file(url, fields);
        try {
            return f != null && f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized void write(String url, Map<String, Object> fields, String body) {
        File f = file(url, fields);
        if (f == null) {
            return;
        }
        dir.mkdirs();
        try {
            Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File x : files) {
            total += x.length();
        }
        // Eviction here goes by write time only, because read never touches a file; RxHttp's disk
        // LRU cache also counts reads as use.
        for (int i = 0; total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
