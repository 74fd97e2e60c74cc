// Stand-in for RxHttp's shrunk cache settings (h.e_2): keeps the cache folder, size, mode and the
// parameters left out of cache keys. Nothing in the app sends a request through RxHttp.
package h;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class e_2 {
    private static File cacheDirectory;
    private static long cacheMaxSize;
    private static h.f.b.b cacheMode;
    private static final Set<String> excludeCacheKeys = new HashSet<>();

    private e_2() {
    }

    /** setCache(directory, maxSize, mode) */
    public static void h(File directory, long maxSize, h.f.b.b mode) {
        cacheDirectory = directory;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** setExcludeCacheKeys(keys) */
    public static void j(String... keys) {
        excludeCacheKeys.addAll(Arrays.asList(keys));
    }
}
