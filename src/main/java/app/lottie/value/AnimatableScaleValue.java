/*
 * Scale value built from a list of scale keyframes that turns them into a scale keyframe
 * animation.
 */
package app.lottie.value;

import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class AnimatableScaleValue extends BaseAnimatableValue<ScaleXY, ScaleXY> {

    public AnimatableScaleValue(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleKeyframeAnimation createAnimation() {
        // Uses the keyframe list held by the base class, as passed to the constructor.
        return new ScaleKeyframeAnimation(keyframes);
    }
}
