package io.device.neun

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

// Extension forms of the RecyclerViewHelper helpers, as the Kotlin screens call them.

fun VerticalGridView.configureVerticalGrid(columns: Int = 1) = RecyclerViewHelper.configureVerticalGrid(this, columns)

@Suppress("UNCHECKED_CAST")
fun RecyclerView.Adapter<*>?.notifyItemRangeChangedDelayed(start: Int, count: Int, delay: Long = 500L) =
    RecyclerViewHelper.notifyItemRangeChangedDelayed(
        this as RecyclerView.Adapter<RecyclerView.ViewHolder>?, start, count, delay
    )

fun ImageView.loadWithThumbnail(url: String?, fallbackRes: Int, corner: Int) =
    RecyclerViewHelper.loadWithThumbnail(this, url, fallbackRes, corner)

fun ImageView.loadResourceWithPlaceholder(id: Int?, placeholder: Drawable? = null, corner: Int = 1) =
    RecyclerViewHelper.loadResourceWithPlaceholder(this, id, placeholder, corner)

fun ImageView.loadUrlWithError(url: String, errorUrl: String) = RecyclerViewHelper.loadUrlWithError(this, url, errorUrl)

/**
 * Grows each item of the list to the factor in [scaleRes] while it has focus.
 */
fun getScaleRecyclerView(view: RecyclerView, @DimenRes scaleRes: Int) {
    val scale = ResourcesCompat.getFloat(view.resources, scaleRes)
    view.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(child: View) {
            child.setOnFocusChangeListener { item, hasFocus ->
                val size = if (hasFocus) scale else 1f
                item.animate().scaleX(size).scaleY(size).setDuration(150).start()
            }
        }

        override fun onChildViewDetachedFromWindow(child: View) {}
    })
}
