/*
 * Base view for seats whose background alpha flashes. startAnimation runs a ValueAnimator from 0.1
 * to 0.8 and back. Each frame stores the value in seatBgAlpha and posts a redraw, so subclasses
 * only need to read seatBgAlpha when they draw. When the animation ends, the alpha is put back to
 * 0.1 and one last redraw is posted.
 */
package com.talrarix.base.common.seat

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class BaseSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), SeatAnimatable {
    /** 座位背景Alpha 0.1 - 0.8 */
    protected var seatBgAlpha = 0.1f

    // 座位背景闪烁动画
    private val alphaAnimator = ValueAnimator.ofFloat(0.1f, 0.8f).apply {
        duration = 300
        addUpdateListener(::onAnimationUpdate)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // 闪烁结束后恢复默认背景
                seatBgAlpha = 0.1f
                postInvalidate()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        repeatMode = ValueAnimator.REVERSE // 往返播放
        // With REVERSE and 5 repeats the animator plays 6 runs of 300 ms, about 1.8 s. The runs
        // alternate up and down, so the sixth run ends back at 0.1.
        repeatCount = 5 // 重复次数
    }

    /** 启动座位闪烁动画 */
    override fun startAnimation() {
        alphaAnimator.start()
    }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat. postInvalidate can be called
        // from any thread.
        seatBgAlpha = valueAnimator.animatedValue as Float
        postInvalidate()
    }


}
