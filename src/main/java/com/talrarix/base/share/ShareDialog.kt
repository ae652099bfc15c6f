/*
 * Shows a dialog fragment with a grid of share platforms for one ShareModel and runs the share the
 * user picks. showDialog packs the model into the arguments under "data" and sets the listener
 * field. bindContent reads the model back, builds the grid from its shareTypes and wires each tap
 * to ShareManager.share. onCreateView inflates the binding that bindContent uses. The lifecycle
 * overrides wrap the framework calls with NBS instrumentation calls before and after super.
 */
package com.talrarix.base.share

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.talrarix.base.databinding.DialogBaseShareBinding
import com.talrarix.base.model.base.ShareModel
import com.talrarix.base.ui.BaseDialog
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.booking3.AppTypeManager
import platform.SharePlatform
import share2.PromptCallback
import share2.ShareManager

@NBSInstrumented
class ShareDialog : BaseDialog() {

    private lateinit var mBinding: DialogBaseShareBinding
    private lateinit var shareModel: ShareModel

    /**
     * Held only as a field and not in the arguments, so it is not among what a recreated fragment
     * gets back from its Bundle.
     */
    var listener: PromptCallback? = null

    override fun bindContent() {
        // Without a "data" argument, the method returns before any layout manager or adapter is
        // set.
        shareModel = (arguments?.getSerializable("data") ?: return) as ShareModel
        // Exactly five types give five columns; any other count uses four, so three types leave a
        // column empty and six wrap onto a second row.
        if (shareModel.shareTypes.size == 5) {
            mBinding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        } else {
            mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        }
        val types = shareModel.shareTypes
        val adapter = ShareAdapter(types)
        mBinding.recyclerView.adapter = adapter
        // The share starts first, then the listener's onNotice receives the type and its platform
        // name, and the dialog closes last.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)!!.apply {
                ShareManager.share(hostActivity, this, shareModel, this@ShareDialog.listener)
                this@ShareDialog.listener?.onNotice(this, SharePlatform.getName(this))
            }
            this@ShareDialog.dismiss()
        }

        if (AppTypeManager.isElderApp()) {
            mBinding.tvTitle.let {
                it.textSize = 21f
                it.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(ShareDialog::class.java.getName(), "com.talrarix.base.share.ShareDialog", container)
        // An existing binding is reused, so a later onCreateView returns the same root view
        // instead of inflating a new one.
        if (!::mBinding.isInitialized)
            mBinding = DialogBaseShareBinding.inflate(inflater, container, false)
        return mBinding.root.apply {
            NBSFragmentSession.fragmentOnCreateViewEnd(ShareDialog::class.java.getName(), "com.talrarix.base.share.ShareDialog")
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: AppCompatActivity, shareModel: ShareModel) {
            showDialog(activity, shareModel)
        }

        /**
         * When called through show, the listener defaults to null, so both ShareManager.share and
         * the onNotice step receive null.
         */
        fun showDialog(activity: AppCompatActivity, shareModel: ShareModel, listener: PromptCallback? = null) {
            ShareDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("data", shareModel)
                    putBoolean("touch_outside", true)
                    putBoolean("cancelable", true)
                }
                this.listener = listener
            }.show(activity.supportFragmentManager, ShareDialog::class.java.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(ShareDialog::class.java.getName())
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(ShareDialog::class.java.getName())
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(ShareDialog::class.java.getName(), isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(ShareDialog::class.java.getName(), "com.talrarix.base.share.ShareDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(ShareDialog::class.java.getName(), "com.talrarix.base.share.ShareDialog")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(ShareDialog::class.java.getName(), "com.talrarix.base.share.ShareDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(ShareDialog::class.java.getName(), "com.talrarix.base.share.ShareDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, ShareDialog::class.java.getName())
        super.setUserVisibleHint(isVisibleToUser)
    }
}
