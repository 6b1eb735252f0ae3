/*
 * An on-screen keyboard that edits text directly through an InputConnection, with taps ignored
 * while inputConnection is null. Each view returned by getChildViews for the inflated keyboard
 * gets this class as its click and focus listener. onClick handles space, clear, backspace and the
 * punctuation keys one by one and commits every other key from a table that pairs ids with
 * letters, digits, "@" and "#". The focus listener remembers the last focused key so that
 * restoreFocus can move focus back to it.
 */
package com.galvalio.purpleneu.utils.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import io.device.neun.AppResources.Id
import io.device.neun.SimpleKeyboardBinding
import io.device.neun.getChildViews

class SimpleKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
), View.OnClickListener, View.OnFocusChangeListener {

    companion object {
        private val keyLabels =
            "abcdefghijklmnopqrstuvwxyz0123456789@#".toCharArray().map(Char::toString).toList()

        // Keys without a label (space, clear, backspace and symbols) follow the labelled ones.
        private val keyIds = listOf(
            Id.keyA,
            Id.keyB, Id.keyC, Id.keyD, Id.keyE, Id.keyF, Id.keyG, Id.keyH, Id.keyI, Id.keyJ,
            Id.keyK, Id.keyL, Id.keyM, Id.keyN, Id.keyO, Id.keyP, Id.keyQ, Id.keyR, Id.keyS,
            Id.keyT, Id.keyU, Id.keyV, Id.keyW, Id.keyX, Id.keyY, Id.keyZ, Id.digit0, Id.digit1,
            Id.digit2, Id.digit3, Id.digit4, Id.digit5, Id.digit6, Id.digit7, Id.digit8, Id.digit9, Id.keyAt,
            Id.keyHash, Id.keySpace, Id.keyClear, Id.keyBackspace, Id.keySlash, Id.keyQuestion, Id.keyExclamation, Id.keyAmpersand, Id.keyAsterisk,
            Id.keyApostrophe
        )
    }

    /**
     * Holds the 38 labelled ids. The nine trailing ids in keyIds get no entry because zip stops at
     * the shorter list.
     */
    private val keyValues = SparseArray<String>()
    private val logTag = SimpleKeyboard::class.java.simpleName
    /**
     * Id of the key that last gained focus; null until any key has been focused.
     */
    private var lastFocusedId: Int? = null
    var inputConnection: InputConnection? = null
    private val binding: SimpleKeyboardBinding =
        SimpleKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    fun restoreFocus(): Boolean {
        // Returns true whenever an id has been recorded, even if no view with it is found or the
        // focus request is refused. It returns false only before any key has gained focus.
        return lastFocusedId?.let {
            findViewById<View>(it)?.requestFocus()
            true
        } ?: false
    }

    override fun onClick(view: View?) {
        inputConnection?.let { ic ->
            when (view?.id ?: -1) {
                Id.keyClear -> {
                    // Deletes as many characters before and after the cursor as the extracted text holds. If
                    // there is no extracted text, the length is 0 and nothing is removed.
                    val length = ic.getExtractedText(
                        ExtractedTextRequest(), 0
                    )?.text?.length ?: 0
                    ic.deleteSurroundingText(length, length)
                }
                // A newCursorPosition of 1 puts the cursor right after the committed text.
                Id.keySpace -> ic.commitText(" ", 1)
                Id.keySlash -> ic.commitText("/", 1)
                Id.keyQuestion -> ic.commitText("?", 1)
                Id.keyExclamation -> ic.commitText("!", 1)
                Id.keyAmpersand -> ic.commitText("&", 1)
                Id.keyAsterisk -> ic.commitText("*", 1)
                Id.keyApostrophe -> ic.commitText("'", 1)
                Id.keyBackspace -> {
                    // With no selection, one character before the cursor is removed. With a
                    // selection, committing an empty string replaces it.
                    if (TextUtils.isEmpty(ic.getSelectedText(0))) {
                        ic.deleteSurroundingText(1, 0)
                    } else {
                        ic.commitText("", 1)
                    }
                }
                else -> ic.commitText(keyValues.get(view?.id ?: -1) ?: "", 1)
            }
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Only focus gains are recorded, so losing focus keeps the previous id.
            lastFocusedId = view?.id
        }
    }

    init {
        val keyboard = getChildViews(binding.keyboard)
        for (view in keyboard) {
            view.setOnClickListener(this)
            view.onFocusChangeListener = this
        }
        // Pairs by position: keyA gets "a", digit0 gets "0", keyAt gets "@" and keyHash gets "#".
        // The order of keyIds must therefore match keyLabels.
        keyIds.zip(keyLabels).forEach { (id, value) ->
            keyValues.put(id, value)
        }
    }

}
