package io.device.neun

/** Stand-in: kotlinx.coroutines' internal CompletedExceptionally: a failure stored as a value's final state (DeferredValue). */
class CompletedExceptionally(@JvmField val exception: Throwable)
