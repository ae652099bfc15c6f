/*
 * A 2D point animated as two independent float values, one for x and one for y, with a combined
 * point animation built from the two separate float animations.
 */
package app.lottie.value;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {

    private final FloatAnimatableValue xValue;
    private final FloatAnimatableValue yValue;

    public AnimatableSplitDimensionPathValue(FloatAnimatableValue xValue, FloatAnimatableValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each coordinate creates its own float animation first, and the two are then joined into
        // one point animation.
        return new SplitDimensionPathKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        // No single point keyframe list exists because x and y keep their own keyframes, so this
        // always throws.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both coordinates are static.
        return xValue.isStatic() && yValue.isStatic();
    }
}
