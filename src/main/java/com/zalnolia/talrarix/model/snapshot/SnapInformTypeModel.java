package com.zalnolia.talrarix.model.snapshot;

/**
 * Pairs a title string with a key string in two public fields that the constructor fills.
 */
public class SnapInformTypeModel {

    public SnapInformTypeModel(String title, String key){
        this.title=title;
        this.key=key;
    }

    public String title;
    public String key;
}
