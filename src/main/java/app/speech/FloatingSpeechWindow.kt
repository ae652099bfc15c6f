/*
 * Shows a SpeechView as a draggable floating window added directly to the activity's
 * WindowManager, and slides it to the left or right screen edge after a drag. show() must run
 * first, because it creates the view, the window manager and the layout params that every other
 * method and the touch listener use through lateinit fields. A drag moves layoutParams by
 * raw-coordinate deltas and refreshes the window. On release, a ValueAnimator slides x to the
 * chosen edge, and only one animator is kept at a time. dismiss() cancels that slide and removes
 * the view.
 */
package app.speech

import android.animation.ValueAnimator
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtil
import app.util.dpToPxInt
import com.talrarix.elder.speech.widget.SpeechView
import kotlin.math.abs

/**
 * 悬浮球类
 */
class FloatingSpeechWindow(context: AppCompatActivity) : SpeechWindowBase(context) {

    private lateinit var speechView : SpeechView
    private lateinit var windowManager : WindowManager
    private lateinit var layoutParams: WindowManager.LayoutParams
    private var animator: ValueAnimator? = null

    /**
     * The listener keeps the previous raw position, so each ACTION_MOVE adds only the change since
     * the last event. downRawX is kept to tell a drag from a tap on release.
     */
    private val touchListener = object: View.OnTouchListener{
        private var downRawX = 0f
        private var lastRawX = 0f
        private var lastRawY = 0f
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    //手指落下
                    downRawX = event.rawX
                    lastRawX = downRawX
                    lastRawY = event.rawY
                }

                MotionEvent.ACTION_MOVE->{
                    //手指移动
                    val x = event.rawX - lastRawX
                    val y = event.rawY - lastRawY
                    // Each delta is truncated by toInt before lastRawX/lastRawY advance, so the
                    // fractional part of every move is dropped rather than accumulated.
                    layoutParams.x = layoutParams.x + x.toInt()
                    layoutParams.y = layoutParams.y + y.toInt()
                    //刷新
                    windowManager.updateViewLayout(speechView, layoutParams)
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                }

                MotionEvent.ACTION_UP-> {
                    val upRawX = event.rawX
                    //手指松开时开始判断返回0还是屏幕的宽度
                    val isRight = (upRawX - AppUtil.getRealScreenWidth(null) / 2) >= 0

                    val targetWidth = if (isRight) {
                        val screenWidth = AppUtil.getRealScreenWidth(null)
                        // The right-edge target leaves the view flush with the edge. For example,
                        // 1080 - 150 = 930.
                        screenWidth - speechView.getSpeechWidth()
                    } else {
                        0f
                    }

                    // Slides only if the finger moved horizontally. The slide starts from the
                    // window's current x.
                    if (downRawX != lastRawX) {
                        animateWindowX(layoutParams.x, targetWidth.toInt())
                    }
                    // 手指抬起的时候  如果按下的X坐标与抬起X坐标相差不多 就默认认为是一次点击事件
                    // 事件不会进入到onClick
                    if (abs(downRawX - lastRawX) > 5) {
                        // Only horizontal travel is checked, so a drag that moves purely
                        // vertically falls through to return false and can still reach onClick.
                        return true
                    }
                }
            }
            // 返回false  让onClick能够收到来自父类的事件
            return false
        }
    }

    /**
     * Any running slide is cancelled first, so two animators never write layoutParams.x at once.
     * The new slide is linear, lasts 500 ms and plays once.
     */
    private fun animateWindowX(start: Int, end: Int) {
        cancelAnimator()
        animator = ValueAnimator.ofInt(start, end)
        animator!!.apply {
            this.duration = 500
            this.repeatCount = 0
            addUpdateListener { animation -> updateWindowX(animation) }
            this.interpolator = LinearInterpolator()
            this.start()
        }
    }

    private fun updateWindowX(animation: ValueAnimator) {
        // 获取 x 轴当前的值
        val animatedValue = animation.animatedValue as Int
        // Each animation frame writes the interpolated x and pushes it to the window.
        layoutParams.x = animatedValue
        // fails early if the view was never created
        speechView
        //刷新
        windowManager.updateViewLayout(speechView,layoutParams)
    }

    private fun cancelAnimator() {
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
    }

    /**
     * removeViewImmediate detaches the view synchronously. Calling dismiss before show() throws,
     * because the lateinit fields are still unset.
     */
    override fun dismiss() {
        cancelAnimator()
        windowManager.removeViewImmediate(speechView)
    }

    override fun showSpeech(speechText: String) {
        speechView.setSpeechText(speechText)
        speechView.updateIcon()
    }

    override fun show() {
        speechView = SpeechView(activity)
        windowManager = activity.getSystemService("window") as WindowManager
        layoutParams = WindowManager.LayoutParams()
        //设置宽高
        layoutParams.width = speechView.getSpeechWidth()
        layoutParams.height = speechView.getSpeechWidth()
        // New LayoutParams start at x = 0 and y = 0, so += places the view at the right edge and
        // 300 dp above the screen bottom, measured from the top-left origin set by the gravity
        // below.
        layoutParams.x += AppUtil.getRealScreenWidth(activity)-speechView.getSpeechWidth()
        layoutParams.y += AppUtil.getScreenHeight(activity) - this.dpToPxInt(300).toInt()
        // FLAG_NOT_FOCUSABLE keeps key input away from the ball. FLAG_NOT_TOUCH_MODAL passes
        // touches outside the ball on to the window behind it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or  WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        speechView.setOnTouchListener(touchListener)
        windowManager.addView(speechView,layoutParams)
    }
}
