/*
 * Sizes and places child views in a few fixed arrangements chosen by an integer layout type.
 * onMeasure asks resolveColumnCount (type 1) or resolveLineCount (other types) how many children
 * go in the first and second group. It writes each child's layoutParams width and height from the
 * parent's own resolved size, measures the child, and walks the same wrapping rule to total the
 * height. onLayout repeats that walk over the measured sizes to place the children, so the two
 * passes must stay in step. Spacing comes from dimension resources read at construction, and
 * setCurrentLayoutType triggers a new measure and layout.
 */
package com.galvalio.purpleneu.utils.views

import android.annotation.SuppressLint
import android.view.View
import io.device.neun.AppResources
import io.device.neun.AppLogger

/**
 * Each measure pass rewrites the layoutParams height of every visible child. The width is
 * rewritten too, except for second-group children when the second count is 0.
 */
class FlowLayout @JvmOverloads constructor(
    context: android.content.Context?,
    attrs: android.util.AttributeSet? = null,
    defStyle: Int = 0
) : android.view.ViewGroup(context, attrs, defStyle) {

    /**
     * Pixels added after each child on a row and subtracted once from each computed child width.
     */
    private var horizontalSpacing = 0
    /**
     * Pixels added between rows on a wrap; twice this value is subtracted from each computed child
     * height.
     */
    private var verticalSpacing = 0
    private var rowCount = 0


    /**
     * Selects the arrangement: 1 means a wide first column beside a second column. Types 0, 2, 3,
     * 4 and 5 map to fixed per-line counts in resolveLineCount, and any other value yields 0 and
     * 0.
     */
    private var currentLayoutType: Int = 0

    fun setRowCount(count: Int) {
        rowCount = count
    }

    // Number of children in the given column (1 or 2) for the current layout type.
    fun resolveColumnCount(columnNumber: Int, totalChild: Int): Int {
        var columnCount: Int = 0
        // This local shadows the rowCount field, so the value given to setRowCount plays no part
        // here.
        var rowCount: Int = 0

        val column1: Int = 1
        // Only type 1 has columns, with one child in column 1 and two in column 2; every other
        // type gets 0 for both.
        if (currentLayoutType == 1) {
            columnCount = 1
            rowCount = 2
        }

        // Any columnNumber other than 1 is treated as column 2.
        return when (columnNumber) {
            column1 -> columnCount
            else -> rowCount
        }
    }

    // Number of children in the given line (1 or 2) for the current layout type.
    fun resolveLineCount(lineNumber: Int, totalChild: Int): Int {
        var column1: Int = 0
        var column2: Int = 0

        val row1: Int = 1
        if (currentLayoutType == 0) {
            column1 = 2
            column2 = 0
        } else if (currentLayoutType == 4) {
            column1 = 2
            column2 = 2
        } else if (currentLayoutType == 3) {
            column1 = 1
            column2 = 3
        } else if (currentLayoutType == 2) {
            column1 = 1
            column2 = 2
        } else if (currentLayoutType == 5) {
            column1 = 3
            column2 = 3
        }

        return when (lineNumber) {
            row1 -> column1
            else -> column2
        }
    }

    /**
     * Spacing is loaded here, before the first measure, because both passes read it.
     */
    init {
        loadSpacing()
    }

    fun loadSpacing() {


        // getDimensionPixelSize rounds the dimension to whole pixels.
        horizontalSpacing = resources.getDimensionPixelSize(AppResources.Dimen.horizontalSpacing)
        verticalSpacing = resources.getDimensionPixelSize(AppResources.Dimen.verticalSpacing)
    }

    /**
     * Walks the visible children in index order using the sizes set in onMeasure, so a measure
     * pass must have run first. GONE children take no space.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var childLeft = this.paddingLeft
        var childTop = this.paddingTop
        val childCount: Int = this.childCount
        // Example with width 700, padding 0, spacing 10 and children measured 390x580, 290x280 and
        // 290x280. Child 0 sits at (0,0), and child 1 fits at left 400 since 400+290 ≤ 700. Child
        // 2 would end at 990, so it wraps to left 0+10+390 = 400 and top 0+10+580/2 = 300, under
        // child 1.
        if (currentLayoutType == 1) {

            val selfWidth = right - left
            var lineHeight = 0
            var childWidth = 0
            for (i in 0 until childCount) {
                val child = this.getChildAt(i)
                if (child.visibility != View.GONE) {
                    val childWidthMeasured = child.measuredWidth
                    val childHeightMeasured = child.measuredHeight
                    lineHeight = childHeightMeasured.coerceAtLeast(lineHeight)
                    childWidth = childWidthMeasured.coerceAtLeast(childWidth)
                    if (this.paddingRight + (childLeft + childWidthMeasured) > selfWidth) {
                        // lineHeight already includes this child, and only half of it is added; in
                        // the example that drops child 2 to 300, just below child 1, which ends at
                        // 280.
                        childTop = verticalSpacing + childTop + (lineHeight / 2)
                        // The new left edge is the widest child so far plus spacing, so wrapped
                        // children stay right of the first column instead of returning to the left
                        // padding.
                        childLeft = this.paddingLeft + horizontalSpacing + childWidth
                        lineHeight = childHeightMeasured
                    }

                    child.layout(
                        childLeft, childTop, childLeft +
                                childWidthMeasured, childTop + childHeightMeasured

                    )
                    // The overflow test for the next child compares against this advanced edge.
                    childLeft += childWidthMeasured + horizontalSpacing
                }
            }
        } else {
            // Plain left-to-right flow: a child that would pass the right padding starts a new row
            // at the left padding, one row height plus verticalSpacing lower. Example for type 2
            // (width 700, height 600, padding 0, spacing 10): child 0 is 690x322 at (0,0). Child
            // 1, 340 wide, would end at 1040, so it wraps to (0,332), and child 2 then fits at
            // (350,332).
            val selfWidth = right - left
            var lineHeight = 0
            for (i in 0 until childCount) {
                val child = this.getChildAt(i)
                if (child.visibility != View.GONE) {
                    val childWidth = child.measuredWidth
                    val childHeight = child.measuredHeight
                    lineHeight = childHeight.coerceAtLeast(lineHeight)
                    if (this.paddingRight + (childLeft + childWidth) > selfWidth) {
                        childLeft = this.paddingLeft
                        childTop = childTop + verticalSpacing + lineHeight
                        lineHeight = childHeight
                    }

                    child.layout(
                        childLeft, childTop, childLeft +
                                childWidth, childTop + childHeight

                    )
                    childLeft += childWidth + horizontalSpacing
                }
            }
        }
    }

    /**
     * For each visible child, sets layoutParams sizes from the resolved own size and then measures
     * the child. getChildMeasureSpec turns a non-negative layoutParams size into an exact spec of
     * that size.
     */
    @SuppressLint("LongLogTag")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var childLeft = this.paddingLeft
        var childTop = this.paddingTop
        var currentWidth = 0
        var currentHeight = 0

        // resolveSize yields 100 only under UNSPECIFIED, the smaller of 100 and the spec size
        // under AT_MOST, and the spec size under EXACTLY. All child sizes below are fractions of
        // these values.
        var selfWidth =
            android.view.View.resolveSize(100, widthMeasureSpec)
        var selfHeight =
            android.view.View.resolveSize(100, heightMeasureSpec)

        var lineHeight = 0
        var childWidth = 0

        // Layout type 1 splits the children into two columns; the other types into two lines.
        if (currentLayoutType == 1){
            // For type 1 these are 1 and 2 whatever the child count. Children are split by index
            // i, and GONE children still use up an index.
            var count_line1 = resolveColumnCount(1, this.childCount)
            var count_line2: Int = resolveColumnCount(2, this.childCount)

            AppLogger.log(
                "flow1233_count_line1",
                "$count_line1 - $count_line2"
            )

            val childCount: Int = this.childCount

            for (i in 0 until childCount) {
                val child = this.getChildAt(i)

                if (child.visibility != View.GONE) {
                    if (i < count_line1) {
                        if (count_line1 == 1){
                            // Example with width 700, height 600, padding 0 and spacing 10:
                            // 2*700/3.5 = 400, so the first child is 390 wide. Being alone in its
                            // column, it is 600-0-20 = 580 tall.
                            child.layoutParams.width = ((2 * selfWidth/3.5) - paddingLeft - paddingRight - horizontalSpacing).toInt()
                            child.layoutParams.height = selfHeight - paddingTop*2 - verticalSpacing*2
                        }
                        else {
                            child.layoutParams.width = ((2 * selfWidth/3.5) - paddingLeft - paddingRight - horizontalSpacing).toInt()
                            child.layoutParams.height = selfHeight/2 - paddingTop*2 - verticalSpacing*2
                        }

                        // currentWidth keeps the first column's share (400 in the example) so that
                        // second-column children take the rest.
                        currentWidth = (2 * selfWidth/3.5).toInt()

                    } else {
                        if (count_line2 == 1){
                            child.layoutParams.width = selfWidth - currentWidth - this.paddingLeft - this.paddingRight - horizontalSpacing
                            child.layoutParams.height = selfHeight - paddingTop*2 - verticalSpacing*2
                        }
                        else {
                            // In the example each second-column child is 700-400-0-0-10 = 290 wide
                            // and, two to a column, 600/2-0-20 = 280 tall.
                            child.layoutParams.width = selfWidth - currentWidth - this.paddingLeft - this.paddingRight - horizontalSpacing
                            child.layoutParams.height = selfHeight/2 - paddingTop*2 - verticalSpacing*2
                        }
                    }

                    child.measure(
                            getChildMeasureSpec(widthMeasureSpec, 0, child.layoutParams.width),
                            getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams.height)

                    )

                    val childWidthMeasured = child.measuredWidth
                    val childHeightMeasured = child.measuredHeight

                    AppLogger.log(
                        "flow1233_childHeight",
                        "$childWidthMeasured - $childHeightMeasured"
                    )

                    AppLogger.log(
                        "flow1233_childHeight_tota11l",
                        (childLeft + childWidthMeasured + paddingRight).toString()
                    )

                    lineHeight = childHeightMeasured.coerceAtLeast(lineHeight)
                    childWidth = childWidthMeasured.coerceAtLeast(childWidth)

                    // Mirrors the wrap in onLayout; only childTop and lineHeight reach the
                    // measured height.
                    if (this.paddingRight + (childLeft + childWidthMeasured) > selfWidth) {
                        childLeft = this.paddingLeft + childWidth
                        childTop = verticalSpacing + childTop + lineHeight/2
                        lineHeight = childHeightMeasured
                    }

                    childLeft += childWidthMeasured + horizontalSpacing
                }
            }

            // Example: after the wrap at child 2, childTop is 300 and lineHeight 280, so with
            // padding 0 the wanted height is 580 before resolveSize fits it to the spec.
            val totalHeight = paddingBottom + (childTop + lineHeight) + 0

            // Width is the resolved own width here, never the children's extent.
            setMeasuredDimension(
                selfWidth,
                android.view.View.resolveSize(
                    totalHeight,
                    heightMeasureSpec
                )
            )
        }else {
            // Counts come from the type alone; a type outside 0 and 2–5 gives 0 and 0, which sends
            // every child to the second-line branch.
            var count_line1 = resolveLineCount(1, this.childCount)
            var count_line2: Int = resolveLineCount(2, this.childCount)

            AppLogger.log(
                "flow1233_count_line1",
                "$count_line1 - $count_line2"
            )

            val childCount: Int = this.childCount

            for (i in 0 until childCount) {

                val child = this.getChildAt(i)

                if (child.visibility != View.GONE) {
                    if (i < count_line1) {
                        if (count_line1 == 1){
                            child.layoutParams.width = selfWidth - this.paddingLeft - this.paddingRight - horizontalSpacing
                            child.layoutParams.height = ((2 * selfHeight/3.5) - paddingTop*2 - verticalSpacing*2).toInt()
                        }
                        else {
                            // Type 0 example: 700/2-10 = 340 wide and, with no second line, 600-20
                            // = 580 tall.
                            child.layoutParams.width = selfWidth/count_line1 - this.paddingLeft - this.paddingRight - horizontalSpacing
                            when (count_line2) {
                                0 -> child.layoutParams.height = selfHeight - paddingTop*2 - verticalSpacing*2
                                else -> child.layoutParams.height = selfHeight/2 - paddingTop*2 - verticalSpacing*2
                            }
                        }

                        currentHeight = when (count_line1) {
                            1 -> (2 * selfHeight / 3.5).toInt()
                            else -> if (count_line2 == 0) selfHeight else (selfHeight / 2)
                        }

                    } else {
                        when (count_line2) {
                            // With a second count of 0 only the height is set, so the width from
                            // XML or an earlier pass stays.
                            0 -> child.layoutParams.height = selfHeight - paddingTop*2 - verticalSpacing*2
                            1 -> {
                                child.layoutParams.width = selfWidth - this.paddingLeft - this.paddingRight - horizontalSpacing
                                child.layoutParams.height = selfHeight - currentHeight - paddingTop*2 - verticalSpacing*2
                            }
                            else -> {
                                // Type 2 example: 700/2-10 = 340 wide and 600-342-20 = 238 tall.
                                child.layoutParams.width = selfWidth/count_line2 - this.paddingLeft - this.paddingRight - horizontalSpacing
                                child.layoutParams.height = selfHeight - currentHeight - paddingTop*2 - verticalSpacing*2
                            }
                        }
                    }

                    child.measure(
                            getChildMeasureSpec(widthMeasureSpec, 0, child.layoutParams.width),
                            getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams.height)

                    )

                    val childWidth = child.measuredWidth
                    val childHeight = child.measuredHeight

                    AppLogger.log(
                        "flow1233_childHeight",
                        "$childWidth - $childHeight"
                    )

                    AppLogger.log(
                        "flow1233_childHeight_tota11l",
                        (childLeft + childWidth + paddingRight).toString()
                    )

                    lineHeight = childHeight.coerceAtLeast(lineHeight)
                    // Same wrap test as onLayout's default branch, so childTop here ends at the
                    // top of the last row placed there.
                    if (this.paddingRight + (childLeft + childWidth) > selfWidth) {
                        childLeft = this.paddingLeft
                        childTop = verticalSpacing + lineHeight + childTop
                        lineHeight = childHeight
                    }

                    childLeft += childWidth + horizontalSpacing
                }
            }

            // Type 2 example: the walk wraps once at child 1, leaving childTop 332 and lineHeight
            // 238, so 570 is offered to resolveSize.
            val totalHeight = paddingBottom + (childTop + lineHeight) + 0

            setMeasuredDimension(
                selfWidth,
                android.view.View.resolveSize(
                    totalHeight,
                    heightMeasureSpec
                )
            )
        }

    }

    /**
     * The new type sizes and places the children again at once.
     */
    fun setCurrentLayoutType(layoutType: Int) {
        this.currentLayoutType = layoutType
        // requestLayout re-runs onMeasure, where the child layoutParams are rewritten for the new
        // type.
        requestLayout()
        invalidate()
    }

}
