/*
 * Carries one AR resource package: the id, download link and update time are fixed at
 * construction, and the pack path and unpacked local path are set later.
 */
package com.unity3d.player.bean;

/**
 * AR资源包：资源id、下载地址、更新时间，及下载后的包路径和解压路径
 */
public class GameBean {
    /**
     * ResoucesCache stores this object through Gson by field name, so renaming a field loses that
     * value when records already saved are read.
     */
    private String mResourceId;
    private String mLinkedUrl;
    private String mUpdateTime;
    private String mPackPath;
    private String mLocalPath;

    public GameBean(String resourceId, String linkedUrl, String updateTime) {
        mResourceId = resourceId;
        mLinkedUrl = linkedUrl;
        mUpdateTime = updateTime;
    }

    public String getmResourceId() {
        return mResourceId;
    }

    public String getmLinkedUrl() {
        return mLinkedUrl;
    }

    public String getmUpdateTime() {
        return mUpdateTime;
    }

    public String getmPackPath() {
        return mPackPath;
    }

    public void setmPackPath(String packPath) {
        mPackPath = packPath;
    }

    public String getmLocalPath() {
        return mLocalPath;
    }

    public void setmLocalPath(String localPath) {
        mLocalPath = localPath;
    }
}
