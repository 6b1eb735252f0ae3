/*
 * Inflates an icon and a label into this layout and sets them from the label, icon and iconTint
 * XML attributes; the text property and the selection methods later act on those same views.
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

class ImageTextButton
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Declared before the init block so their null initializers run first; placed below it, they
    // would overwrite the views initViews just found.
    private var iconView: AppCompatImageView? = null
    private var labelView: TextView? = null

    var text: String? = null
        set(value) {
            labelView?.text = value
            field = value
        }

    init {
        initViews(context, attrs, defStyleAttr)
    }


    fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.image_text_button, this)
        iconView = findViewById(R.id.icon)
        labelView = findViewById(R.id.label)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButton)

        try {
            val label = typedArray.getString(R.styleable.ImageTextButton_label)
            val tintIcon = typedArray.getBoolean(R.styleable.ImageTextButton_iconTint, true)
            // 0 means the attribute is absent, so the icon keeps the layout's drawable.
            val drawableId = typedArray.getResourceId(R.styleable.ImageTextButton_icon, 0)

            if(drawableId != 0)
                iconView?.setImageDrawable(AppCompatResources.getDrawable(context, drawableId))

            // iconTint defaults to true; false swaps the label to the theme's plainTextColor and
            // drops the icon tint.
            if (!tintIcon) {
                labelView?.setTextColor(ThemeColors.resolve(context, R.attr.plainTextColor))
                iconView?.imageTintList = null
            }

            labelView?.text = label;
        } finally {
            typedArray.recycle()
        }

        onFocusChangeListener = View.OnFocusChangeListener { _, _ -> }
    }

    fun setIconSelected(state: Boolean) {
        iconView?.isSelected = state
    }

    // Mirrors the button's selection onto the icon; setIconSelected can set the icon alone.
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        iconView?.isSelected = isSelected
    }
}
