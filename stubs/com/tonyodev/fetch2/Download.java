package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

/**
 * Stand-in for Fetch2's Download (served by no registry): one request's download as Fetch last
 * reported it: status, bytes so far and in all, and the error of a failed one.
 */
public class Download {
    final Request request;
    Status status = Status.NONE;
    Error error = Error.NONE;
    long downloaded;
    long total = -1;

    Download(Request request) {
        this.request = request;
    }

    Download(Download other) {
        this(other.request);
        status = other.status;
        error = other.error;
        downloaded = other.downloaded;
        total = other.total;
    }

    public int getId() {
        return request.getId();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getFile() {
        return request.getFile();
    }

    /** The request's group id. */
    public int getGroup() {
        return request.getGroupId();
    }

    public String getTag() {
        return request.getTag();
    }

    public Extras getExtras() {
        return request.getExtras();
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    public long getDownloaded() {
        return downloaded;
    }

    /** -1 while the size is unknown. */
    public long getTotal() {
        return total;
    }

    /** Percent done, or -1 while the size is unknown. */
    public int getProgress() {
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }
}
