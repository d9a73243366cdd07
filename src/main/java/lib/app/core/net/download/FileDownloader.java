/*
 * Wraps DownloadManager behind a Callback whose default methods map each DownloadListener event to
 * a matching onDownload* method. Implementers write only the four onDownload* methods. getInstance
 * returns a new, stateless object on every call, and download hands the URL, path and callback
 * straight to the DownloadManager singleton.
 */
package lib.app.core.net.download;

import app.magicfinger.core.net.download.DownloadManager;

public class FileDownloader {

    public interface Callback extends DownloadManager.DownloadListener {
        void onDownloadSuccess(String url, String path);

        void onDownloadProgress(String url, String path, int progress, int total);

        void onDownloadFailed(String url, String path, Throwable e);

        void onDownloadStopped(String url, String path, int progress, int total);

        @Override
        default void onProgress(String url, String localPath, int downloaded, int total) {
            onDownloadProgress(url, localPath, downloaded, total);
        }

        @Override
        default void onPaused(String url, String localPath, int downloaded, int total) {
            onDownloadStopped(url, localPath, downloaded, total);
        }

        @Override
        default void onError(String url, String localPath, Throwable throwable) {
            onDownloadFailed(url, localPath, throwable);
        }

        @Override
        default void onComplete(String url, String localPath) {
            onDownloadSuccess(url, localPath);
        }
    }

    /**
     * Not a singleton: each call allocates a new wrapper, which is harmless because the class
     * holds no fields.
     */
    public static FileDownloader getInstance() {
        return new FileDownloader();
    }

    public void download(String url, String path, Callback callback) {
        DownloadManager.getInstance().download(url, path, callback);
    }
}
