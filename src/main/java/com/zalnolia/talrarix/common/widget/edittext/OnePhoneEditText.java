/*
 * Phone number input with a tappable area-code label, a divider that shows focus and error states,
 * and an error line. The area code is the label text with a leading "+", and each setAreaCode call
 * resets the field's length filter from it; the nation id is stored as the label's tag. Validation
 * runs through getErrorContent, whose result validate and showError write to the screen while
 * isValid only reads it. Tapping the label opens PhoneAreaFragment with the stored activity, and
 * the chosen nation feeds back into setAreaCode.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

/**
 * 手机号输入框
 * 1.校验时使用区号
 * 2.区号为86时最长11位
 */
@NBSInstrumented
public class OnePhoneEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher, Validatable {
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone_area)
    TextView tv_phone_area;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;
    /**
     * 是否必填
     */
    private boolean required = true;
    /**
     * Set by bindHost or setAirEditTextListener; text changes call it only when it is non-null.
     */
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    /**
     * Analytics keys read from KeyEventLayout; a blank key means no event is sent.
     */
    private String focusTip;
    private String clickTip;

    public OnePhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public OnePhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void onNationSelected(NationModel model) {
        // Updates only the area label and length limit; the nation tag keeps its previous value.
        setAreaCode(model.nationlityCode);
    }

    /**
     * 区号为空或86时取11位 其他20位
     */
    private void updateMaxLength() {
        // "+852" gives "852" and a limit of 20. "+86" or an empty label gives 11.
        String areaCode = getAreaCode();
        if (TextHelper.isBlankOrNull(areaCode) || TextHelper.contentEquals3(areaCode, "86")) {
            // setFilters replaces every filter on the field, so any filter set elsewhere is
            // dropped.
            ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.onContentChanged("");
        }
    }


    /**
     * Blank and optional gives ""; blank and required gives the first message. Non-blank text for
     * which ValidationUtils.isValidPhoneLength returns false gives the second message. The result
     * is never null.
     */
    private String getErrorContent() {
        String content = ed_edit_text_content.getText().toString();
        if (TextHelper.isBlankOrNull(content)) {
            if (required) {
                return getContext().getString(2131823683);
            }
        } else if (!ValidationUtils.isValidPhoneLength(getAreaCode(), content)) {
            return getContext().getString(2131823517);
        }
        return "";
    }

    public boolean validate() {
        String errStr = getErrorContent();
        // Shows the message, or clears it when empty, and returns true only when there is no
        // message.
        setErrorTip(errStr);
        return TextHelper.isBlankOrNull(errStr);
    }

    @Override
    public boolean isFilled() {
        return hasContent();
    }

    @Override
    public boolean isValid() {
        // Checks validity without changing what is on screen.
        return TextHelper.isBlankOrNull(getErrorContent());
    }

    @Override
    public void showError() {
        setErrorTip(getErrorContent());
    }

    /**
     * 设置提示 为空不显示
     */
    private void setErrorTip(final String errStr) {
        // Uses an exact empty check: any non-empty message switches the divider to the error
        // colour, and "" resets it and clears the tip.
        if (!"".equals(errStr)) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(errStr);
    }


    public boolean hasContent() {
        // An optional field always counts as filled, even when it is empty.
        return !TextHelper.isBlankOrNull(getContentText()) || !required;
    }


    /**
     * Lets the listener be separate from the activity. The activity is still needed later to show
     * the area dialog.
     */
    public void bindHost(AppCompatActivity activity, AirEditTextListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setAreaAndNation(String area, String nationId) {
        setAreaCode(area);
        // Only the tag falls back to "CN"; the area falls back to 86 inside setAreaCode.
        nationId = TextHelper.isBlankOrNull(nationId) ? "CN" : nationId;
        tv_phone_area.setTag(nationId);
    }

    public String getAreaCode() {
        // Removes every "+", so "+852" becomes "852".
        return tv_phone_area.getText().toString().replace("+", "");
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    public String getNationId() {
        return StringUtils2.toSafeString(tv_phone_area.getTag());
    }

    @OnClick(R.id.tv_phone_area)
    public void onClick(View view) {
        // Wraps the handler in instrumentation enter/exit calls; the binding's click listener also
        // wraps its call to this method.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_phone_area) {
            // Uses the activity from bindHost or setAirEditTextListener. The chosen model comes
            // back through onNationSelected.
            PhoneAreaFragment.show(activity, nationModel -> {
                onNationSelected(nationModel);
            });
            if (!TextHelper.isBlankOrNull(clickTip)) {
                AnalyticsUtils.trackEventAsync(clickTip);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            // Gaining focus clears the error text. Losing focus sets the unfocused colour even if
            // an error was showing, and does not re-validate.
            tv_error_tip.setText("");
            if (!TextHelper.isBlankOrNull(focusTip)) {
                AnalyticsUtils.trackEventAsync(focusTip);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }


    /**
     * 绑定回调
     */
    public void setAirEditTextListener(final AppCompatActivity activity) {
        this.activity = activity;
        // Throws ClassCastException if the activity does not implement AirEditTextListener.
        listener = (AirEditTextListener) activity;
    }

    /**
     * 设置区号，为空时默认86
     */
    public void setAreaCode(String areaCode) {
        // A blank code becomes "86"; "852" is shown as "+852". updateMaxLength then reads the code
        // back from the label.
        areaCode = TextHelper.isBlankOrNull(areaCode) ? "86" : areaCode;
        tv_phone_area.setText("+" + areaCode);
        updateMaxLength();
    }

    public void setAreaEnable(boolean areaEnable) {
        tv_phone_area.setEnabled(areaEnable);
    }


    public void setContentText(String contentText) {
        ed_edit_text_content.setText(contentText);
    }

    public void setEditEnable(boolean editEnable) {
        // Applies to both the label and the field. Only false changes the text colour, so a later
        // true leaves the colour as it was set.
        tv_phone_area.setEnabled(editEnable);
        ed_edit_text_content.setEnabled(editEnable);
        if (!editEnable) {
            tv_phone_area.setTextColor(getContext().getResources().getColor(2131099841));
            ed_edit_text_content.setTextColor(getContext().getResources().getColor(2131099841));
        }
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560290, this);
        ButterKnife.bind(this, view);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = array.getString(50);
        String hint = array.getString(20);
        // Both flags default to true when their attributes are absent.
        boolean areaEnable = array.getBoolean(4, true);
        required = array.getBoolean(46, true);

        array.recycle();
        if (!TextHelper.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!TextHelper.isBlankOrNull(title)) {
            // The title goes through Html.fromHtml, so markup in the attribute is rendered.
            tv_title.setText(Html.fromHtml(title));
        }

        setAreaEnable(areaEnable);
        // Numeric keyboard only; length is capped separately by the filter from updateMaxLength.
        ed_edit_text_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        // The area label starts as "+86" from the layout, so the limit starts at 11 until
        // setAreaCode runs.
        updateMaxLength();
        TypedArray array1 = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusTip = array1.getString(0);
        // The click key is read from index 1 and the focus key from index 0.
        clickTip = array1.getString(1);
        array1.recycle();
    }
}
