/*
 * Shows a payment countdown as a title and a time text. startCountdown, or setTimeDesc with the
 * cached expiry, counts a value down by one each second to zero. Each value is passed to
 * PayResultHelper, whose callback formats the time, shows any pending PaymentCache token as a
 * non-cancellable alert that finishes the activity, and notifies the listener. PaymentCache is
 * shared state here: the token is cleared when a countdown starts and again before its alert, and
 * the in-progress flag is cleared when the view leaves the window.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.PaymentCache;
import app.network.rx.RxTransformers;

import cn.PayResultHelper;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import io.reactivex.observers.DisposableObserver;

import listener.AirEditTextListener;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class AirPayTimeDescTView extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Current countdown subscription; disposed and replaced when startCountdown runs again.
     */
    private DisposableObserver<Long> disposable;
    private AirEditTextListener airEditTextListener;

    private AppCompatActivity activity;

    public AirPayTimeDescTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AirPayTimeDescTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The update is handed to PayResultHelper.handleNetworkResult with this value, and the text,
     * alert and listener steps run inside its callback. The listener must be set before the first
     * tick, since it is called without a null check.
     */
    private void setTextViewTime(long ticketNo) {
        PayResultHelper.handleNetworkResult(ticketNo, () -> {
            tv_content.setText(DateUtils.formatElapsedTime(ticketNo));
            if (activity != null) {
                String msg = PaymentCache.obtainInstance().getToken();
                if (!StringUtils2.isBlankOrNull(msg)) {
                    // Clearing the token before the alert makes later ticks skip it, so the dialog
                    // appears once per token.
                    PaymentCache.obtainInstance().setToken("");
                    DialogUtils.showAlertWithCallback(activity, new DialogInfoModel(msg).setCancel(false), this::finishActivity);
                }
            }
            airEditTextListener.onContentChanged("");
        });
    }

    private void finishActivity() {
        activity.finish();
    }

    /**
     * Maps the interval index to the remaining value: with minuendMillis 5, indexes 0 to 5 give 5,
     * 4, 3, 2, 1, 0.
     */
    private static Long subtract(long minuendMillis, Long start) throws Exception {
        return minuendMillis - start;
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_air_pay_time_desc, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.c_f8f8f8);
    }

    public boolean hasTime() {
        // Any text other than "00:00" counts as time left, including the layout's initial text
        // before the first tick.
        return !"00:00".equals(tv_content.getText().toString());
    }

    public void startCountdown(Object obj, long minuendMillis, boolean isAutoFinish) {
        PaymentCache.obtainInstance().setToken("");
        // this value means no countdown is shown
        if (8640000L == minuendMillis) {
            tv_content.setVisibility(GONE);
            return;
        }
        // Zero or negative values start no timer and update the text once directly.
        if (minuendMillis <= 0) {
            setTextViewTime(minuendMillis);
            return;
        }

        // Stops an earlier countdown so it no longer writes to the view.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        // The subscription is registered under obj through ObservableUtils. intervalRange emits
        // minuendMillis + 1 values, the first at once and then one per second.
        ObservableUtils.addDisposable(obj,
                disposable = Observable.intervalRange(0, minuendMillis + 1, 0, 1, TimeUnit.SECONDS)
                        .map(start -> subtract(minuendMillis, start))
                        .compose(RxTransformers.defaultObservableTransformer())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long ticketNo) {
                                // With isAutoFinish the tick's own value is replaced, on every
                                // tick, by the expiry currently read from PaymentCache.
                                if (isAutoFinish) {
                                    ticketNo = PaymentCache.obtainInstance().getExpiryMillis();
                                }
                                setTextViewTime(ticketNo);
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Marks the payment as no longer in progress whenever the view leaves the window.
        PaymentCache.obtainInstance().setInProgress(false);
        super.onDetachedFromWindow();
    }

    public void setAirEditTextListener(AirEditTextListener airEditTextListener) {
        this.airEditTextListener = airEditTextListener;
    }

    /**
     * Stores the activity for alerts and finishing, then starts the countdown from the cached
     * expiry with auto-finish on, registered under that activity.
     */
    public void setTimeDesc(AppCompatActivity activity) {
        this.activity = activity;
        startCountdown(activity, PaymentCache.obtainInstance().getExpiryMillis(), true);
    }
}
