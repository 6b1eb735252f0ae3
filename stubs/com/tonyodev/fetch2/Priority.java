package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's Priority (served by no registry): queued downloads of a higher priority
 * start first.
 */
public enum Priority {
    NORMAL,
    HIGH
}
