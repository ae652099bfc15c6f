/*
 * Nationality entry for a lettered list. getItemType puts entries whose sort key is "#" in the hot
 * row type and all others in the default row type. getTitle returns the sort letter as the section
 * title, and getContent returns the nationality name as the row text. The two constructors differ
 * only in whether the four-letter code is set, and toString prints every field except that code.
 */
package com.zalnolia.talrarix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 国籍
 */

public class NationModel implements MultiItemEntity, ContentModel, Serializable {

    public static final int NATION_HOT = 1;//国籍热门
    public static final int NATION_DEFAULT = 2;//国籍普通
    public String nationality;           //: “阿根廷”,//国籍名称
    public String sort;           //: “A”,//国籍拼音首字母
    public String findCode;           //: “CTU”, //国籍二字码
    public String nationalityId;           //: “CN”,//国籍
    public String nationlityCode;      // 四字码

    public NationModel() {
    }

    public NationModel(String nationalityId, String nationality, String sort, String findCode) {
        this.nationalityId = nationalityId;
        this.nationality = nationality;
        this.sort = sort;
        this.findCode = findCode;
    }
    public NationModel(String nationalityId, String nationality, String sort, String findCode, String nationlityCode) {
        this.nationalityId = nationalityId;
        this.nationality = nationality;
        this.sort = sort;
        this.findCode = findCode;
        this.nationlityCode = nationlityCode;
    }

    @Override
    public int getItemType() {
        // Compares from the constant side, so a null sort gives NATION_DEFAULT instead of
        // throwing, unlike AirPortModel.
        return "#".equals(sort) ? NATION_HOT : NATION_DEFAULT;
    }

    @Override
    public String toString() {
        return "NationModel{" +
                "nationalityId='" + nationalityId + '\'' +
                ", nationality='" + nationality + '\'' +
                ", sort='" + sort + '\'' +
                ", findCode='" + findCode + '\'' +
                '}';
    }

    @Override
    public String getContent() {
        return nationality;
    }

    @Override
    public String getTitle() {
        return sort;
    }
}
