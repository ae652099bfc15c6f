/*
 * Shows a single-button message dialog built from a DialogModel. Every companion entry point
 * funnels into presentDialog. presentDialog packs the model and display flags into the fragment
 * arguments, keeps the optional confirm and link callbacks in fields, and passes the instance to
 * showIn under the tag DialogAlert. bindContent later reads the model back from the arguments and
 * fills the title, message and button of the binding inflated in onCreateView, so onCreateView
 * must have run first. The lifecycle overrides only add NBS tracing around the framework calls.
 */
package com.talrarix.base.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.booking3.AppTypeManager
import app.util.dpToPxInt
import app.util.HtmlTextHelper
import com.talrarix.base.databinding.DialogBaseAlertBinding
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.BaseDialog
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * 仅仅是弹窗，只有一个确定按钮
 */
@NBSInstrumented
class DialogAlert : BaseDialog() {
    /**
     * Inflated on the first onCreateView and reused after that; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogBaseAlertBinding

    /**
     * These callbacks live only in fields, not in the arguments Bundle, so an instance the
     * framework recreates from its arguments starts with both null, and the guarded invocations
     * then skip them.
     */
    private var onConfirmClick: (() -> Unit)? = null
    private var onLinkClick: ((String, Int) -> Unit)? = null

    companion object {

        /**
         * @param activity - 目前是必须为activity
         */
        @JvmStatic
        fun showDialog(activity: AppCompatActivity, dialogModel: DialogModel) {
            showDialogWithCallback(activity, dialogModel, null)
        }

        /**
         * 同 showDialogWithCallback
         */
        @JvmStatic
        @JvmOverloads
        fun show(activity: AppCompatActivity, dialogModel: DialogModel, onConfirmClick: (() -> Unit)? = null) {
            showDialogWithCallback(activity, dialogModel, onConfirmClick)
        }

        /**
         * 同 showMessageWithCallback
         */
        @JvmStatic
        fun showAlert(activity: AppCompatActivity, content: String, onConfirmClick: () -> Unit) {
            showMessageWithCallback(activity, content, onConfirmClick)
        }

        /**
         * @param activity - 目前是必须为activity
         */
        fun showDialogWithCallback(
            activity: AppCompatActivity,
            dialogModel: DialogModel,
            onConfirmClick: (() -> Unit)?,
        ) {
            // Link taps reach no callback on this path because onLinkClick is passed as null.
            presentDialog(activity, dialogModel, null, onConfirmClick)
        }

        fun presentDialog(
            activity: AppCompatActivity,
            dialogModel: DialogModel,
            onLinkClick: ((String, Int) -> Unit)?,
            onConfirmClick: (() -> Unit)?,
        ) {
            // onLinkClick is assigned unconditionally, so a null argument clears it, while
            // setOnConfirmClick is only called for a non-null callback.
            DialogAlert().apply {
                arguments = buildArgs(dialogModel)
                if (onConfirmClick != null) {
                    setOnConfirmClick(onConfirmClick)
                }
                this.onLinkClick = onLinkClick
            }.showIn(activity, DialogAlert::class.java.simpleName)
        }

        /**
         * @param activity - 目前是必须为activity
         */
        @JvmStatic
        fun showMessage(activity: AppCompatActivity, content: String) {
            showMessageWithCallback(activity, content, null)
        }

        /**
         * @param activity - 目前是必须为activity
         */
        @JvmStatic
        fun showMessageWithCallback(
            activity: AppCompatActivity,
            content: String,
            onConfirmClick: (() -> Unit)?,
        ) {
            val dialogModel = DialogModel(content)
            showDialogWithCallback(activity, dialogModel, onConfirmClick)
        }

        /**
         * The model is stored as Serializable under dialogInfoModel, which bindContent reads back;
         * the two booleans copy the model's isTouchSide and isCancel flags.
         */
        private fun buildArgs(dialogModel: DialogModel): Bundle =
            Bundle().apply {
                putSerializable("dialogInfoModel", dialogModel)
                putString("style", "alertDialog")
                putBoolean("touch_outside", dialogModel.isTouchSide)
                putBoolean("cancelable", dialogModel.isCancel)
            }
    }

    fun setOnConfirmClick(onConfirmClick: (() -> Unit)?) {
        this.onConfirmClick = onConfirmClick
    }

