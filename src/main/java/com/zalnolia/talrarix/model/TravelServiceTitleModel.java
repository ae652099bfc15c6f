package com.zalnolia.talrarix.model;

/**
 * A section title row of the travel service list. Its items (TravelServiceItemModel) carry the
 * same title and tab index; position is the row's index in the list, set when the list is built.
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

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
