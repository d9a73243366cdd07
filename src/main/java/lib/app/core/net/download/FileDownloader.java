package lib.app.core.net.download;

import app.net.ImageProcessor;

public class FileDownloader {

    public interface Callback {
        void onDownloadSuccess(String url, String path);

        void onDownloadProgress(String url, String path, int progress, int total);

        void onDownloadFailed(String url, String path, Throwable e);

        void onDownloadStopped(String url, String path, int progress, int total);
    }

    public static FileDownloader getInstance() {
        return new FileDownloader();
    }

    public void download(String url, final String path, final Callback callback) {
        ImageProcessor.getInstance().getLoader().load(url, path, new ImageProcessor.ProcessListener() {
            @Override
            public void onProgress(String url, String savePath, int currentCount, int sum) {
                callback.onDownloadProgress(url, savePath, currentCount, sum);
            }

            @Override
            public void onSuccess(String url, String savePath) {
                callback.onDownloadSuccess(url, savePath);
            }

            @Override
            public void onFailure(String url, String message, Throwable throwable) {
                callback.onDownloadFailed(url, path, throwable);
            }

            @Override
            public void onProgressUpdate(String url, String savePath, int currentCount, int sum) {
            }
        });
    }
}
