/*
 * Agreement row built from an inflated layout whose checkbox and text view ButterKnife binds into
 * the fields. A template read from styled attributes is formatted with the current country in
 * setHtmlContent, which also makes the host activity the change listener and renders the text with
 * colored links. Every toggle notifies that listener, and checking the box also sends an analytics
 * event when a non-blank event name was given through setTdEvent.
 */
package com.zalnolia.talrarix.common.widget.checkbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;

import listener.AirEditTextListener;

/**
 * @ai 显示同意协议
 */

public class CheckBoxAgree extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.tv_agree_info)
    TextView tv_agree_info;

    private String agreeTemplate;
    private AirEditTextListener airEditTextListener;
    private AppCompatActivity activity;
    private String tdEvent;

    public CheckBoxAgree(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void setAirEditTextListener(AirEditTextListener airEditTextListener) {
        this.airEditTextListener = airEditTextListener;
    }

    private void init(Context context, AttributeSet attrs) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560186, this));

        int padding = DensityUtils2.dp2px(20f);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(2131100298);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // Index 13 of the AirEditText styleable; the string is kept raw here and is later passed
        // to String.format with the country as its only argument.
        agreeTemplate = typedArray.getString(13);
        typedArray.recycle();
        cb_agree.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener receives an empty string on every toggle, whether the box was checked or
        // unchecked.
        if (airEditTextListener != null) airEditTextListener.onContentChanged("");
        // Analytics fire only when the box becomes checked, never on unchecking, and only if
        // setTdEvent supplied a non-blank name.
        if (isChecked && !TextHelper.isBlankOrNull(tdEvent)) {
            AnalyticsUtils.trackEventAsync(tdEvent);
        }
    }

    public void setHtmlContent(AppCompatActivity activity) {
        this.activity = activity;
        // The activity must implement AirEditTextListener, or this cast throws ClassCastException.
        setAirEditTextListener((AirEditTextListener) activity);
        agreeTemplate = String.format(agreeTemplate, LocaleUtils.getCountry());
        TextLinkUtils.getInstance().setLinkTextWithColor(activity, tv_agree_info,
                agreeTemplate, 2131099785);
    }

    public void setTdEvent(String tdEvent) {
        this.tdEvent = tdEvent;
    }

    public boolean isChecked() {
        return cb_agree.isChecked();
    }
}
