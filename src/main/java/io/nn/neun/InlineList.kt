package io.nn.neun

internal inline class InlineList<E>(val holder: Any? = null) {
    companion object {
        // Adds value to the holder: a single element is kept as is, more than one are kept in an ArrayList.
        internal fun h(holder: Any?, value: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            return when {
                // The first value is stored bare, with no list allocated; adding null here leaves
                // the holder empty.
                holder == null -> value
                holder is ArrayList<*> -> {
                    val arrayList = holder as ArrayList<Any?>
                    arrayList.add(value)
                    holder
                }
                else -> ArrayList<Any?>(4).apply {
                    add(holder)
                    add(value)
                }
            }
        }

        // Runs block for every element of the holder, last element first.
        internal inline fun f(holder: Any?, block: (Any?) -> Unit) {
            when {
                holder == null -> return
                holder !is ArrayList<*> -> block(holder)
                else -> for (index in holder.indices.reversed()) {
                    block(holder[index])
                }
            }
        }
    }
}
