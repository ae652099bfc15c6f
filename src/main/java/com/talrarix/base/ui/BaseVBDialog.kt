/*
 * Connects a ViewBinding to BaseDialog. onCreateView creates the binding once through
 * ViewBindingUtil from the concrete class and returns its root. bindContent, which BaseDialog
 * calls during window layout, runs the subclass's renderBinding on that binding. Lifecycle
 * callbacks are wrapped with NBS agent begin/end calls around super, tagged with the runtime class
 * name and this base class's name.
 */
package com.talrarix.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util2.ViewBindingUtil
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
abstract class BaseVBDialog<V : ViewBinding> : BaseDialog() {
    /**
     * Set in onCreateView; bindContent only runs later, from onViewCreated or on configuration
     * changes.
     */
    protected lateinit var binding: V

    /**
     * May run several times on the same binding, once per window layout.
     */
    abstract fun V.renderBinding()

    final override fun bindContent() {
        this.binding.renderBinding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            this.javaClass.name, "com.talrarix.base.ui.BaseVBDialog", container
        )

        // The binding is created only once, so later onCreateView calls return the same root view.
        if (!this::binding.isInitialized) {
            // Uses the fragment's own layoutInflater, not the inflater parameter.
            this.binding = ViewBindingUtil.viewBinding(this.javaClass, this.layoutInflater)
        }
        val root = this.binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this.javaClass.name, "com.talrarix.base.ui.BaseVBDialog")
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(this.javaClass.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.javaClass.name, this.isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.javaClass.name, "com.talrarix.base.ui.BaseVBDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(this.javaClass.name, "com.talrarix.base.ui.BaseVBDialog")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance()
            .fragmentSessionStarted(this.javaClass.name, "com.talrarix.base.ui.BaseVBDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this.javaClass.name, "com.talrarix.base.ui.BaseVBDialog")
    }

    override fun setUserVisibleHint(isUserVisibleHint: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isUserVisibleHint, this.javaClass.name)
        super.setUserVisibleHint(isUserVisibleHint)
    }
}
