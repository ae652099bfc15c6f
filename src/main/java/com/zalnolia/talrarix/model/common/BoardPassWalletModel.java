/*
 * Plain carrier of four public string fields, with no behaviour of its own.
 */
package com.zalnolia.talrarix.model.common;

public class BoardPassWalletModel {

    public String instanceId;

    public String operType;

    public String urlHuaweiAssignSchema;

    public String urlHuaweiSchema;

}
