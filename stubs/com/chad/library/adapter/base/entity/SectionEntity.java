// Stand-in for BaseRecyclerViewAdapterHelper's SectionEntity (the library is not served by Maven Central).
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** An item of BaseSectionQuickAdapter: either a section header with its text, or a content item t. */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
