package io.device.neun

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

// Small text, number and resource helpers that the screens call as top-level or extension
// functions.

fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty()

@JvmName("isEmptyOrNullOf")
fun isEmptyOrNull(text: String?): Boolean = text.isNullOrEmpty()

fun isBlankValue(text: String?): Boolean = text.isNullOrBlank()

/**
 * 0 for null, empty or non-numeric text.
 */
fun String?.toLongOrZero(): Long = this?.trim()?.toLongOrNull() ?: 0L

@JvmName("toLongOrZeroOf")
fun toLongOrZero(text: String?): Long = text.toLongOrZero()

fun getFloatDimen(resources: Resources, @DimenRes id: Int): Float = ResourcesCompat.getFloat(resources, id)

fun TextView.setTextSizeFromDimen(@DimenRes id: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(id))

/**
 * Whether a service of this app with the given class is running.
 */
@Suppress("DEPRECATION")
fun Context.isServiceRunning(service: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == service.name }
}
