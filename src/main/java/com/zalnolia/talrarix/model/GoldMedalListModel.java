/*
 * Groups a coinNum string, an unlockTotalNum string and a list of GoldMedalModel entries. The list
 * is stored and returned as the same reference with no copy, and it stays null until setMedalInfos
 * is called.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

/**
 * 勋章信息和金币信息.
 */

public class GoldMedalListModel {

    private String coinNum;
    private String unlockTotalNum;
    private List<GoldMedalModel> medalInfos;

    public String getCoinNum() {
        return coinNum;
    }

    public List<GoldMedalModel> getMedalInfos() {
        return medalInfos;
    }

    public String getUnlockTotalNum() {
        return unlockTotalNum;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setMedalInfos(List<GoldMedalModel> medalInfos) {
        this.medalInfos = medalInfos;
    }

    public void setUnlockTotalNum(String unlockTotalNum) {
        this.unlockTotalNum = unlockTotalNum;
    }
}
