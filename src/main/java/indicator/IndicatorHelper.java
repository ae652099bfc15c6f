/*
 * Keeps the selected tab index and, on each change, replays on a MagicIndicatorBase the calls a
 * ViewPager would make: onPageSelected, then either one onPageScrolled at offset 0 or a 150 ms
 * animation from the old index to the new one, bracketed by SETTLING and IDLE state changes. A new
 * selection cancels any running animation first.
 */
package indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.viewpager.widget.ViewPager;

import com.talrarix.base.common.indicator.MagicIndicatorBase;

/**
 * 不配 ViewPager 时驱动指示器：记住选中的标签，切换时把选中、滑动和滑动状态转给指示器，smooth 时用动画滑过去
 */
public class IndicatorHelper {

    private final MagicIndicatorBase magicIndicator;
    /**
     * Starts at 0, so selecting tab 0 first returns at once.
     */
    private int selectedIndex;
    private ValueAnimator animator;

    public IndicatorHelper(MagicIndicatorBase magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void handlePageSelected(int index, boolean smooth) {
        if (selectedIndex == index) {
            return;
        }
        if (animator != null) {
            // ValueAnimator.cancel also fires onAnimationEnd, so the indicator gets IDLE before
            // the new move starts.
            animator.cancel();
        }
        int from = selectedIndex;
        selectedIndex = index;
        magicIndicator.onPageSelected(index);
        if (!smooth) {
            magicIndicator.onPageScrolled(index, 0f, 0);
            return;
        }
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        animator = ValueAnimator.ofFloat(from, index);
        animator.setDuration(150);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The integer part picks the tab and the fraction is the offset: value 1.4 gives
            // position 1, offset 0.4.
            int position = (int) value;
            magicIndicator.onPageScrolled(position, value - position, 0);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        animator.start();
    }
}
