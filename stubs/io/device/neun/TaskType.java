package io.device.neun;

/** Stand-in: Bugsnag's background task type (not served), which LazyGroup runs its values under; no member is called. */
public enum TaskType {}
