package io.device.neun

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

const val DURATION_MS=400L


fun loadPlaceholderResource(view: ImageView, context: Context, resId: Int, placeholder: Any) {
    // The cast requires an Activity context; any other Context throws ClassCastException. Nothing
    // loads once the Activity is finishing or destroyed.
    if (!(context as Activity).isFinishing && !context.isDestroyed) {
        val thumbnail = com.bumptech.glide.a.D(context)
            .o(placeholder)
        com.bumptech.glide.a.D(context)
            .r(resId)
            .n()
            .l1(thumbnail)
            .w1(view)
    }
}

fun loadUrlWithPlaceholder(view: ImageView, context: Context, imageGui: String, resId: Int) {
    if (!(context as Activity).isFinishing && !context.isDestroyed) {

        val thumbnail =
            com.bumptech.glide.a
                .D(context)
                .r(resId)
        com.bumptech.glide.a
            .D(context)
            .s(imageGui)
            .n()
            .l1(thumbnail)
            .w1(view)
    }
}
fun fadeOutSubscribed(view: View, duration: Long = 500L): yk2 {
    return fadeIn(view, duration).V0()
}

fun fadeIn(view: View, duration: Long = 500L): b61 {
    return fadeToAlpha(view, duration, 1f)
}

fun animateTextChangeChain(view: TextView, text: String): b61 {
    return fadeOut(view, 200L).h { callback -> setTextAndComplete(view, text, callback) }.h(fadeIn(view, 200L))
}

fun setTextAndComplete(view: TextView, text: String, callback: b81) {
    view.text = text
    callback.onComplete()
}

fun animatedImageLoad(view: ImageView, image: Any, placeholder: Any = R.drawable.image_placeholder): b61? {
    // Only an Int 0 matches here, so passing 0 as the resource id falls back to the default
    // placeholder; any other value is used unchanged.
    val actualPlaceholder = if (placeholder == 0) R.drawable.image_placeholder else placeholder
    return view.context?.let {
        fadeOut(view).h { callback -> loadAnimatedImage(image, view, actualPlaceholder, callback) }.h(fadeIn(view, 300L))
    }
}

fun animatedImageLoadRound(view: ImageView, image: Any, resId: Int = 0): b61? {
    return view.context?.let {
        fadeOut(view).h { callback -> loadAnimatedRoundImage(image, view, resId, callback) }.h(fadeIn(view, 300L))
    }
}

fun loadAnimatedRoundImage(image: Any, view: ImageView, resId: Int, callback: b81) {
    // Images that are neither Int nor String load nothing, but the callback below still completes.
    when (image) {
        is Int -> loadPlaceholderResource(view, view.context, image, resId)
        is String -> loadUrlWithPlaceholder(view, view.context, image, resId)
    }
    // Completion is signalled as soon as the load call returns, without waiting for the image to
    // arrive.
    callback.onComplete()
}

fun loadAnimatedImage(image: Any, view: ImageView, holder: Any, callback: b81) {
    // Images that are neither Int nor String load nothing, but completion still fires.
    when (image) {
        is Int -> loadResourceImage(view, view.context, image, holder)
        is String -> loadUrlImage(view, view.context, image, holder)
    }
    callback.onComplete()
}

fun fadeAndSubscribe(view: View, duration: Long, alpha: Float): yk2 {
    return fadeToAlpha(view, duration, alpha).V0()
}

// Completes once the alpha animation started on subscription has ended.
fun fadeToAlpha(view: View, duration: Long = 500L, alpha: Float): b61 {
    val subject = j81.D1()
    return subject.T(object : ng1<yk2> {
        override fun accept(value: yk2) {
            subscribeFade(value)
        }

        fun completeSubject(animationSubject: j81) {
            animationSubject.onComplete()
        }

        fun subscribeFade(disposable: yk2) {
            kcc.g(view).s(duration).b(alpha).F { completeSubject(subject) }
        }
    })
}

fun fadeOut(view: View, duration: Long = 500L): b61 {
    return fadeToAlpha(view, duration, 0f)
}

fun pulse(view: View, duration: Long = 400L): yk2? {
    // Integer division splits the total: 400 ms gives 200 ms out and 200 ms in, while 401 ms gives
    // 200 + 200 ms.
    val halfDuration = duration / 2
    return fadeOut(view, halfDuration).h(fadeIn(view, halfDuration)).V0()
}

fun getScreenY(view: View): Int {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    // getLocationOnScreen fills [x, y], so index 1 is the view's top edge in screen pixels.
    return location[1]
}

fun getChildViews(group: ViewGroup): List<View> {
    // Children come back in index order; an empty group yields an empty list.
    return (0 until group.childCount).map { group.getChildAt(it) }
}

fun loadImageWithCallbacks(
    view: ImageView,
    url: Any,
    successCallback: () -> Unit = {},
    errorCallback: () -> Unit = {}
) {
    // A null view context skips the load. A non-Activity context throws on the cast, and a
    // finishing or destroyed Activity loads nothing.
    view.context?.takeIf { !(it as Activity).isFinishing && !it.isDestroyed }?.let { context ->
        com.bumptech.glide.a.F(view.context).o(url).z1(object : sh9<Drawable> {
            override fun e(
                exception: pd4?,
                model: Any?,
                target: qcb<Drawable>,
                isFirst: Boolean
            ): Boolean {
                errorCallback.invoke()
                return false
            }

            override fun a(
                resource: Drawable,
                model: Any,
                target: qcb<Drawable>?,
                dataSource: nt1,
                isFirst: Boolean
            ): Boolean {
                successCallback.invoke()
                return false
            }
        }).w1(view)
    }
}


fun loadResourceImage(view: ImageView, context: Context, resId: Int, placeholder: Any) {
    AppLogger.log("","loadImage: called 11:"+resId)
    // This uses the same Activity guard as the other loaders.
    if (!(context as Activity).isFinishing && !context.isDestroyed) {
        val thumbnail =
            com.bumptech.glide.a.D(context)
                .o(placeholder)
        com.bumptech.glide.a
            .D(context)
            .r(resId)
            .l1(thumbnail)
            .w1(view)
    }
}
fun loadUrlImage(view: ImageView, context: Context, imageGui: String, placeholder: Any) {
    if (!(context as Activity).isFinishing && !context.isDestroyed) {

        val thumbnail =
            com.bumptech.glide.a
                .D(context)
                .o(placeholder)
        com.bumptech.glide.a
            .D(context)
            .s(imageGui)
            .l1(thumbnail)
            .w1(view)
    }
}
