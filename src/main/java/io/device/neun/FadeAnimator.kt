package io.device.neun

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The home preview's transitions: the backdrop image behind the preview (an empty URL clears it)
 * and the player's fade in once frames arrive and out when the selection moves on.
 */
class FadeAnimator {

    fun loadImage(imageView: ImageView, url: String, placeholder: Int) {
        if (url.isEmpty()) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
        } else {
            Glide.with(imageView).load(url).placeholder(placeholder).into(imageView)
        }
    }

    fun fadeIn(duration: Long, view: View) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }

    /** The view stays laid out, only transparent, so the player keeps its surface. */
    fun fadeOut(duration: Long, view: View) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(duration).start()
    }
}
