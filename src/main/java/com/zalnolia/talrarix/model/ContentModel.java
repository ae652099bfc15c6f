package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.widget.recycler.entity.RecyclerEntity;

import java.io.Serializable;

/**
 * Adds a content string to RecyclerEntity for list rows.
 */
public interface ContentModel extends RecyclerEntity , Serializable {
    String getContent();
}
