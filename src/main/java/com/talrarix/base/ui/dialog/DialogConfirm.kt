/*
 * Shows a two-button dialog that reports whether the user confirmed, built from a DialogModel. The
 * companion entry points all end in showDialogWithLinkAndCallback. That method puts the model and
 * display flags in the fragment arguments, keeps the result and link callbacks in fields, and
 * calls showIn with the tag DialogConfirm. bindContent then reads the model back and fills the
 * title, message and both buttons of the binding inflated in onCreateView, so the view must be
 * created first. Each button reports true or false through the result callback and then dismisses;
 * the lifecycle overrides only add NBS tracing.
 */
package com.talrarix.base.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.booking3.AppTypeManager
import app.util.dpToPxInt
import app.util.HtmlTextHelper
import com.talrarix.base.databinding.DialogBaseConfirmCancelBinding
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.BaseDialog
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * 两个按钮的
 */
@NBSInstrumented
class DialogConfirm : BaseDialog() {

    /**
     * Receives true from the confirm button and false from the cancel button. It is held only in a
     * field, so an instance recreated from its arguments starts with it null.
     */
    private var onResultCallback: ((Boolean) -> Unit)? = null
    private var onLinkClick: ((String, Int) -> Unit)? = null
    private lateinit var mBinding: DialogBaseConfirmCancelBinding

    /**
     * A single-method listener that showDialog wraps into the Boolean lambda for callers that
     * prefer an interface.
     */
    fun interface ResultListener {
        fun onResult(confirmed: Boolean)
    }

    companion object {

        @JvmStatic
        fun showDialog(
            activity: AppCompatActivity,
            dialogModel: DialogModel,
            listener: ResultListener?
        ) {
            // A lambda is always passed here, so setOnResultCallback runs even when listener is
            // null; a null listener then makes each tap do nothing beyond dismissing.
            showDialogWithLinkAndCallback(
                activity = activity,
                dialogModel = dialogModel,
                onLinkClick = null,
                onResultCallback = { ok ->
                    listener?.onResult(ok)
                }
            )
        }

        /**
         * 同 showDialogWithCallback
         */
        @JvmStatic
        fun show(activity: AppCompatActivity, dialogModel: DialogModel, onResultCallback: ((Boolean) -> Unit)?) {
            showDialogWithCallback(activity, dialogModel, onResultCallback)
        }

        @JvmStatic
        fun showDialogWithCallback(
            activity: AppCompatActivity,
            dialogModel: DialogModel,
            onResultCallback: ((Boolean) -> Unit)?
        ) {
            // Passes null for onLinkClick, so link taps in HTML content reach no callback.
            showDialogWithLinkAndCallback(activity, dialogModel, null, onResultCallback)
        }

        @JvmStatic
        fun showDialogWithLinkAndCallback(
            activity: AppCompatActivity,
            dialogModel: DialogModel,
            onLinkClick: ((String, Int) -> Unit)?,
            onResultCallback: ((Boolean) -> Unit)?
        ) {
            // onLinkClick is set unconditionally, while the result callback is only set when
            // non-null.
            DialogConfirm().apply {
                arguments = buildArgs(dialogModel)
                if (onResultCallback != null) {
                    setOnResultCallback(onResultCallback)
                }
                this.onLinkClick = onLinkClick
            }.showIn(activity, DialogConfirm::class.java.simpleName)
        }

        /**
         * Uses the same keys as DialogAlert: the serialized model under dialogInfoModel, the style
         * string, and the two flags copied from isTouchSide and isCancel.
         */
        private fun buildArgs(dialogModel: DialogModel): Bundle {
            return Bundle().apply {
                putSerializable("dialogInfoModel", dialogModel)
                putString("style", "alertDialog")
                putBoolean("touch_outside", dialogModel.isTouchSide)
                putBoolean("cancelable", dialogModel.isCancel)
            }
        }
    }

    fun setOnResultCallback(onResultCallback: ((Boolean) -> Unit)?) {
        this.onResultCallback = onResultCallback
    }

