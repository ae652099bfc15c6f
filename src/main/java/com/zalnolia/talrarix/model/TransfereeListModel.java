/*
 * Groups a list of TransfereeModel entries with one separate TransfereeModel held in oneselfInfo.
 * Both start null, and the setters keep the caller's references as they are.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class TransfereeListModel {
    private List<TransfereeModel> AlieneeInfoInfos;
    private TransfereeModel oneselfInfo;

    public List<TransfereeModel> getAlieneeInfoInfos() {
        return AlieneeInfoInfos;
    }

    public TransfereeModel getOneselfInfo() {
        return oneselfInfo;
    }

    public void setAlieneeInfoInfos(List<TransfereeModel> AlieneeInfoInfos) {
        this.AlieneeInfoInfos = AlieneeInfoInfos;
    }

    public void setOneselfInfo(TransfereeModel oneselfInfo) {
        this.oneselfInfo = oneselfInfo;
    }
}
