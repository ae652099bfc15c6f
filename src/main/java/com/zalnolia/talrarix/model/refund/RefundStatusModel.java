/*
 * Holds a title text and a status text as one changeable pair: the only constructor takes both,
 * and setters can replace either later.
 */
package com.zalnolia.talrarix.model.refund;

public class RefundStatusModel {
    private String title_string;
    private String status;

    public RefundStatusModel(String title_string, String status) {
        this.title_string = title_string;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle_string() {
        return title_string;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle_string(String title_string) {
        this.title_string = title_string;
    }
}
