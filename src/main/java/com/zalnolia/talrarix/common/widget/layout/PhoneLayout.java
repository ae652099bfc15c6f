/*
 * Phone-number input row that pairs a tappable area-code label with a digits-only field.
 * setNationModel handles every change of nation, whether from the picker dialog, setAreaCode or
 * setAreaCodeCountry. It stores the NationModel that getAreaCode, getAreaCodeCountry and validate
 * read later, resizes the field's length filter and updates the label. While the user types,
 * onTextChanged regroups the digits with spaces, and getInputText strips those spaces again so
 * callers get bare digits. applyConstraints places the title, label, field and icon in one row or
 * in two rows, depending on the inherited orientation.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import app.util.Validator;

import com.talrarix.base.model.common.NationModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

@SuppressLint("SetTextI18n")
public class PhoneLayout extends TitleInputLayout {
    /**
     * Label showing "+" and the current code; it is created in initViews with the id
     * R.id.flag_view, which is the id applyConstraints positions.
     */
    private AppCompatTextView areaCodeView;
    /**
     * When true, validate checks the whole number with Validator.isPhoneNumber; when false it only
     * checks the length with Validator.isValidPhoneLength.
     */
    private boolean strictCheck;
    /**
     * Null until a nation is set; while it is null, getAreaCode falls back to "86" and
     * getAreaCodeCountry to "CN".
     */
    private NationModel nationModel;

    public PhoneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetTextI18n")
    public PhoneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PhoneLayout);
        // The styled attribute at index 7 decides whether the label can be tapped, and defaults to
        // true.
        boolean areaCodeCanEdit = array.getBoolean(7, true);
        // The attribute at index 8 sets strictCheck and keeps the field's current value when the
        // attribute is absent.
        strictCheck = array.getBoolean(8, strictCheck);
        getAreaCodeView().setEnabled(areaCodeCanEdit);
        array.recycle();

        // 13 characters hold 11 digits plus the two spaces that onTextChanged inserts, as in "138
        // 1234 5678".
        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(13)});
        // Only digit keys are accepted; the grouping spaces come from onTextChanged through
        // setText, not from the keyboard.
        getInputView().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
    }

    private void onAreaCodeClick(View view) {
        // Opens the nation picker, which hands the chosen model back through setNationModel.
        PhoneAreaFragment.show(getAirActivity(), this::setNationModel);
    }

    private void setNationModel(@NonNull NationModel nationModel) {
        this.nationModel = nationModel;
        // Code "86" keeps the 13-character limit. Any other code gets 24 characters, which is room
        // for 20 digits plus spaces at indexes 3, 8, 13 and 18.
        if (StringUtils.isEqual(nationModel.nationlityCode, "86")) {
            getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(13)});
        } else {
            getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(24)});
        }
        areaCodeView.setText("+" + nationModel.nationlityCode);
        refreshInputState();
    }

    @Override
    public void applyConstraints() {
        // Cloning keeps the children's current constraints, so only the widgets listed below
        // change.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.constrainWidth(R.id.flag_view, ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(R.id.flag_view, ConstraintSet.WRAP_CONTENT);
        set.constrainWidth(R.id.title_input_layout_input, 0);
        set.constrainHeight(R.id.title_input_layout_input, ConstraintSet.WRAP_CONTENT);
        set.constrainWidth(R.id.image_view1, ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(R.id.image_view1, ConstraintSet.WRAP_CONTENT);
        if (orientation == LinearLayout.HORIZONTAL) {
            // 横向排序
            set.constrainWidth(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            set.constrainMinWidth(R.id.title_input_layout_title, -1);
            set.constrainMaxWidth(R.id.title_input_layout_title, -1);
            // The field has width 0 (match constraint) and weight 1 in this chain, so it takes all
            // width left over by the title, the label and the icon.
            set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[]{R.id.title_input_layout_title, R.id.flag_view, R.id.title_input_layout_input, R.id.image_view1}, new float[]{0f, 0f, 1f, 0f}, ConstraintSet.CHAIN_SPREAD);
            set.centerVertically(R.id.title_input_layout_title, ConstraintSet.PARENT_ID);

            set.centerVertically(R.id.flag_view, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.title_input_layout_input, ConstraintSet.PARENT_ID);
            set.centerVertically(R.id.image_view1, ConstraintSet.PARENT_ID);


            set.setMargin(R.id.flag_view, ConstraintSet.LEFT, contentMargin);
            set.setMargin(R.id.title_input_layout_input, ConstraintSet.LEFT, contentMargin);
        } else {
            // 纵向排序
            set.constrainWidth(R.id.title_input_layout_title, 0);
            set.constrainHeight(R.id.title_input_layout_title, ConstraintSet.WRAP_CONTENT);
            // Width 0 bounded by minTitleWidth and maxTitleWidth lets the title fill its own row
            // within those limits.
            set.constrainMinWidth(R.id.title_input_layout_title, minTitleWidth);
            set.constrainMaxWidth(R.id.title_input_layout_title, maxTitleWidth);

            // The label, field and icon share the second row; the vertical chain below stacks the
            // title above the field.
            set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, new int[]{R.id.flag_view, R.id.title_input_layout_input, R.id.image_view1}, new float[]{1f, 0f, 0f}, ConstraintSet.CHAIN_SPREAD);
            set.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, new int[]{R.id.title_input_layout_title, R.id.title_input_layout_input}, new float[]{0f, 0f}, ConstraintSet.CHAIN_SPREAD);

            // The label and icon are not in the vertical chain, so centering them on the field
            // puts them in the field's row.
            set.centerVertically(R.id.flag_view, R.id.title_input_layout_input);
            set.centerVertically(R.id.image_view1, R.id.title_input_layout_input);

            set.setMargin(R.id.flag_view, ConstraintSet.RIGHT, contentMargin * 2);
            set.setMargin(R.id.title_input_layout_input, ConstraintSet.TOP, contentMargin);
        }
        set.applyTo(this);
    }

    @Override
    protected void initViews() {
        // The tap is reported through notifyChildClicked only when a click listener is set, and
        // this happens before the normal click handling.
        areaCodeView = new AppCompatTextView(getContext()) {
            @Override
            public boolean performClick() {
                if (areaCodeView.hasOnClickListeners()) {
                    notifyChildClicked();
                }
                return super.performClick();
            }
        };
        areaCodeView.setId(R.id.flag_view);
        // The layout preview shows a fixed "+86" instead of looking up the app config.
        if (isInEditMode()) {
            areaCodeView.setText("+86");
        } else {
            // Picks the default nation, which also sets the label text and the field's length
            // filter.
            setAreaCodeCountry("CN");
        }
        areaCodeView.setGravity(Gravity.CENTER);
        areaCodeView.setTextColor(ContextCompat.getColor(getContext(), 2131100215));
        areaCodeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131234093, 0);
        areaCodeView.setCompoundDrawablePadding(contentMargin);
        areaCodeView.setOnClickListener(this::onAreaCodeClick);
        getInputView().setMaxLines(11);
        addView(areaCodeView);
    }

    public void setAreaCodeEnabled(boolean enabled) {
        areaCodeView.setEnabled(enabled);
    }

    public boolean isAreaCodeEnabled() {
        return areaCodeView.isEnabled();
    }

    @Override
    public boolean validate() {
        // On filled input both branches show the same error string when the check fails;
        // strictCheck only chooses between a full number check and a length check.
        if (isFilled()) {
            boolean result;
            if (strictCheck) {
                result = Validator.isPhoneNumber(getAreaCode(), getInputTextString());
                ViewTags.setTagTextUnless(this, result, getResources().getString(2131823694));
            } else {
                result = Validator.isValidPhoneLength(getAreaCode(), getInputTextString());
                ViewTags.setTagTextUnless(this, result, getResources().getString(2131823694));
            }
            return result;
        } else {
            // isFilled() is false here, so the call receives false together with the input's error
            // hint.
            ViewTags.setTagTextUnless(this, isFilled(), getInputErrorHint());
            return false;
        }
    }

    public String getAreaCode() {
        return nationModel == null ? "86" : nationModel.nationlityCode;
    }

    public String getAreaCodeCountry() {
        return nationModel == null ? "CN" : nationModel.nationalityId;
    }

    public AppCompatTextView getAreaCodeView() {
        return areaCodeView;
    }

    @Override
    public CharSequence getInputText() {
        // Removes the grouping spaces; for example, "138 1234 5678" becomes "13812345678".
        return super.getInputText().toString().replaceAll(" ", "");
    }

    public String getPhoneNumber() {
        return getInputText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (s == null || s.length() == 0)
            return;
        // Rebuilds the text as a group of 3 digits followed by groups of 4. Spaces at indexes 3,
        // 8, 13 and 18 are kept and any other space is dropped. Whenever the builder reaches
        // length 4, 9, 14 or 19 without a space before its last character, one is inserted there.
        // Typing "13812345678" yields "138 1234 5678".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i == 3 || i == 8 || i == 13 || i == 18 || s.charAt(i) != ' ') {
                builder.append(s.charAt(i));
                if ((builder.length() == 4 || builder.length() == 9 || builder.length() == 14 || builder.length() == 19)
                        && builder.charAt(builder.length() - 1) != ' ') {
                    builder.insert(builder.length() - 1, ' ');
                }
            }
        }

        // The text is rewritten only when the grouping changed. setText fires onTextChanged again,
        // and that second pass finds the text already grouped, which stops the recursion.
        if (!builder.toString().equals(s.toString())) {
            // By default the caret goes after the edited character. If a space now sits at start,
            // an insertion skips past it and a deletion moves back to start; a one-character
            // deletion elsewhere also returns to start. Example: typing "1" after "138" gives
            // start 3 and builder "138 1", so the caret lands at 5.
            int index = start + 1;
            if (builder.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            getInputView().setText(builder.toString());
            getInputView().setSelection(index);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setAreaCode(String areaCode) {
        // An unknown code falls back to the "86" nation; if that nation is missing too, nothing
        // changes.
        NationModel nation = AppConfigHolder.getAppConfig().findNationByAreaCode(areaCode);
        if (nation == null) {
            nation = AppConfigHolder.getAppConfig().findNationByAreaCode("86");
        }
        if (nation != null) {
            setNationModel(nation);
        }
    }

    public void setAreaCodeCountry(String areaCode) {
        // Same fallback, but looked up by country, with "CN" as the default.
        NationModel nation = AppConfigHolder.getAppConfig().findNationByCountry(areaCode);
        if (nation == null) {
            nation = AppConfigHolder.getAppConfig().findNationByCountry("CN");
        }
        if (nation != null) {
            setNationModel(nation);
        }
    }

    @Override
    public void setCanEdit(boolean canEdit) {
        super.setCanEdit(canEdit);
        // Locking editing also locks the nation picker.
        areaCodeView.setEnabled(canEdit);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // The label's text color follows the enabled state, switching between two color
            // resources.
            areaCodeView.setTextColor(ContextCompat.getColor(getContext(), 2131100215));
        } else {
            areaCodeView.setTextColor(ContextCompat.getColor(getContext(), 2131100231));
        }
    }

    public void setStrictCheck(boolean strictCheck) {
        this.strictCheck = strictCheck;
    }

    public void setVisibilityAreaCode(int visibility) {
        // Only the label is hidden or shown; the stored nation still feeds getAreaCode and
        // validate.
        getAreaCodeView().setVisibility(visibility);
    }
}
