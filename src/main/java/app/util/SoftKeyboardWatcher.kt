/*
 * Watches a global layout listener on the content view of an Activity or Dialog and infers whether
 * the soft keyboard is shown. On each layout pass, onGlobalLayout subtracts the bottom of the
 * window's visible frame from the screen height and treats more than 300 px as an open keyboard.
 * Only changes in that state are reported, to both the lambda callback and the
 * KeyboardChangeListener, along with the measured height. The listener is attached in init only
 * when both the view and the window are found, and detachLayoutListener removes it when the screen
 * goes away.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

/**
 * 监听软键盘的显示和隐藏，支持Activity或Dialog。
 */
class SoftKeyboardWatcher(contextObj: Any) : ViewTreeObserver.OnGlobalLayoutListener {
   private var contentView: View? = null
   private var keyboardVisible = false
   private var window: Window? = null

   private var callback: ((visible: Boolean, keyboardHeight: Int) -> Unit)? = null
   private var listener: KeyboardChangeListener? = null

   /**
    * 初始化 SoftKeyboardWatcher 实例，设置 Activity 或 Dialog 的布局监听器
    * @param contextObj 界面对象
    */
   init {
      if (contextObj is Activity) {
         contentView = findContentView(contextObj)
         window = contextObj.window
      } else if (contextObj is Dialog) {
         contentView = findContentView(contextObj)
         window = contextObj.window
      }
      // Any other object type, or a missing content view, leaves the watcher inert and
      // onGlobalLayout returns early.
      if (contentView != null && window != null) attachLayoutListener()
   }

   private fun attachLayoutListener() {
      contentView!!.viewTreeObserver.addOnGlobalLayoutListener(this)
   }

   /**
    * 查找 Activity 的内容视图
    * @param activity 活动实例
    * @return 内容视图
    */
   private fun findContentView(activity: Activity): View? {
      return activity.findViewById(android.R.id.content)
   }

   /**
    * 查找 Dialog 的内容视图
    * @param dialog
    * @return 内容视图
    */
   private fun findContentView(dialog: Dialog): View? {
      return dialog.findViewById(android.R.id.content)
   }

   /**
    * 关闭布局监听器
    * Dialog 或 Activity 在销毁到时候启用
    */
   fun detachLayoutListener() {
      contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
   }

   private fun getScreenHeight(): Int {
      val display = window!!.windowManager.defaultDisplay
      val outSize = Point()
      display.getSize(outSize)
      return outSize.y // 获取屏幕的高度
   }

   /**
    * 设置键盘变化回调函数
    * @param callback
    */
   fun setCallback(callback: ((visible: Boolean, keyboardHeight: Int) -> Unit)?) {
      this.callback = callback
   }

   /**
    * 键盘变化监听器接口
    */
   interface KeyboardChangeListener {
      fun onKeyboardChanged(visible: Boolean, keyboardHeight: Int)
   }

   /**
    * 设置键盘变化监听器
    * @param listener
    */
   fun setListener(listener: KeyboardChangeListener?) {
      this.listener = listener
   }

   override fun onGlobalLayout() {
      if (contentView == null || window == null) return
      // A height of zero means the view has not been laid out yet, so no measurement is taken.
      if (contentView!!.height == 0) return

      val screenHeight = getScreenHeight()

      val r = Rect()
      window!!.decorView.getWindowVisibleDisplayFrame(r)

      // Example: a screen 2000 px tall with a visible bottom at 1200 gives 800, which counts as
      // visible.
      val keypadHeight = screenHeight - r.bottom //虚拟键盘的高度 = 屏幕高度 - 可见区的底部坐标
      val visible = keypadHeight > 300
      // keyboardVisible starts false, so nothing is reported until the keyboard first appears, and
      // repeated layouts with the same state stay silent.
      if (keyboardVisible != visible) {
         keyboardVisible = visible
         callback?.invoke(visible, keypadHeight)
         listener?.onKeyboardChanged(visible, keypadHeight)
      }
   }

   companion object
}
