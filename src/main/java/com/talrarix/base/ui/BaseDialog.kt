/*
 * Gives dialog fragments a common base. onCreate records startTime and picks a style from the
 * "style" argument. onAttach captures hostActivity, which the bar and layout steps need.
 * onViewCreated sets up the immersion bar, registers this as the key listener and runs
 * applyWindowLayout. applyWindowLayout calls the subclass's bindContent and sizes the width by
 * widthRatio, and onConfigurationChanged runs it again, so bindContent can run several times. show
 * commits through a transaction that tolerates state loss. dismiss hides the keyboard, dismisses,
 * then notifies dismissListener.
 */
package com.talrarix.base.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.talrarix.base.R
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.AppUtil
import app.util.ColorHelper
import app.util.DisposableTags
import app.util.TextFormatUtils
import java.math.RoundingMode
import java.text.DecimalFormat

abstract class BaseDialog : DialogFragment(), DialogInterface.OnKeyListener {
    /**
     * Set in onAttach; reading it before attach throws, and a non-AppCompatActivity context makes
     * the cast fail.
     */
    lateinit var hostActivity: AppCompatActivity

    companion object

    /**
     * Assigned in applyWindowLayout; null until the dialog's window is first laid out.
     */
    @JvmField
    protected var window: Window? = null

    private var startTime: Long = 0
    /**
     * Only called from the dismiss override below.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Applied in applyWindowLayout, so subclasses must set it before the view is created.
     */
    @JvmField
    protected var windowAnimation: Int = R.style.DialogNoAnimation
    /**
     * Fraction of the real screen width; 1.0 means full width. E.g. 0.8 on a 1080 px screen gives
     * 864 px.
     */
    @JvmField
    protected var widthRatio = 1.0

    /**
     * Called from applyWindowLayout only when the dialog and its window exist, after background
     * and gravity are set and before the animation and width.
     */
    protected abstract fun bindContent()

    open fun setDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    open fun initBar(view: View) {
        if (this.shouldInitBar()) {
            // With the keyboard showing, the bar is applied 260 ms later on the main thread in
            // lifecycleScope, which cancels it if the dialog is destroyed first.
            if (with(TextFormatUtils) { hostActivity.isKeyboardVisible() }) {
                // 键盘展开时延迟 260ms 再设置沉浸状态栏
                this.lifecycleScope.launch(Dispatchers.Main) {
                    delay(260L)
                    applyStatusBar()
                }
                return
            }
            this.applyStatusBar()
        }
    }

    fun shouldInitBar(): Boolean {
        return true
    }

    private fun applyStatusBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(ColorHelper.getNavigationBarColorRes())
            .navigationBarDarkIcon(true)
            .init()
    }

    /**
     * Must run before the dialog is created; a missing argument bundle or an unknown or absent
     * "style" falls back to R.style.BaseDialog. Style 0 is STYLE_NORMAL.
     */
    fun applyStyleFromArguments() {
        val arguments = this.arguments
        if (arguments == null) {
            this.setStyle(0, R.style.BaseDialog)
        } else {
            val dialogStyle = arguments.getString("style", "")
            if (dialogStyle == "alertDialog") {
                this.setStyle(0, R.style.AlertDialog)
            } else if (dialogStyle == "transparentDialog") {
                this.setStyle(0, R.style.TransparentDialog)
            } else {
                this.setStyle(0, R.style.BaseDialog)
            }
        }
    }

    open fun showIn(activity: AppCompatActivity, tag: String?) {
        val manager = activity.supportFragmentManager
        this.show(manager, tag)
    }

    override fun dismiss() {
        try {
            val currentFocus = this.dialog?.currentFocus
            if (currentFocus is TextView) {
                val imm = this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        } catch (e: java.lang.Exception) {
        }
        try {
            // Allowing state loss lets dismiss run after the state is saved; any exception here or
            // above is ignored so the listener is still called.
            this.dismissAllowingStateLoss()
        } catch (e: java.lang.Exception) {
        }
        val listener: DialogInterface.OnDismissListener? = this.dismissListener
        if (null != listener) {
            // The listener receives this.dialog, which may already be null.
            listener.onDismiss( this.dialog)
        }
    }

    open fun currentActivity(): AppCompatActivity {
        return hostActivity
    }

    protected open fun adjustLayoutParams(layoutParams: WindowManager.LayoutParams) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as AppCompatActivity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppUtil.onConfigurationChanged(newConfig)
        // Reapplies the window layout, which also runs bindContent again.
        applyWindowLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // startTime is taken before super so getElapsedSeconds includes creation.
        this.startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        this.applyStyleFromArguments()
    }

    override fun onDestroy() {
        DisposableTags.disposeByTag(this)
        super.onDestroy()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // "cancelable" defaults to true when missing or when there are no arguments.
        val bOutsideDismiss = arguments?.getBoolean("cancelable", true) ?: true

        val isForceDismiss = keyCode == KeyEvent.KEYCODE_BACK && !bOutsideDismiss
         // Returning true consumes the back key, so back does not close the dialog only when
         // "cancelable" is false; all other keys pass through.
         return isForceDismiss
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initBar(view)
        this.dialog?.setOnKeyListener(this)
        this.applyWindowLayout()
        var useStatusBarLightMode = false
        if (hostActivity != null) {
            // Light status-bar mode is used only when the host's simple class name starts with
            // HomeActivity or EHomeActivity.
            val hostName = hostActivity.javaClass.simpleName
            useStatusBarLightMode = hostName.startsWith("HomeActivity") || hostName.startsWith("EHomeActivity")
        }

        AppUtil.setStatusBar(this.dialog?.window, useStatusBarLightMode)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // 在新建的 DialogFragment 实例上通过反射把 mDismissed、mShownByMe 置为 false
            val clz = Class.forName("androidx.fragment.app.DialogFragment")
            val obj = clz.getConstructor().newInstance()
            var field = clz.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(obj, false)
            field = clz.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(obj, false)
        } catch (e: java.lang.Exception) {
        }
        // Commits allowing state loss, so showing after onSaveInstanceState does not throw; the
        // reflection above ignores its own failures.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Same formatting as BaseActivity.elapsedSeconds, but measured from this dialog's onCreate.
     */
    fun getElapsedSeconds(): String {
        val diff = System.currentTimeMillis() - this.startTime
        val timeStr = (diff / 1000.0F).toString()
        return try {
            val decimalFormat = DecimalFormat("0.###")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            decimalFormat.format((if (timeStr.isEmpty()) "0" else timeStr).toDouble())
        } catch (e: java.lang.Exception) {
            if (timeStr.isNotEmpty()) timeStr else "0"
        }
    }

    private fun applyWindowLayout() {
        // With arguments, a missing "touch_outside" means true; with no arguments at all the
        // result is false.
        val bOutsideDismiss = this.arguments?.getBoolean("touch_outside", true) ?: false // 外部可点击消失

        val dialog = this.dialog

        if( dialog != null ) {
            dialog.setCanceledOnTouchOutside(bOutsideDismiss)

            this.window = dialog.window
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent)
                window.setGravity(Gravity.CENTER)
                this.bindContent()
                window.setWindowAnimations(this.windowAnimation)

                val attrs = window.attributes
                // The hook runs before the width is assigned, so any width it sets is overwritten.
                this.adjustLayoutParams(attrs)
                if (widthRatio != 1.0) {
                    attrs.width = (AppUtil.getRealScreenWidth(hostActivity) * widthRatio).toInt()
                } else {
                    // -1 is MATCH_PARENT.
                    attrs.width = -1
                }
                window.attributes = attrs
            }
        }
    }
}
