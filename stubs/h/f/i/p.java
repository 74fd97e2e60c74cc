// Stand-in for RxHttp's shrunk plugin settings (h.f.i.p): keeps the OkHttpClient and debug flags the
// app sets. Nothing in the app sends a request through RxHttp.
package h.f.i;

import okhttp3.OkHttpClient;

public final class p {
    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    private p() {
    }

    /** init(client) */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** setDebug(debug, segmentPrint) */
    public static void p(boolean isDebug, boolean isSegmentPrint) {
        debug = isDebug;
        segmentPrint = isSegmentPrint;
    }
}
