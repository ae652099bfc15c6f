/*
 * Writes a bitmap as a full-quality JPEG into a folder under the external storage root, named
 * after the app's package, and creates the folder the first time.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用存放文件的目录
 */
public class AppDirs {

    /** 外部存储的根目录，页面在其下建 talrarix/包名/ 的子目录 */
    public static final String rootDir = Environment.getExternalStorageDirectory().getPath();

    /**
     * 把图片以JPEG存到 rootDir/talrarix/包名/ 下，返回存好的文件
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(rootDir + File.separator + "talrarix" + File.separator + context.getPackageName());
        // mkdirs runs only when the folder is missing, and a false result throws here, before any
        // attempt to open the file inside it.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        File file = new File(dir, fileName);
        // An existing file with the same name is overwritten, and finally closes the stream even
        // when compress throws.
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
