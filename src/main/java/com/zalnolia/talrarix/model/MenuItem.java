package com.zalnolia.talrarix.model;

/**
 * One row of a popup menu: its text and an optional icon (-1 for none).
 */
public class MenuItem {
    private String item;
    private int itemResId = -1;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getItemResId() {
        return itemResId;
    }

    public void setItemResId(int itemResId) {
        this.itemResId = itemResId;
    }
}
