/*
 * Shows a loading dialog built from a fixed layout, created and shown through the factory under
 * the class's simple name as the fragment tag. The factory sets the argument flags and attaches an
 * optional dismiss callback. The dismissed flag, set in dismiss(), lets onDismiss tell a dismissal
 * made through dismiss() from any other kind, so the callback fires only for the other kind.
 */
package com.talrarix.base.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zalnolia.talrarix.common.bottomsheet.BaseBottomSheet.DismissCallback
import com.talrarix.base.R
import com.talrarix.base.ui.BaseDialog

open class DialogLoading : BaseDialog() {

    private var dismissed = false
    private var dismissCallback: DismissCallback? = null

    override fun bindContent() {

    }

    override fun dismiss() {
        // Set before super.dismiss() so that onDismiss, reached through this dismissal, sees true
        // and skips the callback.
        dismissed = true
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_loading, container, false)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only dismissals not triggered through dismiss() notify the callback
        if (!dismissed) {
            dismissCallback?.onDismiss()
        }
        super.onDismiss(dialog)
    }

    companion object Factory {

        fun show(fragmentManager: FragmentManager): DialogLoading {
            return DialogLoading.showWithCallback(fragmentManager, null)
        }

        /**
         * The callback is held in a field rather than in the arguments bundle, so an instance
         * recreated from saved state has a null callback.
         */
        fun showWithCallback(fragmentManager: FragmentManager, dismissCallback: DismissCallback?): DialogLoading {
            val dialog = DialogLoading()
            val bundle = Bundle()
            bundle.putBoolean("touch_outside", false)
            bundle.putString("style", "transparentDialog")
            dialog.arguments = bundle
            dialog.dismissCallback = dismissCallback
            dialog.show(fragmentManager, DialogLoading::class.java.simpleName)
            return dialog
        }
    }

}
