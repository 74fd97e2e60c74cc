/*
 * Receives the result of an asynchronous OkHttp call and streams a successful response body into
 * the file at path. Both outcomes are posted to the activity's UI thread. After the body is
 * written and flushed, the listener's onSuccess gets the path. A network failure, an error status
 * or an exception while writing instead leads to onFailure and a long "下载失败" toast, and the last
 * two also delete the file.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadCallback implements Callback {
    /**
     * Receives either onSuccess with the path or onFailure, each posted to the UI thread.
     */
    final DownloadListener listener;
    final Activity activity;
    /**
     * File path the body is written to, as built by FileDownloader from the download directory and
     * the title.
     */
    final String path;

    /**
     * Package-private; in the code here FileDownloader creates one for each request it enqueues.
     */
    DownloadCallback(DownloadListener listener, Activity activity, String path) {
        this.listener = listener;
        this.activity = activity;
        this.path = path;
    }

    /**
     * Runs on an OkHttp worker thread, so the listener and the toast are posted to the UI thread as
     * in onResponse.
     */
    @Override
    public void onFailure(Call call, IOException exception) {
        // The Kotlin Intrinsics checks throw a NullPointerException naming the parameter if a null
        // argument arrives.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(exception, "p");
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                listener.onFailure();
                Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        byte[] buffer = new byte[2048];
        File file = new File(path);
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                inputStream = body.byteStream();
            }
            // An error status such as 404 is a failed download, so no error page is saved as the file.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Opening the stream creates or truncates the file, and it happens only after the
            // status check.
            outputStream = new FileOutputStream(file);
            // Copies in 2048-byte chunks until read returns -1.
            while (true) {
                Integer readCount = inputStream != null ? Integer.valueOf(inputStream.read(buffer)) : null;
                int length = readCount != null ? readCount.intValue() : 0;
                if (readCount != null && readCount.intValue() == -1) {
                    // End of body: flush, post onSuccess with the path to the UI thread, and leave
                    // the loop; the streams are then closed in finally.
                    outputStream.flush();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            listener.onSuccess(path);
                        }
                    });
                    break;
                }
                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partial file would be taken as an earlier download next time.
            file.delete();
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    listener.onFailure();
                    Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show();
                }
            });
        } finally {
            // Each stream is closed in its own try, so a failure closing the input does not skip
            // closing the output; close errors are only printed and do not change the outcome
            // already reported.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
