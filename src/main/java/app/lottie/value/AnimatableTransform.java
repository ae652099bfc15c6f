/*
 * Holds the optional animatable parts of a transform: anchor point, position, scale, rotation,
 * opacity, skew, skew angle, and start and end opacity. It is a passive container whose values are
 * only read back through getters. createTransform hands the whole object to
 * TransformKeyframeAnimation, and toContent yields nothing.
 */
package app.lottie.value;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class AnimatableTransform implements ContentModel {
    /**
     * Any of the nine fields may be null. The no-argument constructor leaves all of them null, and
     * each getter returns its field exactly as stored.
     */
    @Nullable
    private final AnimatablePointValue anchorPoint;
    @Nullable
    private final AnimatableValue<PointF, PointF> position;
    @Nullable
    private final AnimatableTransformScale scale;
    @Nullable
    private final FloatAnimatableValue rotation;
    @Nullable
    private final AnimatableOpacityValue opacity;
    @Nullable
    private final FloatAnimatableValue skew;
    @Nullable
    private final FloatAnimatableValue skewAngle;
    @Nullable
    private final FloatAnimatableValue startOpacity;
    @Nullable
    private final FloatAnimatableValue endOpacity;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Each call returns a new TransformKeyframeAnimation built from this same object.
     */
    public TransformKeyframeAnimation createTransform() {
        return new TransformKeyframeAnimation(this);
    }

    /**
     * Arguments are stored as given, with no checks, and their order matches the field order
     * above.
     */
    public AnimatableTransform(
            @Nullable AnimatablePointValue anchorPoint,
            @Nullable AnimatableValue<PointF, PointF> position,
            @Nullable AnimatableTransformScale scale,
            @Nullable FloatAnimatableValue rotation,
            @Nullable AnimatableOpacityValue opacity,
            @Nullable FloatAnimatableValue skew,
            @Nullable FloatAnimatableValue skewAngle,
            @Nullable FloatAnimatableValue startOpacity,
            @Nullable FloatAnimatableValue endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Nullable
    public AnimatablePointValue getAnchorPoint() {
        return anchorPoint;
    }

    @Nullable
    public FloatAnimatableValue getSkewAngle() {
        return skewAngle;
    }

    @Nullable
    public AnimatableOpacityValue getOpacity() {
        return opacity;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    @Nullable
    public FloatAnimatableValue getRotation() {
        return rotation;
    }

    @Nullable
    public AnimatableTransformScale getScale() {
        return scale;
    }

    @Nullable
    public FloatAnimatableValue getStartOpacity() {
        return startOpacity;
    }

    @Nullable
    public FloatAnimatableValue getEndOpacity() {
        return endOpacity;
    }

    @Nullable
    public FloatAnimatableValue getSkew() {
        return skew;
    }

    /**
     * Always returns null, so this model produces no Content for any drawable or layer.
     */
    @Nullable
    @Override
    public Content toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        return null;
    }
}
