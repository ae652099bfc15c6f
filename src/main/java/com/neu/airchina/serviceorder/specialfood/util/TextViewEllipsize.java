/*
 * Shows text cut to the view's line limit with its own ending. onTextChanged and setMaxLines raise
 * needsEllipsize, onDraw checks it, and applyEllipsize lays out the full text, shortens it and
 * clears the flag. A listener set through setEllipsizedText learns whether the text was cut.
 */
package com.neu.airchina.serviceorder.specialfood.util;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

public class TextViewEllipsize extends AppCompatTextView {

    private boolean needsEllipsize = true;
    private EllipsizeListener ellipsizeListener;
    private String fullText;
    private static int trimLength = 6;

    public TextViewEllipsize(Context context) {
        super(context);
    }

    public TextViewEllipsize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewEllipsize(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface EllipsizeListener {
        void onEllipsize(boolean ellipsized);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        needsEllipsize = true;
    }

    @Override
    public int getMaxLines() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            return super.getMaxLines();
        else
            return TextViewCompat.getMaxLines(this);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fullText = text.toString();
        needsEllipsize = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsEllipsize) {
            // Turns off the built-in ellipsize so TextView does not truncate the text a second
            // way.
            super.setEllipsize(null);
            applyEllipsize();
        }
        super.onDraw(canvas);
    }

    public void setEllipsizedText(String fullText, EllipsizeListener ellipsizeListener) {
        this.ellipsizeListener = ellipsizeListener;
        super.setText(fullText);
    }

    private void applyEllipsize() {
        if(TextUtils.isEmpty(fullText)){
            return;
        }
        boolean isEllipsized = false;
        String newTextToDisplay = fullText;
        int maxLines = getMaxLines();
        // getMaxLines gives -1 when no line limit is set, and then the text is shown whole.
        if (maxLines != -1) {
            Layout layout = createLayout(fullText);
            if (layout.getLineCount() >= maxLines + 1) {
                String modTxt = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                String modTxt1 = modTxt.substring(0, Math.max(0, modTxt.length()-trimLength)) + "...";
                newTextToDisplay =  modTxt1;
                isEllipsized = true;
            }
        }
        if (ellipsizeListener != null)
            ellipsizeListener.onEllipsize(isEllipsized);
        setText(newTextToDisplay);
        // This is cleared only after setText, because setText passes through onTextChanged, which
        // sets the flag again; clearing it here stops the next draw from repeating the work.
        needsEllipsize = false;
    }

    private Layout createLayout(String text) {
        // Padding is subtracted so the line breaks match the area that is actually drawn.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
    }
}
