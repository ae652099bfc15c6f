/*
 * Text field that keeps its content in the form "12/34": a TextWatcher strips every slash and
 * inserts one after the second character, then writes the text back. The watcher works out where
 * the cursor should go, remembers the last formatted text so that deleting the slash can be
 * detected, and reports each formatted value to an optional listener. While the field has text,
 * focus and is enabled, onDraw paints a clear icon at the right edge and widens the right padding
 * to make room for it. An up-touch inside that padding empties the field.
 */
package com.zalnolia.talrarix.pay.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

/**
 * 在第二位字符后自动插入/的输入框，带清除按钮
 */

public class SafeEditTextField extends AppCompatEditText {


    /**
     * Cursor index computed in onTextChanged and applied in afterTextChanged, clamped to the text
     * length.
     */
    private int cursorPosition;

    /**
     * Last formatted text, slash included, compared in the delete branch to spot a removed slash.
     */
    private String lastText;
    //用来画的笔
    private Paint paint;
    //本身设置的padding值
    private int rightPadding;
    //icon的 边距
    private int iconMargin = DensityUtils.dp2px(3.0F);
    private Bitmap closeIcon;
    private OnTextChangeListener listener;

    /**
     * Every constructor runs init(), which sets up the icon, paint and
     * formatting watcher.
     */
    public SafeEditTextField(Context context) {
        super(context);
        init();
    }

    public SafeEditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SafeEditTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            invalidate();
            // Restores the original right padding so the reserved icon space goes away when the
            // field is disabled.
            setPadding(0, getPaddingTop(), rightPadding, getPaddingBottom());
        }
        super.setEnabled(enabled);
    }

    private void init() {
        setBackgroundResource(R.color.transparent);
        // The cast requires icon_close to resolve to a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        closeIcon = ((BitmapDrawable) getDrawableCompat(R.drawable.icon_close)).getBitmap();
        paint = new Paint();
        paint.setAntiAlias(true);
        // The XML right padding is captured before any icon space is added, so it can be restored
        // later.
        rightPadding = getPaddingRight();
        setPadding(0, getPaddingTop(), getPaddingRight(), getPaddingBottom());

        //添加监听
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A multi-character change at index 0 with the cursor at 0 is skipped, which
                // covers setText calls made by this watcher.
                if (start == 0 && count > 1 && getSelectionStart() == 0) {
                    return;
                }
                String realText = getText().toString().replaceAll("/", "");
                if (StringUtils2.isEmpty(realText)) {
                    return;
                }
                if (before > 0 && count == 0) {
                    cursorPosition = start;
                    if (StringUtils2.isEmpty(lastText)) {
                        return;
                    }
                    // Equal digits mean only the slash was deleted, so the character before it is
                    // removed from lastText too. For lastText "12/3", deleting the slash at index
                    // 2 gives "1/3", which is then reformatted on the next pass.
                    if (realText.equals(lastText.replaceAll("/", ""))) {
                        StringBuilder builder = new StringBuilder(lastText);
                        builder.deleteCharAt(start - 1);
                        cursorPosition = start - 1;
                        setText(builder.toString());
                    }
                } else {
                    // An even end index means the new character filled a slot before the slash, so
                    // the cursor moves one past it. Typing "2" after "1" gives start 1 and count
                    // 1, so the cursor lands at 3, after "12/".
                    if ((start + count) % 2 == 0) {
                        cursorPosition = start + count + 1;
                    } else {
                        cursorPosition = start + count;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentText = getText().toString();
                if (StringUtils2.isEmpty(currentText)) {
                    if (listener != null) {
                        listener.onValueChanged("");
                    }
                    return;
                }
                String textFormat = formatWithSlash(currentText);
                lastText = textFormat;
                // setText re-enters this watcher; on that pass the text already matches its
                // formatted form, so the recursion stops. The listener can therefore be notified
                // once per pass.
                if (!textFormat.equals(currentText)) {
                    setText(textFormat);
                    try {
                        setSelection(cursorPosition > textFormat.length() ? textFormat.length() : cursorPosition);
                    } catch (Exception e) {
                    }
                }
                if (listener != null) {
                    listener.onValueChanged(textFormat);
                }
            }
        });

    }

    /**
     * 生成带有/的字符串
     */
    public static String formatWithSlash(String needFormat) {
        if (TextUtils.isEmpty(needFormat)) {
            return "";
        }
        // Slashes are removed first, so existing slashes never stack up; input made only of
        // slashes gives "".
        String resultString = needFormat.replaceAll("/", "");
        if (TextUtils.isEmpty(resultString)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // /下标
        for (int i = 1; i <= resultString.length(); i++) {
            // Only one slash is ever added, after the second character: "1" stays "1", "12"
            // becomes "12/", and "12345" becomes "12/345".
            if (i == 2) {
                result.append(resultString.charAt(i - 1) + "/");
            } else {
                result.append(resultString.charAt(i - 1));
            }
        }
        return result.toString();
    }

    private void setPadding(boolean hasDraw) {
        // Icon width, two margins and a 20 px extra make up the reserved space, so text never runs
        // under the icon and the touch zone is larger than the icon.
        int tempRight = hasDraw ? rightPadding + closeIcon.getWidth() + iconMargin + iconMargin + 20 : rightPadding;
        setPadding(0, getPaddingTop(), tempRight, getPaddingBottom());
    }

    //获取icon的边界
    private Rect getClearButtonRect(boolean hasDraw) {
        //点击区域扩大20像素成功率更高，并且看起来不大
        int ireRight = hasDraw ? getMeasuredWidth() + getScrollX() - iconMargin - iconMargin : 0;
        // The right edge adds getScrollX because the canvas is in scrolled coordinates. With width
        // 300, scroll 0, margin 6 and a 40 px icon, the icon spans 248 to 288.
        int left = hasDraw ? ireRight - closeIcon.getWidth() : 0;
        int top = hasDraw ? (getMeasuredHeight() - closeIcon.getHeight()) / 2 : 0;
        int bottom = hasDraw ? top + closeIcon.getHeight() : 0;
        // This call also resets the padding as a side effect, so every onDraw keeps the padding in
        // step with whether the icon is visible.
        setPadding(hasDraw);
        return new Rect(left, top, ireRight, bottom);
    }

    private void drawClearIcon(Canvas canvas, Rect rect) {
        if (null != rect) {
            canvas.drawBitmap(closeIcon, null, rect, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The icon is shown only when there is text, the field has focus and it is enabled;
        // otherwise an empty rect is drawn.
        drawClearIcon(canvas, getClearButtonRect(getText().length() > 0 && isFocused() && isEnabled()));
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // An up-touch in the right padding clears the text only while the clear icon is shown.
            if (isEnabled() && getText().length() > 0 && isFocused()
                    && event.getX() - (getMeasuredWidth() - getPaddingRight()) >= 0) {
                // touch clear button
                setError(null);
                // Emptying the text goes through the watcher, which reports "" to the listener.
                setText("");
            }
        }
        // 如果被设置为不可用，则不响应触控事件
        if (!isEnabled()) {
            // A disabled field consumes no touches.
            return false;
        }
        return super.onTouchEvent(event);
    }

    private Drawable getDrawableCompat(int id) {
        // API 21 itself takes the older, theme-less overload because the test is strictly greater
        // than 21.
        if (Build.VERSION.SDK_INT > 21) {
            return getResources().getDrawable(id, getContext().getTheme());
        } else {
            return getResources().getDrawable(id);
        }
    }

    /**
     * 设置改变监听
     */
    public void setTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;

    }

    public interface OnTextChangeListener {
        void onValueChanged(String value);
    }
}
