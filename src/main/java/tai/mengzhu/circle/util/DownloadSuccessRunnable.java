/*
 * Binds a listener to a path so that onSuccess(path) can be handed off as a Runnable and run on
 * whichever thread executes it.
 */
package tai.mengzhu.circle.util;

final class DownloadSuccessRunnable implements Runnable {
    private final DownloadListener listener;
    private final String path;

    DownloadSuccessRunnable(DownloadListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void run() {
        listener.onSuccess(path);
    }
}
