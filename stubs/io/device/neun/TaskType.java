package io.device.neun;

/** Stand-in: an unidentified library's kind of background task, which names the thread it runs on. */
public enum TaskType { IO, DEFAULT }
