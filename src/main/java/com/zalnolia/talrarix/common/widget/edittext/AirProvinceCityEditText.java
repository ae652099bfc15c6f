/*
 * Tappable row showing a title and a read-only address text, used to pick a province and a city. A
 * click hides the keyboard and opens DialogProvinceCityFragment with this view as its listener.
 * onAddressSelected then stores both models, shows their names and signals the
 * AirEditTextListener. setAirEditTextListener must be called first, since it supplies both the
 * activity the dialog needs and the listener.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogProvinceCityFragment;
import listener.AirEditTextListener;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.talrarix.base.model.common.ChinaAddressModel;

public class AirProvinceCityEditText extends ConstraintLayout implements DialogProvinceCityFragment.OnAddressSelectedListener {

    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Null until setProvinceModel runs. getProvinceCode, getProvinceName and getCityName read
     * these models without checks, so they need a selection first.
     */
    private ChinaAddressModel provinceModel;
    private ChinaAddressModel cityModel;
    private AppCompatActivity activity;
    private String eventTag;
    private AirEditTextListener textChangedListener;

    /**
     * The one-argument constructor does not call init; it leaves text_content and tv_title null.
     */
    public AirProvinceCityEditText(Context context) {
        super(context, null);
    }


    public AirProvinceCityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AirProvinceCityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Uses the same attribute indexes as AirChineseEditText: 48 for the HTML title and 20 for the
     * hint, which here is set on text_content.
     */
    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_edittext_click, this);
        ButterKnife.bind(this, view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String text = typedArray.getString(48);
        String hint = typedArray.getString(20);
        if (!StringUtils2.isEmpty(hint))
            text_content.setHint(hint);
        if (!StringUtils2.isEmpty(text))
            tv_title.setText(Html.fromHtml(text));
        typedArray.recycle();

        TypedArray event = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        eventTag = event.getString(0);
        event.recycle();
    }

    /**
     * Returns the displayed text, which setContentText can change without touching the stored
     * models.
     */
    public String getContentText() {
        return text_content.getText().toString();
    }

    public void setContentText(String text) {
        text_content.setText(text);
    }

    @OnClick
    public void onClick() {
        ViewUtils.hideKeyboard(activity);
        DialogProvinceCityFragment.show(activity, this);
        if (!StringUtils2.isEmpty(eventTag))
            AnalyticsUtils.trackEvent(eventTag);
    }

    /**
     * The activity must implement AirEditTextListener, or the cast throws ClassCastException. It
     * is kept both as the listener and as the host for the dialog.
     */
    public void setAirEditTextListener(AppCompatActivity activity) {
        this.textChangedListener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    @Override
    public void onAddressSelected(ChinaAddressModel provinceModel, ChinaAddressModel cityModel) {
        setProvinceModel(provinceModel, cityModel);
    }

    public void setProvinceModel(ChinaAddressModel provinceModel, ChinaAddressModel cityModel) {
        this.provinceModel = provinceModel;
        this.cityModel = cityModel;
        // The names are joined with no separator: a province named P and a city named C show as
        // PC.
        text_content.setText(provinceModel.getName() + cityModel.getName());
        // As in AirChineseEditText, the listener gets an empty string rather than the text.
        if (textChangedListener != null) {
            textChangedListener.onContentChanged("");
        }
    }

    public String getProvinceCode() {
        return provinceModel.getCode();
    }


    public String getProvinceName() {
        return provinceModel.getName();
    }

    public String getCityName() {
        return cityModel.getName();
    }
}
