/*
 * Verification-code input row: a six-character field plus a button. Once the bound phone field is
 * valid, the button requests a code from ServiceApi.sendBusinessVeriCode, then counts down 60
 * seconds before it can be pressed again. bind or bindPhoneEditText must run before the button is
 * clicked, because requestValidCode and getValidCodeRequestMap read phoneEditText without a null
 * check. The network request and the countdown are both held in requestHolder, so detaching the
 * view disposes both. Each text edit, and each request started with requireValidation on, calls
 * listener.onContentChanged("") so the owner can check isValid again.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observable;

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
import android.widget.ProgressBar;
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
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.network.rx.RxTransformers;

import listener.AirEditTextListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.subscribers.DisposableSubscriber;
import org.json.JSONObject;

@NBSInstrumented
public class AirValidCodeEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {

    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.ed_edit_text_content)
    EditTextField ed_edit_text_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_valid_code)
    TextView tv_valid_code;
    @BindView(R.id.pb_image)
    ProgressBar pb_image;

    /**
     * Analytics event names read from the KeyEventLayout attributes: focusKey is sent when the
     * field gains focus, clickKey when the code button is clicked. Either is null when its
     * attribute is absent.
     */
    private String focusKey;
    private String clickKey;

    private AirEditTextListener listener;
    private AirPhoneEditText phoneEditText;
    /**
     * Holds the code request and its countdown; it is created by the first addSubscription and
     * cleared on detach.
     */
    protected CompositeDisposable requestHolder;

    /**
     * Sent as businessType in the code request and stays empty unless setSmsType is called. The
     * value "2" also fires the register analytics event in onClick.
     */
    private String smsType = "";
    /**
     * Becomes true when a code request starts with requireValidation on, and isValid then depends
     * on it; nothing in this class sets it back to false.
     */
    private boolean codeSent = false;
    private boolean requireValidation = false;

    public AirValidCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AirValidCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views, and ButterKnife then fills the
        // annotated fields; those fields are null until bind returns.
        View view = LayoutInflater.from(context).inflate(2131560297, this);
        ButterKnife.bind(this, view);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String mTitle = ta.getString(50);
        String mHint = ta.getString(20);
        ta.recycle();

        if (!TextHelper.isBlankOrNull(mHint)) {
            ed_edit_text_content.setHint(mHint);
        }
        if (!TextHelper.isBlankOrNull(mTitle)) {
            tv_title.setText(Html.fromHtml(mTitle));
        }

        // setRawInputType only picks the phone keypad and keeps the field's key listener. The
        // length filter caps the code at six characters, so a seventh typed digit is dropped.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_PHONE);
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);

        TypedArray taKey = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusKey = taKey.getString(0);
        clickKey = taKey.getString(2);
        taKey.recycle();
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    /**
     * Sets the listener and phone field through bindPhoneEditText and also stores
     * requireValidation, which makes isValid demand that a code was requested.
     */
    public void bind(AirEditTextListener listener, AirPhoneEditText phoneEditText, boolean requireValidation) {
        bindPhoneEditText(listener, phoneEditText);
        this.phoneEditText = phoneEditText;
        this.requireValidation = requireValidation;
    }

    public void bindPhoneEditText(AirEditTextListener listener, AirPhoneEditText phoneEditText) {
        setAirEditTextListener(listener);
        this.phoneEditText = phoneEditText;
    }

    /**
     * A field with text is valid, unless requireValidation is on; then a code must also have been
     * requested. Example: "123456" with requireValidation true gives false before any click, and
     * true after the button was pressed with a valid phone.
     */
    public boolean isValid() {
        if (TextHelper.isBlankOrNull(getContentText())) return false;
        if (requireValidation) {
            return codeSent;
        }
        return true;
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    public void setContentText(String text) {
        ed_edit_text_content.setText(text);
    }

    /**
     * The request runs first, then the analytics calls. clickKey "HYKEY57" reaches both the login
     * event and the dynamic-password event, because the second group of checks stands apart from
     * the first. smsType "2" adds the register event whatever clickKey is.
     */
    @OnClick(R.id.tv_valid_code)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_valid_code) {
            requestValidCode();
            if (!TextHelper.isBlankOrNull(clickKey)) {
                AnalyticsUtils.trackEventAsync(clickKey);
                //注册里面的获取验证码
                if (TextHelper.contentEquals3(clickKey, "HYKEY4"))
                    AnalyticsEvents.trackRegisterFfpStep1Click("getAuthCode");
                else if (TextHelper.contentEquals3(clickKey, "HYKEY57"))
                    AnalyticsEvents.trackLoginFirstClick("getAuthCode");
            }
            //动态密码里面的获取验证码
            if (TextHelper.contentEquals3(clickKey, "HYKEY57"))
                AnalyticsEvents.trackDynamicPasswordOtherClick("获取验证码");
            //忘记密码
            else if (TextHelper.contentEquals3(clickKey, "HYKEY62"))
                AnalyticsEvents.trackForgotPasswordOtherClick("获取验证码");
            //注册
            if (TextHelper.contentEquals3(smsType, "2"))
                AnalyticsEvents.trackRegisterHomeOtherClick("获取验证码");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void requestValidCode() {
        // The keyboard is put away before the phone check, so it goes away even when nothing is
        // sent.
        ViewUtils.hideKeyboardFrom(line_edit_text_bottom);
        if (!phoneEditText.isValid()) return;

        // The button is disabled and emptied while the progress bar shows, so a second request
        // cannot start until onError or the countdown's last tick enables it again.
        tv_valid_code.setEnabled(false);
        tv_valid_code.setText("");
        pb_image.setVisibility(View.VISIBLE);
        //首先设置本地状态为有效
        if (requireValidation) {
            // Marked before the server answers, and the listener is told at once so the owner can
            // check isValid again.
            codeSent = true;
            if (listener != null) listener.onContentChanged("");
        }

        // The returned subscriber is a Disposable added to requestHolder, so detaching the view
        // cancels a pending request.
        addSubscription(ServiceApi.getInstance()
                .sendBusinessVeriCode(getValidCodeRequestMap())
                .compose(RxTransformers.defaultFlowableTransformer())
                .compose(RxTransformers.transformWithAllowedCodes("0"))
                .subscribeWith(new DisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // this::updateCountdown refers to the anonymous subscriber's own method,
                        // not the view's. The countdown goes into requestHolder next to the
                        // request.
                        startCountdown(1, 60, this::updateCountdown);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Restores the button label and enables the button so the user can try
                        // again.
                        ToastUtils.showTextToast(ResponseUtils.getErrorMessage(getContext(), throwable));
                        tv_valid_code.setText(getResources().getString(2131822265));
                        tv_valid_code.setEnabled(true);
                        pb_image.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        // On success only the progress bar is hidden here; updateCountdown drives
                        // the button label from now on.
                        pb_image.setVisibility(View.GONE);
                    }

                    private void updateCountdown(long time) {
                        // The final tick, 0, restores the label and enables the button; every
                        // other tick shows the seconds left, for example "42 S".
                        if (time == 0L) {
                            tv_valid_code.setText(getResources().getString(2131822265));
                            tv_valid_code.setEnabled(true);
                        } else {
                            tv_valid_code.setText(time + " S");
                        }
                    }
                }));
    }

    /**
     * With period 1 and time 60, intervalRange emits 0..60, which is 61 values with the first sent
     * without delay. The map turns them into 60, 59, ..., 0, so the caller gets 61 callbacks over
     * about 60 seconds. Errors and completion are ignored, and a null callback makes every tick do
     * nothing.
     */
    public void startCountdown(long period, final int time, CountdownCallback callback) {
        // emits time, time - 1, ..., 0, one value per period (in seconds)
        addSubscription(Observable.intervalRange(0L, time + 1, 0L, period, TimeUnit.SECONDS)
                .map(aLong -> time - aLong)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long time) {
                        if (callback != null) callback.onCountdown(time);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                })
        );
    }

    /**
     * Builds a new map on each call from smsType, the bound phone field's nation code and text,
     * and the region from EnvUtils.
     */
    private Map<String, Object> getValidCodeRequestMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("businessType", smsType);
        params.put("areaCode", phoneEditText.getNationCode());
        params.put("phone", phoneEditText.getContentText());
        params.put("lang", EnvUtils.getRegion());
        return params;
    }

    /**
     * Colors the underline by focus state and sends focusKey when focus arrives; the extra login
     * event also needs clickKey to equal "HYKEY58".
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(focusKey)) {
                AnalyticsUtils.trackEventAsync(focusKey);
                if (TextHelper.contentEquals3(clickKey, "HYKEY58"))
                    AnalyticsEvents.trackLoginFirstClick("clickAuthCode");
            }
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

    /**
     * Every edit tells the listener, including text set through setContentText; the argument is
     * always an empty string.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) listener.onContentChanged("");
    }

    public void setAirEditTextListener(AirEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * The container is created lazily, so a view that never sends a request never allocates one.
     */
    protected void addSubscription(Disposable s) {
        if (requestHolder == null) {
            requestHolder = new CompositeDisposable();
        }
        requestHolder.add(s);
    }

    /**
     * clear disposes every held subscription but keeps the container open for later adds, unlike
     * dispose.
     */
    protected void cancelRequest() {
        if (requestHolder != null) {
            requestHolder.clear();
        }
    }

    /**
     * Stops the request and the countdown before detaching, so their callbacks no longer change
     * this view's widgets.
     */
    @Override
    protected void onDetachedFromWindow() {
        cancelRequest();
        super.onDetachedFromWindow();
    }

    /**
     * Receives each remaining-seconds value from startCountdown, ending with 0.
     */
    public interface CountdownCallback {
        void onCountdown(long time);
    }
}
