/*
 * Edit field that can group typed digits with TextFormatUtils.formatBankCard and shows a clear
 * icon while it has text and focus and is enabled. With formatting on, onTextChanged works out
 * where the cursor should land and afterTextChanged rewrites the text. That setText re-enters the
 * watcher, so the callback gets the final formatted string. With formatting off, the callback only
 * receives empty strings. onDraw decides whether the icon shows and widens the right padding for
 * it, and onTouchEvent clears the text on a release inside that padding.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import app.util.TextFormatUtils;

public class BankEditTextField extends AppCompatEditText {

    private int iconSpacing = DensityUtils.dp2px(3.0F);

    /**
     * Captured once in initView. Every later padding change is computed from it, so the icon
     * offset never piles up.
     */
    private int rightPadding;//原始的paddingRight

    private Bitmap closeIcon;

    private Paint paint;

    /**
     * Off by default. Toggling it does not reformat text that is already present.
     */
    private boolean formatEnabled = false;

    private int cursorPosition;
    /**
     * Last formatted string, used to tell when a deletion removed only a space.
     */
    private String formattedText;
    private TextChangeCallback textChangeCallback;

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling resets the right padding, leaving no room for the icon, which onDraw will not
        // show while disabled.
        if (!enabled) {
            invalidate();
            this.setPadding(0, getPaddingTop(), rightPadding, getPaddingBottom());
        }
        super.setEnabled(enabled);
    }

    /**
     * Skips initView, so no watcher, icon bitmap or paint are set up.
     */
    public BankEditTextField(Context context) {
        super(context);
    }

    public BankEditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BankEditTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setBackgroundResource(R.color.transparent);

        // The cast requires icon_close to resolve to a BitmapDrawable.
        closeIcon = ((BitmapDrawable) getDrawableCompat(R.drawable.icon_close)).getBitmap();

        paint = new Paint();
        paint.setAntiAlias(true);
        rightPadding = getPaddingRight();
        this.setPadding(0, getPaddingTop(), getPaddingRight(), getPaddingBottom());

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!formatEnabled) {
                    return;
                }
                // A change of more than one character at the start, while the cursor sits at 0,
                // leaves cursorPosition as it was.
                if (start == 0 && count > 1) {
                    if (getSelectionStart() == 0) {
                        return;
                    }
                }
                String newStr = getText().toString().replaceAll(" ", "");
                if (StringUtils2.isEmpty(newStr)) {
                    return;
                }
                // Deletion: if the stripped text still equals the stripped formattedText, only a
                // space was removed, so the character before it is deleted too. For example,
                // backspacing over the space in 1234 5678 gives start 4. Deleting index 3 of the
                // old string yields 123 5678 with the cursor at 3, and setText runs the watcher
                // again to regroup.
                if (before > 0 && count == 0) {
                    cursorPosition = start;
                    if (StringUtils2.isEmpty(formattedText)) {
                        return;
                    }
                    if (newStr.equals(formattedText.replaceAll(" ", ""))) {
                        //手动删除，第一个空格键自动删除
                        StringBuilder s1 = new StringBuilder(formattedText);
                        s1.deleteCharAt(start - 1);
                        cursorPosition = start - 1;
                        setText(s1.toString());
                    }
                } else {
                    // Insertion: i is the position after the new text, and on multiples of 5 the
                    // cursor moves one further. Typing one digit at start 4 gives i = 5, so
                    // cursorPosition is 6; at start 2 it gives 3.
                    int i = start + count;
                    if (i % 5 == 0) {
                        cursorPosition = i + 1;
                    } else {
                        cursorPosition = i;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With grouping off, the callback receives an empty string on every change, never
                // the text.
                if (!formatEnabled) {
                    if (textChangeCallback != null) {
                        textChangeCallback.onTextResult("");
                    }
                    return;
                }
                String newStr = getText().toString();
                if (StringUtils2.isEmpty(newStr)) {
                    if (textChangeCallback != null) {
                        textChangeCallback.onTextResult("");
                    }
                    return;
                }
                String formatted = TextFormatUtils.formatBankCard(newStr);
                // formattedText is stored before setText, so both the nested pass and the next
                // deletion compare against it.
                formattedText = formatted;
                if (!formatted.equals(newStr)) {
                    setText(formatted);
                    try {
                        // The cursor is clamped to the new length, and any exception from
                        // setSelection is dropped.
                        setSelection(cursorPosition > formatted.length() ? formatted.length() : cursorPosition);
                    } catch (Exception ignored) {
                    }
                    // The nested pass has already notified the callback.
                    return;
                }
                if (textChangeCallback != null) {
                    textChangeCallback.onTextResult(formatted);
                }
            }
        });
    }

    private void setPadding(boolean show) {
        int offset = 0;
        if (show)
            offset = closeIcon.getWidth() + iconSpacing + iconSpacing + 20;
        this.setPadding(0, getPaddingTop(), rightPadding + offset, getPaddingBottom());//padding的获取及设置方法
    }

    private Rect calcIconRect(boolean show) {
        int right = 0;
        if (show) {
            // Adding getScrollX keeps the icon at the visible right edge when the text is
            // scrolled. When hidden, the rect is all zeros, so nothing is drawn.
            right = getMeasuredWidth() + getScrollX() - iconSpacing
                    - iconSpacing;
        }
        int left = 0;
        if (show) {
            left = right - closeIcon.getWidth();
        }
        int top = 0;
        if (show) {
            top = (getMeasuredHeight() - closeIcon.getHeight()) / 2;
        }
        int bottom = 0;
        if (show) {
            bottom = top + closeIcon.getHeight();
        }
        // Each call also updates the padding, so every draw re-applies it to match show.
        setPadding(show);
        return new Rect(left, top, right, bottom);
    }

    private void drawIcon(Canvas canvas, Rect rect) {
        if (rect != null) {
            canvas.drawBitmap(closeIcon, null, rect, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        boolean show = false;
        if (getText().length() > 0 && this.isFocused()) {
            show = true && isEnabled();
        }
        Rect rect = calcIconRect(show);
        drawIcon(canvas, rect);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            //偏差（该值越小，精度越高）
            float deviation = 0;
            // While the icon shows, a release anywhere in the right padding clears the text and
            // any error, not just on the icon itself.
            if (isEnabled() && isFocused() && getText().length() > 0
                    && x - (getMeasuredWidth() - getPaddingRight()) >= deviation) {
                setError(null);
                setText("");
            }
        }
        // A disabled field returns false without calling super, so it does not consume the touch.
        return isEnabled() ? super.onTouchEvent(event) : false;
    }

    private Drawable getDrawableCompat(int drawableRes) {
        Drawable drawable;
        // Above LOLLIPOP the theme-aware getDrawable overload is used; older versions use the
        // single-argument one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(drawableRes, getContext().getTheme());
        } else {
            drawable = getResources().getDrawable(drawableRes);
        }
        return drawable;
    }

    //监听接口
    public interface TextChangeCallback {

        void onTextResult(String text);
    }

    public void setTextChangeListener(TextChangeCallback callback) {
        this.textChangeCallback = callback;
    }

    public void setFourShowEmpty(boolean enable, TextChangeCallback callback) {
        this.formatEnabled = enable;
        setTextChangeListener(callback);
    }

    public void setFourShowEmpty(boolean enable) {
        this.formatEnabled = enable;
    }

}
