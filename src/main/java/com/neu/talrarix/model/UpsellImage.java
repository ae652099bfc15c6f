/*
 * Public string fields for a cabin, with no accessors, each starting null.
 */
package com.neu.talrarix.model;

public class UpsellImage {
    public String mEnCabinName ;
    public String mCnCabinName ;
    public String mNextCabinIcon ;
    public String mCabinId ;
    public String mPackage ;
}
