/*
 * Card-expiry style date field: a titled ConstraintLayout wrapping a SafeEditTextField and an
 * underline, whose input is handled as MMyy digits with any '/' stripped. init inflates the
 * layout, binds the three views, applies the XML attributes and only then registers this object as
 * the field's focus and text listener. Each text change notifies the AirEditTextListener and runs
 * a lenient check, while isValid and showError run a strict check that also rejects fewer than
 * four characters. A failed check shows an alert and clears the field, and getDateContent converts
 * accepted input to yyyyMM.
 */
package com.zalnolia.talrarix.pay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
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

import com.talrarix.base.view.EditLineBaseView;
import com.talrarix.base.view.SafeEditTextField;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.widget.layout.Validatable;

/**
 * 安全日期输入框（MMyy），带标题和下划线
 * Caution it is not extend AirSafeEditText
 */
@NBSInstrumented
public class AirSafeDateEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher, Validatable {

    /**
     * Told with an empty string whenever the content changes. A setContentText call reaches it
     * twice, once through afterTextChanged and once directly.
     */
    private AirEditTextListener airEditTextListener;
    /**
     * Receives clicks on the title only; while null, title clicks do nothing.
     */
    private OnClickListener clickListener;
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    SafeEditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Analytics event name read from the KeyEventLayout attributes; sent on each focus gain unless
     * blank.
     */
    private String keyEventText;
    // 是否要验证日期
    private boolean validDate = false;

    /**
     * Both constructors inflate the layout and bind the views in init(), which also wires the
     * listeners.
     */
    public AirSafeDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    // 判断日期是否合法
    private boolean validateDate(boolean isInt) {
        // isInt selects the strict mode used by isValid and showError, and afterTextChanged uses
        // the lenient mode so partial input passes while typing. Returns true when no error was
        // found; on error it alerts and clears the field.
        String contentText = getContentText();
        boolean showErr = false;
        // 假如获取键盘数字4位数 MMyy
        if (isInt && !TextHelper.isBlankOrNull(contentText) && contentText.length() <= 3) {
            // Strict mode only: non-blank input shorter than four characters, such as '052',
            // fails.
            showErr = true;
        }
        // The first two characters are checked as a month once at least two are present, so typing
        // '13' fails at once while '1' is still accepted, and '00' fails too. Non-numeric text
        // throws inside the try and is left unflagged.
        if (!showErr && !TextHelper.isBlankOrNull(contentText) && contentText.length() >= 2) {
            try {
                int month = Integer.parseInt(contentText.substring(0, 2));
                showErr = month < 1 || month >= 13;
            } catch (Exception e) {

            }
        }
        // 验证年月份是否早于当前年月
        if (!showErr && validDate && !TextHelper.isBlankOrNull(contentText) && contentText.length() == 4) {
            try {
                // Characters 2 to 6 of DateUtils' current date, with dashes removed, are compared
                // as a number with the input rearranged from MMyy to yyMM ('0526' becomes 2605).
                // The entry fails when the current value is greater. This check runs only at
                // exactly four characters and after setValidDate(true), and parse failures are
                // swallowed.
                String currentDate = DateUtils.getCurrentDate().substring(2, 7).replace("-", "");
                String editDate = contentText.substring(2, 4) + contentText.substring(0, 2);
                if (Integer.parseInt(currentDate) > Integer.parseInt(editDate)) {
                    showErr = true;
                }
            } catch (Exception e) {

            }
        }
        if (showErr) {
            // Requires the view's context to be an AppCompatActivity, or the cast throws
            // ClassCastException. Clearing the field re-enters afterTextChanged, which checks the
            // now empty text and passes.
            DialogUtils.showAlertMessage((AppCompatActivity) getContext(), getContext().getString(R.string.P08_004103));
            setContentText("");
        }
        return !showErr;
    }

    /**
     * Sets both listeners at once, replacing earlier ones; either may be null.
     */
    public void setCallbacks(AirEditTextListener airEditTextListener, OnClickListener clickListener) {
        this.airEditTextListener = airEditTextListener;
        this.clickListener = clickListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, including setText from setContentText and from the error clearing in
     * validateDate.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (airEditTextListener != null) {
            airEditTextListener.onContentChanged("");
        }
        validateDate(false);
    }

    /**
     * Unlike the check run while typing, this also rejects input of 1 to 3 characters. A failure
     * shows the alert and empties the field, so calling it has side effects.
     */
    @Override
    public boolean isValid() {
        return validateDate(true);
    }

