/*
 * Vertical variant that inflates image_text_button_vertical and reads the ImageTextButtonVertical
 * label, icon and iconTint attributes once at construction; later changes go through text,
 * setIconSelected and setSelected.
 */
package com.galvalio.purpleneu.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import io.device.neun.R
import io.device.neun.ThemeColors

class ImageTextButtonVertical
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var iconView: AppCompatImageView? = null
    private var labelView: TextView? = null

    // Writes to the label when set, but XML label text bypasses this, so the getter stays null
    // until code assigns it.
    var text: String? = null
        set(value) {
            labelView?.text = value
            field = value
        }

    init {
        initViews(context, attrs, defStyleAttr)
    }


    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.image_text_button_vertical, this)
        iconView = findViewById(R.id.icon)
        labelView = findViewById(R.id.label)

        // With null attrs every read returns its default: no label, the layout's own icon, and
        // tinting kept.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButtonVertical)

        try {
            val label = typedArray.getString(R.styleable.ImageTextButtonVertical_label)
            val tintIcon = typedArray.getBoolean(R.styleable.ImageTextButtonVertical_iconTint, true)
            val drawableId = typedArray.getResourceId(R.styleable.ImageTextButtonVertical_icon, 0)

            if(drawableId != 0)
                iconView?.setImageDrawable(AppCompatResources.getDrawable(context, drawableId))

            if (!tintIcon) {
                labelView?.setTextColor(ThemeColors.resolve(context, R.attr.plainTextColor))
                iconView?.imageTintList = null
            }

            labelView?.text = label;
        } finally {
            // Released in finally so the TypedArray is returned even when a read throws.
            typedArray.recycle()
        }

        // A no-op listener; it replaces any focus listener set before this point.
        onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
    }

    fun setIconSelected(state: Boolean) {
        iconView?.isSelected = state
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Reads isSelected back after super, so the icon copies what the button actually stored.
        iconView?.isSelected = isSelected
    }
}
