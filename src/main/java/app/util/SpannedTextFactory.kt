/*
 * Builds styled text in segments inside one shared SpannableStringBuilder. Each setText call
 * closes the current segment. Style setters called before it record pending options, and
 * applySpans turns those into Android spans over just that segment's range. applySpans appends the
 * segment text, sets one span per pending option and clears most options afterwards. Calls
 * therefore come as text first, then its styles, then the next setText. build applies the last
 * segment and returns the result, and create starts a SpanBuilder2 whose first segment is the
 * given sequence.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.MaskFilterSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.base.BaseApp
import com.talrarix.base.R
import com.talrarix.base.common.ui.imageview.ResizableImageSpan

/**
 * Builder pattern for building a [SpannableStringBuilder].
 */
open class SpannedTextFactory {
    /**
     * A builder that allows for easy building of rich text.
     */
    class SpanBuilder2(sequence: CharSequence?) {

        // marks a color as not set
        private val defaultColor = 0x12000000
        /**
         * Assigned only here and at the end of applySpans, so every span except quote and bullet
         * is added with SPAN_EXCLUSIVE_EXCLUSIVE.
         */
        private var spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

        /* Color Fields */
        @ColorInt
        private var foregroundColor = defaultColor
        @ColorInt
        private var backgroundColor = defaultColor
        @ColorInt
        private var quoteColor = defaultColor

        /* Style Fields */
        private var bold = false
        private var italic = false
        private var boldItalic = false

        /* Superscript and Subscript */
        private var superscript = false
        private var subscript = false

        /* Additional Features */
        private var strikethrough = false
        private var underline = false
        private var url: String? = null
        private var typeface: String? = null
        private var clickSpan: ClickableSpan? = null

        /* Relative Size Fields */
        private var relativeSize: Float = -1f
        /**
         * -1 marks both size factors as unset; any other value, including 0, produces a span.
         */
        private var scaleX: Float = -1f

        /* Text Margin Fields */
        private var hasLeadingMargin: Boolean = false
        private var leadingMarginFirst: Int = 0
        private var leadingMarginRest: Int = 0
        private var hasBullet = false
        @ColorInt
        private var bulletColor = 0
        private var bulletGapWidth = 0

        /* Alignment */
        private var alignment: Layout.Alignment? = null

        /* BlurMask */
        private var hasBlur = false
        private var blurRadius = 0f
        private var blurStyle: BlurMaskFilter.Blur? = null

        /* Images */
        private var imageAlignment: Int? = null
        /**
         * Each image source has its own has-flag. applySpans places only one image per segment,
         * preferring bitmap, then drawable, then uri, then drawableRes.
         */
        private var hasBitmap = false
        private var bitmap: Bitmap? = null
        private var hasDrawable = false
        private var drawable: Drawable? = null
        private var hasUri = false
        private var uri: Uri? = null
        private var hasDrawableRes = false

        @DrawableRes
        private var drawableRes = 0
        private var imageCircle = false
        /**
         * Every segment's text and spans accumulate here. build returns this same instance, so
         * later calls on the builder keep changing it.
         */
        private val spannable = SpannableStringBuilder()

        /**
         * The constructor's sequence becomes the first segment, so styles set before the first
         * setText apply to it.
         */
        private var text: CharSequence? = sequence

