/*
 * Turns taps on a numeric keypad layout into string messages. Every view returned by getChildViews
 * for the inflated keyboard gets this class as its click listener. onClick looks up the tapped
 * view's id in a table that pairs the ten digit ids with "0" through "9" and passes the result to
 * keyboardInputListener.
 */
package com.galvalio.purpleneu.utils.views

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import io.device.neun.AppResources.Id
import io.device.neun.KeyboardNumericBinding
import io.device.neun.MessageListener
import io.device.neun.getChildViews

class KeyboardNumeric  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
), View.OnClickListener {

    companion object {
        private val digitKeys = "0123456789".toCharArray().map(Char::toString).toList()
        private val digitIds = listOf(
            Id.digit0,
            Id.digit1, Id.digit2, Id.digit3, Id.digit4, Id.digit5, Id.digit6, Id.digit7, Id.digit8, Id.digit9
        )
    }

    private val keyValues = SparseArray<String>()
    private val logTag = KeyboardNumeric::class.java.simpleName
    var keyboardInputListener: MessageListener? = null
    private val binding: KeyboardNumericBinding =
        KeyboardNumericBinding.inflate(LayoutInflater.from(context), this, true)


    override fun onClick(view: View?) {
        // A null view, or an id outside the ten digit ids, sends an empty string; with no listener
        // set, nothing happens.
        keyboardInputListener?.onMessage(keyValues.get(view?.id ?: -1) ?: "")
    }

    init {
        val keyboard = getChildViews(binding.keyboard)
        for (view in keyboard) {
            view.setOnClickListener(this)
        }
        // zip pairs ids and digits by position, so digitIds must stay in "0123456789" order.
        digitIds.zip(digitKeys).forEach { (id, value) ->
            keyValues.put(id, value)

        }
    }

}
