/*
 * Thin entry point to the DownloadManager singleton. Listener adds no methods, so any Listener is
 * handled exactly as a plain DownloadListener, and getInstance returns a new, stateless object
 * each time.
 */
package app.magic.core.net.download;

import app.magicfinger.core.net.download.DownloadManager;

public class Downloader {

    public interface Listener extends DownloadManager.DownloadListener {
    }

    public static Downloader getInstance() {
        return new Downloader();
    }

    public void download(String url, String path, Listener listener) {
        DownloadManager.getInstance().download(url, path, listener);
    }
}
