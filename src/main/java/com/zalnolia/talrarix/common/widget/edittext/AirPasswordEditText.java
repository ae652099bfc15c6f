/*
 * Shows a masked numeric entry field capped at six characters, with a title, an error line and an
 * icon that switches the digits between hidden and shown. init inflates and binds the layout, then
 * reads the title, hint and analytics event name from XML attributes. It starts the field in
 * hidden mode. Validation is split three ways: isValid only computes, showError only displays, and
 * checkValid does both and returns the result. Focus changes recolor the underline and report the
 * event name, and every edit notifies the listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

@NBSInstrumented
public class AirPasswordEditText extends ConstraintLayout
        implements View.OnFocusChangeListener, TextWatcher, Validatable {

    /**
     * Mirrors the mode last applied by setInputType. onClick reads it to choose the opposite mode.
     */
    private boolean passwordVisible;
    /**
     * Read from the KeyEventLayout attributes. When it is null or blank, focus reports nothing.
     */
    private String eventName;
    private AirEditTextListener listener;
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;
    @BindView(R.id.iv_password_show)
    ImageView iv_password_show;

    public AirPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        passwordVisible = false;
        init(context, attrs);
    }

    public AirPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Blank text gives one message, one to five characters give another, and anything longer gives
     * the empty string that callers treat as valid. With the six-character cap from init, "1234"
     * (length 4) fails and "123456" passes.
     */
    private String getErrorContent() {
        String password = ed_edit_text_content.getText().toString();
        if (TextHelper.isBlankOrNull(password)) {
            return getContext().getString(2131822966);
        } else if (password.length() <= 5) {
            return getContext().getString(2131822606);
        } else {
            return "";
        }
    }

    /**
     * Any non-empty message sets the underline to ERROR. The empty string resets it to NO_FOCUS
     * and empties the tip.
     */
    private void setErrorTip(String s) {
        if (!"".equals(s)) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
        tv_error_tip.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passes an empty string rather than the new text, so the listener must call
        // getContentText if it needs the value.
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    /**
     * The message is computed once and used for both display and result, so the shown tip always
     * matches the returned answer.
     */
    public boolean checkValid() {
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
        // Unlike checkValid, this leaves the tip and underline untouched.
        return TextHelper.isBlankOrNull(getErrorContent());
    }

    @Override
    public void showError() {
        setErrorTip(getErrorContent());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    @OnClick({R.id.iv_password_show})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_password_show:
                if (passwordVisible) {
                    setInputType(InputMode.HIDE);
                } else {
                    setInputType(InputMode.SHOW);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus changes only the underline here; an error tip already shown stays in
            // place.
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(eventName)) {
                AnalyticsUtils.trackEventAsync(eventName);
                // HYKEY52 的点击密码
                if (TextHelper.contentEquals3(eventName, "HYKEY52")) {
                    AnalyticsEvents.trackUsernameLoginClick("clickPassword");
                }
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    /**
     * SHOW drops the password variation so digits are visible. HIDE adds
     * TYPE_NUMBER_VARIATION_PASSWORD so they are masked. After the type changes, both branches
     * move the cursor to the end of the current text.
     */
    public void setInputType(InputMode inputMode) {
        switch (inputMode) {
            case SHOW:
                ed_edit_text_content.setInputType(InputType.TYPE_CLASS_NUMBER);
                ed_edit_text_content.setSelection(getContentText().length());
                iv_password_show.setImageResource(2131233815);
                passwordVisible = true;
                break;
            case HIDE:
                ed_edit_text_content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                ed_edit_text_content.setSelection(getContentText().length());
                iv_password_show.setImageResource(2131234003);
                passwordVisible = false;
                break;
        }
    }

    /**
     * ButterKnife.bind must run before any child field is used, since those fields are null until
     * then. Attribute values are copied into locals so the TypedArray can be recycled at once.
     */
    public void init(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(2131560288, this);
        ButterKnife.bind(this, v);
        //关联属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = a.getString(50);
        String etHint = a.getString(20);
        a.recycle();
        //赋值
        if (!TextHelper.isBlankOrNull(etHint)) {
            ed_edit_text_content.setHint(etHint);
        }
        if (!TextHelper.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        // Starting in HIDE also sets passwordVisible to false, so the first icon tap reveals the
        // digits whichever constructor ran.
        setInputType(InputMode.HIDE);
        // setFilters replaces any filters from the layout. The six-character cap applies to
        // typing, pasting and setContentText alike.
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        TypedArray keyAray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventName = keyAray.getString(0);
        keyAray.recycle();
    }

    /**
     * True when the text is not blank; isFilled delegates here.
     */
    public boolean hasContent() {
        return TextHelper.isBlankOrNull(getContentText()) != true;
    }

    enum InputMode {
        SHOW, HIDE
    }
}
