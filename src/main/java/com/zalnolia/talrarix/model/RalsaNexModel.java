package com.zalnolia.talrarix.model;

import java.io.Serializable;

/**
 * 国家地区编码类
 */

public class RalsaNexModel implements Serializable {

    /**
     * No serialVersionUID is declared, so changing any field changes the computed one.
     */
    public String areaCode;// 地区编码
    public String areaName;
    public String orderChar;// 索引字母
}
