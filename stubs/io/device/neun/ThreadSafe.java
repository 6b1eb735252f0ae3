package io.device.neun;

import org.apache.http.annotation.ThreadingBehavior;

/** Stand-in: the renamed name of HttpClient's Contract annotation (how a class behaves under threads). */
public @interface ThreadSafe { ThreadingBehavior threading(); }
