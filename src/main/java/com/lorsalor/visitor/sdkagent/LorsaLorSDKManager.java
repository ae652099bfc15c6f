/*
 * Prepares and starts the face liveness platform through one lazily created instance. initialize
 * fills the shared action list in GlobalVariables, then builds the platform's face config from the
 * quality file for GlobalVariables.qualityLevel plus fixed detection values, and only then starts
 * the platform, relaying its result to the caller's callback. If no quality config is read, the
 * platform is not started and the caller gets -1.
 */
package com.lorsalor.visitor.sdkagent;

import android.content.Context;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.lang.LanguageUtil;
import com.lorsalor.visitor.sdkagent.Core.GlobalVariables;
import com.lorsalor.visitor.sdkagent.listener.IInitCallback;
import com.lorsalor.visitor.sdkagent.manager.QualityConfigManager;
import com.lorsalor.visitor.sdkagent.model.QualityConfig;

import java.util.List;
import java.util.Locale;

/**
 * @Description SDK管理入口
 */
public class LorsaLorSDKManager {
    static LorsaLorSDKManager instance;

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static LorsaLorSDKManager getInstance() {
        if (instance == null) {
            synchronized (LorsaLorSDKManager.class) {
                if (instance == null) {
                    instance = new LorsaLorSDKManager();
                }
            }
        }
        return instance;
    }

    /**
     * @description 根据用户选择的活体类型和检测级别配置不同的检测参数
     *
     */
    private boolean setFaceConfig(Context context) {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        int qualityLevel = GlobalVariables.qualityLevel;
        QualityConfigManager manager = QualityConfigManager.getInstance();
        // Loads the values for the current qualityLevel into the manager, so it must run before
        // getConfig reads them back.
        manager.readQualityFile(context, qualityLevel);
        QualityConfig qualityConfig = manager.getConfig();
        // Returning here leaves the shared FaceConfig untouched, and initialize then reports
        // failure with code -1.
        if (qualityConfig == null) {
            return false;
        }
        config.setBlurnessValue(qualityConfig.getBlur());
        config.setBrightnessValue(qualityConfig.getMinIllum());
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum());
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
        config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
        config.setOcclusionChinValue(qualityConfig.getChinOcclusion());
        config.setHeadPitchValue(qualityConfig.getPitch());
        config.setHeadYawValue(qualityConfig.getYaw());
        config.setHeadRollValue(qualityConfig.getRoll());
        // 可检测到人脸大小
        config.setMinFaceSize(200);
        // 可检测到人脸大小的阈值，越小越远，该值占屏幕比例
        config.setNotFaceValue(0.6F);
        // 睁闭眼的阈值
        config.setEyeClosedValue(0.7F);
        // 设置图片缓存数量
        config.setCacheImageNum(3);
        // 设置活体检测动作顺序 使用LivenessTypeEnum.Eye等设置
        config.setLivenessTypeList(GlobalVariables.livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(GlobalVariables.isLivenessRandom);
        // 设置开启提示音
        config.setSound(GlobalVariables.isOpenSound);

        config.setScale(1.0F);
        // 设置抠图高和宽
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5F);
        // 设置活体超时时间
        int liveTime = 15;
        // The timeout is written in seconds above and converted to milliseconds here, so 15
        // becomes 15000.
        config.setTimeDetectModule(liveTime * 1000);
        // 设置远近比例
        float farRatio = 0.4F;
        config.setFaceFarRatio(farRatio);
        config.setFaceClosedRatio(1.0F);
        // Writes the edited config back to the platform; initialize runs this before starting the
        // platform, so the settings are in place.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    /**
     * 设置活体动作列表，为空时使用默认动作
     */
    public void addActionLive(List<LivenessTypeEnum> livenessList) {
        // Clearing first makes each call replace the earlier list, so repeated initialize calls do
        // not pile up duplicate actions.
        GlobalVariables.livenessList.clear();
        // An empty but non-null list is copied as is, leaving no actions; only null falls back to
        // eye, mouth and head-right.
        if (livenessList != null) {
            GlobalVariables.livenessList.addAll(livenessList);
        } else {
            GlobalVariables.livenessList.add(LivenessTypeEnum.Eye);
            GlobalVariables.livenessList.add(LivenessTypeEnum.Mouth);
            GlobalVariables.livenessList.add(LivenessTypeEnum.HeadRight);
        }
    }

    /**
     * @description SDK入口，进行初始化
     *
     */
    public void initialize(Context context, List<LivenessTypeEnum> livenessList, IInitCallback listener) {
        addActionLive(livenessList);
        boolean status = setFaceConfig(context);
        if (!status) {
            listener.initFailure(-1, "设置失败");
            return;
        }
        // The platform reports through its own callback type; this adapter forwards success, and
        // failure codes and messages unchanged, to the caller's listener.
        FaceSDKManager.getInstance().initialize(context, "your-license-id",
                "idl-license.face-android", new com.baidu.idl.face.platform.listener.IInitCallback() {
                    @Override
                    public void initSuccess() {
                        listener.initSuccess();
                    }

                    @Override
                    public void initFailure(int errorCode, String msg) {
                        listener.initFailure(errorCode, msg);
                    }
                });
    }

    /**
     * 用户选择语言，调用国际化接口
     */
    public void setLanguage(Locale local) {
        // A null locale falls back to the device default, so a language code is always set.
        if (local == null) {
            local = Locale.getDefault();
        }
        // Only the language part is kept, so a locale of zh_CN stores zh and the country is
        // dropped.
        LanguageUtil.currentLanauge = local.getLanguage();
    }

}
