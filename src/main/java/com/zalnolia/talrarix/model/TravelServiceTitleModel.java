package com.zalnolia.talrarix.model;

/**
 * A group title row of the travel-service lists. tabIndex is the index of the group's tab in the
 * tab strip; position is the row's index in the full list, set when the list is built.
 */
public class TravelServiceTitleModel {
    private CharSequence title;
    private int tabIndex;
    private int position;

    public TravelServiceTitleModel(CharSequence title, int tabIndex) {
        this.title = title;
        this.tabIndex = tabIndex;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
