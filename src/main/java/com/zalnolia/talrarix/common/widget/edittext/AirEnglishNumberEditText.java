/*
 * A labelled single-line field whose allowed characters, maximum length, initial text and
 * upper-case handling come from XML. The defaults are ASCII letters and digits, 200 characters and
 * upper case. Both constructors call initAttributes, which inflates the same layout as
 * AirEnglishEditText, binds its views and installs the filter, key listener, focus listener and
 * text listener. The upperCase flag read there controls both the displayed transformation and the
 * case returned by getContentText. Edits notify the listener with an empty string, and gaining
 * focus sends the analytics event, plus one extra tracking call for a specific event name.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import app.view2.FlagView;

public class AirEnglishNumberEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AirEditTextListener listener;
    private String eventName;
    /**
     * Set once from XML; when true, both the display and getContentText are upper case.
     */
    private boolean upperCase;
    /**
     * Length limit from XML, default 200; it is used only to build the LengthFilter.
     */
    private int maxLength;

    public AirEnglishNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AirEnglishNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Upper-cases with Locale.ROOT only when upperCase is set; otherwise it returns the stored
     * text exactly, untrimmed.
     */
    public String getContentText() {
        String content = ed_edit_text_content.getText().toString();
        return upperCase ? content.toUpperCase(Locale.ROOT) : content;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!StringUtils2.isBlankOrNull(eventName)) {
                AnalyticsTracker.trackEventAsync(eventName);
                // The extra call happens only when eventName matches this constant, after the
                // general event has been sent.
                if (StringUtils2.contentEquals3(eventName, "HYKEY51")) {
                    ToastUtils2.trackUsernameLoginClick("clickUserName");
                }
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * contentText must be non-null. Filters also apply to setText, so text longer than maxLength
     * is cut; the caret goes to the end of the text kept.
     */
    public void setContentText(String contentText) {
        ed_edit_text_content.setText(contentText);
        ed_edit_text_content.setSelection(ed_edit_text_content.length());
    }

    /**
     * Passes an empty string, not the text, so receivers must read getContentText themselves.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_air_english_edittext, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleText = typedArray.getString(R.styleable.AirEditText_edit_text_title);
        String hintText = typedArray.getString(R.styleable.AirEditText_edit_text_hint);
        String inputText = typedArray.getString(R.styleable.AirEditText_edit_text_input);

        upperCase = typedArray.getBoolean(R.styleable.AirEditText_edit_text_upper_case, true);
        String text = typedArray.getString(R.styleable.AirEditText_android_text);
        maxLength = typedArray.getInt(R.styleable.AirEditText_edit_text_max_length, 200);
        typedArray.recycle();

        // This XML text is set before the length filter, the key listener and this class's text
        // watcher exist. So it is not cut to maxLength, not limited to the allowed characters, and
        // not reported.
        if (!StringUtils2.isBlankOrNull(text)) {
            ed_edit_text_content.setText(text);
        }

        if (!StringUtils2.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }

        if (!StringUtils2.isBlankOrNull(titleText)) {
            tv_title.setText(Html.fromHtml(titleText));
        }

        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        String digitsStr;
        // A non-blank edit_text_input replaces the default character set entirely; for example,
        // "0123456789" would allow digits only.
        if (!StringUtils2.isBlankOrNull(inputText)) {
            digitsStr = inputText;
        } else {
            digitsStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        }

        ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(digitsStr));
        if (upperCase) {
            ed_edit_text_content.setTransformationMethod(new FlagView(true));
        }
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = typedArray.getString(R.styleable.KeyEventLayout_eventName);
        typedArray.recycle();
    }

    /**
     * Blank check on getContentText; changing the case does not affect the result.
     */
    public boolean hasInput() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }

}
