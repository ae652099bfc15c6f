/*
 * Compound input row that inflates a title, an edit field and an underline, and keeps only input
 * that ViewUtils.isChinese accepts. afterTextChanged checks each edit. It either stores the edit
 * in contentText or puts the last accepted text back, then signals the AirEditTextListener. Focus
 * changes recolor the underline. Gaining focus logs an analytics event, and losing it hands the
 * pinyin of contentText, with the type attribute, to the AirNameFillListener. Every constructor
 * runs init, which binds the views before the watcher and focus listener are attached.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import listener.AirNameFillListener;
import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirChineseEditText extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    /**
     * Last accepted text, starting empty. getContentText and hasContent read this rather than the
     * field's live text, so a rejected edit never shows up there.
     */
    private String contentText = "";
    private AirNameFillListener focusValueListener;
    private AirEditTextListener textChangedListener;
    private String eventTag;
    /**
     * Integer attribute read in init and only passed back through onFocusLost.
     */
    private int type;

    /**
     * Every constructor calls init, so the bound views are set whichever one inflates the view.
     */
    public AirChineseEditText(Context context) {
        super(context, null);
        init(context, null);
    }

    public AirChineseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AirChineseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflating with this as root attaches the layout to the widget, and ButterKnife.bind must run
     * before the bound fields below are used. The styled strings at indexes 48 and 20 become the
     * HTML title and the hint, and index 49 gives the type, which is 0 when unset.
     */
    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_edittext_chinese, this);
        ButterKnife.bind(this, view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String text = typedArray.getString(48);
        String hint = typedArray.getString(20);
        type = typedArray.getInteger(49, 0);
        typedArray.recycle();
        if (!StringUtils2.isEmpty(hint))
            ed_edit_text_content.setHint(hint);
        if (!StringUtils2.isEmpty(text))
            tv_title.setText(Html.fromHtml(text));
        // Both listeners are this view itself, so the two callbacks below handle every focus
        // change and edit of the inner field.
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);

        // setFilters replaces any filters set in the layout and caps input at 200 characters, so a
        // longer paste is cut to its first 200 before the watcher sees it.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        // eventTag comes from a second styleable. When it is empty, no analytics event fires on
        // focus.
        TypedArray event = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventTag = event.getString(0);
        event.recycle();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineView.EditStatus.FOCUS);
            if (!StringUtils2.isEmpty(eventTag))
                AnalyticsUtils.trackEvent(eventTag);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineView.EditStatus.NO_FOCUS);
            // On focus loss the listener is called only when the last accepted text passes
            // isChinese, and it receives the type attribute, which defaults to 0.
            if (focusValueListener != null && ViewUtils.isChinese(contentText)) {
                String inputValue = ViewUtils.toPinyin(contentText);
                focusValueListener.onFocusLost(type, inputValue);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        String newStr = s.toString();
        // Non-empty text that fails isChinese is replaced with contentText, and the cursor moves
        // to its end. That setText re-enters this method with the restored text, so one rejected
        // edit can signal the listener twice. Empty text is always accepted, so clearing the field
        // works.
        if (!StringUtils2.isEmpty(newStr) && !ViewUtils.isChinese(newStr)) {//判断非法字符
            ed_edit_text_content.setText(contentText);
            ed_edit_text_content.setSelection(contentText.length());
        } else {
            contentText = newStr;
        }
        // The listener always gets an empty string, so it must read getContentText for the value.
        if (textChangedListener != null) {
            textChangedListener.onContentChanged("");
        }
    }

    public String getContentText() {
        return contentText;
    }


    public boolean hasContent() {
        return !StringUtils2.isEmpty(contentText);
    }

    /**
     * Stores the listener called on focus loss. It is separate from View's own
     * OnFocusChangeListener, which init sets to this view.
     */
    public void setFocusChangeListener(AirNameFillListener focusChangeListener) {
        this.focusValueListener = focusChangeListener;
    }

    /**
     * contentText is updated directly, and the setText call then runs afterTextChanged on the new
     * text, which also notifies the listener.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
        ed_edit_text_content.setText(contentText);
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        textChangedListener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

}
