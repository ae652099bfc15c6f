package com.talrarix.elder.base

import rxutil.ErrorDisplayType
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.config.AppState
import app.util.TextFormatUtils
import com.talrarix.base.ui.BaseActivity
import com.talrarix.elder.common.model.rx.RxModel
import com.talrarix.elder.common.util.ReflexUtils
import com.talrarix.elder.home.ui.EHomeActivity
import app.common.ActivityCounter
import app.common.UserSession
import app.speech.FloatingSpeechWindow
import app.speech.SpeechWindowBase
import mvp.BaseView
import mvp.IPresenter
import app.network2.ElderApiService

/**
 *
 * Describe: 基类activity
 *
 */
abstract class BaseEActivity<T : IPresenter, V : ViewBinding> : BaseActivity(), BaseView {
    private var mBinding: V? = null
    private var helper: SpeechWindowBase? = null

    //    Get presenter by generic
    private val presenterLazy: Lazy<T> = lazy { ReflexUtils.presenter(javaClass) }

    // Get presenter functionality.
    val presenterInstance: T
        get() = getPresenter()

    private fun getPresenter(): T {
        return presenterLazy.value
    }

    protected open fun isHelperEnabled(): Boolean {
        return false
    }

    open fun createHelper(): SpeechWindowBase {
        return FloatingSpeechWindow(this)
    }

    //    Sets up the loading state
    override fun setLoading(state: Boolean) {
        super.setLoading(state)
        //  hide opened keyboards
        if (state) TextFormatUtils.hideKeyboard(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)

        // The binding is created once, and its root becomes the content view before the presenter
        // attaches.
        if (mBinding == null) {
            mBinding = ReflexUtils.viewBinding(javaClass, layoutInflater)
        }
        setContentView(binding.root)
        initImmersionBar()
        // The view is attached before the hooks run, so onBindingCreated, onBindingReady and
        // onPresenterCreated can all reach it.
        getPresenter().attachView(this)

        // The helper exists only when a subclass opts in. Otherwise sendToHelper does nothing and
        // returns null.
        if (isHelperEnabled()) {
            helper = createHelper()
            helper?.show()
        }

        binding.onBindingCreated()
        binding.onBindingReady()
        getPresenter().onPresenterCreated()

        // Apply pending bindings if using ViewDataBinding
        (mBinding as? ViewDataBinding)?.executePendingBindings()
    }

    val binding: V
        get() = mBinding ?: throw UninitializedPropertyAccessException("mBinding")

    fun binding(): V = binding

    private var lastClickTime = 0L

    // 防止连续点击：距上次放行的点击不到 1 秒时返回 true
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 1000) return true
        lastClickTime = now
        return false
    }

    open fun V.onBindingCreated() {}

    open fun T.onPresenterCreated() {}

    open fun V.onBindingReady() {}
    fun sendToHelper(text: String) = helper?.showSpeech(text)

    override fun onDestroy() {
        getPresenter().detachView()
        helper?.dismiss()
        super<BaseActivity>.onDestroy()
    }

    override fun restartIfLanguageChanged() {
        val now = System.currentTimeMillis()
        // Log in again after 40 minutes
        if (ActivityCounter.getStartedCount() && now - AppState.timestamp >= 40 * 60 * 1000) {
            if (UserSession.isLoggedIn()) {
                ElderApiService.login(UserSession.getLoginParams())
                    .subscribeWithAutoDispose(model = RxModel(this, LoadingType.NONE, ErrorDisplayType.NONE)) {
                        EHomeActivity.saveLoginResult(it, this@BaseEActivity)
                    }
            }
        } else {
            super<BaseActivity>.restartIfLanguageChanged()
        }
    }

    override fun restartIfProcessChanged() {
        // EHomeActivity never takes the process-change restart.
        if (this !is EHomeActivity) {
            super.restartIfProcessChanged()
        }
    }

    override fun self(): BaseActivity = this
}
