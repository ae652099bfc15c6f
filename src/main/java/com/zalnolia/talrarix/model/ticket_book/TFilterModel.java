/*
 * Immutable holder for a city filter list and two display flags. The list reference is stored
 * exactly as passed in.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.util.List;

public class TFilterModel {

    private final List<FilterCityModel> filterModels;
    private final boolean isShowDirect;
    private final boolean isShowTalraRix;

    public TFilterModel(List<FilterCityModel> filterModels, boolean isShowDirect, boolean isShowTalraRix) {
        this.filterModels = filterModels;
        this.isShowDirect = isShowDirect;
        this.isShowTalraRix = isShowTalraRix;
    }

    public List<FilterCityModel> getFilterModels() {
        return filterModels;
    }

    public boolean isShowDirect() {
        return isShowDirect;
    }

    public boolean isShowTalraRix() {
        return isShowTalraRix;
    }
}
