/*
 * Provides view helpers: alpha fades wrapped as RxJava Completables, Glide image loads that are
 * skipped for finishing or destroyed Activities, and screen and window coordinate lookups. The
 * fades are chained with andThen so that a fade-out, a content swap and a fade-in run in order,
 * and the swap step completes the chain's observer itself. The returned Completables are lazy.
 * Only the helpers that call subscribe start the animation and hand back a Disposable. The Glide
 * helpers need a context that is an Activity, since each one casts it.
 */
package io.device.neun

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.CompletableSubject

const val DURATION_MS=400L


/**
 * Loads resId circle-cropped, with the placeholder loaded alongside as a thumbnail that shows
 * until the full request finishes. Nothing is loaded if the Activity is finishing or destroyed.
 */
fun loadPlaceholderResource(view: ImageView, context: Context, resId: Int, placeholder: Any) {
    if (!(context as Activity).isFinishing && !context.isDestroyed) {
        val thumbnail = Glide.with(context)
            .load(placeholder)
        Glide.with(context)
            .load(resId)
            .circleCrop()
            .thumbnail(thumbnail)
            .into(view)
    }
}

/**
 * Works like loadPlaceholderResource with the roles swapped: the URL string is the main
 * circle-cropped image and the drawable resId is the thumbnail.
 */
fun loadUrlWithPlaceholder(view: ImageView, context: Context, imageGui: String, resId: Int) {
    if (!(context as Activity).isFinishing && !context.isDestroyed) {

        val thumbnail =
            Glide
                .with(context)
                .load(resId)
        Glide
            .with(context)
            .load(imageGui)
            .circleCrop()
            .thumbnail(thumbnail)
            .into(view)
    }
}
fun fadeOutSubscribed(view: View, duration: Long = 500L): Disposable {
    return fadeOut(view, duration).subscribe()
}

fun fadeIn(view: View, duration: Long = 500L): Completable {
    return fadeToAlpha(view, duration, 1f)
}

/**
 * Fades the text out over 200 ms, sets the new text inside the chain and then fades back in over
 * 200 ms, 400 ms in all. The text changes only after the fade-out completes.
 */
fun animateTextChangeChain(view: TextView, text: String): Completable {
    return fadeOut(view, 200L).andThen { callback -> setTextAndComplete(view, text, callback) }.andThen(fadeIn(view, 200L))
}

fun setTextAndComplete(view: TextView, text: String, callback: CompletableObserver) {
    view.text = text
    callback.onComplete()
}

fun animatedImageLoad(view: ImageView, image: Any, placeholder: Any = R.drawable.image_placeholder): Completable? {
    // A placeholder of 0 means none was given, so the default placeholder drawable replaces it.
    val actualPlaceholder = if (placeholder == 0) R.drawable.image_placeholder else placeholder
    return view.context?.let {
        fadeOut(view).andThen { callback -> loadAnimatedImage(image, view, actualPlaceholder, callback) }.andThen(fadeIn(view, 300L))
    }
}

fun animatedImageLoadRound(view: ImageView, image: Any, resId: Int = 0): Completable? {
    return view.context?.let {
        fadeOut(view).andThen { callback -> loadAnimatedRoundImage(image, view, resId, callback) }.andThen(fadeIn(view, 300L))
    }
}

/**
 * Dispatches on the image type: an Int is a drawable resource and a String is a URL, and any other
 * type loads nothing. The observer completes right after the Glide request is issued, not when the
 * image has arrived.
 */
fun loadAnimatedRoundImage(image: Any, view: ImageView, resId: Int, callback: CompletableObserver) {
    when (image) {
        is Int -> loadPlaceholderResource(view, view.context, image, resId)
        is String -> loadUrlWithPlaceholder(view, view.context, image, resId)
    }
    callback.onComplete()
}

fun loadAnimatedImage(image: Any, view: ImageView, holder: Any, callback: CompletableObserver) {
    when (image) {
        is Int -> loadResourceImage(view, view.context, image, holder)
        is String -> loadUrlImage(view, view.context, image, holder)
    }
    callback.onComplete()
}

fun fadeAndSubscribe(view: View, duration: Long, alpha: Float): Disposable {
    return fadeToAlpha(view, duration, alpha).subscribe()
}

// Completes once the alpha animation started on subscription has ended.
fun fadeToAlpha(view: View, duration: Long = 500L, alpha: Float): Completable {
    // Creates one subject per call. The animation starts when a subscriber attaches, and its end
    // action completes the subject, which in turn completes that subscriber.
    val subject = CompletableSubject.create()
    return subject.doOnSubscribe(object : Consumer<Disposable> {
        override fun accept(value: Disposable) {
            subscribeFade(value)
        }

        fun completeSubject(animationSubject: CompletableSubject) {
            animationSubject.onComplete()
        }

        fun subscribeFade(disposable: Disposable) {
            ViewCompat.animate(view).setDuration(duration).alpha(alpha).withEndAction { completeSubject(subject) }
        }
    })
}

fun fadeOut(view: View, duration: Long = 500L): Completable {
    return fadeToAlpha(view, duration, 0f)
}

/**
 * Splits the duration between the two halves, e.g. 400 ms gives a 200 ms fade-out followed by a
 * 200 ms fade-in.
 */
fun pulse(view: View, duration: Long = 400L): Disposable? {
    val halfDuration = duration / 2
    return fadeOut(view, halfDuration).andThen(fadeIn(view, halfDuration)).subscribe()
}

/**
 * getLocationOnScreen fills the array as [x, y], so index 1 is the top edge in screen pixels.
 */
fun getScreenY(view: View): Int {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return location[1]
}

/** The view's top edge in its window's pixels, where a popup shown in that window places its y. */
fun getWindowY(view: View): Int {
    val location = IntArray(2)
    view.getLocationInWindow(location)
    return location[1]
}

fun getChildViews(group: ViewGroup): List<View> {
    return (0 until group.childCount).map { group.getChildAt(it) }
}

fun loadImageWithCallbacks(
    view: ImageView,
    url: Any,
    successCallback: () -> Unit = {},
    errorCallback: () -> Unit = {}
) {
    view.context?.takeIf { !(it as Activity).isFinishing && !it.isDestroyed }?.let { context ->
        Glide.with(view.context).load(url).addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                exception: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirst: Boolean
            ): Boolean {
                errorCallback.invoke()
                // Returning false lets Glide still pass the result on to the target, so the
                // callbacks only observe it.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirst: Boolean
            ): Boolean {
                successCallback.invoke()
                return false
            }
        }).into(view)
    }
}


/**
 * Works like loadPlaceholderResource but without the circle crop; the placeholder is the thumbnail
 * shown while resId loads.
 */
fun loadResourceImage(view: ImageView, context: Context, resId: Int, placeholder: Any) {
    AppLogger.log("","loadImage: called 11:"+resId)
    if (!(context as Activity).isFinishing && !context.isDestroyed) {
        val thumbnail =
            Glide.with(context)
                .load(placeholder)
        Glide
            .with(context)
            .load(resId)
            .thumbnail(thumbnail)
            .into(view)
    }
}
fun loadUrlImage(view: ImageView, context: Context, imageGui: String, placeholder: Any) {
    if (!(context as Activity).isFinishing && !context.isDestroyed) {

        val thumbnail =
            Glide
                .with(context)
                .load(placeholder)
        Glide
            .with(context)
            .load(imageGui)
            .thumbnail(thumbnail)
            .into(view)
    }
}
