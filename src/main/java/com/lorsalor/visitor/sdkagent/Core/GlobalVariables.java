package com.lorsalor.visitor.sdkagent.Core;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide settings that LorsaLorSDKManager reads while building the face config. They must be
 * set before initialize is called.
 */
public class GlobalVariables {
    /**
     * 活体动作列表
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    /**
     * 是否配置随机活体
     */
    public static boolean isLivenessRandom = true;
    /**
     * 是否开启语音
     */
    public static boolean isOpenSound = true;
    /**
     * 是否动作活体
     */
    public static boolean isActionLive = true;
    /**
     * 质量检测等级
     */
    public static int qualityLevel = 0;
}
