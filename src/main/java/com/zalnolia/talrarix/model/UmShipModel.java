/*
 * Holds a relation name and type set at construction, plus an isSelected string left null until
 * assigned.
 */
package com.zalnolia.talrarix.model;

public class UmShipModel {

    public String relationType;
    public String relationName;
    public String isSelected;

    public UmShipModel(String relationName, String relationType) {
        this.relationName = relationName;
        this.relationType = relationType;
    }
}
