package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's FetchListener (served by no registry): the events of each download, on the
 * main thread.
 */
public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);

    void onDeleted(Download download);
}
