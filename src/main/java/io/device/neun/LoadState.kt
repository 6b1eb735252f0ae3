package io.device.neun

/** Where an EPG load stands; EpgLoader reports each change to its listener by ordinal. */
enum class LoadState {
    RUNNING,
    COMPLETED,
    FAILED
}
