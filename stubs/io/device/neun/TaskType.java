package io.device.neun;

/** Stand-in: Bugsnag's kind of background task (not served), which LazyGroup and BackgroundTaskService take; no value is named. */
public enum TaskType {}
