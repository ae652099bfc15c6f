package app.lottie.value;

import animation.ScaleKeyframeAnimation;
import geometry.ScaleXY;
import keyframe.Keyframe;

import java.util.List;

public class AnimatableScaleValue extends BaseAnimatableValue<ScaleXY, ScaleXY> {

    public AnimatableScaleValue(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    /**
     * Returns the concrete ScaleKeyframeAnimation type, so callers need no cast.
     */
    @Override
    public ScaleKeyframeAnimation createAnimation() {
        return new ScaleKeyframeAnimation(keyframes);
    }
}
