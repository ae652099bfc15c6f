/*
 * Groups KvSeatModel entries under one initialKey string; setList keeps the given list reference
 * itself, so later changes to that list show through getList.
 */
package com.zalnolia.talrarix.model.special_serivce;

import java.util.List;

public class KvSeatParentModel {
    private String initialKey;
    private List<KvSeatModel> list;

    public String getInitialKey() {
        return initialKey;
    }

    public List<KvSeatModel> getList() {
        return list;
    }

    public void setInitialKey(String initialKey) {
        this.initialKey = initialKey;
    }

    public void setList(List<KvSeatModel> list) {
        this.list = list;
    }
}
