/*
 * Provides an SMS code entry row: a six-character phone-keypad field with a focus underline, plus
 * a button that requests a verification code and then counts down before it can be tapped again.
 * Construction inflates and binds the layout, reads a hint and two analytics event names from XML
 * attributes, and starts a 60-second countdown without any request. A tap runs
 * requestValidCode(true), which calls ServiceApi.verifyYeepayCode with data from the
 * PaySmsCodeModel set through setAirEditTextListener and starts the countdown on success. Every
 * subscription goes into one CompositeDisposable, which onDetachedFromWindow clears before
 * restoring the button.
 */
package com.zalnolia.talrarix.pay.view;

import io.reactivex.disposables.Disposable;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.subscribers.DisposableSubscriber;

import io.reactivex.Observable;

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
import app.network.rx.RxTransformers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

@NBSInstrumented
public class PaySmsEditText extends ConstraintLayout implements View.OnFocusChangeListener, TextWatcher {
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
     * Analytics event names read in init; when either is blank or null, that event is not sent.
     */
    private String focusSpeech;
    private String clickSpeech;
    /**
     * Set by setAirEditTextListener and read by getValidRequest, so it must be set before the code
     * button is tapped.
     */
    private PaySmsCodeModel codeModel;
    /**
     * Created lazily by addSubscription; it holds the request and every countdown so they can be
     * cancelled together.
     */
    protected CompositeDisposable disposables;

    public PaySmsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PaySmsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The button is disabled on entry. It is re-enabled only when the countdown reaches 0, the
     * request fails or the view is detached, so taps can't start overlapping requests or countdowns. With resend false,
     * the path init takes, no request is made and the countdown starts at once.
     */
    private void requestValidCode(boolean resend) {
        ViewUtils.hideKeyboardFrom(line_edit_text_bottom);
        tv_valid_code.setEnabled(false);
        if (resend) {
            tv_valid_code.setText("");
            pb_image.setVisibility(View.VISIBLE);
            // The button text is cleared and the spinner shown while the request runs; the spinner
            // stays until onComplete or onError.
            addSubscription(ServiceApi.getInstance().verifyYeepayCode(getValidRequest())
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .compose(RxTransformers.transformWithAllowedCodes("0"))
                    .subscribeWith(new DisposableSubscriber<JSONObject>() {
                        // Same logic as showCountdown: once second reaches 0, the button gets its
                        // request text back and is enabled again.
                        private void updateCountdown(long second) {
                            if (second == 0) {
                                tv_valid_code.setText(R.string.scan_pay_content_5);
                                tv_valid_code.setEnabled(true);

                            } else {
                                tv_valid_code.setText(second + " S");
                            }
                        }

                        @Override
                        public void onNext(JSONObject jsonObject) {
                            // The countdown starts only after a response passes both transformers:
                            // 1-second steps from 60.
                            startCountdown(1, 60, this::updateCountdown);
                        }

                        @Override
                        public void onComplete() {
                            pb_image.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure the button is restored at once, with no countdown, after
                            // toasting the message ResponseUtils derives from the error.
                            ToastUtils.showTextToast(ResponseUtils.getErrorMessage(getContext(), throwable));
                            tv_valid_code.setText(getResources().getString(R.string.scan_pay_content_5));
                            tv_valid_code.setEnabled(true);
                            pb_image.setVisibility(View.GONE);

                        }
                    }));
        } else {
            startCountdown(1, 60, this::showCountdown);
        }
    }

    /**
     * Countdown callback: prints "N S" while seconds remain and, at 0, restores the request text
     * and enables the button. onDetachedFromWindow also calls it with 0 to reset the button.
     */
    private void showCountdown(long second) {
        if (second == 0) {
            tv_valid_code.setText(getResources().getString(R.string.scan_pay_content_5));
            tv_valid_code.setEnabled(true);

        } else {
            tv_valid_code.setText(second + " S");
        }
    }

    public interface CountdownCallback {
        void onTick(long seconds);
    }

    // Turns the elapsed tick count into the seconds still left
    private static Long remainingSeconds(int seconds, Long first) throws Exception {
        // With seconds 60: tick 0 gives 60, tick 15 gives 45, tick 60 gives 0. The int minus Long
        // result is boxed back to Long.
        return seconds - first;
    }


