/*
 * Wraps a title, an input field and an underline in a ConstraintLayout, and keeps the field's text
 * inside a character class chosen by limitType. Each edit passes through afterTextChanged, which
 * either stores the new text in contentText or writes the last accepted text back into the field.
 * contentText is the state shared between the watcher and getContentText, which returns it
 * upper-cased. Both constructors call init, which binds the child views and applies the XML
 * attributes before it registers the text watcher and focus listener. Focus changes recolour the
 * underline and may send an analytics event.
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

import java.util.Locale;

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

import app.view2.FlagView;

import listener.AirEditTextListener;

public class OneCnEnEditText extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.view_line)
    EditLineView view_line;
    /**
     * Notified after every edit with an empty string; may stay null, in which case edits are not
     * reported.
     */
    private AirEditTextListener airEditTextListener;
    /**
     * Last text that passed the check, restored into the field when an edit fails; init replaces
     * the empty start value with the XML content or "".
     */
    private String contentText = "";
    /**
     * Selects the check in afterTextChanged; only "EN" and "CN" are compared, and it is set
     * through setLimitOnlyEn.
     */
    private String limitType = "";
    /**
     * Analytics event name read from the KeyEventLayout attributes; sent on each focus gain when
     * it is not blank.
     */
    private String keyEventTag;

    public OneCnEnEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OneCnEnEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public boolean isLimitEn() {
        return TextHelper.contentEquals3(limitType, "EN");
    }

    public boolean isLimitCn() {
        return TextHelper.contentEquals3(limitType, "CN");
    }

    @Override
    public void afterTextChanged(Editable s) {
        String newL = s.toString();
        boolean isError;

        // "EN" and "CN" each pick their own check. Any other limitType, including the default "",
        // uses isChineseOrLetters. An empty text always passes, so clearing the field is never
        // undone.
        if (isLimitEn()) {
            isError = newL.length() >= 1 && !ViewUtils.isLettersOrSpaces(newL);
        } else if (isLimitCn()) {
            isError = newL.length() >= 1 && !ViewUtils.isChinese(newL);
        } else {
            isError = newL.length() >= 1 && !ViewUtils.isChineseOrLetters(newL);
        }
        if (isError) {//新修改的是错的，重新替换回原来正确的
            // setText re-enters this watcher with contentText, then setSelection puts the cursor
            // at its end. Example: with limitType "CN", typing a letter after Chinese text fails
            // the check, so the field shows the stored Chinese text again.
            ed_edit_text_content.setText(contentText);
            ed_edit_text_content.setSelection(contentText.length());
        } else {//新修改的对的，更新到正确的值
            contentText = newL;
        }
        // Runs for rejected edits too, and again inside the re-entrant call from the revert, so
        // one rejected keystroke notifies the listener twice.
        if (airEditTextListener != null) {
            airEditTextListener.onContentChanged("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the stored contentText, not the field, and upper-cases it with Locale.ROOT so the
     * result does not depend on the device locale.
     */
    public String getContentText() {
        return contentText.toUpperCase(Locale.ROOT);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            // Only a non-blank tag is tracked; a missing attribute leaves keyEventTag null, and no
            // event is sent.
            if (!TextHelper.isBlankOrNull(keyEventTag)) {
                AnalyticsUtils.trackEventAsync(keyEventTag);
            }
        } else {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener airEditTextListener) {
        this.airEditTextListener = airEditTextListener;
    }

    /**
     * Passes through the watcher like typing, so text that fails the current check is replaced by
     * contentText.
     */
    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    /**
     * Only the inner field changes state; super is not called, so the container's own enabled flag
     * stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        ed_edit_text_content.setEnabled(enabled);
    }

    public void setHintText(String hintText) {
        ed_edit_text_content.setHint(hintText);
    }

    /**
     * Any string is stored; only "EN" and "CN" change the check, and anything else selects the
     * Chinese-or-letters check. The current text is not checked again here, only on the next edit.
     */
    public void setLimitOnlyEn(String limitType) {
        this.limitType = limitType;
    }

    public void setTitleText(String titleText) {
        tv_title.setText(titleText);
    }

    /**
     * Inflates the layout into this view and binds the child views before anything touches them.
     * The attributes are read by index from the AirEditText styleable, and the array is recycled
     * once the values are copied out.
     */
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(2131560296, this);
        ButterKnife.bind(this, rootView);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleText = typedArray.getString(50);
        String hintText = typedArray.getString(20);
        String contentText = typedArray.getString(13);
        float bottomLineHeight = typedArray.getDimension(34, 0.0F);
        typedArray.recycle();

        tv_title.setText(titleText);
        // This runs before the view becomes its own text watcher, so the XML content is stored in
        // contentText without being checked.
        ed_edit_text_content.setText(contentText);
        // A missing attribute gives null, which becomes "" so that the length() calls in
        // afterTextChanged have a string to work on.
        this.contentText = contentText == null ? "" : contentText;
        if (!TextHelper.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }
        // Only a height of at least one pixel overrides the underline; the 0 default leaves the
        // layout's height and padding untouched.
        if (bottomLineHeight >= 1) {
            view_line.getLayoutParams().height = (int) bottomLineHeight;
            ViewUtils2.setPadding(view_line, 0, 0, 0, 0);
        }
        ed_edit_text_content.addTextChangedListener(this);
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.setTransformationMethod(new FlagView(true));

        // A second styled-attribute read takes index 0 of KeyEventLayout as the analytics tag; it
        // is recycled straight after.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEventTag = t.getString(0);
        t.recycle();

    }

    // True when the field is hidden or has content.
    public boolean isEmpty() {
        return getVisibility() != View.VISIBLE || !TextHelper.isBlankOrNull(getContentText());
    }
}
