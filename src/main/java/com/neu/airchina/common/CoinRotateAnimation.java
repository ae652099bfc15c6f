/*
 * Spins a view one full turn around its vertical center line. The constructor sets a one-second
 * linear run, and initialize records the view's center. Each frame then builds a Y-axis camera
 * rotation in proportion to the elapsed time and shifts it so that the axis passes through that
 * center.
 */
package com.neu.airchina.common;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * 金币绕竖直中线旋转一周的动画，匀速，每周1秒
 */
public class CoinRotateAnimation extends Animation {

    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;

    public CoinRotateAnimation() {
        setDuration(1000);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        // An interpolated time of 0.5 gives 180 degrees, and 1.0 completes the turn.
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // 以view中心为轴
        matrix.preTranslate(-centerX, -centerY);
        // The pre-translate moves the center to the origin before rotating, and the post-translate
        // moves it back; without them the view would turn about its left edge.
        matrix.postTranslate(centerX, centerY);
    }
}
