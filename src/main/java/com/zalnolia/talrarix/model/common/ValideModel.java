/*
 * Serializable identity data for one person, built either with a whole name or with separate last
 * and first names, plus an ID number, user id and age as text. The name getters prefer the whole
 * name and otherwise join last and first name, optionally with a middle dot. Age is parsed on
 * demand, and the minimum-age check is built on that parse.
 */
package com.zalnolia.talrarix.model.common;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ValideModel implements Serializable {
    private String name;
    public String idNumber;
    /**
     * Empty by default, but both constructors overwrite it, so null can still reach it.
     */
    public String userId = "";
    public String age;

    private String firstName;
    private String lastName;
    private boolean isLife = false;
    private String ifIncludePoint = "0";
    private Map<String, Object> mapInfo = new HashMap<>();

    public void setMapInfo(Map<String, Object> mapInfo) {
        this.mapInfo = mapInfo;
    }

    public boolean isLife() {
        return isLife;
    }

    public void setLife(boolean life) {
        isLife = life;
    }

    /**
     * Parses the age text. Any parse failure, including null or "12a", gives 0, so an unknown age
     * counts as under 14.
     */
    public int getAge() {
        try {
            return Integer.parseInt(age);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Ignores the whole name and the include-point flag. Last name "Li", first name "Ming" and
     * true give "Li·Ming", and a null part shows as "null".
     */
    public String getName(boolean showCanView) {
        return lastName + (showCanView ? "·" : "") + firstName;
    }

    /**
     * Leaves firstName and lastName null, so getName(boolean) on this instance yields text
     * containing "null".
     */
    public ValideModel(String name, String idNumber, String userId, String age) {
        this.name = name;
        this.idNumber = idNumber;
        this.userId = userId;
        this.age = age;
    }

    public ValideModel(String lastName, String firstName, String idNumber, String userId, String age) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.idNumber = idNumber;
        this.userId = userId;
        this.age = age;
    }

    public String getIfIncludePoint() {
        return ifIncludePoint;
    }

    /**
     * Stores the flag as the text "1" or "0", which getRealName compares against "1".
     */
    public void setIfIncludePoint(boolean ifIncludePoint) {
        this.ifIncludePoint = ifIncludePoint ? "1" : "0";
    }


    public String getName() {
        if (!StringUtils2.isBlankOrNull(name)) {
            return name;
        }
        // Reached only when name is blank or null, as with the five-argument constructor. No dot
        // is inserted here.
        return lastName + firstName;
    }

    /**
     * 优先返回name，否则拼接姓和名（ifIncludePoint为"1"时中间加点）
     */
    public String getRealName() {
        if (!StringUtils2.isBlankOrNull(name)) {
            return name;
        }

        return lastName +
                (StringUtils2.contentEquals3(ifIncludePoint, "1") ? "·" : "")
                + firstName;
    }

    public Map<String, Object> getMapInfo() {
        return mapInfo;
    }

    /**
     * True for an age of 14 or more: "14" gives true, while "13" or unparsable text gives false.
     */
    public boolean isFourteenPc() {
        return getAge() >= 14;
    }
}
