/*
 * Payment countdown bar that uses color_yellow_bg as its background resource. setTimeDesc stores a
 * callback and starts a per-second countdown from PaymentCache's expiryMillis. Each tick goes
 * through CountdownObserver to setTextViewTime on the main thread. That method either marks
 * PaymentCache as in progress, or shows the formatted time, shows any pending token message in a
 * dialog that finishes the activity, and runs the callback. The subscription is disposed at the
 * host activity's ON_DESTROY, and detaching the view clears the in-progress flag.
 */
package com.talrarix.elder.pay.view

import io.reactivex.observers.DisposableObserver

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEpayTimedescBinding
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.common.ActivityCounter
import app.common.PaymentCache
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.DateUtils
import java.util.concurrent.TimeUnit

class EPayTimeDescView : BaseConstraintLayout<LayoutEpayTimedescBinding> {
    private var mEditTextListener: (() -> Unit)? = null
    private val attrs: AttributeSet?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
    }

    override val backgroundRes: Int
        get() = R.color.color_yellow_bg

    /**
     * True unless the shown text is exactly "00:00".
     */
    val timeDesc: Boolean
        get() = "00:00" != binding.tvContent.text.toString()

    /**
     * Replaces any listener set through setMEditTextListener and always starts the countdown with
     * useStoredExpiry set to true.
     */
    fun setTimeDesc(function:()-> Unit) {
        this.mEditTextListener = function
        startCountdown(
            PaymentCache.obtainInstance().expiryMillis,
            true
        )
    }

    fun getMEditTextListener(): (() -> Unit)? {
        return mEditTextListener
    }

    fun setMEditTextListener(mEditTextListener: (() -> Unit)?) {
        this.mEditTextListener = mEditTextListener
    }

    companion object {
        private fun onCountdownTick(obj: EPayTimeDescView, time: Long) {
            obj.setTextViewTime(time)
        }

        /**
         * For example, a total of 60 with 1 elapsed gives 59. The last elapsed value equals the
         * total and gives 0.
         */
        private fun remainingTime(totalSeconds: Long, elapsedSeconds: Long): Long {
            return totalSeconds - elapsedSeconds
        }
    }

    private class CountdownObserver(
        private val useStoredExpiry: Boolean,
        private val obj: EPayTimeDescView,
    ) : DisposableObserver<Long>() {
        override fun onComplete() {}

        override fun onError(e: Throwable) {
        }

        fun updateTime(time: Long) {
            var time = time
            // With useStoredExpiry set, the counted value is discarded and the current
            // expiryMillis from PaymentCache is passed on each tick instead.
            if (useStoredExpiry) {
                time = PaymentCache.obtainInstance().expiryMillis
            }
            onCountdownTick(obj, time)
        }

        override fun onNext(aLong: Long) {
            updateTime(aLong)
        }
    }

    private fun startCountdown(totalSeconds: Long, useStoredExpiry: Boolean) {
        // Any pending token is cleared before counting, so setTextViewTime shows only a token
        // stored after this point.
        PaymentCache.obtainInstance().token = ""

        // this special value hides the countdown
        if (8640000L == totalSeconds) {
            binding.tvContent.visibility = View.GONE
            return
        }

        // A zero or negative total is displayed once through setTextViewTime, without starting a
        // timer.
        if (totalSeconds <= 0L) {
            setTextViewTime(totalSeconds)
            return
        }

        // intervalRange emits 0 to totalSeconds, the first value at once and then one per second.
        // A total of 3 therefore maps to 3, 2, 1, 0, delivered on the main thread.
        Observable.intervalRange(
            0L,
            totalSeconds + 1L,
            0L,
            1L,
            TimeUnit.SECONDS
        ).map { elapsed: Long -> remainingTime(totalSeconds, elapsed) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable<Long>(
                    AndroidLifecycleScopeProvider.from(
                        context as AppCompatActivity,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(CountdownObserver(useStoredExpiry, this))
    }

    private fun setTextViewTime(time: Long) {
        // While ActivityCounter.getStartedCount() is true and the time is non-zero, the label is
        // left unchanged and only inProgress is set. Otherwise the label, the token dialog and the
        // callback all run.
        if (ActivityCounter.getStartedCount() && time != 0L) {
            PaymentCache.obtainInstance().inProgress = true
        } else {
            binding.tvContent.text = DateUtils.formatElapsedTime(time)
            val token = PaymentCache.obtainInstance().token
            if (!token.isNullOrEmpty()) {
                // The token is cleared before the dialog is shown, so it appears once. The dialog
                // is built with isCancel = false, and its callback finishes the activity.
                PaymentCache.obtainInstance().token = ""
                DialogAlert.showDialogWithCallback(
                    context as AppCompatActivity,
                    DialogModel(token, isCancel = false)
                ) {
                    (context as AppCompatActivity).finish()
                }
            }
            if (mEditTextListener != null) {
                mEditTextListener!!.invoke()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clears the flag that setTextViewTime sets, so it does not outlive the view.
        PaymentCache.obtainInstance().inProgress = false
        super.onDetachedFromWindow()
    }
}
