package io.device.neun

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Backdrops and previews of the browse screens and the homes: loads an image with a fallback, and
 * fades a view in or out (fading out leaves it laid out, so a player keeps its surface).
 */
class TmdbImageLoader {

    /**
     * Shows the image at url; when it is empty or fails, error is shown instead: a drawable id, or
     * the URL of another image (such as the poster). An empty url with no error clears the view.
     */
    fun loadImage(view: ImageView, url: String, error: Any) {
        val fallback = when (error) {
            is Int -> if (error != 0) Glide.with(view).load(error) else null
            else -> Glide.with(view).load(error.toString())
        }
        if (url.isEmpty() && fallback == null) {
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
            return
        }
        Glide.with(view).load(url.ifEmpty { null }).error(fallback).into(view)
    }

    fun fadeIn(duration: Long, view: View) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }

    fun fadeOut(duration: Long, view: View) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(duration).start()
    }
}
