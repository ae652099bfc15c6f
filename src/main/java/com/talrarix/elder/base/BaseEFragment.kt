/*
 * Base fragment that joins a lazily created presenter of type T with a ViewBinding of type V. The
 * binding is built in onCreateView. onViewCreated then attaches the presenter and runs
 * onBindingCreated, onBindingReady, initRefresh and onPresenterCreated in order, and onDestroy
 * detaches it. Whenever the page becomes visible again, either through onResume while not hidden
 * or through onHiddenChanged to false, restoreStatusBar and refreshUi run. Lifecycle callbacks are
 * wrapped in NBS tracing calls, and isFastClick offers a one-second click throttle.
 */
package com.talrarix.elder.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.util.TextFormatUtils
import com.talrarix.base.ui.BaseActivity
import com.talrarix.base.ui.BaseFragment
import com.talrarix.elder.common.util.ReflexUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import mvp.BaseView
import mvp.IPresenter

/**
 *
 * Describe: 基类Fragment
 *
 */
@NBSInstrumented
abstract class BaseEFragment<T : IPresenter, V : ViewBinding> : BaseFragment(), BaseView {
    private var mBinding: V? = null
    private var visibleToUser: Boolean = false
    /**
     * lazy creates the presenter once, on first access, and returns that same instance afterwards.
     */
    private val presenterLazy: Lazy<T> = lazy { ReflexUtils.presenter(javaClass) }

    //    Get presenter by generic
    private fun getPresenter(): T {
        return presenterLazy.value
    }

    //    Get the presenter functionality.
    val presenterInstance: T
        get() = getPresenter()

    //    Return bindlayout
    val binding: V
        get() = mBinding ?: throw UninitializedPropertyAccessException("mBinding")

    fun binding(): V = binding

    private var lastClickTime = 0L

    // 防止连续点击：距上次放行的点击不到 1 秒时返回 true
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        // A blocked click leaves lastClickTime unchanged, so the window counts from the last
        // allowed click. For example, a click allowed at 10,000 blocks clicks at 10,400 and
        // 10,999, and the click at 11,000 is allowed again because 1,000 is not below 1000.
        if (now - lastClickTime < 1000) return true
        lastClickTime = now
        return false
    }

    /**
     * Returns the last value given to setLoading, not whether the fragment is shown.
     */
    open fun isVisibleToUser(): Boolean {
        return this.visibleToUser
    }

    //    Sets loading state
    override fun setLoading(state: Boolean) {
        this.visibleToUser = state
        if (state) TextFormatUtils.hideKeyboard(hostActivity())
    }

    /**
     * requireActivity throws when the fragment is detached, and the cast throws when the host is
     * not a BaseActivity.
     */
    override fun self(): BaseActivity {
        return requireActivity() as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.talrarix.elder.base.BaseEFragment", container)
        // Built only when null, so a view recreated after onDestroyView returns the same root as
        // before.
        if (mBinding == null) {
            mBinding = ReflexUtils.viewBinding(javaClass, layoutInflater)
        }
        val bindingRoot = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.talrarix.elder.base.BaseEFragment")
        return bindingRoot
    }

    //  Detach presenter
    override fun onDestroy() {
        getPresenter().detachView()
        super.onDestroy()
    }

    //    Bind presenter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every onViewCreated, so a recreated view attaches the presenter again. The
        // hooks then act on the binding reused from onCreateView.
        getPresenter().attachView(this)
        binding.onBindingCreated()
        binding.onBindingReady()
        initRefresh()
        getPresenter().onPresenterCreated()

        // Apply pending bindings if using ViewDataBinding
        (mBinding as? ViewDataBinding)?.executePendingBindings()
    }

    open fun V.onBindingCreated() {}

    open fun T.onPresenterCreated() {}

    open fun V.onBindingReady() {}

    // 下拉刷新等一次性设置，在 onBindingReady 之后调用
    open fun initRefresh() {}

    // 页面重新可见时（onResume、从隐藏切回）恢复状态栏并刷新界面
    open fun restoreStatusBar() {}

    open fun refreshUi() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            restoreStatusBar()
            refreshUi()
        }
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.talrarix.elder.base.BaseEFragment")
        super.onResume()
        // A hidden fragment skips the refresh here; onHiddenChanged runs it once the fragment is
        // shown.
        if (!isHidden) {
            restoreStatusBar()
            refreshUi()
        }
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.talrarix.elder.base.BaseEFragment")
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.talrarix.elder.base.BaseEFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.talrarix.elder.base.BaseEFragment")
    }
}