    override fun bindContent() {
        widthRatio = 0.8
        // 从Bundle中取出 DialogModel 对象
        val dialogModel = arguments?.getSerializable("dialogInfoModel") as DialogModel

        if (dialogModel.isShowHtml) {
            HtmlTextHelper.setTextWithLinks(mBinding.tvMsginfo, dialogModel.content) { s, i ->
                    if (onLinkClick != null) {
                        onLinkClick!!.invoke(s, i)
                    }
            }
        } else {
            mBinding.tvMsginfo.text = dialogModel.content
        }
        // Only a non-zero gravity overrides, and it targets the title, not the message.
        if (dialogModel.gravity != 0) {
            mBinding.tvInfoTitle.gravity = dialogModel.gravity
        }
        // The length is measured on the text now in the view, after any HTML conversion. For
        // example, a 120-character message is left-aligned, while a 99-character one keeps the
        // layout's gravity.
        if (mBinding.tvMsginfo.text.toString().length >= 100) {
            mBinding.tvMsginfo.gravity = Gravity.LEFT
        }
        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(dialogModel.title)) {
            mBinding.tvInfoTitle.visibility = View.VISIBLE
            if (dialogModel.titleHtmlClick) {
                HtmlTextHelper.setTextWithLinks(mBinding.tvInfoTitle, dialogModel.title ?: "") { s, i ->
                    if (onLinkClick != null) {
                        onLinkClick!!.invoke(s, i)
                    }
                }
            } else {
                mBinding.tvInfoTitle.text =
                    dialogModel.title
            }
        } else {
            mBinding.tvInfoTitle.visibility = View.GONE
        }
        // Empty strings keep the layout's default button labels.
        if (!TextUtils.isEmpty(dialogModel.confirmString)) {
            mBinding.tvConfirm.text =
                dialogModel.confirmString
        }
        if (!TextUtils.isEmpty(dialogModel.cancelString)) {
            mBinding.tvCancle.text = dialogModel.cancelString
        }
        // A positive resource id is resolved through hostActivity; zero or below keeps the
        // layout's color.
        if (dialogModel.confirmColorId > 0) {
            mBinding.tvConfirm.setTextColor(
                ContextCompat.getColor(
                    hostActivity,
                    dialogModel.confirmColorId
                )
            )
        }
        // Each button calls the callback first and dismisses after, so the callback runs while the
        // dialog is still showing.
        mBinding.tvConfirm.setOnClickListener { v: View? ->
            if (onResultCallback != null) {
                onResultCallback!!.invoke(true)
            }
            dismiss()
        }
        mBinding.tvCancle.setOnClickListener { v: View? ->
            if (onResultCallback != null) {
                onResultCallback!!.invoke(false)
            }
            dismiss()
        }
        //适老化
        if (AppTypeManager.isElderApp()) {
            // Elder mode uses 18 for the title and 20 for the message and both buttons (the float
            // setter is in sp), with a bottom bar of dpToPxInt(55); otherwise 16/15/17/17 and 48.
            mBinding.tvInfoTitle.textSize = 18f
            mBinding.tvMsginfo.textSize = 20f
            mBinding.tvConfirm.textSize = 20f
            mBinding.tvCancle.textSize = 20f
            // The bottom row's height changes, not each button's; reassigning the params makes the
            // view lay out again.
            mBinding.llBottom.layoutParams =
                (mBinding.llBottom.layoutParams).apply {
                    height = dpToPxInt(55).toInt()
                }
        } else {
            mBinding.tvInfoTitle.textSize = 16f
            mBinding.tvMsginfo.textSize = 15f
            mBinding.tvConfirm.textSize = 17f
            mBinding.tvCancle.textSize = 17f
            mBinding.llBottom.layoutParams =
                (mBinding.llBottom.layoutParams).apply {
                    height = dpToPxInt(48).toInt()
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(DialogConfirm::class.java.name, "com.talrarix.base.ui.dialog.DialogConfirm", container)
        // Inflates only once per instance; later calls return the same root.
        if (!::mBinding.isInitialized) {
            mBinding = DialogBaseConfirmCancelBinding.inflate(inflater, container, false)
        }
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(DialogConfirm::class.java.name, "com.talrarix.base.ui.dialog.DialogConfirm")
        return root
    }

    
    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(DialogConfirm::class.java.name, isVisible())
        super.onPause()
    }

    
    override fun onResume() {
        // Hooks sit on both sides of super so the traced span includes the framework's resume
        // work.
        NBSFragmentSession.fragmentSessionResumeBegin(DialogConfirm::class.java.name, "com.talrarix.base.ui.dialog.DialogConfirm")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(DialogConfirm::class.java.name, "com.talrarix.base.ui.dialog.DialogConfirm")
    }

    
    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(DialogConfirm::class.java.name, "com.talrarix.base.ui.dialog.DialogConfirm")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(DialogConfirm::class.java.name, "com.talrarix.base.ui.dialog.DialogConfirm")
    }

    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, DialogConfirm::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing begins before super.onCreate so creation is included in the trace.
        NBSTraceEngine.startTracingInFragment(DialogConfirm::class.java.name)

        super.onCreate(savedInstanceState)

        NBSFragmentSession.fragmentOnCreateEnd(DialogConfirm::class.java.name)
    }

}
