/*
 * Extends the numeric input with a code-request button registered after the text. Entry is capped
 * at six characters, and anything of another length gets an error when checking is enabled. Button
 * clicks go to smsCodeClickListener. When the countdown runnable runs, it shows the remaining
 * seconds on the disabled button, reposts itself each second and restores the button when time
 * runs out; detaching the view cancels any pending tick.
 */
package com.talrarix.base.common.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import app.util.getColor
import app.util.getString2
import app.util.spToPxWithContext
import com.talrarix.base.R

/**
 * 发送验证码组件
 */
class SmsCodeLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NumberLayout(context, attrs, defStyleAttr) {

    /**
     * 获取验证码按钮
     */
    private val smsCodeButton = AppCompatTextView(context).apply {
        setText(R.string.get_code)
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setOnClickListener {
            // The listener is read at click time, so assigning it after construction still works;
            // with no listener the click does nothing.
            smsCodeClickListener?.invoke()
        }
    }

    /**
     * 获取验证码文字大小，默认值12
     */
    @field:Px
    var smsCodeTextSize: Int = spToPxWithContext(12, this.context).toInt()
        set(value) {
            field = value
            smsCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, smsCodeTextSize.toFloat())
        }


    /**
     * 获取验证码文字颜色
     */
    @field:ColorInt
    var smsCodeTextColor: Int = getColor(R.color.text_layout_text_color)
        set(value) {
            field = value
            smsCodeButton.setTextColor(value)
        }

    /**
     * 获取验证码按钮背景
     */
    var smsCodeBackground: Drawable? = null
        set(value) {
            field = value
            smsCodeButton.background = value
        }


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmsCodeLayout)

        // Each assignment goes through its setter, which is what first applies size, color and
        // background to the button. A missing background attribute sets it to null.
        smsCodeTextSize = typedArray.getDimensionPixelSize(R.styleable.SmsCodeLayout_smsCodeTextSize, smsCodeTextSize)
        smsCodeTextColor = typedArray.getColor(R.styleable.SmsCodeLayout_smsCodeTextColor, smsCodeTextColor)
        smsCodeBackground = typedArray.getDrawable(R.styleable.SmsCodeLayout_smsCodeBackground)

        typedArray.recycle()

        addViewInLayout(smsCodeButton, -1, smsCodeButton.layoutParams)

        this.textEndViews.add(smsCodeButton)

        // Replaces any filters set by the parent with the shared TextLayout filter plus a hard cap
        // of six characters, matching the length check in validateText.
        this.textView.filters = arrayOf(
                TextLayout.createInputFilter(),
                InputFilter.LengthFilter(6)
        )

    }

    /**
     * 获取验证码按钮点击事件
     */
    var smsCodeClickListener: (() -> Unit)? = null


    /**
     * 剩余多少秒
     */
    private var remainingSeconds = 0

    /**
     * 是否倒计时
     */
    var countDown = false;

    /**
     * 倒计时
     */
    @SuppressLint("SetTextI18n")
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Decrements before checking, so a start of 3 shows 2 S, then 1 S, then restores the
            // get-code label one second later.
            remainingSeconds--;//减1秒

            if (remainingSeconds < 1) {//倒计时没有时间了
                smsCodeButton.isEnabled = true
                smsCodeButton.setText(R.string.get_code)
                countDown = false
            } else {//还有时间
                smsCodeButton.isEnabled = false
                smsCodeButton.text = "${remainingSeconds}" + " S"
                countDown = true

                postDelayed(this, 1000)
            }

        }

    }

    override fun validateText(textString: String): CharSequence? {

        return if (isCheckEnabled()) {
            // Only the length is checked here. For example, five digits return the six-digit
            // prompt without reaching super.
            if (textString.length != 6) {
                getString2(R.string.please_input_6num_code)
            } else {
                super.validateText(textString)
            }
        } else {
            super.validateText(textString)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels any pending tick so the runnable stops posting to this view after it leaves the
        // window.
        removeCallbacks(countDownRunnable)
        super.onDetachedFromWindow()
    }

}
