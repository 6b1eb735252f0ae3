package io.device.neun

import android.content.Context
import android.content.res.ColorStateList
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

// The same BaseExtKt helpers with the context as the first argument, as the screens also call
// them.

fun showToastRes(context: Context, @StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) =
    BaseExtKt.showToast(context, messageRes, duration)

fun showToastText(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) =
    BaseExtKt.showToast(context, message, duration)

fun getColorStateListCompat(context: Context, @ColorRes color: Int): ColorStateList =
    BaseExtKt.getColorStateListCompat(context, color)

/**
 * The block's result, or [default] when it throws.
 */
fun <R> runSafely(default: R, block: () -> R): R = BaseExtKt.runOrDefault(default, block)
