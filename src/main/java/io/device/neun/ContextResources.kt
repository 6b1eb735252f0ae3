package io.device.neun

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

/**
 * A dimension resource in pixels, or a float dimension, under the names that the screens call.
 */
object ContextResources {
    @JvmStatic
    fun dimenPixels(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelSize(context: Context, @DimenRes id: Int): Int = dimenPixels(context, id)

    @JvmStatic
    fun getDimensionPixels(context: Context, @DimenRes id: Int): Int = dimenPixels(context, id)

    @JvmStatic
    fun dimensionPixelSize(context: Context, @DimenRes id: Int): Int = dimenPixels(context, id)

    @JvmStatic
    fun getDimensionPx(context: Context, @DimenRes id: Int): Int = dimenPixels(context, id)

    @JvmStatic
    fun getFloat(resources: Resources, @DimenRes id: Int): Float = ResourcesCompat.getFloat(resources, id)
}