    override fun bindContent() {
        widthRatio = 0.8
        // 从Bundle中取出 DialogModel 对象
        val dialogModel = arguments?.getSerializable("dialogInfoModel") as DialogModel? ?: return

        if (dialogModel.isShowHtml) {
            // The lambda reads onLinkClick when a link is tapped, not when content is bound, so a
            // callback assigned after binding is still used.
            HtmlTextHelper.setTextWithLinks(mBinding.tvMsginfo, dialogModel.content) { s, i ->
                if (onLinkClick != null) {
                    onLinkClick!!.invoke(s, i)
                }
            }
        } else {
            mBinding.tvMsginfo.text = dialogModel.content
        }

        // Zero means no override; only a non-zero gravity is applied, and it goes to the title,
        // not the message.
        if (dialogModel.gravity != 0) {
            mBinding.tvInfoTitle.gravity = dialogModel.gravity
        }
        // TextUtils.isEmpty is true for both null and "", so either case hides the title view.
        if (!TextUtils.isEmpty(dialogModel.title)) {
            mBinding.tvInfoTitle.visibility = View.VISIBLE
            if (dialogModel.titleHtmlClick) {
                HtmlTextHelper.setTextWithLinks(mBinding.tvInfoTitle, dialogModel.title ?: "") { s, i ->
                    if (onLinkClick != null) {
                        onLinkClick!!.invoke(s, i)
                    }
                }
            } else {
                mBinding.tvInfoTitle.text = dialogModel.title
            }
        } else {
            mBinding.tvInfoTitle.visibility = View.GONE
        }
        // An empty confirmString keeps the button text from the layout.
        if (!TextUtils.isEmpty(dialogModel.confirmString)) {
            mBinding.tvConfirm.text = dialogModel.confirmString
        }
        // The callback runs before dismiss, so it executes while the dialog is still showing; the
        // dialog closes whether or not a callback was set.
        mBinding.tvConfirm.setOnClickListener { v: View? ->
            if (onConfirmClick != null) {
                onConfirmClick!!.invoke()
            }
            dismiss()
        }

        //适老化
        if (AppTypeManager.isElderApp()) {
            // Elder mode uses 18/20/20 for title, message and button (the float setter is in sp)
            // and a button height of dpToPxInt(56); the regular branch uses 16/15/17 and 48.
            mBinding.tvInfoTitle.textSize = 18f
            mBinding.tvMsginfo.textSize = 20f
            mBinding.tvConfirm.textSize = 20f
            // The existing params are edited and reassigned so the view requests a new layout with
            // the changed height.
            mBinding.tvConfirm.layoutParams =
                (mBinding.tvConfirm.layoutParams).apply {
                    height = dpToPxInt(56).toInt()
                }
        } else {
            mBinding.tvInfoTitle.textSize = 16f
            mBinding.tvMsginfo.textSize = 15f
            mBinding.tvConfirm.textSize = 17f
            mBinding.tvConfirm.layoutParams =
                (mBinding.tvConfirm.layoutParams).apply {
                    height = dpToPxInt(48).toInt()
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(DialogAlert::class.java.name, "com.talrarix.base.ui.dialog.DialogAlert", container)
        // Only the first call inflates; attachToParent is false because the returned root is
        // attached by the fragment machinery.
        if (!::mBinding.isInitialized) {
            mBinding = DialogBaseAlertBinding.inflate(
                inflater,
                container,
                false
            )
        }
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(DialogAlert::class.java.name, "com.talrarix.base.ui.dialog.DialogAlert")
        return root
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(DialogAlert::class.java.name, isVisible())
        super.onPause()
    }

    
    override fun onResume() {
        // Begin and end hooks sit on both sides of super so the traced span covers the framework's
        // own resume work.
        NBSFragmentSession.fragmentSessionResumeBegin(DialogAlert::class.java.name, "com.talrarix.base.ui.dialog.DialogAlert")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(DialogAlert::class.java.name, "com.talrarix.base.ui.dialog.DialogAlert")
    }

    
    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(DialogAlert::class.java.name, "com.talrarix.base.ui.dialog.DialogAlert")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(DialogAlert::class.java.name, "com.talrarix.base.ui.dialog.DialogAlert")
    }

    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, DialogAlert::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the fragment's creation falls inside the trace.
        NBSTraceEngine.startTracingInFragment(DialogAlert::class.java.name)

        super.onCreate(savedInstanceState)

        NBSFragmentSession.fragmentOnCreateEnd(DialogAlert::class.java.name)
    }

}
