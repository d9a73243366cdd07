/*
 * Adapts ImageProcessor's shared download queue to a listener interface of its own. Each call goes
 * to the single ImageProcessor, and the caller's listener is wrapped so that success maps to
 * onComplete and failure to onError.
 */
package app.magicfinger.core.net.download;

import app.net.ImageProcessor;

public class DownloadManager {

    public interface DownloadListener {
        void onProgress(String url, String localPath, int downloaded, int total);

        void onPaused(String url, String localPath, int downloaded, int total);

        void onError(String url, String localPath, Throwable throwable);

        void onComplete(String url, String localPath);
    }

    public static DownloadManager getInstance() {
        return new DownloadManager();
    }

    /**
     * True from the moment a download for this url and path starts until its success or failure
     * has been posted.
     */
    public boolean hasTask(String url, String localPath) {
        return ImageProcessor.getInstance().hasTask(url, localPath);
    }

    /**
     * Attaches only to a download already running for this pair; otherwise the listener is dropped
     * and never called.
     */
    public void addListener(String url, String localPath, DownloadListener listener) {
        ImageProcessor.getInstance().addListener(url, localPath, wrap(localPath, listener));
    }

    public void download(String url, String localPath, DownloadListener listener) {
        // A second call for the same url and path joins the running download instead of starting
        // another.
        ImageProcessor.getInstance().getLoader().load(url, localPath, wrap(localPath, listener));
    }

    private static ImageProcessor.ProcessListener wrap(final String localPath, final DownloadListener listener) {
        return new ImageProcessor.ProcessListener() {
            @Override
            public void onProgress(String url, String savePath, int currentCount, int sum) {
                listener.onProgress(url, savePath, currentCount, sum);
            }

            @Override
            public void onSuccess(String url, String savePath) {
                listener.onComplete(url, savePath);
            }

            @Override
            public void onFailure(String url, String message, Throwable throwable) {
                // Reports the path captured when wrapping, because ImageProcessor's failure event
                // carries none.
                listener.onError(url, localPath, throwable);
            }

            @Override
            public void onProgressUpdate(String url, String savePath, int currentCount, int sum) {
            }
        };
    }
}
