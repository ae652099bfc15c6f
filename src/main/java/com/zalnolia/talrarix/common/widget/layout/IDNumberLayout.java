/*
 * An input row for ID numbers whose allowed characters, maximum length, tip text and scan icon
 * follow idType, strictCheck and useType. setIDType, setStrictCheck and setUseType each store
 * their value and rerun updateInputRules, so the last call applies the combined state. The right
 * icon opens an OCR dialog whose result fills the input and is passed on to ocrListener.
 * afterTextChanged brackets the last character of 8-character "HKC" and "MAC" numbers, and
 * validate picks a check by strictCheck, idType and useType.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import app.util.TextFormatUtils;
import app.util.Validator;

import com.talrarix.base.model.ocr.OcrModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ValidationUtils;

import ocr.OcrCallback;

import java.util.Locale;

public class IDNumberLayout extends TitleInputLayout {
    /**
     * null until setIDType; null equals none of the types, so the default branches apply.
     */
    private String idType;
    /**
     * Read from attribute index 0 in the two-argument constructor. It changes the "C" check in
     * validate; in updateInputRules the useType 1 branch sets the same rules as the final else.
     */
    private int useType = 0;
    /**
     * Read from attribute index 4; when true, validate uses Validator.validate and
     * updateInputRules applies a per-type length table.
     */
    private boolean strictCheck = false;
    private AppCompatTextView tipView;
    private OcrCallback ocrListener;

    /**
     * Attributes are read after the three-argument constructor returns, and updateInputRules is
     * not run here, so its 20-character alphanumeric rules hold until a setter is called. The
     * three-argument constructor alone leaves useType 0 and strictCheck false.
     */
    public IDNumberLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IDNumberLayout);
        useType = a.getInt(0, 0);
        strictCheck = a.getBoolean(4, strictCheck);
        a.recycle();
    }

    public IDNumberLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The scanner click is wired even in the layout editor preview; the icon itself is set by
        // updateInputRules.
        getRightView().setOnClickListener(this::openOcrScanner);
        if (!isInEditMode()) {
            getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(20)});
            getInputView().setTransformationMethod(new AllCapsTransformation());
            getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
            getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    private void fillFromOcr(OcrModel ocr) {
        // The input is filled before the listener runs, so the listener sees the new number in the
        // field.
        setInputText(ocr.getNo());
        if (ocrListener != null) {
            ocrListener.onOcrResult(ocr);
        }
    }

    private void openOcrScanner(View view) {
        // Only idType "P" scans with "P"; every other value, null included, uses "C".
        String ocrType = "C";
        if (StringUtils.contentEquals2(idType, "P")) {
            ocrType = "P";
        }
        DialogUtils.showOcrDialog(getAirActivity(), ocrType, this::fillFromOcr);
    }

    /**
     * Rebuilds the tip, the input rules and the right icon from the current fields; tipView has to
     * exist already, as created in initViews.
     */
    private void updateInputRules() {
        boolean isOCnCountry = StringUtils.contentEquals2(idType, "OC");
        // The tip is shown only for "OC" with strictCheck on.
        if (isOCnCountry) {
            if (strictCheck) {
                tipView.setVisibility(VISIBLE);
                tipView.setText(R.string.id_number_tip);
            } else {
                tipView.setVisibility(GONE);
            }
        } else {
            tipView.setVisibility(GONE);
        }
        if (!isInEditMode()) {
            // "C" and "PRD" are tested before strictCheck, so their rules apply whatever
            // strictCheck is; "C" allows 18 characters of digits and X in either case.
            if (StringUtils.contentEquals2(idType, "C")) {
                getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(18)});
                getInputView().setTransformationMethod(new AllCapsTransformation());
                getInputView().setKeyListener(DigitsKeyListener.getInstance("Xx1234567890"));
                getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (StringUtils.contentEquals2(idType, "PRD")) {
                getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(18)});
                getInputView().setTransformationMethod(new AllCapsTransformation());
                getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
                getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (strictCheck) {
                // 严格校验时按证件类型限制长度和可输入字符
                int maxLength;
                // Default character set; the branches below replace it or extend it per type.
                String inputFormat = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                // For example "TID" gives 8 digits only, "HKC" gives 10 alphanumeric characters
                // plus "(" and ")", room for the bracketed form afterTextChanged builds, "MAC"
                // allows only digits and brackets, and an unlisted type gets 50.
                if (TextHelper.contentEquals3(idType, "P") || TextHelper.contentEquals3(idType, "UNP") || TextHelper.contentEquals3(idType, "OP")) {
                    maxLength = 13;
                } else if (TextHelper.contentEquals3(idType, "HKP") || TextHelper.contentEquals3(idType, "TP")) {
                    maxLength = 9;
                } else if (TextHelper.contentEquals3(idType, "OC")) {
                    maxLength = 14;
                } else if (TextHelper.contentEquals3(idType, "TID")) {
                    maxLength = 8;
                    inputFormat = "0123456789";
                } else if (TextHelper.contentEquals3(idType, "RP")) {
                    maxLength = 11;
                } else if (TextHelper.contentEquals3(idType, "TWC")) {
                    maxLength = 10;
                } else if (TextHelper.contentEquals3(idType, "HKC")) {
                    maxLength = 10;
                    inputFormat += "()";
                } else if (TextHelper.contentEquals3(idType, "MAC")) {
                    maxLength = 10;
                    inputFormat = "0123456789()";
                } else {
                    maxLength = 50;
                }
                // setFilters replaces the whole filter array, so each call drops the limit set for
                // an earlier idType.
                getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(maxLength)});
                getInputView().setTransformationMethod(new AllCapsTransformation());
                getInputView().setKeyListener(DigitsKeyListener.getInstance(inputFormat));
                getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            } else if (useType == 1) {
                getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(16)});
                getInputView().setTransformationMethod(new AllCapsTransformation());
                getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
                getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else {
                getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(16)});
                getInputView().setTransformationMethod(new AllCapsTransformation());
                getInputView().setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
                getInputView().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
        }
        // The scanner icon depends only on idType, also in the editor preview, and is removed for
        // every other type.
        if (StringUtils.contentEquals2(idType, "C") || StringUtils.contentEquals2(idType, "P")) {
            setRightIcon(ResourceUtils.getDrawable2(R.drawable.id_card_scanner));
        } else {
            setRightIcon(null);
        }
    }

    @Override
    public void applyConstraints() {
        super.applyConstraints();
        ConstraintSet constraintSet = new ConstraintSet();
        // Clones the constraints set by the superclass, then adds the tip view to them.
        constraintSet.clone(this);
        constraintSet.constrainWidth(R.id.tipView, ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(R.id.tipView, ConstraintSet.WRAP_CONTENT);
        // Side by side (0) chains title, tip, input and right view, with the whole weight on the input.
        // Stacked, it chains tip, input and right view, with the weight on the tip.
        if (orientation == 0) {
            int[] chainIds = {R.id.title_input_layout_title, R.id.tipView, R.id.title_input_layout_input, R.id.image_view1};
            float weightSum = 1;
            float[] proportion = {0, 0, weightSum, 0};
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT, chainIds, proportion, ConstraintSet.CHAIN_SPREAD);

            constraintSet.centerVertically(R.id.tipView, ConstraintSet.PARENT_ID);
            // orientation and contentMargin come from the superclass.
            constraintSet.setMargin(R.id.tipView, ConstraintSet.LEFT, contentMargin);
        } else {
            int[] chainIds = {R.id.tipView, R.id.title_input_layout_input, R.id.image_view1};
            float weightSum = 1;
            float[] proportion = {weightSum, 0, 0};
            constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT, chainIds, proportion, ConstraintSet.CHAIN_SPREAD);

            constraintSet.centerVertically(R.id.tipView, R.id.title_input_layout_input);
            // Integer division: a contentMargin of 25 gives a margin of 12.
            constraintSet.setMargin(R.id.tipView, ConstraintSet.RIGHT, contentMargin / 2);
        }
        constraintSet.applyTo(this);
    }

    @Override
    protected void initViews() {
        tipView = new AppCompatTextView(getContext());
        tipView.setId(R.id.tipView);
        tipView.setText("");
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.titleTextColor));
        tipView.setVisibility(GONE);
        // Added as a direct child so applyConstraints can place it by R.id.tipView.
        addView(tipView);
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String inputText = getInputTextString();
        // 港澳证件号输入满 8 位时，把最后一位放进括号
        if ((TextHelper.contentEquals3(idType, "HKC") || TextHelper.contentEquals3(idType, "MAC")) &&
                inputText.length() == 8 && TextFormatUtils.isAlphanumeric(inputText)) {

            // For example "A1234567" becomes "A123456(7)", 10 characters; the new text is no
            // longer 8 characters long, so a further run of this method leaves it alone.
            String repairContent = inputText.substring(0, 7) + "(" + inputText.charAt(7) + ")";
            setInputText(repairContent);
            // Puts the cursor after the closing bracket so typing continues at the end.
            moveCursorToEnd();
        }
    }

    @Override
    public boolean validate() {
        if (isFilled()) {
            // Starts true, so a type with no specific check below passes as long as it is filled.
            boolean inputValid = isFilled();
            String inputString = getInputText().toString();
            if (strictCheck) {
                // The error text then depends only on idType: "C" gets the chinese_name_not_valid
                // string, every other type id_card_not_valid.
                inputValid = Validator.validate(idType, inputString);
                if (StringUtils.contentEquals2(idType, "C")) {
                    ViewTags.setTagTextUnless(this, inputValid, getResources().getString(R.string.chinese_name_not_valid));
                } else {
                    ViewTags.setTagTextUnless(this, inputValid, getResources().getString(R.string.id_card_not_valid));
                }
            } else if (StringUtils.contentEquals2(idType, "C")) {
                // useType 1 checks "C" as an ID card number; otherwise isIdCardFormat is used. Both
                // paths use the same error text.
                if (useType == 1) {
                    inputValid = ValidationUtils.isIdCard(inputString);
                } else {
                    inputValid = ValidationUtils.isIdCardFormat(inputString);
                }
                ViewTags.setTagTextUnless(this, inputValid, getResources().getString(R.string.chinese_name_not_valid));
            } else if (StringUtils.contentEquals2(idType, "PRD")) {
                // "PRD" is checked with Validator.isPersonalId whatever useType is.
                inputValid = Validator.isPersonalId(inputString);
                ViewTags.setTagTextUnless(this, inputValid, getResources().getString(R.string.id_card_not_valid));
            }
            return inputValid;
        } else {
            // isFilled() is false here, so the input error hint is set and false is returned.
            ViewTags.setTagTextUnless(this, isFilled(), getInputErrorHint());
            return false;
        }
    }

    public String getIDType() {
        return idType;
    }

    @Override
    public CharSequence getInputText() {
        // Validation and callers see uppercase text although the caps transformation changes only
        // the display; for example typed "x" reads back as "X".
        return super.getInputText().toString().toUpperCase(Locale.ROOT);
    }

    public void setIDType(String idType) {
        this.idType = idType;
        updateInputRules();
    }

    public void setOcrListener(OcrCallback ocrListener) {
        this.ocrListener = ocrListener;
    }

    public void setStrictCheck(boolean strictCheck) {
        this.strictCheck = strictCheck;
        updateInputRules();
    }

    public void setUseType(int useType) {
        this.useType = useType;
        updateInputRules();
    }
}
