/*
 * Shows a choice between long term and non-long term and reports it through callback: true for
 * long term, false for non-long term, then dismisses. Cancel dismisses without invoking callback.
 * The companion show builds the dialog, attaches the callback and displays it tagged with the
 * class's simple name. onCreateView inflates the binding once, and bindContent relies on it for
 * the click handlers and elder-mode text sizes.
 */
package com.talrarix.base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.booking3.AppTypeManager
import com.talrarix.base.R
import com.talrarix.base.databinding.DialogValiditytypeBinding
import com.talrarix.base.ui.BaseDialog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class DialogValidityType : BaseDialog() {

    /**
     * Lateinit, so bindContent throws if it runs before onCreateView has assigned it.
     */
    private lateinit var mBinding: DialogValiditytypeBinding

    /**
     * Held only as a field and not in arguments, so an instance recreated through the no-arg
     * constructor has null here and the two choice buttons only dismiss.
     */
    var callback: ((Boolean) -> Unit)? = null

    override fun bindContent() {
        windowAnimation = R.style.DialogBaseAnimation
        // Larger text in elder mode
        if(AppTypeManager.isElderApp()){
            mBinding.tvLongTerm.textSize = 18F
            mBinding.tvNonLongTerm.textSize = 18F
            mBinding.tvCancel.textSize = 18F
        }
        mBinding.tvLongTerm.setOnClickListener(::onLongTermClick)
        mBinding.tvNonLongTerm.setOnClickListener(::onNonLongTermClick)
        mBinding.tvCancel.setOnClickListener(::onCancelClick)

    }

    private fun onLongTermClick(view: View) {
        callback?.invoke(true)
        dismiss()
    }

    private fun onNonLongTermClick(view: View) {
        callback?.invoke(false)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object {
        fun show(activity: AppCompatActivity, call: (Boolean) -> Unit) {
            DialogValidityType().apply {
                callback = call
            }.showIn(activity, DialogValidityType::class.java.simpleName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the first inflated binding when the view is created again, so listeners and sizes
        // set on it stay attached.
        if (!::mBinding.isInitialized) {
            mBinding = DialogValiditytypeBinding.inflate(inflater, container, false)
        }
        return mBinding.root
    }

}
