/*
 * Downloads a resource package with FileDownloader into dataPath and forwards percent progress and
 * a speed figure to an ILoadArDataFinish. On a successful download it clears the
 * dataPath+fileName+"/" folder and unpacks dataPath+fileName+".zip" into it. It then stores both
 * paths on the GameBean and saves the bean through resoucesCache.updateApp before reporting
 * finish(true). Every failure path reports finish(false): the downloader's fail listener, a false
 * finish callback, an unpack failure and any exception in run. pause stops whichever downloader
 * run last created.
 */
package com.unity3d.player.downloader;

import android.content.Context;
import android.util.Log;

import com.unity3d.player.bean.GameBean;
import com.unity3d.player.bean.ResoucesCache;
import com.unity3d.player.downloader.listener.DownLoadFinishListener;
import com.unity3d.player.downloader.listener.DownloadFailListener;
import com.unity3d.player.downloader.listener.DownloadProgressListener;
import com.unity3d.player.unpack.AsyncCallback;
import com.unity3d.player.unpack.Unpacker;
import com.unity3d.player.util.Util;

import java.io.File;

public class DownLoadTaskNew implements Runnable {

    private Context mContext;
    private String mUrl;
    private FileDownloader mDownloader;
    private String dataPath;
    private String fileName;
    private ResoucesCache resoucesCache;
    private ILoadArDataFinish loadArDataFinish;
    private GameBean gameBean;

    public DownLoadTaskNew(Context context, String url, String dataPath, String fileName, ResoucesCache resoucesCache, GameBean gameBean, ILoadArDataFinish loadArDataFinish) {
        this.mContext = context;
        this.mUrl = url;
        this.dataPath = dataPath;
        this.fileName = fileName;
        this.resoucesCache = resoucesCache;
        this.gameBean = gameBean;
        this.loadArDataFinish = loadArDataFinish;
    }

    /**
     * Clearing the field after stop makes a second pause call do nothing.
     */
    public void pause() {
        if (mDownloader != null) {
            mDownloader.stop();
            mDownloader = null;
        }
    }

    @Override
    public void run() {

        try {
            mDownloader = new FileDownloader(mContext, mUrl, new File(dataPath), 0, new DownloadFailListener() {
                @Override
                public void onDownloadFail(String str) {
                    //下载ar资源失败
                    if (loadArDataFinish != null) {
                        loadArDataFinish.finish(false);
                    }
                    Log.e("downloader", "onDownloadFail:" + str);
                }
            });
            // The total size is read once, right after construction, and is the denominator for
            // every percent below.
            final int sum = mDownloader.fileSize;
            mDownloader.download(new DownloadProgressListener() {

                //下载速度
                long old_time = System.currentTimeMillis();
                // These initializers run when the listener is created, so the first speed sample
                // counts only bytes fetched in this session and not bytes resumed from disk.
                int old_value = mDownloader.downloadSize;

                @Override
                public void onDownloadSize(int size) {
                    int increment_value = size - old_value;
                    long new_time = System.currentTimeMillis();
                    int speed;
                    if (new_time - old_time != 0) {
                        // The time gap is in ms; 204800 new bytes over 200 ms gives 200*1024/1000
                        // = 204, and 204800/204 = 1003, roughly KB per second.
                        speed = (int) (increment_value / ((new_time - old_time) * 1024 / 1000));
                    } else {
                        // Two updates within the same millisecond get a fixed speed of 1, which
                        // avoids dividing by zero.
                        speed = 1;
                    }
                    old_time = new_time;
                    old_value = size;
                    // Example: 2500 of 10000 bytes gives 25.
                    int progress = (int) (((float) old_value / sum) * 100);

                    if (loadArDataFinish != null) {
                        loadArDataFinish.progress(progress, speed);
                    }
                }
            }, new DownLoadFinishListener() {
                @Override
                public void OnDownFinishCallback(boolean isFinish) {
                    if (isFinish == false) {
                        if (loadArDataFinish != null) {
                            loadArDataFinish.finish(false);
                        }
                        return;
                    }

                    // The unpacker reads the archive from this path, and the path is also stored
                    // on the bean as the pack path.
                    String packPath = dataPath + fileName + ".zip";
                    //更新包文件路径
                    gameBean.setmPackPath(packPath);
                    // The previous unpack folder is removed first so that files from an older
                    // package do not mix with the new ones.
                    Util.deleteQuietly(dataPath + fileName + "/");
                    Unpacker.unpack(packPath, dataPath + fileName + "/", true, new AsyncCallback<String>() {
                        @Override
                        public void onFail(Throwable throwable) {
                            // An unpack failure is logged and reported as finish(false).
                            Log.e("downloader", "unpack fail:" + throwable.getMessage());
                            if (loadArDataFinish != null) {
                                loadArDataFinish.finish(false);
                            }
                        }

                        @Override
                        public void onProgress(String s, float v) {
                            Log.e("downloader", "unpack:" + v);
                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.e("downloader", "result:" + s);
                            //更新解压路径
                            gameBean.setmLocalPath(s);
                            resoucesCache.updateApp(gameBean);
                            if (loadArDataFinish != null) {
                                loadArDataFinish.finish(true);
                            }
                        }
                    });

                    Log.e("downloader", "isFinish:" + isFinish);
                }
            });
        } catch (Exception e) {
            // Exceptions here are printed and reported as finish(false).
            e.printStackTrace();
            if (loadArDataFinish != null) {
                loadArDataFinish.finish(false);
            }
        }
    }

    /**
     * finish(true) is sent only after a successful unpack; progress carries a percent from 0 to
     * 100 and the speed figure computed above.
     */
    public interface ILoadArDataFinish {
        void finish(boolean isFinish);

        void progress(int progress, int speed);
    }
}
