package app.lottie.value;

import animation.FloatKeyframeAnimation;
import animation.KeyframeAnimation;
import keyframe.Keyframe;

import java.util.List;

public class FloatAnimatableValue extends BaseAnimatableValue<Float, Float> {

    /**
     * Package-private; starts from a single static value of 0.
     */
    FloatAnimatableValue() {
        super(0f);
    }

    public FloatAnimatableValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
