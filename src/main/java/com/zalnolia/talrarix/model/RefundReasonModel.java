/*
 * Holds one reason string plus a selection marker kept as text.
 */
package com.zalnolia.talrarix.model;

public class RefundReasonModel {
    public RefundReasonModel(String reason) {
        this.reason = reason;
    }

    public String isSelected;
    public String reason;
}
