package io.device.neun

import android.content.Context
import android.content.res.ColorStateList
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Extension forms of the BaseExtKt helpers, as the Kotlin screens call them.

fun Context.showToastRes(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) =
    BaseExtKt.showToast(this, messageRes, duration)

fun Context.showToastText(message: String, duration: Int = Toast.LENGTH_SHORT) =
    BaseExtKt.showToast(this, message, duration)

fun Context.getColorCompat(@ColorRes color: Int): Int = BaseExtKt.getColorCompat(this, color)

fun Context.getColorStateListCompat(@ColorRes color: Int): ColorStateList =
    BaseExtKt.getColorStateListCompat(this, color)

fun Context.dimenPx(@DimenRes dimen: Int): Int = resources.getDimensionPixelSize(dimen)

/**
 * Observes the LiveData but skips a value equal to the last one delivered.
 */
fun <T> LiveData<T>.observeDistinct(owner: LifecycleOwner, observer: Observer<in T>) =
    BaseExtKt.observeDistinct2(this, owner, observer)
