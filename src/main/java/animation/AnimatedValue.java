/*
 * Keeps a fixed value and returns it for every keyframe interpolation request. interpolate loads
 * the frame range, end values and progress numbers into one frame info object and passes it to
 * getValue. Subclasses can override getValue, but this class ignores the argument and returns the
 * constructor's value.
 */
package animation;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class AnimatedValue<T> {
  /**
   * One instance, refilled by set on every interpolate call rather than created anew per call.
   */
  private final LottieFrameInfo<T> evaluator = new LottieFrameInfo<>();
  @Nullable protected T value = null;
  @Nullable private BaseKeyframeAnimation<?, ?> listener;

  public AnimatedValue(@Nullable T staticValue) {
    this.value = staticValue;
  }

  /**
   * Returns the static value that was provided in the constructor;
   * the frame info is not used here.
   */
  @Nullable
  public T getValue(LottieFrameInfo<T> timeInterpolator) {
    return value;
  }

  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY) public final T interpolate (float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    return getValue(evaluator.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY) public final void setListener(@Nullable BaseKeyframeAnimation<?, ?> listener) {
    this.listener = listener;
  }

}
