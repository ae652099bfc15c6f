/*
 * Provides an ID-number input field. Its allowed characters, maximum length, optional prefix label
 * and scan icon are recomputed by applyInputRules whenever idType, strictCheck or useType changes.
 * The constructor reads styled attributes, and those assignments already run applyInputRules
 * through the setters. It then installs defaults on textView, wires endView to an OCR dialog and
 * adds the prefix view at the start of the text. Typed text is reshaped in formatText for HKC and
 * MAC, and validateText picks a Validator rule from strictCheck, idType and useType.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import com.talrarix.base.R
import com.talrarix.base.model.ocr.OcrModel
import com.talrarix.base.ui.dialog.DialogOcr
import app.util.TextFormatUtils
import app.util.Validator
import app.util.findActivity
import app.util.getColor
import app.util.getDrawable
import app.util.spToPxWithContext

class IDNumberLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Reruns applyInputRules on change. It only matters when strictCheck is false: for type C,
     * validateText uses the loose ID card check when this is 1 and the full check otherwise.
     */
    var useType: Int = 0
        set(value) {
            field = value
            applyInputRules()
        }

    // 默认值初始化，避免 attrs 中没有相关属性时值为 0
    @ColorInt
    var prefixTextColor: Int = getColor(R.color.text_layout_text_color)
        set(value) {
            // Because init always assigns this property from the attribute, or from this default
            // when the attribute is absent, the colour always reaches prefixView.
            field = value
            prefixView.setTextColor(value)
        }

    /**
     * The default is 12sp converted to pixels. It is stored as whole pixels and applied with
     * COMPLEX_UNIT_PX, so the size is not scaled a second time.
     */
    @Px
    var prefixTextSize: Int = spToPxWithContext(12, this.context).toInt()
        set(value) {
            field = value
            prefixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }


    var prefixTextBold: Boolean = false
        set(value) {
            field = value
            // Replaces prefixView's typeface with the default family in bold or normal style, so
            // any custom typeface on it is lost.
            prefixView.setTypeface(Typeface.defaultFromStyle(if (value) Typeface.BOLD else Typeface.NORMAL))
        }

    /**
     * When true, inputs use the per-type length and character table and validation goes through
     * Validator.validate. For type OC, it also shows the prefix.
     */
    var strictCheck: Boolean = false
        set(value) {
            field = value
            applyInputRules()
        }

    /**
     * Called with the whole OCR result after its number has been written into the field.
     */
    var ocrListener: ((OcrModel) -> Unit)? = null

    /**
     * Fixes the JVM accessor names to getIDType and setIDType for Java callers.
     */
    @get:JvmName("getIDType")
    @set:JvmName("setIDType")
    var idType: String? = null
        set(value) {
            field = value
            applyInputRules()
        }

    private val prefixView: AppCompatTextView

    init {
        // Must be created before the attribute reads below, because the prefix setters and
        // applyInputRules all touch prefixView.
        prefixView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // the text size is read here but its value is not used
            if (!isInEditMode) {
                textSize
            }
        }

        // read attrs
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.IDNumberLayout)
        // idType is still null here, so applyInputRules takes its fallback path. For example, with
        // strictCheck still false it sets a 16-character limit. When strictCheck is then read as
        // true, it reruns and picks the 50-character default.
        useType = typedArray.getInt(
            R.styleable.IDNumberLayout_idUseType, 0
        )
        // Each fallback is the property's current value, so the declared defaults survive when an
        // attribute is missing.
        strictCheck = typedArray.getBoolean(R.styleable.IDNumberLayout_strictCheck, strictCheck)
        prefixTextBold = typedArray.getBoolean(R.styleable.IDNumberLayout_prefixTextBold, prefixTextBold)
        prefixTextSize = typedArray.getDimensionPixelSize(R.styleable.IDNumberLayout_prefixTextSize, prefixTextSize)
        prefixTextColor = typedArray.getColor(R.styleable.IDNumberLayout_prefixTextColor, prefixTextColor)
        // Recycled only after every attribute has been read, since the TypedArray cannot be used
        // afterwards.
        typedArray.recycle()

        if (!isInEditMode) {
            // Skipped in the layout editor preview. Outside it, textView gets blank filtering, an
            // 18-character cap, uppercase display and letters or digits only.
            textView.filters = arrayOf(TextLayout.blankFilter(), InputFilter.LengthFilter(18))
            textView.transformationMethod = TextLayout.UpperCaseTransformationMethod()
            textView.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
            // setRawInputType changes only the keyboard type and keeps the key listener set above,
            // so the text keyboard appears while the character restriction stays.
            textView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        }

        // Any click on endView opens the OCR dialog.
        endView.setOnClickListener { v: View? ->
            openOcrDialog()
        }

        // An index of -1 appends the view. addViewInLayout adds it without requesting a new layout
        // pass.
        addViewInLayout(
            prefixView,
            -1,
            prefixView.layoutParams
        )
        textStartViews.add(prefixView)
    }

    /**
     * Precedence is fixed. C and PRD always get 18 characters, whatever strictCheck is. Other
     * types use the strict table or the 16-character fallback. The prefix and scan icon are
     * decided separately at the start and end.
     */
    private fun applyInputRules() {
        // 根据证件类型调整输入限制
        if (idType == "OC") {
            // The prefix is shown only for type OC with strictCheck on. Every other combination
            // hides it and removes it from layout.
            if (strictCheck) {
                prefixView.visibility = VISIBLE
                prefixView.setText(R.string.jun)
            } else {
                prefixView.visibility = GONE
            }
        } else {
            prefixView.visibility = GONE
        }

        // The prefix and end icon are still updated in the editor preview, but input rules are
        // not.
        if (!isInEditMode) {
            // equals on a nullable String returns false for null, so a null idType falls through
            // to the else branches.
            if (idType.equals("C")) {
                inputView.filters = arrayOf(TextLayout.blankFilter(), InputFilter.LengthFilter(18))
                inputView.transformationMethod = TextLayout.UpperCaseTransformationMethod()
                // Accepts only digits and X or x. getTextString uppercases the returned value, so
                // a typed x is read back as X.
                inputView.keyListener = DigitsKeyListener.getInstance("Xx1234567890")
                inputView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            } else if (idType.equals("PRD")) {
                inputView.filters = arrayOf(TextLayout.blankFilter(), InputFilter.LengthFilter(18))
                inputView.transformationMethod = TextLayout.UpperCaseTransformationMethod()
                inputView.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
                inputView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            } else {
                if (strictCheck) {
                    // Every when branch, including else, assigns both values once, so maxLength
                    // can stay a val.
                    val maxLength: Int
                    var validSpecialChars: String
                    when (idType) {
                        "P" -> {
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            maxLength = 13
                        }

                        "HKC" -> {
                            // Parentheses are allowed here so the formatted value from formatText
                            // fits. For example, "A1234567" becomes "A123456(7)", which is 10
                            // characters and exactly the limit.
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789()"
                            maxLength = 10
                        }

                        "TWC" -> {
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            maxLength = 10
                        }

                        "MAC" -> {
                            validSpecialChars = "0123456789()"
                            maxLength = 10
                        }

                        "OC" -> {
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            maxLength = 14
                        }

                        "OP" -> {
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            maxLength = 13
                        }

                        "UNP" -> {
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            maxLength = 13
                        }

                        "RP" -> {
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            maxLength = 11
                        }

                        "TP" -> {
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            maxLength = 9
                        }

                        "HKP" -> {
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            maxLength = 9
                        }

                        "TID" -> {
                            validSpecialChars = "0123456789"
                            maxLength = 8
                        }

                        else -> {
                            validSpecialChars =
                                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            maxLength = 50
                        }
                    }

                    // The blank filter runs before the length filter.
                    inputView.filters = arrayOf(TextLayout.blankFilter(), InputFilter.LengthFilter(maxLength))
                    inputView.transformationMethod = TextLayout.UpperCaseTransformationMethod()
                    inputView.keyListener = DigitsKeyListener.getInstance(validSpecialChars)
                    inputView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                } else {
                    // Non-strict path for types other than C and PRD.
                    if (useType == 1) {
                        inputView.filters = arrayOf(TextLayout.blankFilter(), InputFilter.LengthFilter(16))
                    } else {
                        inputView.filters = arrayOf(TextLayout.blankFilter(), InputFilter.LengthFilter(16))
                    }
                    inputView.transformationMethod = TextLayout.UpperCaseTransformationMethod()
                    inputView.keyListener = DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
                    inputView.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                }
            }
        }

        // The scan icon is set only for C and P. Every other type clears it.
        endIcon = if (idType.equals("C") || idType.equals("P")) getDrawable(R.drawable.icon_scan) else null
    }

    /**
     * Does nothing when no activity can be found from the context. Type P asks the dialog for "P",
     * and every other type, null included, asks for "C".
     */
    private fun openOcrDialog() {
        findActivity(context)?.let { activity ->
            DialogOcr.show(activity, if (idType == "P") "P" else "C") {
                // The recognised number is written first, so ocrListener sees the field already
                // filled.
                textText = it.no
                ocrListener?.invoke(it)
            }
        }
    }

    /**
     * After the base formatting, an 8-character alphanumeric HKC or MAC value has its last
     * character wrapped in parentheses. The result has 10 characters, so another pass leaves it
     * unchanged.
     */
    override fun formatText(str: Editable?) {
        super.formatText(str)
        val content = getTextString()
        if (idType == "HKC" || idType == "MAC") {
            if (content.length == 8 && TextFormatUtils.isAlphanumeric(content)) {
                textText = "${content.substring(0, 7)}(${content[7]})"
            }
        }
    }

    /**
     * Uppercased here so formatText, validateText and callers all see the same case, whatever the
     * view stores.
     */
    override fun getTextString(): String {
        return super.getTextString().uppercase()
    }

    /**
     * Returns an error message when a check fails. Otherwise it falls through to the base
     * validation. When not strict, only C and PRD are checked here.
     */
    override fun validateText(content: String): CharSequence? {
        if (strictCheck) {
            // A null idType is passed as an empty string. Only type C gets the ID-specific
            // message, and all other types share the generic one.
            val valid = Validator.validate(idType ?: "", content)
            if (!valid) {
                return if (idType.equals("C")) {
                    context.getString(R.string.please_input_right_id_no)
                } else {
                    context.getString(R.string.credential_num_error)
                }
            }
        } else {
            if (idType.equals("C")) {
                if (useType == 1) {
                    if (!Validator.isIdCardLooseFormat(content)) {
                        return context.getString(R.string.please_input_right_id_no)
                    }
                } else {
                    if (!Validator.isIdCardFormat(content)) {
                        return context.getString(R.string.please_input_right_id_no)
                    }
                }
            } else if (idType.equals("PRD")) {
                if (!Validator.isPersonalId(content)) {
                    return context.getString(R.string.credential_num_error)
                }
            }
        }
        // The base checks run only when the type-specific checks above have passed.
        return super.validateText(content)
    }
}
