/*
 * Plain holder pairing an achieve count, kept as a string, with a list of GoldExchangeModel
 * products; it has only getters and setters, no logic and no Parcelable support.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class GoldExchangeListModel {
   private String achieveCount;
   private  List<GoldExchangeModel> productInfos;

    public String getAchieveCount() {
        return achieveCount;
    }

    public List<GoldExchangeModel> getProductInfos() {
        return productInfos;
    }

    public void setAchieveCount(String achieveCount) {
        this.achieveCount = achieveCount;
    }

    public void setProductInfos(List<GoldExchangeModel> productInfos) {
        this.productInfos = productInfos;
    }
}
