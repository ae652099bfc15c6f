package com.zalnolia.talrarix.common.utils;

import app.util.CacheDirUtils;
import app.util.FileManager;

import com.zalnolia.talrarix.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件目录工具类: the app's directories and private files, through FileManager.
 */
public class AppFileUtils {

    /**
     * 压缩图片目录, created when missing; the path ends with "/".
     */
    public static String getLubanDir() {
        return FileManager.INSTANCE.getLubanImageDir();
    }

    public static String getImageDir() {
        return getLubanDir();
    }

    public static String getImageCacheDir() {
        return getLubanDir();
    }

    /**
     * 图片根目录
     */
    public static String getPhotoDir() {
        return FileManager.INSTANCE.getPhotoDir();
    }

    /**
     * 新拍照图片路径, "" when the file cannot be created
     */
    public static String createPhotoPath() {
        return FileManager.INSTANCE.createImagePath();
    }

    public static String getCacheDir2() {
        return CacheDirUtils.getCacheDirPath();
    }

    /**
     * 录音文件 in the record directory, which is created when missing
     */
    public static File createRecordFile(String fileName) {
        File dir = new File(FileManager.baseDir + "record");
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * 写入应用私有文件, replacing one of the same name; false when writing fails.
     */
    public static boolean writePrivateText(String content, String fileName) {
        return FileManager.writeTextFile(content, fileName);
    }

    /**
     * 读取assets文件, null when it cannot be read
     */
    public static byte[] readAssetBytes(String fileName) {
        try (InputStream in = MyApp.getInstance().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
