package app.lib.core.network.download;

public class ImageProcessor {

    public interface ProcessListener {
        void onDownloaded(String url, String localPath);

        void onProgress(String url, String localPath, int progress, int duration);

        void onFailed(String url, String localPath, Throwable error);

        void onFinish(String url, String localPath, int progress, int duration);
    }

    public static ImageProcessor getInstance() {
        return new ImageProcessor();
    }

    public void download(String url, final String localPath, final ProcessListener listener) {
        app.net.ImageProcessor.getInstance().getLoader().load(url, localPath, new app.net.ImageProcessor.ProcessListener() {
            @Override
            public void onProgress(String url, String savePath, int currentCount, int sum) {
                listener.onProgress(url, savePath, currentCount, sum);
            }

            @Override
            public void onSuccess(String url, String savePath) {
                listener.onDownloaded(url, savePath);
            }

            @Override
            public void onFailure(String url, String message, Throwable throwable) {
                listener.onFailed(url, localPath, throwable);
            }

            @Override
            public void onProgressUpdate(String url, String savePath, int currentCount, int sum) {
            }
        });
    }
}
