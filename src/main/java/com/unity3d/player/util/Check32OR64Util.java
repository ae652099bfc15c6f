package com.unity3d.player.util;

import android.content.Context;
import android.os.Process;

/**
 * AR 引导需要 64 位运行环境
 */
public class Check32OR64Util {

    /**
     * 应用是否以 32 位方式运行（加载 32 位 so）
     */
    public static boolean is32So(Context context) {
        return !Process.is64Bit();
    }
}
