/*
 * Airline company entry shown in two ways: as a pickable value its display text is the company
 * name, and as a content row its content is the frequent-flyer program, with no title.
 */
package com.zalnolia.talrarix.model;

import app.ui.ShowContentProvider;

import java.io.Serializable;

public class CompanyModel implements ShowContentProvider, ContentModel, Serializable {
    public String companyId;
    public String companyName;
    public String companyShortName;
    public String ffcompanyCard;
    public String fcompanyCardName;
    public String frequentFlyerProgram;
    public String sort;

    @Override
    public String getShowContent() {
        return companyName;
    }

    @Override
    public String getContent() {
        return frequentFlyerProgram;
    }

    @Override
    public String getTitle() {
        // Returns null, so any caller that renders the title must cope with a missing value.
        return null;
    }
}
