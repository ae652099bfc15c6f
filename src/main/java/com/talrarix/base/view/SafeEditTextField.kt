/*
 * Provides an edit field that rewrites its content with a slash after the second character and
 * draws a clear icon at its right edge. A text watcher installed at construction works out where
 * the cursor should land in onTextChanged. It then rewrites the text through format in
 * afterTextChanged and reports the result to an OnTextChangeListener. Each onDraw decides whether
 * the icon is visible, sizes the right padding to match and draws the bitmap there, and
 * onTouchEvent treats a touch lifted inside that padding as a clear. savedPaddingRight holds the
 * padding from construction, so the icon's space can be added and removed on top of it.
 */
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

import app.util.dpToPxInt as dpToPx

import com.talrarix.base.R

/**
 * Formats input by putting "/" after the second character. While the field is focused, enabled and
 * non-empty, it draws a clear icon at the right end. Lifting a touch inside the right padding
 * while the icon is shown empties the text.
 */
class SafeEditTextField : AppCompatEditText {
    private var paint: Paint? = null
    private var closeIcon: Bitmap? = null
    /**
     * Holds the right padding captured in initIcon; icon space is always added on top of it, and
     * setEnabled(false) restores it.
     */
    private var savedPaddingRight = 0

    private fun drawIcon(canvas: Canvas, bounds: Rect?) {
        if (bounds != null) {
            canvas.drawBitmap(closeIcon!!, null, bounds, paint)
        }
    }

    /**
     * 3 dp in pixels, used on both sides of the icon.
     */
    private val iconMargin = dpToPx(3, this.context).toInt()

    private fun loadDrawable(resourseId: Int): Drawable {
        // Above API 21 the drawable is resolved with the current theme.
        return if (Build.VERSION.SDK_INT > 21) {
            resources.getDrawable(resourseId, context.theme)
        } else {
            resources.getDrawable(resourseId)
        }
    }

    /**
     * Adding scrollX keeps the icon at the visible right edge after the text has scrolled.
     * Example: a width of 300, scrollX 0, an iconMargin of 9 and a 48x48 icon in a view 120 high
     * give right 282, left 234, top 36 and bottom 84. With drawIcon false the rect is empty, so
     * nothing is drawn. Each call also resizes the right padding.
     */
    private fun computeIconBounds(drawIcon: Boolean): Rect {
        val right: Int
        val left: Int
        var bottom = 0
        right = if (drawIcon) {
            measuredWidth + scrollX - iconMargin - iconMargin
        } else {
            0
        }
        left = if (drawIcon) {
            right - closeIcon!!.width
        } else {
            0
        }
        val top = if (drawIcon) {
            (measuredHeight - closeIcon!!.height) / 2
        } else {
            0
        }
        if (drawIcon) {
            bottom = top + closeIcon!!.height
        }
        setPadding(drawIcon)
        return Rect(left, top, right, bottom)
    }

    /**
     * Both constructors load the icon and attach the formatting watcher.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initIcon()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initIcon()
    }

    /**
     * Holds the last formatted text; deletions are compared against it to tell whether only the
     * slash was removed.
     */
    private var lastText: String? = null
    /**
     * Holds the selection target; onTextChanged computes it, and afterTextChanged applies it when
     * the text is rewritten.
     */
    private var cursorPos = 0

    fun setTextChangeListener(textChangeListener: OnTextChangeListener?) {
        this.textChangeListener = textChangeListener
    }

    private var textChangeListener: OnTextChangeListener? = null

    interface OnTextChangeListener {
        fun onTextChange(msg: String?)
    }

