/*
 * Holds version numbers for a set of local data sets together with several strings, all as public
 * fields with no methods. Callers read and write the fields directly. Nothing here converts null
 * to "", unlike most UserInfo getters.
 */
package com.zalnolia.talrarix.model;

public class VersionModel {

    /**
     * An int field left unassigned reads as 0, so an unset version cannot be told apart from an
     * explicit version 0.
     */
    public int privacy_version;//隐私协议版本
    public int company_version;
    public int location_airport_version;
    public int holiday_version;
    public int bank_version;
    public int nation_version;//国籍数据库版本
    public int nation_area_version;//国籍电话区位码数据库版本
    public int china_area_version;//中国电话区位码数据库版本
    public int america_version;//美洲站数据库版本
    public int credentiy_version;//证件类型数据库版本
    public int airport_show_version;//地点选择数据库版本
    public int airport_over_new_version;//国外机场版本
    public int airport_new_version;//国内机场版本
    public int bank_clause_version;//银行行号数据版本

    /**
     * String fields stay null until something assigns them.
     */
    public String new_version;
    public String u;
    public String noticeInfo;
    public String d;
    public String f;

    public String splash_screen_url;
    public String splash_click_url;
    public String v;
    public String de;
    public String dj;
    public String dk;

}
