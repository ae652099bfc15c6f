package com.zalnolia.talrarix.model;

/**
 * A name/value row shown for confirmation, e.g. "Flight no." and its entered value.
 */
public class ShowModel {

    private String name;
    private String value;

    public ShowModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
