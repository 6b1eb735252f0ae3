package io.device.neun

internal object CoroutineSupport {
    /**
     * A single shared instance, so callers can compare against it by reference.
     */
    @Hidden
    @JvmStatic
    val CONDITION_FALSE: Any = SymbolMarker("CONDITION_FALSE")

    /**
     * The integer states run 0 idle, 1 waiting, 2 done.
     */
    @Hidden
    const val STATE_IDLE: Int = 0

    @Hidden
    const val STATE_WAITING: Int = 1

    @Hidden
    const val STATE_DONE: Int = 2

    // Unwraps a removed-node marker to the node it refers to
    @Hidden
    @JvmStatic
    fun asListNode(ref: Any): LockFreeNode = (ref as? RemovedRef)?.ref ?: ref as LockFreeNode
}
