/*
 * Compound input for a six-digit payment SMS code. It pairs an edit field with a resend label that
 * drives a verification-code request and a 60-second countdown. Tapping the label calls
 * requestValidCode(true), which posts the order details from the model passed to bindModel and, on
 * success, starts the countdown. Construction already starts a countdown without sending a
 * request. Every request and timer subscription goes into one DisposableContainer, and
 * onDetachedFromWindow clears it before resetting the label. bindModel must be called before the
 * first tap, because the request parameters are read from the bound model.
 */
package com.zalnolia.talrarix.pay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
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

import com.talrarix.base.model.pay.PaySmsCodeModel;
import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import io.reactivex.disposables.Disposable;
import app.net.callback.DisposableContainer;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import listener.AirEditTextListener;

import app.observer.SafeObserver;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@NBSInstrumented
public class PayValidCodeEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {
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
     * Receives a callback after every edit. It is set by bindModel and may be null until then.
     */
    private AirEditTextListener contentListener;
    /**
     * Supplies the order identifiers sent with each code request. It stays null until bindModel
     * runs.
     */
    private PaySmsCodeModel smsCodeModel;

    /**
     * Holds the request and countdown subscriptions. addDisposable creates it lazily and
     * disposeAll empties it.
     */
    protected DisposableContainer disposables;
    /**
     * Analytics event names read from the KeyEventLayout attributes. A blank or missing value
     * turns off tracking for focus (focusHint) or for a resend tap (clickHint).
     */
    private String focusHint;
    private String clickHint;

    /**
     * Callback for startCountdown. It receives the seconds left on each tick, counting down to 0.
     */
    public interface CountdownListener {
        void onTick(long remainingSeconds);
    }

    /**
     * Creates the container on first use, so the countdown started during initView already has
     * somewhere to be tracked.
     */
    protected void addDisposable(Disposable d) {
        if (disposables == null) {
            disposables = new DisposableContainer();
        }
        disposables.add(d);
    }

