/*
 * Verification-code field with a "get code" button that requests an SMS code for the number in a
 * bound EPhoneEditText. bindActivity or bindDialog must run first, because they fill the lateinit
 * phone field, lifecycle owner and activity used by sending, alerts and checkInput. A send
 * disables the button, shows a progress bar and calls one of two endpoints depending on smsType. A
 * success code starts a 60-second countdown on the button, any other code resets it, and an error
 * shows an alert. The request and the countdown are both disposed when the owner reaches
 * ON_DESTROY. checkInput then gates submission on content and, when required, on a code having
 * been requested.
 */
package com.talrarix.elder.common.ui.view.edittext

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.ErrorMessageHelper
import app.util.LocaleHelper
import app.util.TextFormatUtils
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.BaseDialog
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEValidcodeBinding
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import org.json.JSONObject
import rxutil.rxIoToMain
import java.util.concurrent.TimeUnit
import app.network2.ElderApiService

class ESmsCodeEdittext(context: Context, private val attrs: AttributeSet?) :
    BaseConstraintLayout<LayoutEValidcodeBinding>(context, attrs) {

    /**
     * Set to true when a send starts with codeRequired on, before any server answer arrives. It is
     * never set back to false.
     */
    private var codeSent: Boolean = false // Flag for whether verification code has been sent
    private var codeRequired: Boolean = false // Whether verification code is required

    /**
     * Reading these before bindActivity or bindDialog throws UninitializedPropertyAccessException.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner // Lifecycle owner
    private lateinit var mPhoneEditText: EPhoneEditText // Phone input EditText
    private lateinit var mActivity: AppCompatActivity // Current Activity

    var mEditTextListener: (() -> Unit)? = null // Text change listener callback

    /**
     * Applied as the length filter in init, so at most 6 characters can be typed.
     */
    private val maxLength: Int = 6

    /**
     * Only "BANK" routes to yeepayVerifyCode with requestMap. Any other value sends the map built
     * by getValidCodeRequestMap.
     */
    var smsType: String = "NORMAL"

    /**
     * Sent as-is only when smsType is "BANK"; otherwise the map is
     * built from the phone field.
     */
    var requestMap: Map<String, Any> = HashMap()

    /**
     * Copied into the "businessType" key of the generated request map.
     */
    var businessType: String = ""

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val title = typedArray.getString(R.styleable.ElderEditText_title_text)
        val hint = typedArray.getString(R.styleable.ElderEditText_hint_text)
        typedArray.recycle()

        binding.apply {
            if (!hint.isNullOrEmpty()) {
                etContent.hint = hint
            }
            if (!title.isNullOrEmpty()) {
                tvTitle.text = Html.fromHtml(title)
            }
            etContent.setRawInputType(InputType.TYPE_CLASS_PHONE)
            etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        bindListeners(binding)
    }

    private fun onFocusChanged(
        binding: LayoutEValidcodeBinding,
        view: View,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            // Set line color to focused state color
            binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
        } else {
            // Set line color to unfocused state color
            binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
        }
    }

    private fun onGetCodeClick(
        ESmsCodeEdittext: ESmsCodeEdittext,
        view: View
    ) {
        ESmsCodeEdittext.sendValidCode()
    }

    /**
     * With count 60, tick 0 gives 60 and tick 60 gives 0.
     */
    private fun remainingSeconds(count: Int, aLong: Long): Long {
        // Calculate remaining seconds
        return count - aLong
    }

    private fun showError(e: Throwable) {
        // Show error and reset all views
        val message = ErrorMessageHelper.getErrorMessage(
            context = context,
            error = e
        )
        // The alert uses mActivity even when bound to a dialog. onComplete does not follow
        // onError, so the progress bar is hidden here instead.
        DialogAlert.showDialog(mActivity, DialogModel(message))
        resetButton()
        binding.pbImage.visibility = View.GONE
    }

    private fun getValidCodeRequestMap(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        map.put("businessType", businessType)
        // The area code without "+" and the raw digits are read at send time, not at bind time.
        map.put("areaCode", mPhoneEditText.nationCode)
        map.put("phone", mPhoneEditText.contentText)
        map.put("lang", LocaleHelper.currentLanguage())
        return map
    }

    fun sendValidCode() {
        binding.apply {
            TextFormatUtils.focusAndHideKeyboard(lineEditTextBottom)
            // A missing required number returns silently. No alert is shown and the phone field's
            // error tip is left unchanged.
            if (!mPhoneEditText.isFilled()) {
                return
            }
            // The button stays disabled through both the request and the countdown, so repeated
            // taps cannot start a second send.
            tvValidCode.isEnabled = false
            tvValidCode.text = ""
            pbImage.visibility = View.VISIBLE
            if (codeRequired) {
                codeSent = true
                // The listener fires so the host can re-evaluate the form once codeSent has
                // changed.
                mEditTextListener?.invoke()
            }
            val observable: Flowable<JSONObject>
            if ("BANK" == smsType) {
                observable =
                    ElderApiService.yeepayVerifyCode(requestMap)
            } else {
                observable =
                    ElderApiService.sendSMSVeriCode(getValidCodeRequestMap())
            }
            // AutoDispose ends the subscription at ON_DESTROY of the activity or dialog, so
            // callbacks stop updating views after that.
            observable.compose(rxIoToMain())
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            mLifecycleOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : DisposableSubscriber<JSONObject>() {
                    override fun onNext(t: JSONObject) {
                        val code = t.optString("code")
                        // Either code string counts as success. Any other code resets the button
                        // without showing a message.
                        if ("00000000" == code || "0" == code) {
                            // Ticks once per second: the button shows "60 S" down to "1 S", and
                            // the final value 0 re-enables it.
                            startCountdown(
                                1,
                                60,
                                { aLong ->
                                    if (aLong == 0L) {
                                        resetButton()
                                    } else {
                                        tvValidCode.text = "$aLong S"
                                    }
                                }
                            );
                        } else {
                            resetButton()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showError(e)
                    }

                    override fun onComplete() {
                        // Runs after both success and failure responses. The countdown keeps
                        // running under its own subscription.
                        pbImage.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * This is public and is already called from init. A repeated call stacks another TextWatcher
     * and replaces the click listener.
     */
    fun bindListeners(binding: LayoutEValidcodeBinding) {
        // Set input box listeners
        binding.apply {
            etContent.setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(
                    binding,
                    view,
                    hasFocus
                )
            }
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    mEditTextListener?.invoke()
                }
            })
            // Set listener for get code button
            tvValidCode.setOnClickListener { view ->
                onGetCodeClick(this@ESmsCodeEdittext, view)
            }
        }
    }

    /**
     * start is used as the period in seconds between ticks, with no initial delay. intervalRange
     * emits 0 through count, which map turns into count down to 0. For example, (1, 60) gives 61
     * values over 60 seconds. The result is delivered on the main thread because next touches
     * views.
     */
    fun startCountdown(start: Long, count: Int, next: (Long) -> Unit) {
        Flowable.intervalRange(
            0,
            count + 1L,
            0,
            start,
            TimeUnit.SECONDS
        )
            .map { aLong: Long -> remainingSeconds(count, aLong) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Long>(AndroidLifecycleScopeProvider.from(mLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(CountdownObserver<Long>(next))

    }

    fun checkInput(): Boolean {
        // Empty content fails before codeRequired is considered. The code's length is never
        // checked here, so any non-empty text passes this step.
        if (contentText.isEmpty()) {
            val message: String = context.getString(R.string.please_input_verification_code)
            DialogAlert.showDialog(mActivity, DialogModel(message))
            return false
        } else if (codeRequired) {
            if (!codeSent) {
                val message: String = context.getString(R.string.get_code)
                DialogAlert.showDialog(mActivity, DialogModel(message))
            }
            // When codeRequired is set, the result is codeSent, and the alert appears only when no
            // code was requested. Otherwise non-empty content returns true.
            return codeSent
        }
        return true
    }

    fun resetButton() {
        // Reset to original state
        binding.tvValidCode.text = resources.getString(R.string.get_code)
        // Does not hide the progress bar. Callers that end a request handle that themselves.
        binding.tvValidCode.isEnabled = true
    }

    fun bindActivity(
        phoneEditText: EPhoneEditText,
        codeRequired: Boolean,
        activity: AppCompatActivity
    ) {
        this.mPhoneEditText = phoneEditText
        this.codeRequired = codeRequired
        // The activity serves both as the lifecycle owner and as the host for alert dialogs.
        this.mLifecycleOwner = activity
        this.mActivity = activity
    }

    fun bindDialog(phoneEditText: EPhoneEditText, codeRequired: Boolean, dialog: BaseDialog) {
        this.mPhoneEditText = phoneEditText
        this.codeRequired = codeRequired
        // The dialog's lifecycle bounds the request and the countdown, while alerts are shown on
        // its host activity.
        this.mLifecycleOwner = dialog
        this.mActivity = dialog.hostActivity
    }

    fun hideGetCodeButton() {
        // Only hides the view. sendValidCode can still be called directly.
        binding.tvValidCode.visibility = View.GONE
    }

    val contentText: String
        get() {
            return binding.etContent.text.toString()
        }

    /**
     * Forwards each countdown value to [next].
     */
    class CountdownObserver<T>(val next: (T) -> Unit) : DisposableSubscriber<T>() {
        /**
         * onComplete and onError are empty, so the value 0 handled by the caller is the only
         * signal that the countdown ended.
         */
        override fun onNext(t: T) {
            emit(t)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
        }

        fun emit(t: T) {
            this.next(t)
        }

    }

}
