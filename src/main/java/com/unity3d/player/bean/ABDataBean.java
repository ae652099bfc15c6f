package com.unity3d.player.bean;

/**
 * AR资源包查询结果，code 为 1 时 data 有效
 */
public class ABDataBean {
    public int code;
    public Data data;

    public static class Data {
        public String file_name;
        public String url;
        public long update_at;
        // 资源包大小（字节）
        public long size;
    }
}
