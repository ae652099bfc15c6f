/*
 * Maps each SDK liveness failure reason to an Activity result code by its enum ordinal plus 4, so
 * the first reason gives 4 and the second gives 5.
 */
package com.zalnolia.talrarix.facepasscustoms;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

/**
 * 活体检测失败原因 -> Activity 结果码。2（无相机权限）、3（相机启动失败）和 257（取消）由
 * AbstractSilentLivenessActivity 自己设置，SDK 的失败原因依次排在它们之后，各得一个码。
 */
public class ResultCodeMapper {

    private static final int FIRST_SDK_RESULT = 4;

    public static int toResultCode(ResultCode code) {
        return FIRST_SDK_RESULT + code.ordinal();
    }
}
