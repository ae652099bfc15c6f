/*
 * Gives bottom-sheet dialogs a common base. onCreateDialog builds a BottomSheetDialog with a
 * transparent style, and onViewCreated runs initViews, keeps the soft keyboard hidden and then
 * calls initContent. When autoAdjust is true, onStart calls applySheetLayout. applySheetLayout
 * sets the sheet's height and peek height and installs a callback. The callback dismisses the
 * dialog when the sheet slides fully hidden, reports each slide to AnalyticsTracker and resets a
 * hidden sheet to collapsed.
 */
package com.talrarix.base.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.talrarix.base.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnolia.talrarix.common.utils.AnalyticsTracker
import app.util.AppUtil

abstract class BaseSheetDialog : BottomSheetDialogFragment() {
    /**
     * 0 means "compute on first layout"; once computed it is kept for later onStart calls.
     */
    @JvmField
    protected var sheetHeight: Int = 0
    @JvmField
    protected var peekHeight: Int = 0

    lateinit var hostActivity: AppCompatActivity
    @JvmField
    protected var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * When false, onStart skips applySheetLayout, so a subclass must call it itself.
     */
    @JvmField
    protected var autoAdjust = true
    protected fun applySheetLayout() {
        if (sheetHeight == 0) {
            // E.g. a 2340 px screen with an 80 px top bar gives 2260 px.
            sheetHeight = AppUtil.getScreenHeight(hostActivity) - AppUtil.getTopBarHeight()
        }

        val dialog = this.dialog as BottomSheetDialog
        // Throws if the dialog has no window.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        val sheet = dialog.delegate
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // If the sheet view is not found, only the gravity is applied.
        if (sheet != null) {
            val params = sheet.layoutParams
            (params as CoordinatorLayout.LayoutParams).height = sheetHeight
            this.bottomSheetBehavior = BottomSheetBehavior.from(sheet)
            (this.bottomSheetBehavior as BottomSheetBehavior<FrameLayout>).setPeekHeight(this.peekHeight)
            (this.bottomSheetBehavior as BottomSheetBehavior<FrameLayout>).setBottomSheetCallback(object:
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // -1 is the fully hidden end of the slide range, which dismisses the dialog;
                    // the slide is still reported afterwards.
                    if (slideOffset == -1.0F) {
                        this@BaseSheetDialog.dismiss()
                    }
                    AnalyticsTracker.trackSlide(
                        this@BaseSheetDialog.peekHeight,
                        slideOffset
                    )
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // 隐藏时恢复为折叠状态
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        (this@BaseSheetDialog.bottomSheetBehavior as BottomSheetBehavior<FrameLayout>).setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }

                }

            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
            hostActivity = context as AppCompatActivity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the default dialog from super is used.
        return if(context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
        }

    }

    override fun onStart() {
        super.onStart()
        if(autoAdjust) {
            this.applySheetLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        // Throws when the fragment has no dialog or window.
        this.dialog!!.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        this.initContent()
    }

    protected open fun initViews(view: View) {

    }

    /**
     * Called at the end of onViewCreated, after initViews and the soft-input setup.
     */
    protected abstract fun initContent()
}
