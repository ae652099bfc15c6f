/*
 * Base bottom-sheet dialog fragment that inflates a ViewBinding of type V by reflection, keeps it
 * across view recreations, and lets subclasses fill it through two extension hooks. onCreateView
 * builds or reuses the binding and returns its root. initContent then runs setupBinding, then
 * bindData, and flushes pending expressions for data-binding layouts. Each lifecycle override
 * wraps the superclass call with NBSFragmentSession or NBSTraceEngine calls keyed by the runtime
 * class name.
 */
package com.talrarix.elder.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

import com.talrarix.base.ui.BaseSheetDialog
import com.talrarix.elder.common.util.ReflexUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
abstract class BaseESheetDialog<V : ViewBinding> : BaseSheetDialog() {

    /**
     * Set only in onCreateView, so anything that reads it before the first view creation,
     * initContent included, throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: V

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // The begin call here and the end call below bracket the binding work, so the measured
        // span covers it.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.javaClass.name, "com.talrarix.elder.base.BaseESheetDialog", container)
        // The binding is created once and reused when the view is created again
        if (!::mBinding.isInitialized) {
            // Uses the fragment's layoutInflater property rather than the inflater parameter, and
            // container is not passed on.
            mBinding = ReflexUtils.viewBinding(javaClass, layoutInflater)
        }
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this.javaClass.name, "com.talrarix.elder.base.BaseESheetDialog")
        return root
    }

    /**
     * Final so the order stays fixed: setupBinding runs before bindData, and pending data-binding
     * expressions are flushed last so views show bound values at once; plain ViewBindings skip the
     * flush.
     */
    final override fun initContent() {
        mBinding.setupBinding()
        mBinding.bindData()
        (mBinding as? ViewDataBinding)?.executePendingBindings()
    }

    /**
     * Default does nothing; subclasses override it with the binding as receiver.
     */
    open fun V.setupBinding()  {}

    open fun V.bindData()  {}

    companion object {}

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.javaClass.name,"com.talrarix.elder.base.BaseESheetDialog");
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(this.javaClass.name,"com.talrarix.elder.base.BaseESheetDialog");
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.javaClass.name, "com.talrarix.elder.base.BaseESheetDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this.javaClass.name, "com.talrarix.elder.base.BaseESheetDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(this.javaClass.name)
    }

    override fun onPause() {
        // Only a pause notice is sent, before super.onPause, with the current visibility; there is
        // no end call.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.javaClass.name, this.isVisible)
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
