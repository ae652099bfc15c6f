/*
 * Five public string fields and no methods. Each stays null until assigned.
 */
package com.zalnolia.talrarix.model;

public class UpsellImage {

    public String mEnCabinName;

    public String mCnCabinName;

    public String mNextCabinIcon;

    // 仓位id
    public String mCabinId;

    public String mPackage;
}