    /**
     * Builds the body of the code request from codeModel, with type fixed to "1". A
     * NullPointerException results if codeModel was never set.
     */
    private Map<String, Object> getValidRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", codeModel.getOrderId());
        map.put("orderNo", codeModel.getOrderNo());
        map.put("areaCode", codeModel.getAreaCode());
        map.put("type", "1");  //1 获取验证码
        return map;
    }

    /**
     * Creates the container on first use, so subscriptions added from init, before any detach,
     * still have somewhere to go.
     */
    protected void addSubscription(Disposable disposable) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }


    /**
     * Called from both constructors.
     */
    public void init(Context context, AttributeSet attrs) {
        // Inflating into this attaches the layout as children before ButterKnife binds them, so
        // the fields are usable from here on.
        View root = LayoutInflater.from(context).inflate(R.layout.pay_sms_code, this);
        ButterKnife.bind(this, root);

        // Only a non-blank hint replaces the layout's own hint. Each TypedArray is recycled right
        // after reading, as TypedArray requires.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String edittextHint = arr.getString(20);
        arr.recycle();
        if (!TextHelper.isBlankOrNull(edittextHint)) {
            ed_edit_text_content.setHint(edittextHint);
        }
        tv_title.setText("");
        // The phone input type plus a six-character LengthFilter limits both typed and pasted
        // codes to six characters.
        ed_edit_text_content.setRawInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        ed_edit_text_content.setFilters(filters);
        ed_edit_text_content.setOnFocusChangeListener(this);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.KeyEventLayout);
        focusSpeech = ta.getString(0);
        clickSpeech = ta.getString(2);
        ta.recycle();
        requestValidCode(false);

    }

    /**
     * intervalRange emits seconds + 1 values, 0 through seconds: the first with no delay, then one
     * every intervalSeconds. map turns each value into seconds minus tick. For (1, 60) that gives
     * 61 emissions, counting 60 down to 0, with 0 arriving 60 s in. With a null callback the
     * countdown simply runs silently, and the empty onError drops errors.
     */
    public void startCountdown(long intervalSeconds, int seconds, PaySmsEditText.CountdownCallback callback) {
        DisposableObserver<Long> disposable = Observable.intervalRange(0, seconds + 1, 0, intervalSeconds, TimeUnit.SECONDS)
                .map(tick -> remainingSeconds(seconds, tick))
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (callback != null) {
                            callback.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Registering it means disposeSubscriptions, and so a detach, stops the countdown
        // part-way.
        addSubscription(disposable);
    }

    public void clearEditFocus() {
        ViewUtils.toggleSoftInput(ed_edit_text_content);
    }

    /**
     * clear() disposes everything but keeps the container usable, so addSubscription still works
     * after a detach.
     */
    protected void disposeSubscriptions() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public String getContentText() {
        return ed_edit_text_content.getText().toString();
    }

    /**
     * Requests a fresh code, then logs clickSpeech only if it is non-blank. Taps arrive through
     * the DebouncingOnClickListener set in PaySmsEditText_ViewBinding.
     */
    @OnClick({R.id.tv_valid_code})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_valid_code) {
            requestValidCode(true);
            if (!TextHelper.isBlankOrNull(clickSpeech)) {
                AnalyticsUtils.trackEventAsync(clickSpeech);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        disposeSubscriptions();
        showCountdown(0);
        pb_image.setVisibility(View.GONE);
        super.onDetachedFromWindow();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            if (!TextHelper.isBlankOrNull(focusSpeech)) {
                AnalyticsUtils.trackEventAsync(focusSpeech);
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

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Must be called before the code button is tapped, because getValidRequest reads the model
     * stored here.
     */
    public void setAirEditTextListener(PaySmsCodeModel codeModel) {
        this.codeModel = codeModel;
        if (codeModel.isHuiFuverify()) {   //汇付 短信验证不可点击
            tv_valid_code.setVisibility(GONE);
        }
    }

    public void setContentText(String content) {
        ed_edit_text_content.setText(content);
    }
}
