package app.viewpager.indicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Animator end listener for indicator animations.
 *
 * When the animation completes, this listener resets the owner's position
 * and clears its animator reference.
 *
 * @property owner The IndicatorView that this listener is attached to
 */
class IndicatorAnimatorEndListener internal constructor(private val owner: IndicatorView) : AnimatorListenerAdapter() {

    /**
     * Animator also calls this after a cancel, so the reset to position 0 and the cleared animator
     * happen either way.
     */
    override fun onAnimationEnd(animation: Animator) {
        owner.resetPosition(0)
        owner.setAnimator(null)
    }
}
