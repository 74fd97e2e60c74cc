/*
 * Download callback: the saved file's path on success, and no detail on failure.
 */
package tai.mengzhu.circle.util;

public interface DownloadListener {
    void onSuccess(String targetPath);

    void onFailure();
}
