package com.neu.airchina.model.eventbus;

/**
 * Event of the new-card pages: asks the pager to return to a page (-1 for the page shown before).
 */
public class NewCardModel {
    private boolean returnProPage;
    private int page;

    public NewCardModel(boolean returnProPage, int page) {
        this.returnProPage = returnProPage;
        this.page = page;
    }

    public boolean isReturnProPage() {
        return returnProPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
