/*
 * Reads thirteen float thresholds from one JSON object when constructed and exposes each through a
 * getter that only reads it. The object is built by QualityConfigManager from one entry of the
 * levels array, and the JSON key names must match the field names exactly.
 */
package com.lorsalor.visitor.sdkagent.model;

import org.json.JSONObject;

/**
 * 一个质量检测等级的阈值
 */
public class QualityConfig {
    private float blur;
    /**
     * minIllum and maxIllum are read as separate keys, with no check that the minimum is below the
     * maximum.
     */
    private float minIllum;
    private float maxIllum;
    private float leftEyeOcclusion;
    private float rightEyeOcclusion;
    private float noseOcclusion;
    private float mouseOcclusion;
    private float leftContourOcclusion;
    private float rightContourOcclusion;
    private float chinOcclusion;
    /**
     * pitch, yaw and roll are taken as plain numbers; their unit is whatever the JSON file uses.
     */
    private float pitch;
    private float yaw;
    private float roll;

    public QualityConfig(JSONObject json) {
        // optDouble returns NaN for a missing or non-numeric key, so an absent threshold becomes
        // Float.NaN, and every comparison against NaN is false; the cast to float also drops
        // precision beyond float range.
        blur = (float) json.optDouble("blur");
        minIllum = (float) json.optDouble("minIllum");
        maxIllum = (float) json.optDouble("maxIllum");
        leftEyeOcclusion = (float) json.optDouble("leftEyeOcclusion");
        rightEyeOcclusion = (float) json.optDouble("rightEyeOcclusion");
        noseOcclusion = (float) json.optDouble("noseOcclusion");
        mouseOcclusion = (float) json.optDouble("mouseOcclusion");
        leftContourOcclusion = (float) json.optDouble("leftContourOcclusion");
        rightContourOcclusion = (float) json.optDouble("rightContourOcclusion");
        chinOcclusion = (float) json.optDouble("chinOcclusion");
        pitch = (float) json.optDouble("pitch");
        yaw = (float) json.optDouble("yaw");
        roll = (float) json.optDouble("roll");
    }

    public float getBlur() {
        return blur;
    }

    public float getMinIllum() {
        return minIllum;
    }

    public float getMaxIllum() {
        return maxIllum;
    }

    public float getLeftEyeOcclusion() {
        return leftEyeOcclusion;
    }

    public float getRightEyeOcclusion() {
        return rightEyeOcclusion;
    }

    public float getNoseOcclusion() {
        return noseOcclusion;
    }

    public float getMouseOcclusion() {
        return mouseOcclusion;
    }

    public float getLeftContourOcclusion() {
        return leftContourOcclusion;
    }

    public float getRightContourOcclusion() {
        return rightContourOcclusion;
    }

    public float getChinOcclusion() {
        return chinOcclusion;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getRoll() {
        return roll;
    }
}
