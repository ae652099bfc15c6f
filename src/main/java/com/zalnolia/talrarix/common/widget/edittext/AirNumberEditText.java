/*
 * A single-line form field made of a title, an input and an underline view, set up from XML
 * attributes read in init. A hidden field counts as empty: getContentText returns an empty string,
 * and isContentValid passes whenever the view is not visible. A focus change recolors the
 * underline and may send an analytics event. A text change notifies an optional
 * AirEditTextListener, and a tap on the title is forwarded to a separate click listener.
 * setListeners supplies both listeners; setAirEditTextListener supplies only the text listener.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import listener.AirEditTextListener;

/**
 * The class implements the focus and text listeners itself and registers them on its own input in
 * init.
 */
@NBSInstrumented
public class AirNumberEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /*行为统计*/
    private String keyEvent;
    private AirEditTextListener listener;
    /**
     * Receives taps on the title; while it is null, those taps do nothing beyond the
     * instrumentation calls.
     */
    private OnClickListener clickListener;

    public AirNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AirNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public void init(Context context, AttributeSet attrs) {
        // Binding happens before any bound field is used, or those fields would still be null.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560285, this));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hint = typedArray.getString(20);
        // Maximum length defaults to 200 and input defaults to enabled. The enabled state is
        // always applied, so a true attribute re-enables the field as well as false disabling it.
        int maxLength = typedArray.getInteger(38, 200);
        String defaultText = typedArray.getString(13);
        boolean canInput = typedArray.getBoolean(14, true);
        // -1 marks an absent drawable, and in that case the title keeps its current compound
        // drawables.
        int drawableRightId = typedArray.getResourceId(1, -1);
        typedArray.recycle();
        if (!StringUtils2.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        ed_edit_text_content.setEnabled(canInput);
        // The default text is set before the text watcher is attached, so it never reaches
        // afterTextChanged or a listener.
        if (!StringUtils2.isBlankOrNull(defaultText))
            ed_edit_text_content.setText(defaultText);
        if (drawableRightId != -1)
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRightId, 0);
        if (!StringUtils2.isBlankOrNull(title))
            tv_title.setText(Html.fromHtml(title));
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);
        //获取布局事件id
        TypedArray eleTypedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = eleTypedArray.getString(0);
        eleTypedArray.recycle();
    }

    /**
     * Replaces both listeners at once, so passing null for either one removes it.
     */
    public void setListeners(AirEditTextListener listener, OnClickListener clickListener) {
        this.listener = listener;
        this.clickListener = clickListener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            //行为统计获得焦点
            if (!StringUtils2.isBlankOrNull(keyEvent))
                AnalyticsTracker.trackEventAsync(keyEvent);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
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
        // The listener is given an empty string, not the text; it reads the value back through
        // getContentText.
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    /**
     * For example, a hidden field with empty text gives true, a visible field with empty text
     * gives false, and a visible field with content gives true.
     */
    public boolean isContentValid() {
        return getVisibility() != VISIBLE || !StringUtils2.isBlankOrNull(getContentText());
    }

    /**
     * Because a hidden field returns "", callers that read several fields get empty values for the
     * ones not shown.
     */
    public String getContentText() {
        if (getVisibility() == View.VISIBLE)
            return ed_edit_text_content.getText().toString();
        else
            return "";
    }

    /**
     * setText also triggers afterTextChanged, so a registered listener is notified there and again
     * below.
     */
    public void setContentText(String phone) {
        ed_edit_text_content.setText(phone);
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike init, this changes only the input's enabled state and leaves the title clickable.
     */
    public void setEnabledState(boolean isEnabled) {
        ed_edit_text_content.setEnabled(isEnabled);
    }

    @OnClick(R.id.tv_title)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The id check limits forwarding to taps on the title; with no click listener set, the tap
        // is ignored apart from the instrumentation calls.
        if (view.getId() == R.id.tv_title && clickListener != null) {
            clickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
