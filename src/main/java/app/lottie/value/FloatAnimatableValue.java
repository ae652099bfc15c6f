/*
 * Animatable float value that builds a float keyframe animation from the keyframes it holds.
 */
package app.lottie.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class FloatAnimatableValue extends BaseAnimatableValue<Float, Float> {

    /**
     * Package-private. It builds the value from the constant 0f rather than from a keyframe list.
     */
    FloatAnimatableValue() {
        super(0f);
    }

    public FloatAnimatableValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        // Wraps the keyframe list stored by the base class.
        return new FloatKeyframeAnimation(keyframes);
    }
}
