/*
 * Public-field holder for a uuid, a list of credential strings and one nested DrateVelQryModel of
 * five strings. Every field starts null, and both types are Serializable.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.List;

public class DrateVelNoModel implements Serializable {

    public String uuid;
    public List<String> credentialList;

    public DrateVelQryModel drateVelQryModel;

    public static class DrateVelQryModel implements Serializable {
        public String url;
        public String voucherID;
        public String upgradeLevel;
        public String memberNumber;
        public String ifWallet;
    }
}
