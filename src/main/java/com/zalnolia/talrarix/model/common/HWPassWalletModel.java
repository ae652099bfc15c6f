/*
 * Public-field holder of wallet pass data with one derived check on the eID status.
 */
package com.zalnolia.talrarix.model.common;

import com.zalnolia.talrarix.common.utils.StringUtils2;

public class HWPassWalletModel {

    public String instanceId;
    public String operType;
    public String urlHuaweiSchema;
    public String urlHuaweiAssignSchema;
    public String eIDOpenStatus;
    public String serialNumber;

    /**
     * True only when eIDOpenStatus matches "-1" as tested by StringUtils2.contentEquals3.
     */
    public boolean isEidOpened() {
        return StringUtils2.contentEquals3(eIDOpenStatus, "-1");
    }
}