    private fun initIcon() {
        setBackgroundResource(R.color.transparent)
        closeIcon =
            (loadDrawable(R.drawable.icon_closeedit_base) as BitmapDrawable).bitmap
        paint = Paint()
        paint!!.isAntiAlias = true
        savedPaddingRight = paddingRight
        // Left padding is forced to 0 here and in every later setPadding call.
        setPadding(0, paddingTop, paddingRight, paddingBottom)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A multi-character insertion at position 0 with the cursor at the start leaves
                // cursorPos unchanged.
                if (start == 0 && count > 1 && selectionStart == 0) {
                    return
                }
                val content = text.toString()
                val onlyNums = Regex("/").replace(content, "")
                if (TextUtils.isEmpty(onlyNums)) {
                    return
                }
                // On a pure deletion, the cursor stays where the text was removed.
                if (before > 0 && count == 0) {
                    cursorPos = start
                    if (TextUtils.isEmpty(lastText)) {
                        return
                    }
                    val last = lastText!!
                    val lastNums = Regex("/").replace(last, "")
                    // only the slash was deleted: also remove the character before it
                    if (onlyNums == lastNums) {
                        // Example: removing the slash at index 2 of lastText "12/34" gives start 2
                        // and equal digits, so "1/34" is set, which afterTextChanged then
                        // reformats to "13/4".
                        val delBuffer = StringBuilder(lastText)
                        delBuffer.deleteCharAt(start - 1)
                        cursorPos = start - 1
                        val newDel = delBuffer.toString()
                        setText(newDel)
                    }
                } else {
                    val all = start + count
                    // Odd end positions keep their value and even ones move one further, to step
                    // past the slash. Typing the second character (start 1, count 1) gives 2, so
                    // cursorPos becomes 3, after "12/".
                    cursorPos = if (all % 2 == 0) all + 1 else all
                }
            }

            override fun afterTextChanged(s: Editable) {
                val content = text.toString()
                if (TextUtils.isEmpty(content)) {
                    if (textChangeListener != null) {
                        textChangeListener!!.onTextChange("")
                    }
                    return
                }
                val newText = format(content)
                lastText = newText
                // Rewriting re-enters this watcher. format returns its own output unchanged, so
                // the nested pass sets no text and the recursion ends there, after that pass has
                // already notified the listener with the same text.
                if (newText != content) {
                    setText(newText)
                    try {
                        val selection =
                            if (cursorPos > newText.length) newText.length else cursorPos
                        setSelection(selection)
                    } catch (exception: Exception) {
                    }
                }
                if (textChangeListener != null) {
                    textChangeListener!!.onTextChange(newText)
                }
            }
        })
    }

    private fun setPadding(drawIcon: Boolean) {
        val width: Int
        width = if (drawIcon) {
            // Reserves the icon, both margins and 20 extra pixels; with a 48-pixel icon and
            // 9-pixel margins, 86 is added to savedPaddingRight.
            closeIcon!!.width + iconMargin + iconMargin + 20
        } else {
            0
        }
        setPadding(
            0, paddingTop, savedPaddingRight + width,
            paddingBottom
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The icon shows only for non-empty text in a field that is focused and enabled.
        val drawIcon = text!!.length > 0 && isFocused && isEnabled
        val bounds = computeIconBounds(drawIcon)
        drawIcon(canvas, bounds)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val x = event.x
        if (action == MotionEvent.ACTION_UP) {
            // a touch inside the right padding hits the clear icon
            val deltaXFromEdge: Float = x - (measuredWidth - paddingRight)
            // setPadding reserved the icon's width, so while the icon is visible the right padding
            // covers it; the clear also removes any error shown.
            if (deltaXFromEdge >= 0 && text!!.length > 0 && isFocused && isEnabled) {
                error = null
                setText("")
            }
        }
        // When the field is disabled, super.onTouchEvent is skipped and the event is not consumed.
        return isEnabled && super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            invalidate()
            // Disabling removes the icon space at once; enabling adds nothing back until the next
            // onDraw.
            setPadding(0, paddingTop, savedPaddingRight, paddingBottom)
        }
        super.setEnabled(enabled)
    }

    companion object {
        // removes all slashes and inserts one after the second character
        fun format(content: String): String {
            if (TextUtils.isEmpty(content)) {
                return ""
            }
            val rel = Regex("/").replace(content, "")
            if (TextUtils.isEmpty(rel)) {
                return ""
            }
            val newString = StringBuilder()
            var i: Int = 1
            val length: Int = rel.length
            while (i <= length) {
                if (i == 2) {
                    newString.append(rel[i - 1] + "/")
                } else {
                    newString.append(rel[i - 1])
                }
                i++
            }
            return newString.toString()
        }
    }
}
