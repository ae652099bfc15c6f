/*
 * A title, an input field and an underline in a ConstraintLayout for Latin-letter input. Rather
 * than check text after each edit, it limits keys to a-z and A-Z with a DigitsKeyListener. Every
 * change is reported to AirEditTextListener with an empty string. getContentText reads the field
 * live and upper-cases it. Focus changes recolour the underline and may send an analytics event.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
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
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import app.view2.FlagView;

import listener.AirEditTextListener;

public class OneEnglishEditText extends ConstraintLayout implements TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.view_line)
    EditLineView view_line;

    /**
     * May stay null; edits are then not reported.
     */
    private AirEditTextListener airEditTextListener;
    /**
     * Read from index 0 of KeyEventLayout and sent on each focus gain when not blank.
     */
    private String focusEventTag;

    public OneEnglishEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OneEnglishEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void afterTextChanged(Editable s) {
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

    public String getContentText() {
        // Upper-cased with Locale.ROOT, so "abc" comes back as "ABC" on any device locale.
        return ed_edit_text_content.getText().toString().toUpperCase(Locale.ROOT);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            // Only a non-blank tag is tracked, so a missing attribute (null) sends nothing.
            if (!TextHelper.isBlankOrNull(focusEventTag)) {
                AnalyticsUtils.trackEventAsync(focusEventTag);
            }
        } else {
            view_line.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener airEditTextListener) {
        this.airEditTextListener = airEditTextListener;
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    public void setContentTitleHtml(String text) {
        // The text is parsed as HTML, unlike setTitleText, which shows it as plain text.
        tv_title.setText(Html.fromHtml(text));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner field changes state; super is not called, so the container's own enabled
        // flag stays as it was.
        ed_edit_text_content.setEnabled(enabled);
    }

    public void setHintText(String hintText) {
        ed_edit_text_content.setHint(hintText);
    }

    public void setTitleText(String titleText) {
        tv_title.setText(titleText);
    }

    /**
     * Inflates the layout into this view and binds the child views first; unlike OneCnEnEditText,
     * which inflates the same layout, it also sets a background on the root.
     */
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(2131560296, this);
        ButterKnife.bind(this, rootView);
        rootView.setBackgroundResource(2131234481);

        // Attributes are read by index from the AirEditText styleable and recycled before use.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleText = typedArray.getString(50);
        String hintText = typedArray.getString(20);
        String contentText = typedArray.getString(13);
        float bottomLineHeight = typedArray.getDimension(34, 0.0F);
        typedArray.recycle();

        tv_title.setText(titleText);
        // The XML content is set before the watcher is registered, so it sends no content event.
        ed_edit_text_content.setText(contentText);
        if (!TextHelper.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }
        // Only a height of at least one pixel overrides the underline; the 0 default leaves the
        // layout as it is.
        if (bottomLineHeight >= 1) {
            view_line.getLayoutParams().height = (int) bottomLineHeight;
            ViewUtils2.setPadding(view_line, 0, 0, 0, 0);
        }
        ed_edit_text_content.addTextChangedListener(this);
        ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        ed_edit_text_content.setTransformationMethod(new FlagView(true));
        ed_edit_text_content.setOnFocusChangeListener(this);
        // Must follow setKeyListener, which resets the input type from the listener. This picks
        // the text keyboard, while the listener above still limits the keys to letters.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusEventTag = t.getString(0);
        t.recycle();

    }

    // True when the field is hidden or has content.
    public boolean isEmpty(){
        return getVisibility() != View.VISIBLE || !TextHelper.isBlankOrNull(getContentText());
    }
}
