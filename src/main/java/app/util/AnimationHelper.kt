/*
 * Holds view animation helpers: a looping downward drift, a one-shot slide-down, a counting number
 * label, a horizontal shake and a horizontal scale in or out. Each call builds a new animation
 * with its own duration and interpolator. Only animateNumberText keeps state between calls: it
 * stores the last finished value in the TextView's tag, and the next call counts from that value.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.Html
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import java.text.DecimalFormat

object AnimationHelper {
    // 无尽平移
    @JvmStatic
    fun startLoopTranslate(view: View) {
        // X stays at 0 absolute pixels while Y runs from 0 to 40% of the parent's height; RESTART
        // jumps back to the start of each cycle rather than reversing.
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,
            0.0f,
            Animation.ABSOLUTE,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            0.4f
        )
        animation.duration = 10000L
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        animation.interpolator = LinearInterpolator()
        view.animation = animation
    }

    // 上下平移
    @JvmStatic
    fun slideDown(view: View, ms: Long) {
        // All coordinates are relative to the view itself, so it moves down by exactly its own
        // height over ms, slowing as it arrives.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF,
            1.0f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = ms
        view.startAnimation(animation)
    }

    /**
     * 使用格式化字符串设置数字动画
     */
    @JvmStatic
    fun animateNumberText(textView: TextView, value: Float, ms: Long, format: String) {
        // The start value comes from the tag only when the tag holds a Float, so a first call, or
        // a tag of another type, counts up from 0. Any exception is swallowed and leaves the text
        // as it was.
        try {
            var startValue = 0.0f
            if (textView.tag != null && textView.tag is Float) {
                startValue = textView.tag as Float
            }
            val splits = Regex(".").split(value.toString() + "", 0).toTypedArray()
            val decimalCount = if (splits.size >= 2) splits[1].length else 0
            val decimalFormat = DecimalFormat("$decimalCount")
            val valueAnimator = ValueAnimator.ofFloat(startValue, value).setDuration(ms)
            valueAnimator.interpolator = DecelerateInterpolator()
            // On each frame the current value is formatted and passed as the only argument to
            // String.format, and the result is parsed as HTML, so format may carry markup around
            // the number.
            valueAnimator.addUpdateListener { valueAnimatorSelf: ValueAnimator ->
                val sResult = String.format(format, decimalFormat.format(valueAnimatorSelf.animatedValue))
                val spanned = Html.fromHtml(sResult)
                textView.text = spanned
            }
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                // The target is stored only when the run ends, so a call made mid-animation still
                // starts from the older stored value.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    textView.tag = value
                }
            })
            valueAnimator.start()
        } catch (ignored: Exception) {
        }
    }

    // 抖动动画效果
    fun shakeView(target: View?, ms: Long) {
        // The keyframes swing translationX out to ±15, then ±10, then ±5 dp converted to pixels,
        // and end at 0. They are spread evenly over ms.
        val x = ObjectAnimator.ofFloat(
            target,
            "translationX",
            0.0f,
            this.dpToPxInt(15).toFloat(),
            (-this.dpToPxInt(15)).toFloat(),
            this.dpToPxInt(15).toFloat(),
            (-this.dpToPxInt(15)).toFloat(),
            this.dpToPxInt(10).toFloat(),
            (-this.dpToPxInt(10)).toFloat(),
            this.dpToPxInt(5).toFloat(),
            (-this.dpToPxInt(5)).toFloat(),
            0.0f
        )
        x.interpolator = AccelerateDecelerateInterpolator()
        x.duration = ms
        x.start()
    }

    // 缩放动画
    fun animateScaleX(view: View, ms: Long, isAnimateIn: Boolean) {
        // When isAnimateIn is true, X scales from 0 to 1; otherwise it scales from 1 to 0, around
        // the view's current pivot.
        val rotationAnimation = if (isAnimateIn) ObjectAnimator.ofFloat(
            view,
            View.SCALE_X,
            0.0f,
            1.0f
        ) else ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.0f)
        rotationAnimation.interpolator = AccelerateDecelerateInterpolator()
        rotationAnimation.duration = ms
        rotationAnimation.start()
    }
}
