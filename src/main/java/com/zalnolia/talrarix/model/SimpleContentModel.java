package com.zalnolia.talrarix.model;

/**
 * 单行选项, the same one-string item as PopModel.
 */
public class SimpleContentModel extends PopModel {

    public SimpleContentModel(String content) {
        super(content);
    }
}
