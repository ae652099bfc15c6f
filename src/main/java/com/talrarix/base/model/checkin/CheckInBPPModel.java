package com.talrarix.base.model.checkin;

import java.io.Serializable;
import java.util.List;

/**
 * 一条值机记录的登机牌列表（登机牌页一个 tab）。按 Serializable 放进 Intent，列表里的登机牌也要可序列化。
 */
public class CheckInBPPModel implements Serializable {

    // 登机牌列表
    private List<CheckInBPModel> bpList;

    public List<CheckInBPModel> getBpList() {
        return bpList;
    }

    public void setBpList(List<CheckInBPModel> bpList) {
        this.bpList = bpList;
    }
}
