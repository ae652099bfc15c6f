/*
 * Builds a phone-number field with an area-code prefix chosen from a picker dialog, plus a title,
 * an error line, and focus and click analytics. init inflates and binds the layout, reads display
 * and behavior flags from XML, and caps the digit count for the current prefix. The prefix text
 * holds the selected code and its tag holds the region id. setNationInfo, setRalsaNex and the
 * picker callback update them, and each code change re-applies the length cap. Validation reads
 * the same prefix, so changing the code can change the verdict for the same digits.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;
import app.util.Validator;

@NBSInstrumented
public class AirPhoneEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher, Validatable {

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;
    @BindView(R.id.tv_phone_area)
    TextView tv_phone_area;

    private AirEditTextListener listener;
    private AppCompatActivity activity;
    /**
     * Set from the XML attributes. When false, blank input counts as both filled and valid.
     */
    private boolean required = true;
    /**
     * One-way switch: lockRalsaNex sets it and nothing here resets it.
     */
    private boolean areaLocked = false;
    /**
     * Event names from the KeyEventLayout attributes. The first is reported on focus gain and the
     * second on taps of the area code.
     */
    private String focusEventName;
    private String clickEventName;

    public AirPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AirPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /*
     * 获取错误信息
     * */
    public String getErrorContent() {
        //错误信息文案
        String errTip = "";
        //要校验的电话号码
        String phone = ed_edit_text_content.getText().toString();
        // An empty string means valid. Blank input returns "" early when the field is optional, so
        // the area checks never see empty text. After lockRalsaNex, Validator.isPhoneNumber
        // decides instead.
        String nationCode = getNationCode();
        // Example: with the prefix "+86" the code passed on is "86". An empty entry on a required
        // field yields the empty-number message, while non-empty digits go to whichever check
        // applies for "86".
        if (TextHelper.isBlankOrNull(phone)) {
            if (!required) return "";
            errTip = getContext().getString(2131823683);
        } else if (areaLocked) {
            if (!Validator.isPhoneNumber(nationCode, phone)) {
                errTip = getContext().getString(2131823694);
            }
        } else if (!ValidationUtils.isValidPhoneLength(nationCode, phone)) {
            errTip = getContext().getString(2131823694);
        }
        return errTip;
    }

    private void onNationSelected(NationModel model) {
        setNationInfo(model.nationlityCode, model.nationalityId);
    }

    /**
     * A blank prefix or "86" caps entry at 11 characters. Any other code, such as "+852" read as
     * "852", allows 20. setFilters replaces the whole filter list on each call.
     */
    private void updateLengthFilter() {
        String nationCode = getNationCode();
        if (TextHelper.isBlankOrNull(nationCode) || TextHelper.contentEquals3(nationCode, "86")) {
            ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    public void init(Context context, AttributeSet attrs) {
        //获取布局文件
        View view = LayoutInflater.from(context).inflate(2131560289, this);
        //绑定
        ButterKnife.bind(this, view);
        //关联属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String mTitleStr = a.getString(50);
        String mContentHintStr = a.getString(20);
        // These three flags default to true when the XML leaves them out.
        required = a.getBoolean(46, true);
        // 属性：是否编辑
        boolean editEnable = a.getBoolean(14, true);
        // 属性：区号是否可选
        boolean phoneAreaEnable = a.getBoolean(4, true);
        a.recycle();
        //区号是否可选
        setAreaEnable(phoneAreaEnable);
        //赋值
        if (!TextHelper.isBlankOrNull(mContentHintStr)) {
            ed_edit_text_content.setHint(mContentHintStr);
        }
        if (!TextHelper.isBlankOrNull(mTitleStr)) {
            tv_title.setText(Html.fromHtml(mTitleStr));
        }
        // Digits-only input class; the length cap is added separately by updateLengthFilter.
        ed_edit_text_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        // Because this runs after setAreaEnable, disabling editing also disables the area code
        // even when phoneAreaEnable is true. An editable field keeps the area setting from XML.
        if (!editEnable) {
            setEditEnable(false);
        }
        // Sets the cap for the prefix shown at inflation. setRalsaNex re-applies it on every
        // code change.
        updateLengthFilter();
        TypedArray keyAray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusEventName = keyAray.getString(0);
        clickEventName = keyAray.getString(1);
        keyAray.recycle();
    }

    /**
     * Example: blank text on an optional field returns true, as does any non-blank text on a
     * required one.
     */
    public boolean isFilledOrOptional() {
        return !TextHelper.isBlankOrNull(getContentText()) || !required;
    }

    /**
     * Runs validate first, so it also updates the error tip and underline. It then reads the
     * verdict back from the tip text.
     */
    public boolean isValid() {
        validate();
        return TextHelper.isBlankOrNull(tv_error_tip.getText().toString());
    }

    public void setHost(AppCompatActivity host, AirEditTextListener l) {
        activity = host;
        listener = l;
    }

    /**
     * A blank code replaces both values with the "86"/"CN" pair; otherwise the id is stored as
     * given, even if null. The id goes into the area view's tag, which getNationId reads back.
     */
    public void setNationInfo(String code, String id) {
        if (TextHelper.isBlankOrNull(code)) {
            code = "86";
            id = "CN";
        }
        tv_phone_area.setTag(id);
        setRalsaNex(code);
    }

    /**
     * From now on getErrorContent uses Validator.isPhoneNumber instead of the length check.
     */
    public void lockRalsaNex() {
        areaLocked = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on setContentText as well as on typing, always passing an empty string.
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public boolean checkValid() {
        return isValid();
    }

    @Override
    public boolean isFilled() {
        return isFilledOrOptional();
    }

    @Override
    public void showError() {
        validate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    public String getNationCode() {
        // Strips every "+", so "+86" yields "86". This is the code that validation and the length
        // cap use.
        return tv_phone_area.getText().toString().replace("+", "");
    }

    public String getNationId() {
        return StringUtils2.toSafeString(tv_phone_area.getTag());
    }

    @OnClick({R.id.tv_phone_area})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The activity comes from setHost or setAirEditTextListener. The chosen nation returns
            // through onNationSelected into setNationInfo.
            case R.id.tv_phone_area:
                //选择区号
                PhoneAreaFragment.show(activity, this::onNationSelected);
                if (!TextHelper.isBlankOrNull(clickEventName)) {
                    AnalyticsUtils.trackEventAsync(clickEventName);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            // Focus empties any error text, and the underline shows FOCUS until validation runs
            // again.
            tv_error_tip.setText("");
            if (!TextHelper.isBlankOrNull(focusEventName)) {
                // Names containing "NOTEVENT_" are not sent as events. The exact name
                // "NOTEVENT_LOGIN_PHONE" is reported through trackLoginFirstClick instead.
                if (!focusEventName.contains("NOTEVENT_")) {
                    AnalyticsUtils.trackEventAsync(focusEventName);
                }
                // 点击用户名(手机号)
                if (TextHelper.contentEquals3(focusEventName, "NOTEVENT_LOGIN_PHONE")) {
                    AnalyticsEvents.trackLoginFirstClick("clickUserName");
                }
            }
        } else {
            // Losing focus does not revalidate: any error text stays and the underline returns to
            // NO_FOCUS.
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The activity must implement AirEditTextListener, or the cast throws ClassCastException.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.activity = activity;
        listener = (AirEditTextListener) activity;
    }

    public void setAreaEnable(boolean mPhoneAreaEnable) {
        tv_phone_area.setEnabled(mPhoneAreaEnable);
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    public void setEditEnable(boolean isEnable) {
        tv_phone_area.setEnabled(isEnable);
        ed_edit_text_content.setEnabled(isEnable);
        // Only the disabled path changes colors; re-enabling leaves the disabled text color in
        // place.
        if (!isEnable) {
            tv_phone_area.setTextColor(ContextCompat.getColor(getContext(), 2131100020));
            ed_edit_text_content.setTextColor(ContextCompat.getColor(getContext(), 2131100020));
        }
    }

    public void setErrorTip(String s) {
        // A non-empty message selects ERROR and an empty one NO_FOCUS, so passing "" both empties
        // the tip and resets the underline.
        if (!"".equals(s)) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(s);
    }

    public void setHint(String hint) {
        ed_edit_text_content.setHint(hint);
    }

    /**
     * Only the displayed code changes here; the region id tag keeps whatever setNationInfo last
     * stored.
     */
    public void setRalsaNex(String code) {
        if (TextHelper.isBlankOrNull(code)) {
            code = "86";
        }
        tv_phone_area.setText("+" + code);
        updateLengthFilter();
    }

    /**
     * showError and isValid both come through here, so the tip always reflects getErrorContent's
     * current verdict.
     */
    public void validate() {
        String errorString = getErrorContent();
        setErrorTip(errorString);
    }
}