    /**
     * A hidden field counts as filled, so it never blocks completion.
     */
    @Override
    public boolean isFilled() {
        return isFilledOrHidden();
    }

    /**
     * The strict check of isValid, which shows its alert.
     */
    @Override
    public void showError() {
        validateDate(true);
    }

    /**
     * Strips every '/' so '05/26' yields '0526'; all checks and getDateContent work on this form.
     */
    public String getContentText() {
        return ed_edit_text_content.getText().toString().replace("/", "");
    }

    public String getDateContent() {
        // Any visibility other than VISIBLE (GONE or INVISIBLE) returns an empty string. Otherwise
        // the MMyy text is reformatted to yyyyMM through DateUtils.
        if (getVisibility() == VISIBLE) {
            return DateUtils.parseString(getContentText(), DateUtils.createFormat("MMyy"), DateUtils.createFormat("yyyyMM"));
        }
        return "";
    }

    /**
     * Bound to the title view; the id check keeps other views from reaching clickListener, and the
     * NBS enter and exit calls bracket the handling.
     */
    @OnClick(R.id.tv_title)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_title) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same setup as the two-argument constructor, with an explicit default style attribute.
     */
    public AirSafeDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Switches the underline between the focus and no-focus colours, and on each focus gain sends
     * the keyEventText analytics event.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);// 设置下划线颜色
            if (!TextHelper.isBlankOrNull(keyEventText)) {
                AnalyticsTracker.trackEventAsync(keyEventText);
            }
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);// 设置下划线颜色
        }
    }

    /**
     * Replaces only the content listener and leaves clickListener as setCallbacks left it.
     */
    public void setAirEditTextListener(AirEditTextListener airEditTextListener) {
        this.airEditTextListener = airEditTextListener;
    }

    // 设置文本内容
    public void setContentText(String text) {
        // setText triggers afterTextChanged, which notifies the listener and runs the lenient
        // check before the extra notification below.
        ed_edit_text_content.setText(text);
        if (airEditTextListener != null) {
            airEditTextListener.onContentChanged("");
        }
    }

    /**
     * Enables the check that rejects four-digit entries earlier than the current month; it is off
     * by default.
     */
    public void setValidDate(boolean validDate) {
        this.validDate = validDate;
    }

    /**
     * Called from both constructors. attachToRoot is true, so the layout's views become children
     * of this view before ButterKnife binds them.
     */
    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_air_safe_date_edit_text, this, true);
        ButterKnife.bind(this, view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // Attribute values are read by styleable index. One becomes the HTML title, one the hint
        // and one the initial field text; one is the enabled flag (default true) and one a
        // drawable shown right of the title (-1 means none).
        String contentText = typedArray.getString(50);
        String hintStr = typedArray.getString(20);
        String contentHtml = typedArray.getString(13);

        boolean enable = typedArray.getBoolean(14, true);
        int flag = typedArray.getResourceId(1, -1);
        // Recycled only after the values are copied into locals.
        typedArray.recycle();

        // 设置hint
        if (!TextHelper.isBlankOrNull(hintStr)) {
            ed_edit_text_content.setHint(hintStr);
        }
        // 是否允许编辑
        ed_edit_text_content.setEnabled(enable);

        // 设置文本内容
        if (!TextHelper.isBlankOrNull(contentHtml)) {
            // Initial text is set before the listeners are registered below, so it triggers
            // neither afterTextChanged nor validation.
            ed_edit_text_content.setText(contentHtml);
        }
        if (flag != -1) {
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, flag, 0);
        }
        // 设置提示文字
        if (!TextHelper.isBlankOrNull(contentText)) {
            tv_title.setText(Html.fromHtml(contentText));
        }
        ed_edit_text_content.setOnFocusChangeListener(this);// 文本输入框监听
        ed_edit_text_content.addTextChangedListener(this);// 文本输入框变化监听
        // A second styleable is read separately for the analytics event name.
        TypedArray typedArrayKey = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEventText = typedArrayKey.getString(0);
        typedArrayKey.recycle();
    }

    // 是否已经填充或者隐藏
    public boolean isFilledOrHidden() {
        // A hidden field (GONE or INVISIBLE) counts as filled; otherwise any content that is
        // non-blank after '/' removal counts.
        return getVisibility() != VISIBLE || !TextHelper.isBlankOrNull(getContentText());
    }
}
