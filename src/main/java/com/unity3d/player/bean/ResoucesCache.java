/*
 * Keeps one Gson JSON record per AR resource id in private SharedPreferences: updateApp writes a
 * GameBean, getApp reads it back, and needUpdata checks a fresh bean against the stored one.
 */
package com.unity3d.player.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;

/**
 * 已下载的AR资源包记录，按资源id保存
 */
public class ResoucesCache {
    private static final String PREFS_NAME = "ar_resources";
    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public ResoucesCache(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public GameBean getApp(String resourceId) {
        String json = preferences.getString(resourceId, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, GameBean.class);
    }

    public void updateApp(GameBean gameBean) {
        // apply writes to disk in the background, but a getApp right after it already sees the new
        // value.
        preferences.edit().putString(gameBean.getmResourceId(), gson.toJson(gameBean)).apply();
    }

    /**
     * 没有记录、更新时间不同或解压目录已不存在时需要重新下载
     */
    public boolean needUpdata(GameBean gameBean) {
        GameBean cached = getApp(gameBean.getmResourceId());
        if (cached == null || cached.getmLocalPath() == null) {
            return true;
        }
        // If the fresh bean has a null update time, the time check is skipped and only the local
        // path decides.
        if (gameBean.getmUpdateTime() != null && !gameBean.getmUpdateTime().equals(cached.getmUpdateTime())) {
            return true;
        }
        return !new File(cached.getmLocalPath()).exists();
    }
}
