package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.network.rx.RxTransformers;

import io.reactivex.subscribers.DisposableSubscriber;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Six-digit SMS code input with a get-code button. The button sends a code of the set smsType
 * (businessType) to a phone row, then counts down 60 s before it can send again. The request is
 * tied to the owner passed in, so it ends with that screen.
 */
public class SmsCodeLayout extends TitleInputBtLayout {
    private String smsType;
    private boolean smsSent;
    private CountDownTimer countDownTimer;

    public SmsCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
        getInputView().setFilters(new InputFilter[]{getEmojiInputFilter(), new InputFilter.LengthFilter(6)});
        setAddViewTitle(context.getString(R.string.get_code));
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public String getSmsType() {
        return smsType;
    }

    public AirButton getSmsCodeView() {
        return button;
    }

    /**
     * True once a code was sent successfully.
     */
    public boolean isSmsSent() {
        return smsSent;
    }

    public String getInputSmsCode() {
        return getInputTextString();
    }

    /**
     * The button sends the code once the phone row and the other rows are valid.
     */
    public void bindPhoneSmsClick(Object owner, PhoneLayout phoneLayout, Validatable... others) {
        setOnAddViewClickListener(v -> {
            if (ViewTags.validateAll(true, others) && ViewTags.validateAll(true, phoneLayout)) {
                sendSmsToPhone(owner, phoneLayout);
            }
        });
    }

    /**
     * The button sends the code to the phone shown in phoneShowLayout.
     */
    public void bindPhoneShowSmsClick(Object owner, PhoneShowLayout phoneShowLayout) {
        setOnAddViewClickListener(v -> sendSms(owner, phoneShowLayout.getAreaCode(), phoneShowLayout.getPhoneNumber()));
    }

    public void sendSmsToPhone(Object owner, PhoneLayout phoneLayout) {
        sendSms(owner, phoneLayout.getAreaCode(), phoneLayout.getPhoneNumber());
    }

    private void sendSms(Object owner, String areaCode, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("businessType", smsType);
        params.put("areaCode", areaCode);
        params.put("phone", phone);
        params.put("lang", EnvUtils.getRegion());
        // Disabled while the request runs, so repeated taps send nothing.
        button.setEnabled(false);
        ObservableUtils.addDisposable(owner, ServiceApi.getInstance()
                .sendBusinessVeriCode(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .compose(RxTransformers.transformWithAllowedCodes("0"))
                .subscribeWith(new DisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        smsSent = true;
                        startCountDown();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(ResponseUtils.getErrorMessage(getContext(), throwable));
                        button.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000L + " S");
            }

            @Override
            public void onFinish() {
                button.setText(R.string.get_code);
                button.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * A code has exactly six digits.
     */
    @Override
    public boolean validate() {
        boolean valid = getInputText().length() == 6;
        ViewTags.setTagTextUnless(this, valid, getInputErrorHint());
        return valid;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
