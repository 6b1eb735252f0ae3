package io.device.neun

/** Stand-in: a member-less marker annotation that the kotlinx.coroutines copy CoroutineSupport carries. */
annotation class Hidden
