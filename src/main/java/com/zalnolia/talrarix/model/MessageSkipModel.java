/*
 * Extends Result with three string fields (a parameter, a skip flag and a skip type), each read
 * and filled through a plain getter and setter.
 */
package com.zalnolia.talrarix.model;

public class MessageSkipModel extends Result {
    private String param;
    private String ifSkip;
    private String skipType;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getIfSkip() {
        return ifSkip;
    }

    public void setIfSkip(String ifSkip) {
        this.ifSkip = ifSkip;
    }

    public String getSkipType() {
        return skipType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }
}
