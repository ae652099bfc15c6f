/*
 * An ID-number input made of a title, an input field, an error tip, an underline and a scan
 * button. creditType ("C", "P" or "PRD") sets the allowed keys, the length cap and the scan button
 * through setCreditLimitInfo, and sets the format check in getErrorContent. validate, isValid and
 * showError all use getErrorContent; they differ in whether they paint the error and what they
 * return. The scan button opens an OCR dialog through the bound activity, and its result is
 * written into the field before the optional OcrCallback receives it. Content changes reach
 * AirEditTextListener with an empty string.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.ocr.OcrModel;
import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import app.util.Validator;
import app.view2.FlagView;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

import ocr.OcrCallback;

@NBSInstrumented
public class OneCreditEditText extends ConstraintLayout implements View.OnFocusChangeListener, Validatable {

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;
    @BindView(R.id.tv_scan)
    TextView tv_scan;

    /**
     * Host used to show the OCR dialog; a scan click does nothing while it is null.
     */
    private AppCompatActivity activity;
    private AirEditTextListener airEditTextListener;
    private OcrCallback ocrListener;
    /**
     * Mirrors the field's focus; clearContent uses it to pick the underline colour.
     */
    private boolean focused;
    /**
     * When true, "C" also needs exactly 18 characters, and other types get a 16-character cap
     * instead of 12. getErrorContent reads it live, but the cap is fixed only when
     * setCreditLimitInfo runs, so set it before that call.
     */
    private boolean limitPassenger = false;
    /**
     * Starts as "C", which init applies through setCreditLimitInfo.
     */
    private String creditType = "C";

    /**
     * Read from index 0 of KeyEventLayout and sent on focus gain when not blank.
     */
    private String focusEventTag;
    /**
     * Read from index 2 of KeyEventLayout and sent after a scan click that opened the dialog.
     */
    private String clickEventTag;

    public OneCreditEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OneCreditEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Forwards each edit, typed or set in code, to the listener with an empty string.
     */
    private void addContentWatcher() {
        ed_edit_text_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (airEditTextListener != null) {
                    airEditTextListener.onContentChanged("");
                }
            }
        });
    }

    /**
     * OCR dialog callback: model.getNo() becomes the field text first, then ocrListener, if set,
     * receives the whole model.
     */
    private void onOcrResult(OcrModel model) {
        setContentText(model.getNo());
        if (null != ocrListener) {
            ocrListener.onOcrResult(model);
        }
    }

    /**
     * Returns "" for no error. A blank field never errors, so emptiness is left to isFilled. Under
     * "C" both checks set the same message, so a wrong length and a bad format give the same tip.
     * Types other than "C" and "PRD", such as "P", are not checked. Example: "PRD" with text that
     * fails Validator.isPersonalId returns the message.
     */
    private String getErrorContent() {
        // The checks see upper-cased text, so a typed x reaches them as X.
        String currentContent = getContentText();
        String errorContent = "";
        if (!TextHelper.isBlankOrNull(currentContent)) {
            if ("C".equals(creditType)) {
                if(limitPassenger && currentContent.length() != 18){
                    errorContent = getContext().getString(2131821694);
                }
                if(!ValidationUtils.isIdCardFormat(currentContent)){
                    errorContent = getContext().getString(2131821694);
                }
            } else if ("PRD".equals(creditType)) {
                if (!Validator.isPersonalId(currentContent)) {
                    errorContent = getContext().getString(2131821694);
                }
            }
        }
        return errorContent;
    }

    /**
     * Empties the tip and the field, then sets the underline colour for the current focus, which
     * replaces any error colour; setText("") also fires the content watcher once it is registered.
     */
    public void clearContent() {
        tv_error_tip.setText("");
        ed_edit_text_content.setText("");
        if (focused) {
            line_edit_text_bottom.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100002));
        } else {
            line_edit_text_bottom.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100004));
        }
    }

    /**
     * Inflates the layout and binds the views before the attributes are read by index.
     * setCreditLimitInfo runs before addContentWatcher, so the clearing it does during init sends
     * no content event.
     */
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(2131560286, this);
        ButterKnife.bind(this, rootView);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String titleText = typedArray.getString(50);
        String hintText = typedArray.getString(20);
        boolean visibility = typedArray.getBoolean(44, true);

        typedArray.recycle();

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusEventTag = t.getString(0);
        clickEventTag = t.getString(2);
        t.recycle();

        if (!TextHelper.isBlankOrNull(hintText)) {
            ed_edit_text_content.setHint(hintText);
        }
        if (!TextHelper.isBlankOrNull(titleText)) {
            // The title is parsed as HTML, so markup in the attribute is rendered rather than
            // shown.
            tv_title.setText(Html.fromHtml(titleText));
        }

        if (!visibility) {
            ViewUtils2.setPadding(ed_edit_text_content, 0, 0, DensityUtils2.dpToPx(getContext(), 20.0F), 0);
            tv_scan.setVisibility(GONE);
        }
        ed_edit_text_content.setSingleLine();
        setCreditLimitInfo(creditType);
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.setTransformationMethod(new FlagView(true));
        addContentWatcher();

    }

    /**
     * Blank text counts as no content; isFilled reports this value.
     */
    public boolean hasContent() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    /**
     * Sets the host and the listener separately, without the cast in setAirEditTextListener. The
     * activity must be set before the scan button does anything.
     */
    public void bindListeners(AppCompatActivity activity, AirEditTextListener airEditTextListener) {
        this.airEditTextListener = airEditTextListener;
        this.activity = activity;
    }

    /**
     * Hides the scan button and pads the field's right side by 20dp, converted to pixels, to take
     * its place.
     */
    public void resetScanLayout() {
        ViewUtils2.setPadding(ed_edit_text_content, 0, 0, DensityUtils2.dpToPx(getContext(), 20.0F), 0);
        tv_scan.setVisibility(GONE);
    }

    /**
     * Paints the result and returns true when there is no error; isValid gives the same answer
     * without touching the views.
     */
    public boolean validate() {
        String errorContent = getErrorContent();
        setErrorTip(errorContent);
        return TextHelper.isBlankOrNull(errorContent);
    }

    @Override
    public boolean isFilled() {
        return hasContent();
    }

    @Override
    public boolean isValid() {
        return TextHelper.isBlankOrNull(getErrorContent());
    }

    @Override
    public void showError() {
        setErrorTip(getErrorContent());
    }

    /**
     * Reads the field live and upper-cases it with Locale.ROOT, so a typed x comes back as X.
     */
    public String getContentText() {
        return ed_edit_text_content.getText().toString().toUpperCase(Locale.ROOT);
    }

    @OnClick(R.id.tv_scan)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_scan) {
            if (null != activity) {
                // Only "P" keeps its own OCR type; any other creditType, including "PRD", opens
                // the dialog as "C".
                String type = "P".equals(creditType) ? "P" : "C";
                DialogUtils.showOcrDialog(activity, type, this::onOcrResult);
                if (!TextHelper.isBlankOrNull(clickEventTag)) {
                    AnalyticsUtils.trackEventAsync(clickEventTag);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void setErrorTip(String errorContent) {
        // Any non-empty message paints the error colour. The tip text is replaced each time, so an
        // empty message also clears it.
        if (!"".equals(errorContent)) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(errorContent);
    }

    /**
     * Gaining focus clears the error tip but not the field text; either change sets a new
     * underline colour, which replaces an error colour set earlier.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            tv_error_tip.setText("");
            if (!TextHelper.isBlankOrNull(focusEventTag)) {
                AnalyticsUtils.trackEventAsync(focusEventTag);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    /**
     * The activity must also implement AirEditTextListener, or the cast throws ClassCastException;
     * it then serves as both the listener and the OCR host.
     */
    public void setAirEditTextListener(AppCompatActivity airEditTextListener) {
        this.airEditTextListener = (AirEditTextListener) airEditTextListener;
        this.activity = airEditTextListener;
    }

    /**
     * The text passes through the length filter from setCreditLimitInfo, so under "C" a
     * 20-character number keeps its first 18. The cursor then moves to the end, and the content
     * watcher fires.
     */
    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
        ed_edit_text_content.setSelection(getContentText().length());
    }

    /**
     * @param type C, P, PRD
     */
    public void setCreditLimitInfo(String type) {
        // Changing the type always empties the field, so no text from the previous type is kept.
        creditType = type;
        clearContent();
        String keyStr;
        int limitLength;

        // Example: "C" allows 18 digits or X/x; "PRD" allows 18 letters or digits; "P" or any
        // other value allows 12 letters or digits, or 16 when limitPassenger is true.
        if ("C".equals(type)) {
            limitLength = 18;
            keyStr = "1234567890Xx";
        } else if ("PRD".equals(type)) {
            limitLength = 18;
            keyStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        } else {
            limitLength = limitPassenger ?  16 : 12;
            keyStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        }
        setLimitLength(limitLength);
        ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(keyStr));
        // This must come after setKeyListener, which resets the input type from the listener. The
        // raw type only picks the keyboard, and the DigitsKeyListener still decides which keys are
        // accepted.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The scan button shows only for "C" and "P"; a disabled field hides it again below,
        // whatever the type.
        if ("C".equals(type) || TextHelper.contentEquals3(type, "P")) {
            tv_scan.setVisibility(VISIBLE);
            ViewUtils2.setPadding(ed_edit_text_content, 0, 0, 0, 0);
        } else {
            resetScanLayout();
        }
        if (!ed_edit_text_content.isEnabled()) {
            ed_edit_text_content.setTextColor(getContext().getResources().getColor(2131099841));
            resetScanLayout();
        }
    }

    /**
     * Enabling only re-enables the field; the grey text colour and the hidden scan button stay as
     * an earlier disable left them.
     */
    public void setEditEnable(boolean enable) {
        ed_edit_text_content.setEnabled(enable);
        if(!enable){
            ed_edit_text_content.setTextColor(getContext().getResources().getColor(2131099841));
            resetScanLayout();
        }
    }

    private void setLimitLength(int length) {
        // Replaces every earlier input filter with this single length cap.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * The new value applies to the length cap only at the next setCreditLimitInfo, but
     * getErrorContent uses it straight away.
     */
    public void setLimitPassenger(boolean limitPassenger) {
        this.limitPassenger = limitPassenger;
    }

    public void setOcrListener(OcrCallback ocrListener){
        this.ocrListener = ocrListener;
    }
}
