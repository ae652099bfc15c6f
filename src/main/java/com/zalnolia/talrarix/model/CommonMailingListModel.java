/*
 * Groups a list of mailing addresses with a free-post flag and a tips string on top of Result. It
 * holds no logic and does not itself declare Parcelable or Serializable.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class CommonMailingListModel extends Result {
    private List<CommonMailingModel> addressInfos;
    private String freePostFlag;
    private String tips;

    public List<CommonMailingModel> getAddressInfos() {
        return addressInfos;
    }

    public String getFreePostFlag() {
        return freePostFlag;
    }

    public String getTips() {
        return tips;
    }

    public void setAddressInfos(List<CommonMailingModel> addressInfos) {
        this.addressInfos = addressInfos;
    }

    public void setFreePostFlag(String freePostFlag) {
        this.freePostFlag = freePostFlag;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
