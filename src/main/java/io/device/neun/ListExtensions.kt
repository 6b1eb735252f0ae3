package io.device.neun

/**
 * Runs block with the list only when it has items, so an empty result adds no home row.
 */
@JvmName("withListOf")
fun <T> withList(list: List<T>?, block: (List<T>) -> Unit) {
    if (!list.isNullOrEmpty()) block(list)
}

fun <T> List<T>.withList(block: (List<T>) -> Unit) = withList(this, block)
