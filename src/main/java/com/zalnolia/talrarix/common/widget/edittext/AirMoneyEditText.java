/*
 * Provides a money input row with a title, an amount field, an error line and an optional
 * "withdraw all" button that shows a per-transaction limit. init inflates the layout, binds views
 * with ButterKnife and reads the styled attributes. The text watcher trims input to two decimals
 * and checks it against singleLimit. bindListener or setSingleLimit must supply that limit before
 * a positive amount is typed, since afterTextChanged parses it. formatAmount pads the value to two
 * decimals, and focus changes send an analytics event when an event key is set.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.view.EditLineBaseView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;

import java.math.BigDecimal;

import static com.zalnolia.talrarix.common.utils.StringUtils2.isBlankOrNull;

public class AirMoneyEditText extends ConstraintLayout implements TextWatcher {

    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_outmoney_all)
    TextView tv_outmoney_all;

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @BindView(R.id.tv_error_tip)
    TextView tv_error_tip;

    private AirEditTextListener listener;

    /**
     * Kept as a string and parsed with BigDecimal on each edit; it is also the text the "withdraw
     * all" button fills in.
     */
    private String singleLimit;

    private boolean showOutMoneyAll;
    private String eventKey;

    public AirMoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AirMoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131560281, this);
        // Binding must follow inflation, because the @BindView fields are looked up in the
        // inflated children.
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hint = typedArray.getString(20);
        boolean enable = typedArray.getBoolean(14, true);
        showOutMoneyAll = typedArray.getBoolean(32, false);
        typedArray.recycle();
        if (!isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
            ViewUtils.setHintWithSize(ed_edit_text_content, hint, 17);
        }
        if (!isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        if (!enable) {
            ed_edit_text_content.setEnabled(false);
        }
        if(showOutMoneyAll){
            tv_outmoney_all.setVisibility(VISIBLE);
        }else {
            tv_outmoney_all.setVisibility(GONE);
        }

        ed_edit_text_content.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v,hasFocus));
        ed_edit_text_content.addTextChangedListener(this);
        // A second attribute set supplies the analytics event key sent on focus changes.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventKey = typedArray.getString(0);
        typedArray.recycle();
    }

    private void onFocusChanged(View view, boolean focus){
        // Fires on both gaining and losing focus.
        if (!isBlankOrNull(eventKey)){
            AnalyticsUtils.trackEventAsync(eventKey);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Caps the fraction at two digits. For "12.345", the dot is at index 2 and 6-1-2=3 is more
        // than 2, so the text is cut to "12.34". setText triggers the watcher again, where 5-1-2=2
        // passes, and the cursor moves to the end.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 2 + 1);
                ed_edit_text_content.setText(s);
                ed_edit_text_content.setSelection(s.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An error only when the text is non-empty, not just ".", positive and greater than
        // singleLimit. With a limit of "500", "600" is an error, while "500" and "0" are not.
        boolean error = !(s.toString().length() < 1
                || ".".equals(s.toString())
                || new BigDecimal(s.toString()).compareTo(BigDecimal.ZERO) <= 0
                || new BigDecimal(s.toString()).compareTo(new BigDecimal(singleLimit)) <= 0);
        if(error) {
            // The message depends on whether the "withdraw all" button is shown.
            if (showOutMoneyAll)
                setErrorTip(getResources().getString(2131826180));
            else
                setErrorTip(getResources().getString(2131826049));
        } else {
            setErrorTip("");
        }
        // The listener gets an empty string on every change, so it only signals that the content
        // changed.
        if (listener != null)
            listener.onContentChanged("");
    }

    private String getErrorContent() {
        return tv_error_tip.getText().toString();
    }

    private void setErrorTip(String tip) {
        // A non-empty tip colors the bottom line with a resource color; an empty tip resets it to
        // the no-focus state.
        if (!"".equals(tip))
            line_edit_text_bottom.setBackgroundColor(ContextCompat.getColor(getContext(), 2131099889));
        else line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        tv_error_tip.setText(tip);
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    public boolean isInputValid() {
        // Reads validity from the error text, so it depends on afterTextChanged having run for the
        // current content.
        return !isBlankOrNull(getContentText()) && isBlankOrNull(getErrorContent());
    }

    public void bindListener(AirEditTextListener listener, String singleLimit) {
        this.listener = listener;
        setSingleLimit(singleLimit);
    }

    public void formatAmount() {
        String value = getContentText();
        // The -1 limit keeps a trailing empty piece. "12." becomes "12.00", "12.5" becomes
        // "12.50", ".5" becomes "0.50", "12" becomes "12.00", and "12.34" is set back unchanged.
        String[] temp = value.split("\\.", -1);
        String addString = "";
        if (temp.length >= 2) {
            if (temp[1].length() == 0) addString = "00";
            else if (temp[1].length() == 1) {
                addString = "0";
            }
            addString = value + addString;
            if (addString.charAt(0) == '.') {
                addString = "0" + addString;
            }
            ed_edit_text_content.setText(addString);
        } else if (temp.length == 1) {
            addString = value + ".00";
            ed_edit_text_content.setText(addString);
        }
        // setText puts the cursor at the start, so it is moved to the end.
        ed_edit_text_content.setSelection(ed_edit_text_content.getText().length());
    }

    @OnClick({R.id.tv_outmoney_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_outmoney_all:
                AnalyticsUtils.trackEventAsync("QB17");
                // The limit goes through the text watcher like typed input; it equals singleLimit,
                // so it raises no error.
                ed_edit_text_content.setText(singleLimit);
                break;
        }
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
        // The limit label is updated only when the "withdraw all" button is shown.
        if(showOutMoneyAll){
            tv_total_money.setText(getResources().getString(2131824503) +"：" +singleLimit);
        }
    }
}
