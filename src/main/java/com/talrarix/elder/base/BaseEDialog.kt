/*
 * Dialog counterpart of the base activity. The ViewBinding of type V is built in onCreateView and
 * reused if the view is created again. bindContent attaches the lazily created presenter and runs
 * onBindingCreated, onBindingReady and onPresenterCreated. It then hands this dialog to a title
 * bar if the layout has one. Lifecycle callbacks are wrapped in NBS tracing calls, with begin
 * calls before super and end calls after it.
 */
package com.talrarix.elder.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util.TextFormatUtils
import com.talrarix.base.common.layout.TitleBarLayout
import com.talrarix.base.ui.BaseActivity
import com.talrarix.base.ui.BaseDialog
import com.talrarix.elder.R
import com.talrarix.elder.common.util.ReflexUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import mvp.BaseView
import mvp.IPresenter

/**
 *
 * Describe: 基类dialog
 *
 */
@NBSInstrumented
abstract class BaseEDialog<T : IPresenter, V : ViewBinding> : BaseDialog(), BaseView {
    private var mBinding: V? = null
    private val presenterLazy: Lazy<T> = lazy { ReflexUtils.presenter(javaClass) } //Get presenter by generic
    private var visibleToUser: Boolean = false

    val binding: V
        get() = mBinding ?: throw UninitializedPropertyAccessException("mBinding")

    fun binding(): V = binding

    val presenterInstance: T
        get() = getPresenter()

    /**
     * requireActivity throws when the dialog is not attached, and the cast throws when the host is
     * not a BaseActivity.
     */
    override fun self(): BaseActivity {
        return requireActivity() as BaseActivity
    }

    private fun getPresenter(): T {
        return presenterLazy.value
    }

    /**
     * Records the state and hides the host's keyboard only when loading starts.
     */
    override fun setLoading(state: Boolean) {
        visibleToUser = state
        if (state) TextFormatUtils.hideKeyboard(hostActivity())
    }

    /**
     * Being final, this leaves subclasses to customise through the three hooks. It reads binding,
     * so it has to run after onCreateView has built it.
     */
    final override fun bindContent() {
        getPresenter().attachView(this)
        binding.onBindingCreated()
        binding.onBindingReady()
        getPresenter().onPresenterCreated()
        setupTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.talrarix.elder.base.BaseEDialog", container)
        // Building the binding only when it is null means a recreated view returns the same root
        // as before.
        if (mBinding == null) {
            mBinding = ReflexUtils.viewBinding(javaClass, layoutInflater)
        }
        val bindingRoot = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.talrarix.elder.base.BaseEDialog")
        return bindingRoot
    }

    override fun onDestroy() {
        // Detaching in onDestroy rather than onDestroyView keeps the presenter attached across
        // view recreation until the dialog itself is destroyed.
        getPresenter().detachView()
        super.onDestroy()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.talrarix.elder.base.BaseEDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.talrarix.elder.base.BaseEDialog")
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
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.talrarix.elder.base.BaseEDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.talrarix.elder.base.BaseEDialog")
    }

    open fun V.onBindingCreated() {}

    open fun T.onPresenterCreated() {}

    open fun V.onBindingReady() {}

    /**
     * Looks up R.id.toolbar_layout in the binding. A layout without it gives null and nothing
     * changes, and any exception from the lookup or the assignment is swallowed.
     */
    private fun setupTitleBar() {
        try {
            val titleLayout: TitleBarLayout? = mBinding?.root?.findViewById<TitleBarLayout?>(R.id.toolbar_layout)
            titleLayout?.mFragmentContext = this
        } catch (ex: Exception) {
        }
    }

    companion object
}
