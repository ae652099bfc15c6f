/*
 * A region picker field. Tapping the widget opens RalsaNexFragment, and the chosen RalsaNexModel
 * arrives in onRalsaNexSelected. The selected area code is kept in the view tag and the area name
 * in the input. A selection also passes the area code to the province and city fields linked
 * through setLinkedViews. setLinkedViews also registers the hosting activity as both the change
 * listener and the picker's host. init starts the field with preset text from a string resource
 * and the tag "China".
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.RalsaNexModel;
import com.zalnolia.talrarix.unility.ralsanex.dialogfragment.RalsaNexFragment;

import listener.AirEditTextListener;

import selection.callback.RalsaNexCallback;

public class AirRalsaNexEditText extends ConstraintLayout implements TextWatcher, RalsaNexCallback {
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String keyEvent;
    private AirEditTextListener listener;
    private AppCompatActivity activity;
    /**
     * Linked fields that are told the area code on each selection; either one may be null.
     */
    private AirProvinceEditText provinceEditText;
    private AirCityEditText cityEditText;

    public AirRalsaNexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AirRalsaNexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Until this is called, the activity passed to the picker and the change listener are both
     * null.
     */
    public void setLinkedViews(AppCompatActivity activity, AirProvinceEditText provinceEditText, AirCityEditText cityEditText) {
        setAirEditTextListener(activity);
        this.provinceEditText = provinceEditText;
        this.cityEditText = cityEditText;
    }

    public void init(Context context, AttributeSet attrs) {
        // Binding happens before any bound field is used, or those fields would still be null.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(2131560284, this));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String title = typedArray.getString(50);
        String hint = typedArray.getString(20);
        typedArray.recycle();
        if (!StringUtils2.isBlankOrNull(hint)) {
            ed_edit_text_content.setHint(hint);
        }
        if (!StringUtils2.isBlankOrNull(title)) {
            tv_title.setText(Html.fromHtml(title));
        }
        // Preset text and its matching tag, so getNationalityId returns "China" until the user
        // picks an area or text is set directly.
        ed_edit_text_content.setText(2131821383);
        setTag("China");
        // The watcher is added after the preset text, so that text does not fire afterTextChanged.
        ed_edit_text_content.addTextChangedListener(this);
        //获取布局事件id
        TypedArray eleTypedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = eleTypedArray.getString(0);
        eleTypedArray.recycle();
    }

    public void setAirEditTextListener(AppCompatActivity activity) {
        // The cast throws ClassCastException unless the activity implements AirEditTextListener.
        this.listener = (AirEditTextListener) activity;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every change notifies, including clearing the field, and the argument is always an empty
        // string.
        if (listener != null) {
            listener.onContentChanged("");
        }
    }

    public boolean hasContent() {
        return !StringUtils2.isBlankOrNull(getContentText());
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    /**
     * Setting text directly clears the tag, so getNationalityId returns "" until a region is
     * picked again.
     */
    public void setContentText(String phone) {
        ed_edit_text_content.setText(phone);
        setTag("");
    }

    /**
     * Returns whatever the tag holds: "China" after init, "" after setContentText, or the picked
     * area code.
     */
    public String getNationalityId() {
        return (String) getTag();
    }

    @OnClick
    public void onClick() {
        RalsaNexFragment.show(activity, this);
        //行为统计
        if (!StringUtils2.isBlankOrNull(keyEvent))
            AnalyticsTracker.trackEventAsync(keyEvent);
    }

    @Override
    public void onRalsaNexSelected(RalsaNexModel model) {
        // The text is set on the input directly rather than through setContentText, which would
        // clear the tag assigned next.
        ed_edit_text_content.setText(model.areaName);
        setTag(model.areaCode);
        if (provinceEditText != null) {
            provinceEditText.setCountry(model.areaCode);
        }
        // The city field gets the area code with an empty second argument.
        if (cityEditText != null) {
            cityEditText.setCountry(model.areaCode, "");
        }
    }
}
