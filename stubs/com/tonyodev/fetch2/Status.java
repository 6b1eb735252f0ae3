package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's Status (served by no registry): where a download stands.
 */
public enum Status {
    NONE,
    ADDED,
    QUEUED,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    DELETED
}
