/*
 * Plain public-field holder: an int SORT and four string values.
 */
package com.zalnolia.talrarix.model;

public class MemActModel {

    public int SORT;
    public String BANNER_URL;
    public String URL;
    public String ID;
    public String LINK_ID;

}
