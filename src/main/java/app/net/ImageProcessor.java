/*
 * Runs deduplicated HTTP file downloads on three worker threads and reports to listeners on the
 * main thread. A download is keyed by url and target path. While it runs, later load or
 * addListener calls for the same pair join its listener list instead of starting another. Bytes go
 * to a .part file that is renamed into place only after a full copy. The final success or failure
 * removes the key, so the next load starts fresh.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageProcessor {

    public interface ProcessListener {
        void onProgress(String url, String savePath, int currentCount, int sum);

        void onSuccess(String url, String savePath);

        void onFailure(String url, String message, Throwable throwable);

        void onProgressUpdate(String url, String savePath, int currentCount, int sum);
    }

    private interface Event {
        void send(ProcessListener listener);
    }

    private static final ImageProcessor INSTANCE = new ImageProcessor();

    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * Maps each running url and path key to the listeners to notify. A key is present only between
     * its first load and its final post.
     */
    private final Map<String, List<ProcessListener>> tasks = new HashMap<>();

    public static ImageProcessor getInstance() {
        return INSTANCE;
    }

    public ImageProcessor getLoader() {
        return this;
    }

    public synchronized boolean hasTask(String url, String path) {
        return tasks.containsKey(url + "\n" + path);
    }

    public synchronized void addListener(String url, String path, ProcessListener listener) {
        List<ProcessListener> listeners = tasks.get(url + "\n" + path);
        if (listeners != null) listeners.add(listener);
    }

    public void load(final String url, final String path, ProcessListener listener) {
        final String key = url + "\n" + path;
        synchronized (this) {
            if (tasks.containsKey(key)) {
                tasks.get(key).add(listener);
                return;
            }
            // List.of rejects null, so the first listener for a key must not be null. Copying into
            // an ArrayList keeps the list growable for later joiners.
            tasks.put(key, new ArrayList<>(List.of(listener)));
        }
        executor.execute(() -> {
            File temp = new File(path + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(e.u.redirect(url)).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
                }
                // An unknown length comes back as -1 and is passed to listeners unchanged.
                int total = connection.getContentLength();
                int done = 0;
                temp.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        // Counts are running totals: reads of 8192, 8192 and 3616 bytes report
                        // 8192, 16384 and 20000.
                        final int count = done += n;
                        post(key, false, l -> {
                            l.onProgress(url, path, count, total);
                            l.onProgressUpdate(url, path, count, total);
                        });
                    }
                }
                if (!temp.renameTo(new File(path))) throw new IOException("cannot move to " + path);
                post(key, true, l -> l.onSuccess(url, path));
            } catch (Exception e) {
                // Any failure, including a non-200 status or a failed rename, deletes the partial
                // file so no .part file is left behind.
                temp.delete();
                post(key, true, l -> l.onFailure(url, e.getMessage(), e));
            }
        });
    }

    private void post(String key, boolean last, Event event) {
        final List<ProcessListener> listeners;
        synchronized (this) {
            // Copying the list under the lock lets the main thread iterate it while workers add
            // listeners. A listener added after this copy misses this event.
            listeners = new ArrayList<>(last ? tasks.remove(key) : tasks.get(key));
        }
        // Events are queued on the main looper in posting order, so progress always arrives before
        // the final callback.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ProcessListener l : listeners) event.send(l);
        });
    }
}
