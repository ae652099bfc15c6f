/*
 * Pairs two public strings, an ID and a type name code, set together by the single constructor.
 */
package com.zalnolia.talrarix.model;

public class DalmeRenTypeModel {
    public String ID;
    public String TYPE_NAME_CODE;

    public DalmeRenTypeModel(String ID, String TYPE_NAME_CODE) {
        this.ID = ID;
        this.TYPE_NAME_CODE = TYPE_NAME_CODE;
    }
}
