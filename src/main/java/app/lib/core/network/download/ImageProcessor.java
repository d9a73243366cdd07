/*
 * Starts downloads through the DownloadManager singleton. Callers listen through ProcessListener,
 * whose default methods turn the manager's callbacks into its own: a pause becomes onFinish, an
 * error becomes onFailed and a completion becomes onDownloaded. An implementer therefore writes
 * only the four abstract methods.
 */
package app.lib.core.network.download;

import app.magicfinger.core.net.download.DownloadManager;

public class ImageProcessor {

    public interface ProcessListener extends DownloadManager.DownloadListener {
        void onDownloaded(String url, String localPath);

        void onProgress(String url, String localPath, int downloaded, int total);

        void onFailed(String url, String localPath, Throwable error);

        void onFinish(String url, String localPath, int downloaded, int total);

        @Override
        default void onPaused(String url, String localPath, int downloaded, int total) {
            // A paused transfer reaches the listener as onFinish with the counts reached so far,
            // so onFinish must handle a download that did not complete.
            onFinish(url, localPath, downloaded, total);
        }

        @Override
        default void onError(String url, String localPath, Throwable throwable) {
            onFailed(url, localPath, throwable);
        }

        @Override
        default void onComplete(String url, String localPath) {
            onDownloaded(url, localPath);
        }
    }

    public static ImageProcessor getInstance() {
        return new ImageProcessor();
    }

    public void download(String url, String localPath, ProcessListener listener) {
        DownloadManager.getInstance().download(url, localPath, listener);
    }
}