        private fun applySpans() {
            // start and end bound only the text appended by this call, so each span covers just
            // the current segment.
            val start = spannable.length
            if (text == null) {
                /*  Appending an empty string still lets the pending spans
                    be applied, over an empty range.
                 */
                spannable.append("")
            } else {
                spannable.append(text)
            }
            val end = spannable.length
            when {
                clickSpan != null -> {
                    spannable.setSpan(clickSpan, start, end, spanFlags)
                    clickSpan = null
                }
            }
            // A color equal to the 0x12000000 sentinel counts as unset, so that exact ARGB value
            // cannot be applied as a foreground, background or quote color.
            if (foregroundColor != defaultColor) {
                spannable.setSpan(ForegroundColorSpan(foregroundColor), start, end, spanFlags)
                foregroundColor = defaultColor
            }
            if (backgroundColor != defaultColor) {
                spannable.setSpan(BackgroundColorSpan(backgroundColor), start, end, spanFlags)
                backgroundColor = defaultColor
            }
            if (hasLeadingMargin) {
                spannable.setSpan(LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, spanFlags)
                hasLeadingMargin = false
            }
            if (quoteColor != defaultColor) {
                spannable.setSpan(QuoteSpan(quoteColor), start, end, 0)
                quoteColor = defaultColor
            }
            if (hasBullet) {
                spannable.setSpan(BulletSpan(bulletGapWidth, bulletColor), start, end, 0)
                hasBullet = false
            }
            if (relativeSize != -1f) {
                spannable.setSpan(RelativeSizeSpan(relativeSize), start, end, spanFlags)
                relativeSize = -1f
            }
            if (scaleX != -1f) {
                spannable.setSpan(ScaleXSpan(scaleX), start, end, spanFlags)
                scaleX = -1f
            }
            if (strikethrough) {
                spannable.setSpan(StrikethroughSpan(), start, end, spanFlags)
                strikethrough = false
            }
            if (underline) {
                spannable.setSpan(android.text.style.UnderlineSpan(), start, end, spanFlags)
                underline = false
            }
            if (superscript) {
                spannable.setSpan(SuperscriptSpan(), start, end, spanFlags)
                superscript = false
            }
            if (subscript) {
                spannable.setSpan(SubscriptSpan(), start, end, spanFlags)
                subscript = false
            }
            if (bold) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, spanFlags)
                bold = false
            }
            if (italic) {
                spannable.setSpan(StyleSpan(Typeface.ITALIC), start, end, spanFlags)
                italic = false
            }
            if (boldItalic) {
                spannable.setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags)
                boldItalic = false
            }
            if (typeface != null) {
                spannable.setSpan(TypefaceSpan(typeface), start, end, spanFlags)
                typeface = null
            }
            if (alignment != null) {
                spannable.setSpan(AlignmentSpan.Standard(alignment!!), start, end, spanFlags)
                alignment = null
            }
            // If the chosen kind has no source, icon_placeholder_1 is used instead, and a null
            // imageAlignment becomes 0.
            if (hasBitmap || hasDrawable || hasUri || hasDrawableRes) {
                if (hasBitmap) {
                    spannable.setSpan(
                            if (bitmap != null) {
                                ResizableImageSpan(
                                        BaseApp.getContext(),
                                        bitmap!!, imageCircle, imageAlignment ?: 0
                                )
                            } else {
                                ResizableImageSpan(
                                        BaseApp.getContext(),
                                        R.drawable.icon_placeholder_1, imageCircle, imageAlignment
                                                ?: 0
                                )
                            },
                            start,
                            end,
                            spanFlags
                    )
                    bitmap = null
                    hasBitmap = false
                } else if (hasDrawable) {
                    spannable.setSpan(
                            if (drawable != null)
                                ResizableImageSpan(
                                        drawable!!,
                                        imageCircle, imageAlignment ?: 0
                                )
                            else
                                ResizableImageSpan(
                                        BaseApp.getContext(),
                                        R.drawable.icon_placeholder_1, imageCircle, imageAlignment
                                                ?: 0
                                )
                            , start, end, spanFlags)
                    drawable = null
                    hasDrawable = false
                } else if (hasUri) {
                    spannable.setSpan(
                            if (uri != null)
                                ResizableImageSpan(
                                        BaseApp.getContext(),
                                        uri!!,
                                        imageCircle, imageAlignment ?: 0
                                )
                            else
                                ResizableImageSpan(
                                        BaseApp.getContext(),
                                        R.drawable.icon_placeholder_1, imageCircle, imageAlignment
                                                ?: 0
                                )
                            , start, end, spanFlags)
                    uri = null
                    hasUri = false
                } else {
                    spannable.setSpan(
                            if (drawableRes != 0)
                                ResizableImageSpan(
                                        BaseApp.getContext(),
                                        drawableRes, imageCircle, imageAlignment ?: 0
                                )
                            else
                                ResizableImageSpan(
                                        BaseApp.getContext(),
                                        R.drawable.icon_placeholder_1, imageCircle, imageAlignment
                                                ?: 0
                                ),
                            start, end, spanFlags)
                    drawableRes = 0
                    hasDrawableRes = false
                }
                // imageCircle is cleared only here, after an image has been placed. A segment
                // without an image leaves it pending for the next segment.
                imageCircle = false
            }
            if (url != null) {
                spannable.setSpan(URLSpan(url), start, end, spanFlags)
                url = null
            }
            if (hasBlur) {
                spannable.setSpan(
                        MaskFilterSpan(BlurMaskFilter(blurRadius, blurStyle)),
                        start, end, spanFlags
                )
                hasBlur = false
            }

            //reset spanFlags
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        }

        /**
         * A result of 0 is taken to mean no icon. In that case only an empty segment is started,
         * which still applies any pending styles to the previous text.
         */
        fun appendAirLineCode(text: String?): SpanBuilder2 {
            val iconResId: Int = getCompanyIconResId(text)
            // the placeholder text is shown as the airline icon
            return if (iconResId != 0) {
                // The image span covers the eleven characters of "airLineCode". setImageCircle
                // comes after setDrawableRes because setDrawableRes resets imageCircle to its
                // default of false. The following space is a separate, unstyled segment.
                setText("airLineCode")
                        .setDrawableRes(iconResId)
                        .setImageCircle(true)
                        .setText(" ")
            } else setText("")

        }

        /* SetText */
        fun setText(text: CharSequence?): SpanBuilder2 {
            // Pending styles belong to the previous text, so they are applied before that text is
            // replaced. A setter called after this styles the new text.
            applySpans()
            this@SpanBuilder2.text = text
            return this
        }

        /* Click Span */
        fun setClickSpan(clickSpan: ClickableSpan): SpanBuilder2 {
            this.clickSpan = clickSpan
            return this
        }

        /* Foreground Color */
        fun setForegroundColor(@ColorInt color: Int): SpanBuilder2 {
            // Setters only record the option. Nothing reaches the spannable until the next setText
            // or build.
            foregroundColor = color
            return this
        }

        /* Background Color */
        fun setBackgroundColor(@ColorInt color: Int): SpanBuilder2 {
            backgroundColor = color
            return this
        }


        /* Style */
        fun setBold(): SpanBuilder2 {
            bold = true
            return this
        }


        fun setUnderline(): SpanBuilder2 {
            underline = true
            return this
        }

        /**
         * A proportion of 2f doubles the segment's text size; passing exactly -1f leaves the size
         * unset.
         */
        fun setRelativeSize(proportion: Float): SpanBuilder2 {
            relativeSize = proportion
            return this
        }

        fun setScaleX(proportion: Float): SpanBuilder2 {
            scaleX = proportion
            return this
        }

        /* Images */
        @JvmOverloads
        fun setBitmap(bitmap: Bitmap, imageCircle: Boolean = false, alignBottom: Int? = 0): SpanBuilder2 {
            // alignBottom is stored as the image alignment, and a null value later counts as 0.
            this.bitmap = bitmap
            this.imageCircle = imageCircle
            this.imageAlignment = alignBottom
            hasBitmap = true
            return this
        }

        /* DrawableRes */
        @JvmOverloads
        fun setDrawableRes(@DrawableRes drawableRes: Int, imageCircle: Boolean = false, alignBottom: Int? = 0): SpanBuilder2 {
            // Leaving imageCircle at its default overrides any earlier setImageCircle call for
            // this segment.
            this.drawableRes = drawableRes
            this.imageCircle = imageCircle
            this.imageAlignment = alignBottom
            hasDrawableRes = true
            return this
        }

        fun setImageCircle(imageCircle: Boolean): SpanBuilder2 {
            this.imageCircle = imageCircle
            return this
        }

        /* Finalize and Return the SpannableStringBuilder */
        fun build(): SpannableStringBuilder {
            // Without this final applySpans, the last segment's text and styles would never be
            // appended.
            applySpans()
            return spannable
        }

        fun setAlignment(alignment: Layout.Alignment?): SpanBuilder2 {
            // Passing null clears an alignment set earlier for the same segment.
            this.alignment = alignment
            return this
        }

    }

    companion object FACTORY {
        @JvmStatic
        fun create(sequence: CharSequence? = ""): SpanBuilder2 {
            return SpanBuilder2(sequence)
        }
    }
}
