package com.zalnolia.talrarix.model;

import java.io.Serializable;

/**
 * 类型筛选项: the type code it selects, for example "0", and the text shown for it.
 */
public class TypeModel implements Serializable {

    private final String type;
    private final String content;

    public TypeModel(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
