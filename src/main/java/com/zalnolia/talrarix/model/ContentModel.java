package com.zalnolia.talrarix.model;

import app.item.TitledItem;

import java.io.Serializable;

/**
 * Adds a content string to TitledItem for list rows.
 */
public interface ContentModel extends TitledItem, Serializable {
    String getContent();
}
