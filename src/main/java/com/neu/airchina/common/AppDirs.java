package com.neu.airchina.common;

import android.os.Environment;

/**
 * 应用存放文件的目录
 */
public class AppDirs {

    /** 外部存储的根目录，页面在其下建 talrarix/包名/ 的子目录 */
    public static final String rootDir = Environment.getExternalStorageDirectory().getPath();
}
