package com.neu.airchina.model;

import java.io.Serializable;

/**
 * 上传的照片: type 为 "res" 时是添加照片的按钮, 为 "file" 时 path 是照片文件的路径
 */
public class PhotoModel implements Serializable {

    private String path;
    private String type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
