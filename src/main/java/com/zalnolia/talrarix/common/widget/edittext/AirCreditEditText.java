/*
 * Provides the credential-number input row. It limits the typed characters and the length by the
 * current credential type, validates the number, and shows focus and errors through an underline
 * and a tip text. Every text change runs one watcher. The watcher first reformats HKC/MAC numbers
 * in limited mode. It then syncs the linked birthday field and sex choice from a type "C" number,
 * and then notifies the listener. setCreditLimitInfo changes the type and also clears the field,
 * so callers must set the type before filling in text. Scanning, the linked fields and change
 * callbacks work only after setLinkedViews or bindListener.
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

import app.util.TextFormatUtils;
import app.util.Validator;
import app.view2.FlagView;

import com.talrarix.base.model.ocr.OcrModel;
import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.common.widget.radio.RadioGroupSex;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

/**
 * Credential number field. The current credential type decides which characters are accepted and
 * how long the number may be. For type "C", a number that passes isIdCardFormat also fills and
 * locks the linked birthday field and sex choice.
 */
@NBSInstrumented
public class AirCreditEditText extends ConstraintLayout implements View.OnFocusChangeListener, Validatable {
    /**
     * These views are assigned by AirCreditEditText_ViewBinding when ButterKnife.bind runs in
     * initView, so they are null before that call.
     */
    @BindView(R.id.line_controller_edit_text_with_language)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_controller_edit_text)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_error_tip_controller_edit_text)
    TextView tv_error_tip;
    @BindView(R.id.tv_scan_controller_edit_text)
    TextView tv_scan;
    @BindView(R.id.tv_title_controller_edit_text_with_language)
    TextView tv_title;
    @BindView(R.id.tv_type_flag_controller_edit_text_with_language)
    TextView tv_type_flag;

    /**
     * The current credential type code. initView replaces this default with the styled attribute,
     * which is null when the attribute is absent.
     */
    private String creditType = "C";
    /**
     * Analytics event name sent each time the input gains focus; a blank value means no event is
     * sent.
     */
    private String keyEvent;
    private AirEditTextListener listener;
    /**
     * When true, losing focus runs validate, so the error tip appears without an explicit submit.
     */
    private boolean validateOnBlur = false;
    /**
     * Linked fields that a valid type "C" number fills; both stay null until setLinkedViews.
     */
    private AirBirthdayEditText birthdayEditText;
    private RadioGroupSex sexRadioGroup;
    /**
     * Last focus state seen by onFocusChange; reset uses it to pick the underline state.
     */
    private boolean hasFocus;
    /**
     * Limited mode gives types other than C/PRD their own length and character rules. It enables
     * HKC/MAC check-digit formatting and routes all validation through Validator.validate.
     */
    private boolean limitedMode = false;
    /**
     * Needed to show the OCR dialog; scan clicks do nothing while it is null.
     */
    private AppCompatActivity activity;

    public AirCreditEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirCreditEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Installed after the first setCreditLimitInfo in initView, so that call's reset does not fire
     * it. Later type changes do fire it, because reset clears the text.
     */
    private void initTextWatcher() {
        ed_edit_text_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The order matters. Reformatting may rewrite the text, which re-enters this
                // callback, so the birthday and sex sync below read the formatted value. When a
                // rewrite happens, the listener is notified twice: once from the nested pass and
                // once here.
                formatCheckDigit();
                updateBirthday();
                updateSex();
                if (listener != null) listener.onContentChanged("AirCreditEditText");
            }
        });
    }

    /**
     * Callback from the OCR dialog. The recognized number goes through setContentText, so the
     * watcher formats and syncs it the same way as typed input.
     */
    private void fillFromOcr(OcrModel model) {
        setContentText(model.getNo());
    }

    /**
     * The birthday field is made editable on every change. Only a type "C" value that passes
     * isIdCardFormat fills it and locks it again, so editing the number away from a valid one
     * unlocks it.
     */
    private void updateBirthday() {
        if (birthdayEditText != null) {
            birthdayEditText.setEditable(true);
            if ("C".equals(creditType)) {
                String content = getContentText();
                if (ValidationUtils.isIdCardFormat(content)) {
                    birthdayEditText.setContentText(ViewUtils.parseIdCard(content)[0]);
                    birthdayEditText.setEditable(false);
                }
            }
        }
    }

    /**
     * Applies the updateBirthday rule to the sex choice. The other-sex options are re-enabled on
     * each change and disabled again only while a type "C" number passes isIdCardFormat; the sex
     * is then taken from the number.
     */
    private void updateSex() {
        if (sexRadioGroup != null) {
            sexRadioGroup.setOtherSexEnabled(true);
            if ("C".equals(creditType)) {
                String content = getContentText();
                if (ValidationUtils.isIdCardFormat(content)) {
                    sexRadioGroup.setSexInfo(DateUtils.getGenderFromIdCard(content));
                    sexRadioGroup.setOtherSexEnabled(false);
                }
            }
        }
    }


    /**
     * In limited mode, turns an 8-character alphanumeric HKC or MAC number into the bracketed
     * check-digit form. HKC example: typing "a1234567" reads back uppercased as "A1234567" and is
     * rewritten as "A123456(7)". That is 10 characters, which fits the 10-character limit. The
     * rewrite re-enters the watcher, but the second pass sees length 10 and does nothing.
     */
    private void formatCheckDigit() {
        if (limitedMode) {
            String cardNum = getContentText();
            if ((TextHelper.contentEquals3(creditType, "HKC") || TextHelper.contentEquals3(creditType, "MAC"))
                    && cardNum.length() == 8 && TextFormatUtils.isAlphanumeric(cardNum)) {
                setContentText(cardNum.substring(0, 7) + "(" + cardNum.charAt(7) + ")");
            }
        }
    }

    /**
     * A non-empty tip colors the underline with a fixed resource color. An empty tip returns the
     * underline to the unfocused state, even if the field currently has focus.
     */
    private void setErrorTip(String errorTip) {
        if (!"".equals(errorTip)) {
            line_edit_text_bottom.setBackgroundColor(ContextCompat.getColor(getContext(), 2131099889));
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(errorTip);
    }

    /**
     * Clears the number and the error tip and restores the underline for the current focus. The
     * cleared text still runs the watcher once it is installed, which unlocks the linked birthday
     * and sex fields.
     */
    public void reset() {
        ed_edit_text_content.setText("");
        tv_error_tip.setText("");
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    /**
     * ButterKnife.bind must run before anything touches the bound views. The styled attributes
     * give the title, the hint and the starting credential type. setCreditLimitInfo applies that
     * type's filters before the focus listener and the watcher are attached, and FlagView is
     * installed as the input's transformation method.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560275, this);
        ButterKnife.bind(this, view);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = array.getString(50);
        String hint = array.getString(20);
        creditType = array.getString(9);
        array.recycle();
        if (!TextHelper.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        ed_edit_text_content.setSingleLine();
        setCreditLimitInfo(creditType);
        ed_edit_text_content.setOnFocusChangeListener(this);
        initTextWatcher();
        ed_edit_text_content.setTransformationMethod(new FlagView(true));
        array = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = array.getString(0);
        array.recycle();
    }

    public boolean hasContentText() {
        return !TextHelper.isBlankOrNull(getContentText());
    }

    /**
     * Goes through setAirEditTextListener, which casts the activity, so the activity must
     * implement AirEditTextListener. Also links the birthday and sex views that a type "C" number
     * fills.
     */
    public void setLinkedViews(AppCompatActivity activity, AirBirthdayEditText birthdayEditText, RadioGroupSex sexRadioGroup) {
        setAirEditTextListener(activity);
        this.birthdayEditText = birthdayEditText;
        this.sexRadioGroup = sexRadioGroup;
    }

    /**
     * Lets the change listener differ from the activity used for the OCR dialog; the linked
     * birthday and sex views are left unchanged.
     */
    public void bindListener(AppCompatActivity activity, AirEditTextListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Greys the text with a fixed color, blocks editing and hides the scan action; nothing in this
     * class re-enables them.
     */
    public void disableInput() {
        ed_edit_text_content.setTextColor(ContextCompat.getColor(getContext(), 2131099845));
        ed_edit_text_content.setEnabled(false);
        tv_scan.setVisibility(GONE);
    }

    public void enableValidationOnBlur() {
        this.validateOnBlur = true;
    }

    /**
     * Reapplies the current type's limits under the limited rules, which also clears any entered
     * text through reset. For "C" and "PRD" the filters stay the same, since those branches run
     * before the limited-mode branch. Their validation still switches to Validator.validate.
     */
    public void enableLimitedMode() {
        this.limitedMode = true;
        setCreditLimitInfo(creditType);
    }

    /**
     * Shows the result of getErrorContent and returns true when there is no error; isValid gives
     * the same answer without changing the tip.
     */
    public boolean validate() {
        String errorContent = getErrorContent();
        setErrorTip(errorContent);
        return TextHelper.isBlankOrNull(errorContent);
    }

    @Override
    public boolean isFilled() {
        return hasContentText();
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
     * Upper-cased with Locale.ROOT, so a typed lowercase x or letter validates the same as
     * uppercase, whatever the device locale.
     */
    public String getContentText() {
        return ed_edit_text_content.getText().toString().toUpperCase(Locale.ROOT);
    }

    /**
     * Returns "" when the field is empty or the number passes, otherwise one shared error string.
     * Limited mode takes precedence: in limited mode every type goes to Validator.validate.
     * Otherwise only "C" (isIdCardFormat) and "PRD" (isPersonalId) are checked, and any other type
     * is accepted as typed.
     */
    public String getErrorContent() {
        String content = getContentText();
        if (!TextHelper.isBlankOrNull(content)) {
            if (limitedMode) {
                if (!Validator.validate(creditType, content)) {
                    return getContext().getString(2131821694);
                }
            } else if ("C".equals(creditType)) {
                if (!ValidationUtils.isIdCardFormat(content)) {
                    return getContext().getString(2131821694);
                }
            } else if ("PRD".equals(creditType)) {
                if (!Validator.isPersonalId(content)) {
                    return getContext().getString(2131821694);
                }
            }
        }
        return "";
    }

    /**
     * The scan action is visible only for types "C" and "P". The OCR dialog is asked for "P" when
     * the type is "P" and for "C" otherwise.
     */
    @OnClick(R.id.tv_scan_controller_edit_text)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_scan_controller_edit_text && activity != null) {
            String ocrType = "P".equals(creditType)
                    ? "P" : "C";
            DialogUtils.showOcrDialog(activity, ocrType, this::fillFromOcr);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * On focus, the tip is cleared and the key event is tracked. On blur, validate may set the
     * error tip and color, and then the underline goes back to the unfocused state. So after blur
     * the tip text remains while the line shows no focus.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        hasFocus = b;
        if (b) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            tv_error_tip.setText("");
            if (!TextHelper.isBlankOrNull(keyEvent)) {
                AnalyticsUtils.trackEventAsync(keyEvent);
            }
        } else {
            if (validateOnBlur) validate();
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    /**
     * The cast throws ClassCastException if the activity does not implement AirEditTextListener.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    public void setContentText(String content) {
        ed_edit_text_content.setText(content);
        try {
            ed_edit_text_content.setSelection(content.length());
        } catch (Exception e) {
            // The selection can exceed the text when the length filter shortened it
        }
    }


    /**
     * Changes the credential type, clears the field through reset, then replaces the length filter
     * and the accepted characters. Without limited mode, "C" takes 18 digits or X, "PRD" takes 18
     * alphanumerics, and any other type takes 12 alphanumerics. In limited mode, other types get
     * their own cap: for example "TID" takes 8 digits, "HKC" takes 10 alphanumerics plus brackets,
     * and unknown types take 50. The visibility of the scan action and the type flag follows the
     * new type.
     */
    public void setCreditLimitInfo(String credentialId) {
        creditType = credentialId;
        reset();
        if ("C".equals(credentialId)) {
            ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(
                    "1234567890Xx"));
        } else if ("PRD".equals(credentialId)) {
            ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        } else if (limitedMode) {
            String rule = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            int maxLength;
            if (TextHelper.contentEquals3(credentialId, "P")
                    || TextHelper.contentEquals3(credentialId, "UNP")
                    || TextHelper.contentEquals3(credentialId, "OP")) {
                maxLength = 13;
            } else if (TextHelper.contentEquals3(credentialId, "HKP")
                    || TextHelper.contentEquals3(credentialId, "TP")) {
                maxLength = 9;
            } else if (TextHelper.contentEquals3(credentialId, "OC")) {
                maxLength = 14;
            } else if (TextHelper.contentEquals3(credentialId, "TID")) {
                maxLength = 8;
                rule = "0123456789";
            } else if (TextHelper.contentEquals3(credentialId, "RP")) {
                maxLength = 11;
            } else if (TextHelper.contentEquals3(credentialId, "TWC")) {
                maxLength = 10;
            } else if (TextHelper.contentEquals3(credentialId, "HKC")) {
                maxLength = 10;
                rule = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" + "()";
            } else if (TextHelper.contentEquals3(credentialId, "MAC")) {
                maxLength = 10;
                rule = "0123456789()";
            } else {
                maxLength = 50;
            }
            ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(rule));
        } else {
            ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            ed_edit_text_content.setKeyListener(DigitsKeyListener.getInstance(
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
        }
        // Set after the key listener, because setKeyListener also replaces the field's input type.
        // This makes the keyboard a text keyboard while the DigitsKeyListener still filters what
        // is accepted.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if ("C".equals(credentialId) || TextHelper.contentEquals3(credentialId, "P")) {
            tv_scan.setVisibility(VISIBLE);
        } else {
            tv_scan.setVisibility(GONE);
        }
        tv_type_flag.setVisibility(TextHelper.contentEquals3(credentialId, "OC") ? VISIBLE : GONE);
    }

}
