/*
 * Holds a list of MileageRefundChild entries, null until setChildList is called; the nested child
 * class declares no members, so its entries carry no data.
 */
package com.zalnolia.talrarix.model.refund.mileage;

import java.util.List;

public class MileageRefundSelectSengmentModel {

    private List<MileageRefundChild> childList;

    public List<MileageRefundChild> getChildList() {
        return childList;
    }

    public void setChildList(List<MileageRefundChild> childList) {
        this.childList = childList;
    }

    public static class MileageRefundChild {

    }
}
