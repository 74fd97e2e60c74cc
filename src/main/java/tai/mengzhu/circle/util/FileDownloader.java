/*
 * Downloads a URL into the app's download directory and reports the file path to a
 * DownloadListener. The file name is the given title plus the URL's extension. If a file with that
 * name already exists, success is reported on the UI thread at once and no request is made.
 * Otherwise an asynchronous OkHttp call is enqueued, and DownloadCallback writes the file and
 * reports the result.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tai.mengzhu.circle.App;

public final class FileDownloader {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the Kotlin default-constructor marker and delegates to the private constructor;
         * the static companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void downloadFile(Activity activity, String sourceUrl, String title, DownloadListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(listener, "listener");
            App app = App.getContext();
            Intrinsics.checkNotNullExpressionValue(app, "App.getContext()");
            File file = new File(app.getDownloadPath());
            if (!file.exists()) {
                file.mkdirs();
            }
            // The extension is everything after the last dot of the URL's last path segment, so
            // "a/b.mp3?x=1" gives "mp3"; with no dot the whole segment becomes the extension.
            List<String> segments = HttpUrl.get(sourceUrl).encodedPathSegments();
            String segment = segments.get(segments.size() - 1);
            String extension = segment.substring(segment.lastIndexOf(".") + 1);
            String fileName = String.format("%s.%s", title, extension);
            Log.d("TAG", "downloadFile: " + fileName);
            App app2 = App.getContext();
            Intrinsics.checkNotNullExpressionValue(app2, "App.getContext()");
            StringBuilder sb = new StringBuilder();
            sb.append(app2.getDownloadPath());
            sb.append("/");
            sb.append(fileName);
            // For example, title "song" with a URL ending in "b.mp3?x=1" gives the download path
            // followed by "/song.mp3".
            String path = sb.toString();
            // Existence is the only check; a failed download leaves no file behind.
            if (new File(path).exists()) {
                activity.runOnUiThread(new DownloadSuccessRunnable(listener, path));
                return;
            }
            Request request = new Request.Builder().url(sourceUrl).build();
            // Each call builds a new OkHttpClient; enqueue returns at once, and the callback runs
            // on an OkHttp worker thread.
            new OkHttpClient().newCall(request).enqueue(new DownloadCallback(listener, activity, path));
        }
    }
}