    /**
     * The resend label is disabled first, so it cannot be tapped again until a countdown reaches 0
     * or the request fails. With isRequest false only the timer runs. With true the label is
     * blanked, the spinner shown and the code request sent.
     */
    private void requestValidCode(boolean isRequest) {
        ViewUtils.hideKeyboardFrom(line_edit_text_bottom);
        tv_valid_code.setEnabled(false);

        if (isRequest) {
            tv_valid_code.setText("");
            pb_image.setVisibility(View.VISIBLE);
            // The request carries the map from getValidRequest. The second transformer is
            // configured with "0" as its allowed code, and failures land in onError.
            addDisposable(ServiceApi.getInstance().verifycodeget(getValidRequest())
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .compose(RxTransformers.transformWithAllowedCodes("0"))
                    .subscribeWith(new SafeObserver<JSONObject>() {
                        @Override
                        public void onNext(JSONObject model) {
                            // 同时开始计时
                            startCountdown(1, 60, new CountdownListener() {
                                @Override
                                public void onTick(long remainingSeconds) {
                                    updateCountdownText(remainingSeconds);
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            pb_image.setVisibility(GONE);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // On failure the label goes straight back to the retry text and is
                            // re-enabled, with no countdown.
                            ToastUtils.showTextToast(ResponseUtils.getErrorMessage(getContext(), t));
                            tv_valid_code.setText(getResources().getString(R.string.standby_retry));
                            tv_valid_code.setEnabled(true);
                            pb_image.setVisibility(GONE);
                        }

                        // Follows the same rule as updateCountdown: 0 restores and enables the
                        // retry label, and any other value shows seconds, for example "42 S".
                        private void updateCountdownText(long remainingSeconds) {
                            if (remainingSeconds == 0) {
                                tv_valid_code.setText(getResources().getString(R.string.standby_retry));
                                tv_valid_code.setEnabled(true);
                            } else {
                                tv_valid_code.setText(remainingSeconds + " S");
                            }
                        }
                    }));
        } else {
            // 同时开始计时（不发送验证码时的计时）
            startCountdown(1, 60, new CountdownListener() {
                @Override
                public void onTick(long remainingSeconds) {
                    updateCountdown(remainingSeconds);
                }
            });
        }
    }

    /**
     * At 0 it shows the retry text and re-enables the label; onDetachedFromWindow also calls it
     * with 0 to reset. Any other value is shown as seconds, so 15 becomes "15 S".
     */
    private void updateCountdown(long remainingSeconds) {
        if (remainingSeconds == 0) {
            tv_valid_code.setText(getResources().getString(R.string.standby_retry));
            tv_valid_code.setEnabled(true);
        } else {
            tv_valid_code.setText(remainingSeconds + " S");
        }
    }

    /**
     * Emits totalSeconds + 1 ticks, the first at once and then one per intervalSeconds, each
     * mapped to totalSeconds minus the tick index. With 1 and 60 the listener sees 60, 59, ..., 0,
     * and the last tick arrives after 60 seconds. The subscription is tracked so disposeAll can
     * stop it early.
     */
    public void startCountdown(long intervalSeconds, int totalSeconds, final CountdownListener listener) {
        addDisposable(Observable.intervalRange(
                0,
                totalSeconds + 1,
                0,
                intervalSeconds,
                TimeUnit.SECONDS
        ).map(num -> totalSeconds - num)
         .compose(RxTransformers.defaultObservableTransformer())
         .subscribeWith(new DisposableObserver<Long>() {
             @Override
             public void onNext(Long remainingSeconds) {
                 // With a null listener the timer still runs but has no visible effect.
                 if (listener != null) {
                     listener.onTick(remainingSeconds);
                 }
             }

             @Override
             public void onComplete() {

             }

             @Override
             public void onError(Throwable e) {

             }
         }));
    }

    /**
     * Reads smsCodeModel without a null check, so bindModel must have run first. The user id comes
     * from the current session.
     */
    private Map<String, Object> getValidRequest() {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", smsCodeModel.getOrderId());
        param.put("orderNo", smsCodeModel.getOrderNo());
        param.put("userid", UserSession.getUserId());
        param.put("areaCode", smsCodeModel.getAreaCode());
        return param;
    }

    public PayValidCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public PayValidCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflates into this view itself, then binds the child fields. Every later step uses those
        // fields, so binding must come first.
        View rootView = LayoutInflater.from(context).inflate(R.layout.custom_pay_valid_code_edit_text, this);
        ButterKnife.bind(this, rootView);
        // Only a non-blank input_hint replaces the layout's hint. The TypedArray is recycled as
        // soon as the value is read.
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String inputHint = type.getString(R.styleable.AirEditText_input_hint);
        type.recycle();
        if (!TextHelper.isBlankOrNull(inputHint)) ed_edit_text_content.setHint(inputHint);
        tv_title.setText("");

        // Uses the phone keypad for digits, and the length filter caps the code at 6 characters,
        // so pasting 8 digits keeps the first 6.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_PHONE);
        ed_edit_text_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ed_edit_text_content.setOnFocusChangeListener(this);
        ed_edit_text_content.addTextChangedListener(this);

        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        focusHint = styledAttributes.getString(R.styleable.KeyEventLayout_focusHint);
        clickHint = styledAttributes.getString(R.styleable.KeyEventLayout_clickHint);
        styledAttributes.recycle();
        // Starts a countdown at construction without sending a request, so the resend label is
        // disabled for the first 60 seconds.
        requestValidCode(false);
    }

    // 绑定监听器，绑定当前条目对应的数据实体类
    public void bindModel(AirEditTextListener contentListener, PaySmsCodeModel smsCodeModel) {
        this.contentListener = contentListener;
        this.smsCodeModel = smsCodeModel;
    }

    public void hideKeyboard() {
        ViewUtils.toggleSoftInput(ed_edit_text_content);
    }

    /**
     * Clears every tracked subscription, and does nothing if none was ever added.
     */
    protected void disposeAll() {
        if (disposables != null) {
            disposables.clear();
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
        // Passes an empty string on each edit, so a listener that needs the value reads
        // getContentText.
        if (contentListener != null) {
            contentListener.onContentChanged("");
        }
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposal comes first so that no pending tick or reply can rewrite the label after it is
        // reset to the enabled retry state.
        disposeAll();
        updateCountdown(0);
        pb_image.setVisibility(GONE);
        super.onDetachedFromWindow();
    }

    @OnClick({R.id.tv_valid_code})
    public void onClick(View view) {
        // Instrumentation hooks bracket the handler. Between them, a tap on the resend label sends
        // a new request and, if clickHint is set, logs that event.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_valid_code) {
            requestValidCode(true);
            if(!TextHelper.isBlankOrNull(clickHint)) AnalyticsUtils.trackEventAsync(clickHint);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Recolours the underline for the focus state, and logs focusHint only when focus is
        // gained.
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if(!TextHelper.isBlankOrNull(focusHint)) AnalyticsUtils.trackEventAsync(focusHint);
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public void setContentText(String content) {
        ed_edit_text_content.setText(content);
    }
}
