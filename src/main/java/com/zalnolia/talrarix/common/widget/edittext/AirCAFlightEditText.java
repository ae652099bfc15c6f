/*
 * Input for a flight number whose "CA" prefix is added by code rather than typed. initView
 * inflates and binds the layout, and reads the title, hint, a show-label flag and an analytics
 * event name. It also limits the field to at most 30 Latin letters and digits. Focus changes
 * recolor the bottom line, and gaining focus may fire the analytics event. Each text change passes
 * the uppercased text to the listener set by setAirEditTextListener. getContentText returns the
 * typed part, and getFlightNo adds the prefix to it.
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
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import app.view2.FlagView;

public class AirCAFlightEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {

    @BindView(R.id.line_edit_text_info_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_info_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ca_flag)
    TextView tv_ca_flag;

    private AirEditTextListener contentListener;
    private String keyEventName;

    public AirCAFlightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirCAFlightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.contentListener != null) {
            // The listener receives the current text in uppercase; for example, typing "ab1"
            // passes "AB1".
            contentListener.onContentChanged(getContentText());
        }
    }

    public String getContentText() {
        // Locale.ROOT keeps case mapping independent of the device language, so a lowercase i
        // always becomes I.
        return ed_edit_text_content.getText().toString().toUpperCase(Locale.ROOT);
    }

    public String getFlightNo() {
        // For example, a field holding "ab123" yields "CAAB123", and an empty field yields just
        // "CA".
        return "CA" + ed_edit_text_content.getText().toString().toUpperCase(Locale.ROOT);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is tracked, so the event fires once each time the field is entered,
        // not on every keystroke.
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(keyEventName)) {
                AnalyticsUtils.trackEventAsync(keyEventName);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.contentListener = listener;
    }

    public void setContentText(String string) {
        ed_edit_text_content.setText(string);
    }

    public void initView(Context context, AttributeSet attributeSet) {
        View rootView = LayoutInflater.from(context).inflate(2131560270, this);
        ButterKnife.bind(this, rootView);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String content = typedArray.getString(20);
        // Defaults to true, so the transformation below is applied unless the layout turns it off.
        boolean showCaLabel = typedArray.getBoolean(54, true);
        typedArray.recycle();

        if (!TextHelper.isBlankOrNull(content)) {
            ed_edit_text_content.setHint(content);
        }

        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        // setFilters replaces any filters set in XML with a single 30-character cap.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        // Only Latin letters and digits may be typed
        String regex = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // DigitsKeyListener handles key input, so a typed hyphen or space has no effect.
        ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(regex));
        if (showCaLabel) {
            // A transformation changes only how the text is displayed; getContentText still reads
            // the raw typed text.
            ed_edit_text_content.setTransformationMethod(new FlagView(true));
        }
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        // setInputType would replace the key listener set above. setRawInputType only changes what
        // is requested from the keyboard, so the character restriction stays.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        TypedArray event_typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.KeyEventLayout);
        keyEventName = event_typedArray.getString(0);
        event_typedArray.recycle();
    }

    /**
     * Based only on the typed part, so the added prefix never counts as content.
     */
    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }
}
