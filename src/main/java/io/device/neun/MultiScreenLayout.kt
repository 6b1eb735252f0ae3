package io.device.neun

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * The screens of MultiScreenActivity, placed by the layout type chosen in MultiScreenDialog
 * (0: two side by side, 1: one left and two stacked right, 2: one on top and two below,
 * 3: a 2x2 grid, 4: one large and three stacked right, 5: a 3x2 grid). Children past the type's
 * cells get no room.
 */
class MultiScreenLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private var layoutType = 0

    fun setCurrentLayoutType(type: Int) {
        layoutType = type.coerceIn(0, CELLS.size - 1)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        for (i in 0 until childCount) {
            val cell = CELLS[layoutType].getOrNull(i) ?: floatArrayOf(0f, 0f, 0f, 0f)
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(((cell[2] - cell[0]) * width).toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(((cell[3] - cell[1]) * height).toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val cell = CELLS[layoutType].getOrNull(i) ?: floatArrayOf(0f, 0f, 0f, 0f)
            val left = (cell[0] * width).toInt()
            val top = (cell[1] * height).toInt()
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    private companion object {
        const val T = 1f / 3
        const val TT = 2f / 3

        /** Left, top, right and bottom of each screen as fractions of the layout, per type. */
        val CELLS = arrayOf(
            arrayOf(floatArrayOf(0f, 0f, .5f, 1f), floatArrayOf(.5f, 0f, 1f, 1f)),
            arrayOf(floatArrayOf(0f, 0f, .5f, 1f), floatArrayOf(.5f, 0f, 1f, .5f), floatArrayOf(.5f, .5f, 1f, 1f)),
            arrayOf(floatArrayOf(0f, 0f, 1f, .5f), floatArrayOf(0f, .5f, .5f, 1f), floatArrayOf(.5f, .5f, 1f, 1f)),
            arrayOf(
                floatArrayOf(0f, 0f, .5f, .5f), floatArrayOf(.5f, 0f, 1f, .5f),
                floatArrayOf(0f, .5f, .5f, 1f), floatArrayOf(.5f, .5f, 1f, 1f)
            ),
            arrayOf(
                floatArrayOf(0f, 0f, TT, 1f), floatArrayOf(TT, 0f, 1f, T),
                floatArrayOf(TT, T, 1f, TT), floatArrayOf(TT, TT, 1f, 1f)
            ),
            arrayOf(
                floatArrayOf(0f, 0f, T, .5f), floatArrayOf(T, 0f, TT, .5f), floatArrayOf(TT, 0f, 1f, .5f),
                floatArrayOf(0f, .5f, T, 1f), floatArrayOf(T, .5f, TT, 1f), floatArrayOf(TT, .5f, 1f, 1f)
            )
        )
    }
}
