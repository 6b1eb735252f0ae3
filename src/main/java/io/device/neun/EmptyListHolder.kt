package io.device.neun

/** A shared empty list for readers that find nothing stored. */
object EmptyListHolder {
    @JvmField
    val EMPTY: List<Any?> = emptyList()
}
