/*
 * Titled input row whose watcher saves in contentText the last edit that passed
 * ViewUtils.isChinese and puts that text back whenever an edit fails. getContentText returns this
 * saved copy, not what the field shows. The underline color follows focus, a focusKey analytics
 * event fires when focus arrives, and the listener is told after every edit.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;

/**
 * Field that rejects any edit failing ViewUtils.isChinese and keeps the last accepted text.
 */
public class OneChineseEditText extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;

    @BindView(R.id.view_line)
    EditLineView view_line;

    private String focusKey;
    private AirEditTextListener listener;

    /**
     * Last accepted text; an empty string is always accepted.
     */
    private String contentText = "";

    public OneChineseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OneChineseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560296, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(2131234481);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String mTitle = ta.getString(50);
        String mHint = ta.getString(20);
        String mContent = ta.getString(13);
        float height = ta.getDimension(34, 0);
        ta.recycle();

        tv_title.setText(mTitle);
        // The watcher is added only further down, so this initial text is not checked and not
        // copied into contentText.
        ed_edit_text_content.setText(mContent);
        if (!TextHelper.isBlankOrNull(mHint)) {
            ed_edit_text_content.setHint(mHint);
        }
        // A line height of at least one pixel replaces the underline's layout height and sets its
        // margins to zero.
        if (height >= 1) {
            view_line.getLayoutParams().height = (int) height;
            ViewUtils2.setMargins(view_line, 0, 0, 0, 0);
        }
        ed_edit_text_content.addTextChangedListener(this);

        ed_edit_text_content.setOnFocusChangeListener(this);

        TypedArray taKey = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusKey = taKey.getString(0);
        taKey.recycle();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * setText calls this method again with the saved text, and that text is stored again and
     * passed to the listener. So a rejected edit notifies the listener twice: once from the nested
     * call and once here. Example: with a saved text of length 2, a rejected edit puts those 2
     * characters back and places the cursor at 2.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        // reject the edit and restore the last accepted text when the input is not valid
        if (string.length() >= 1 && !ViewUtils.isChinese(string)) {
            ed_edit_text_content.setText(contentText);
            ed_edit_text_content.setSelection(contentText.length());
        } else {
            contentText = string;
        }
        if (listener != null) listener.onContentChanged("");
    }

    /**
     * The text passes through the watcher, so text that fails the check is replaced by the last
     * accepted value.
     */
    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    public String getContentText() {
        return contentText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(focusKey)) {
                AnalyticsUtils.trackEventAsync(focusKey);
            }
        } else {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }
}
