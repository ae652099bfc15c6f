package com.talrarix.base.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import app.util.dpToPxInt
import app.util.TextFormatUtils
import com.talrarix.base.R

/**
 * The cursor arithmetic below assumes a separator at every fifth position of the formatted text.
 */
class BankEditTextField : AppCompatEditText {
    private var clearIcon: Bitmap? = null
    private lateinit var paint: Paint
    private var rightPadding = 0
    private var lastText = ""
    private var textChangeListener: TextChangeListener? = null
    private val margin: Int
    private var cursorPosition = 0
    private var fourShowEmpty = false

    /**
     * Both constructors run initView. onDraw and setPadding(Boolean) rely on the clearIcon
     * and paint it sets.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun drawClearIcon(canvas: Canvas, drawTo: Rect?) {
        if (drawTo != null) {
            canvas.drawBitmap(clearIcon!!, null, drawTo, paint)
        }
    }

    private fun getDrawableCompat(resId: Int): Drawable {
        val draw: Drawable
        if (Build.VERSION.SDK_INT > 21) {
            draw = resources.getDrawable(resId, context.theme)
        } else {
            draw = resources.getDrawable(resId)
        }

        return draw
    }

    /**
     * Calculate the coordinates that are used to draw the icon.
     *
     * @param alignRight flag that states if the icon should be aligned right (if false an empty
     * rect is returned).
     */
    private fun computeIconRect(alignRight: Boolean): Rect {
        // The icon sits at the visible right edge, with scrollX offsetting horizontal scroll.
        // Example: width 300, scrollX 0, margin 9, icon 48 wide gives right 282 and left 234.
        val hOffset = if (alignRight) measuredWidth + scrollX - margin - margin else 0
        val left = if (alignRight) hOffset - clearIcon!!.width else 0
        val top = if (alignRight) (measuredHeight - clearIcon!!.height) / 2 else 0
        val bottom = if (alignRight) top + clearIcon!!.height else 0
        // Called from every onDraw, so padding is recomputed on each frame.
        setPadding(alignRight)
        return Rect(left, top, hOffset, bottom)
    }

    private fun initView() {
        setBackgroundResource(R.color.transparent)
        clearIcon = (getDrawableCompat(R.drawable.icon_closeedit_base) as BitmapDrawable).bitmap

        // initialize the Paint used for drawing the icons
        paint = Paint()
        paint.setAntiAlias(true)

        // get the initially defined padding value
        rightPadding = paddingRight

        // call setPadding to clear the left padding
        setPadding(0, paddingTop, paddingRight, paddingBottom)

        // add listener that formats the input and notifies the text change listener
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!fourShowEmpty) {
                    return
                }
                // A multi-character insert at offset 0 with the selection at 0 leaves
                // cursorPosition unchanged.
                if (start == 0 && count > 1 && selectionStart == 0) {
                    return
                }
                // Reads the whole current text; the parameter s is shadowed.
                val s = text.toString()
                val trimSpaceLength = Regex(" ").replace(s, "")
                if (TextUtils.isEmpty(trimSpaceLength)) {
                    //字数也是0
                    return
                }
                if (before > 0 && count == 0) {
                    //删除
                    cursorPosition = start
                    if (TextUtils.isEmpty(lastText)) {
                        return
                    }
                    val oldTrimSpaceLength = Regex(" ").replace(lastText, "")
                    // If the deletion removed only a space, the character before it is also
                    // removed from lastText. Example: lastText "1234 5" with start 4 becomes "123
                    // 5".
                    if (trimSpaceLength == oldTrimSpaceLength) {
                        //字数是一样的
                        val newText = StringBuilder(lastText)
                        newText.deleteCharAt(start - 1)
                        cursorPosition = start - 1
                        setText(newText.toString())
                    }
                } else {
                    // Steps the cursor past a separator. Example: typing at start 4 with count 1
                    // gives 5, and 5 % 5 == 0, so the cursor lands on 6, the end of "1234 5".
                    cursorPosition = if (((start + count) % 5 == 0)) {
                        (start + count) + 1
                    } else {
                        (start + count)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Clearing the text resets the paste flag in both modes.
                if (TextUtils.isEmpty(s.toString())) {
                    resetPasteState()
                }
                if (fourShowEmpty) {
                    val content = text.toString()
                    if (TextUtils.isEmpty(content)) {
                        textChangeListener?.onTextChange("")
                        return
                    }
                    val newText = TextFormatUtils.formatSpacedGroups(content)
                    // Kept so the next deletion can compare its space-free content.
                    lastText = newText
                    if (newText != content) {
                        // setText re-enters this watcher. The inequality check stops the loop once
                        // the text is already in formatted form.
                        setText(newText)
                        try {
                            // The cursor is clamped to the new length.
                            setSelection(if ((cursorPosition > newText.length)) newText.length else cursorPosition)
                        } catch (e: Exception) {
                        }
                        // The nested pass has already notified the listener.
                        return
                    }
                    textChangeListener?.onTextChange(newText)
                } else {
                    // With grouping off, the listener receives the content as entered.
                    textChangeListener?.onTextChange(text.toString())
                }
            }
        })
    }

    /**
     * Set a proper padding to the TextField considering if the clear icon is displayed or not.
     *
     * @param force whether to include the right padding needed to show the clear icon.
     */
    private fun setPadding(force: Boolean) {
        // Example: rightPadding 10, icon 48, margin 9 gives 10 + 48 + 9 + 9 + 20 = 96.
        val calculatedRightPadding = (rightPadding + (if (force) (clearIcon!!.width + margin + margin + 20) else 0))
        setPadding(0, paddingTop, calculatedRightPadding, paddingBottom)
    }

    fun resetPasteState() {
        pasteState = "0"
    }

    private var pasteState = "0"
    fun getPasteState(): String {
        // Empty state reads as "0".
        return if (TextUtils.isEmpty(pasteState) || TextUtils.isEmpty(context.toString())) "0" else pasteState
    }

    fun configure(fourShow: Boolean, listener: TextChangeListener) {
        fourShowEmpty = fourShow
        setTextChangeListener(listener)
    }

    interface TextChangeListener {
        fun onTextChange(text: String)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()

        // position the clear icon
        val currentText = text!!
        // get boolean flag that states if the text is empty
        val isEmptyText = !currentText.isNotEmpty()

        // compute where to draw
        val drawTo = computeIconRect(
            !isEmptyText && isFocused && isEnabled)

        drawClearIcon(canvas, drawTo)
        canvas.restore()
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            pasteState = "1"
        }
        return super.onTextContextMenuItem(id)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // capture the display clear button touch event
            if ((event.x - (measuredWidth - paddingRight)) >= 0 && isEnabled && isFocused && !text.isNullOrEmpty()) {
                error = null
                setText("")
            }
        }
        // When disabled, super.onTouchEvent is not called and the event is not consumed.
        return isEnabled && super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            // set the display clear button invisible
            invalidate()

            // remove any padding that might have been applied to force the display of the clear button
            setPadding(0, paddingTop, rightPadding, paddingBottom)
        }
        super.setEnabled(enabled)
    }

    fun setFourShowEmpty(fourShowEmpty: Boolean) {
        this.fourShowEmpty = fourShowEmpty
    }

    fun setPasted(pasted: String) {
        pasteState = pasted
    }

    fun setTextChangeListener(listener: TextChangeListener?) {
        textChangeListener = listener
    }

    init {
        // Init blocks run before any constructor body, so margin is set before initView uses it.
        // The value is 3dp converted to px.
        margin = dpToPxInt(3, context).toInt()
        pasteState = "0"
    }
}
