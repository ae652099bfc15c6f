/*
 * Handles the end of an unpack job. On success, a background thread deletes the mark zip and
 * clears any old armode mark directory. It then renames the unpacked armode directory onto that
 * path, records the new paths in the game bean and saves it through the resource cache. Progress
 * is ignored, and failure is only logged.
 */
package com.unity3d.player.unpack;

import android.util.Log;

import com.unity3d.player.bean.GameBean;
import com.unity3d.player.bean.ResoucesCache;
import com.unity3d.player.util.Util;

import java.io.File;

/**
 * 默认解压回调
 */
public class DefaultCallbackUnpack<T> implements AsyncCallback<T> {
    String dataPath;
    String fileName;
    GameBean gameBean;
    ResoucesCache resoucesCache;

    /**
     * dataPath is joined to names by plain concatenation, so it must end with a separator.
     */
    public DefaultCallbackUnpack(String dataPath, String fileName, GameBean gameBean, ResoucesCache resoucesCache) {
        this.dataPath = dataPath;
        this.fileName = fileName;
        this.gameBean = gameBean;
        this.resoucesCache = resoucesCache;
    }

    @Override
    public void onSuccess(T result) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Util.deleteQuietly(dataPath + fileName + "mark.zip");
                File f = new File(dataPath + "armode/" + fileName + "mark/");
                if (f.exists()) {
                    // Clearing the target first lets the rename succeed; a failed rename is only
                    // logged and the bean is still updated.
                    Util.deleteQuietly(dataPath + "armode/" + fileName + "mark/");
                }
                File file = new File(dataPath + "armode/" + fileName + "/");
                if (false == file.renameTo(f)) {
                    Log.e("lumen", "rename fail");
                }
                gameBean.setmPackPath(dataPath + fileName + "mark.zip");
                gameBean.setmLocalPath(dataPath + "armode/" + fileName + "mark/");
                resoucesCache.updateApp(gameBean);

                Log.e("lumen", "解压成功！");
            }
        }).start();
    }

    @Override
    public void onProgress(String file, float progress) {

    }

    @Override
    public void onFail(Throwable e) {
        Log.e("lumen", "解压失败！");
    }

}
