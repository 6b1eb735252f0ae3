/*
 * Builds a dialog whose text view shows styled instructions: an intro, a bold heading, more
 * instructions and a larger bold address, each colored from app color resources. Each section
 * records the builder's current length as startIndex, appends its text, then spans from startIndex
 * to the new end, so every span covers exactly that section. The finished text is copied into an
 * immutable SpannedString before being set.
 */
package com.galvalio.purpleneu.dashboard.tmdb

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.device.neun.FragmentTmdbQrCodeBinding
import io.device.neun.R
import io.device.neun.getColorCompat

class TmdbQrCodeDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTmdbQrCodeBinding

    companion object {
        val TAG: String = TmdbQrCodeDialog::class.java.simpleName
        fun newInstance() = TmdbQrCodeDialog()
    }

    /**
     * Makes the dialog use the QR code dialog style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.QrCodeDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTmdbQrCodeBinding.inflate(inflater, container, false)

        // If the fragment has no context, the text view keeps whatever text the layout gives it
        // and the root is still returned.
        this.context?.let { mContext ->
            binding.textView.apply {
                val spannableBuilder = SpannableStringBuilder()

                var startIndex: Int

                val mainTextColorSpan = ForegroundColorSpan(mContext.getColorCompat(R.color.text_primary))
                startIndex = spannableBuilder.length
                spannableBuilder.append(mContext.resources.getString(R.string.tmdb_qr_intro))
                // INCLUSIVE_EXCLUSIVE means text later inserted at the start would take the span
                // but text appended at the end would not; here it only bounds each section.
                spannableBuilder.setSpan(
                    mainTextColorSpan,
                    startIndex,
                    spannableBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Bold heading in its own color
                val boldSpan = StyleSpan(Typeface.BOLD)
                startIndex = spannableBuilder.length


                val headingTextColorSpan = ForegroundColorSpan(mContext.getColorCompat(R.color.text_heading))
                // The heading spans start before the leading newline, so with an intro of 10
                // characters they cover index 10 up to the end, newline included.
                startIndex = spannableBuilder.length
                spannableBuilder.append("\n" + mContext.resources.getString(R.string.tmdb_qr_heading))
                spannableBuilder.setSpan(
                    headingTextColorSpan,
                    startIndex,
                    spannableBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableBuilder.setSpan(
                    boldSpan,
                    startIndex,
                    spannableBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )


                val mainTextColorSpan2 = ForegroundColorSpan(mContext.getColorCompat(R.color.text_primary))
                startIndex = spannableBuilder.length
                // The trailing newline puts the address on its own line and falls inside the
                // primary color span, not the link spans.
                spannableBuilder.append("\n" + mContext.resources.getString(R.string.tmdb_qr_instructions) + "\n")
                spannableBuilder.setSpan(
                    mainTextColorSpan2,
                    startIndex,
                    spannableBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Create a larger RelativeSizeSpan
                val largerSizeSpan = RelativeSizeSpan(1.3f) // 130% of the original size
                startIndex = spannableBuilder.length

                val boldSpan2 = StyleSpan(Typeface.BOLD)
                startIndex = spannableBuilder.length

                val linkTextColorSpan = ForegroundColorSpan(mContext.getColorCompat(R.color.text_link))
                // Color, bold and the 1.3x size are all applied from this startIndex, so only the
                // appended address is enlarged, not the instructions above it.
                startIndex = spannableBuilder.length
                spannableBuilder.append("https://app.example/request-form")
                spannableBuilder.setSpan(
                    linkTextColorSpan,
                    startIndex,
                    spannableBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableBuilder.setSpan(
                    boldSpan2,
                    startIndex,
                    spannableBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableBuilder.setSpan(
                    largerSizeSpan,
                    startIndex,
                    spannableBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )


                // Snapshot of the builder, so the view gets text that later builder changes cannot
                // affect.
                val spannableString = SpannedString(spannableBuilder)
                text = spannableString
            }
        }
        return binding.root
    }
}
