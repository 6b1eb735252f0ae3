package com.tonyodev.fetch2;

import android.os.Handler;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for Fetch2's download manager (com.tonyodev.fetch2, served by no registry), with the
 * members that the app calls, written from its callers. Each enqueued request is fetched over HTTP
 * with OkHttp on a background thread, one at a time and higher priority first, into the file it
 * names. Fetch keeps each download's status and progress by id and reports every change to its
 * listeners, and the enqueue callbacks, on the main thread.
 */
public final class Fetch {
    // Progress is reported at most this often while bytes arrive.
    private static final long PROGRESS_INTERVAL_NANOS = TimeUnit.MILLISECONDS.toNanos(500);

    private final Handler mainThread;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<Integer, Transfer> transfers = new ConcurrentHashMap<>();
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicLong enqueued = new AtomicLong();
    private final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "fetch-downloads");
                thread.setDaemon(true);
                return thread;
            });

    private Fetch(FetchConfiguration configuration) {
        mainThread = new Handler(configuration.context.getMainLooper());
    }

    public static Fetch getInstance(FetchConfiguration configuration) {
        return new Fetch(configuration);
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Queues the request, replacing an earlier download of the same id. A URL that is not HTTP is
     * refused through the error callback.
     */
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        HttpUrl url = HttpUrl.parse(request.getUrl());
        if (url == null) {
            Error error = Error.UNKNOWN.with(new IllegalArgumentException("Not an HTTP URL: " + request.getUrl()));
            if (func2 != null) mainThread.post(() -> func2.call(error));
            return this;
        }
        Transfer transfer = new Transfer(new Download(request), url, enqueued.getAndIncrement());
        Transfer previous = transfers.put(request.getId(), transfer);
        if (previous != null) previous.cancel();
        if (func != null) mainThread.post(() -> func.call(request));
        transfer.report(Status.ADDED, Error.NONE, FetchListener::onAdded);
        transfer.report(Status.QUEUED, Error.NONE, (listener, download) -> listener.onQueued(download, false));
        worker.execute(transfer);
        return this;
    }

    /** Every download that is not deleted, in the order they were queued, on the main thread. */
    public Fetch getDownloads(Func<List<Download>> func) {
        List<Transfer> queued = new ArrayList<>(transfers.values());
        queued.sort((a, b) -> Long.compare(a.order, b.order));
        List<Download> downloads = new ArrayList<>();
        for (Transfer transfer : queued) {
            synchronized (transfer.download) {
                downloads.add(new Download(transfer.download));
            }
        }
        mainThread.post(() -> func.call(downloads));
        return this;
    }

    /** Stops and forgets the download and deletes its file. */
    public Fetch delete(int id) {
        Transfer transfer = transfers.remove(id);
        if (transfer != null) {
            synchronized (transfer.download) {
                transfer.report(Status.DELETED, Error.NONE, FetchListener::onDeleted);
                transfer.cancel();
            }
            new File(transfer.download.getFile()).delete();
        }
        return this;
    }

    private interface Event {
        void send(FetchListener listener, Download download);
    }

    /** One download's record and its run on the worker thread. */
    private final class Transfer implements Runnable, Comparable<Transfer> {
        final Download download;
        final HttpUrl url;
        final long order;
        volatile boolean cancelled;
        volatile Call call;

        Transfer(Download download, HttpUrl url, long order) {
            this.download = download;
            this.url = url;
            this.order = order;
        }

        @Override
        public int compareTo(Transfer other) {
            int byPriority = other.download.request.getPriority().compareTo(download.request.getPriority());
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }

        void cancel() {
            cancelled = true;
            Call running = call;
            if (running != null) running.cancel();
        }

        /** Sets the status and sends a copy of the record; nothing more is sent once it is cancelled. */
        void report(Status status, Error error, Event event) {
            Download copy;
            synchronized (download) {
                if (cancelled) return;
                download.status = status;
                download.error = error;
                copy = new Download(download);
            }
            mainThread.post(() -> {
                for (FetchListener listener : listeners) event.send(listener, copy);
            });
        }

        @Override
        public void run() {
            if (cancelled) return;
            File file = new File(download.getFile());
            try {
                call = client.newCall(new okhttp3.Request.Builder().url(url).build());
                if (cancelled) return;
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        fail(Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + response.code() + " for " + url));
                        return;
                    }
                    save(response.body(), file);
                }
                synchronized (download) {
                    if (download.total < 0) download.total = download.downloaded;
                }
                report(Status.COMPLETED, Error.NONE, FetchListener::onCompleted);
            } catch (IOException e) {
                fail(e instanceof SocketTimeoutException ? Error.CONNECTION_TIMED_OUT : Error.UNKNOWN, e);
            } finally {
                // A download deleted while it ran leaves no file behind.
                if (cancelled) file.delete();
            }
        }

        private void save(ResponseBody body, File file) throws IOException {
            synchronized (download) {
                download.total = body.contentLength();
                download.downloaded = 0;
            }
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            long started = System.nanoTime();
            long reported = started;
            reportProgress(started, reported);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    synchronized (download) {
                        download.downloaded += read;
                    }
                    long now = System.nanoTime();
                    if (now - reported >= PROGRESS_INTERVAL_NANOS) {
                        reported = now;
                        reportProgress(started, now);
                    }
                }
            }
        }

        private void reportProgress(long started, long now) {
            long downloaded = download.downloaded;
            long total = download.total;
            long bytesPerSecond = now > started ? downloaded * 1_000_000_000L / (now - started) : 0;
            long eta = total >= 0 && bytesPerSecond > 0 ? (total - downloaded) * 1000 / bytesPerSecond : -1;
            report(Status.DOWNLOADING, Error.NONE, (listener, copy) -> listener.onProgress(copy, eta, bytesPerSecond));
        }

        private void fail(Error error, Throwable throwable) {
            report(Status.FAILED, error.with(throwable), (listener, copy) -> listener.onError(copy, copy.getError(), throwable));
        }
    }
}
