/*
 * Stand-in for the face SDK's (Baidu) FaceConfig: thresholds and options of face detection. The face
 * service can't be had, so the settings are taken and not used.
 */
package com.baidu.idl.face.platform;

import java.util.List;

/**
 * Every setter here has an empty body, so each threshold and option is dropped and cannot be read
 * back, unlike the face SDK's FaceConfig, which keeps each value for its detection.
 */
public class FaceConfig {

    public void setBlurnessValue(float value) {
    }

    public void setBrightnessValue(float value) {
    }

    public void setBrightnessMaxValue(float value) {
    }

    public void setOcclusionLeftEyeValue(float value) {
    }

    public void setOcclusionRightEyeValue(float value) {
    }

    public void setOcclusionNoseValue(float value) {
    }

    public void setOcclusionMouthValue(float value) {
    }

    public void setOcclusionLeftContourValue(float value) {
    }

    public void setOcclusionRightContourValue(float value) {
    }

    public void setOcclusionChinValue(float value) {
    }

    public void setHeadPitchValue(float value) {
    }

    public void setHeadYawValue(float value) {
    }

    public void setHeadRollValue(float value) {
    }

    public void setNotFaceValue(float value) {
    }

    public void setEyeClosedValue(float value) {
    }

    public void setScale(float value) {
    }

    public void setEnlargeRatio(float value) {
    }

    public void setFaceFarRatio(float value) {
    }

    public void setFaceClosedRatio(float value) {
    }

    public void setMinFaceSize(int value) {
    }

    public void setCacheImageNum(int value) {
    }

    public void setCropHeight(int value) {
    }

    public void setCropWidth(int value) {
    }

    public void setTimeDetectModule(long millis) {
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
    }

    public void setLivenessRandom(boolean random) {
    }

    public void setSound(boolean sound) {
    }
}
