/*
 * Finds, by reflection, the container annotation type that a repeatable annotation class names in
 * its @Repeatable. The Repeatable class and its value method are resolved once and cached under a
 * lock. If the runtime lacks java.lang.annotation.Repeatable, nulls are cached so that every
 * lookup returns null.
 */
package io.device.neun

import java.lang.reflect.Method

internal object RepeatableAnnotationLoader {
    private var cachedRepeatableInfo: RepeatableInfo? = null

    // Returns the container annotation type declared through @Repeatable on klass, or null
    fun getRepeatableContainer(klass: Class<out Annotation>): Class<out Annotation>? {
        val info = cachedRepeatableInfo ?: synchronized(this) {
            cachedRepeatableInfo ?: loadRepeatableInfo().also { cachedRepeatableInfo = it }
        }
        // Yields null when Repeatable is unavailable or klass carries no @Repeatable.
        return info.containerClass?.let { containerClass ->
            klass.getAnnotation(containerClass)?.let { containerAnnotation ->
                info.valueMethod?.let { valueMethod ->
                    valueMethod.invoke(containerAnnotation) as Class<out Annotation>
                }
            }
        }
    }

    fun loadRepeatableInfo(): RepeatableInfo {
        try {
            val repeatableClass = Class.forName("java.lang.annotation.Repeatable") as Class<out Annotation>
            return RepeatableInfo(repeatableClass, repeatableClass.getMethod("value"))
        } catch (_: ClassNotFoundException) {
            return RepeatableInfo(null, null)
        }
    }

    class RepeatableInfo(val containerClass: Class<out Annotation>?, val valueMethod: Method?)
}
