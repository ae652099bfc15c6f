/*
 * Holds four CreditInfo wrappers, one per suffix (en, cn, jn, ko), each carrying a list of
 * credential models; every field starts null and is reached only by direct access.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.model.CredentialModel;

import java.util.List;

public class CreditInfoModel {

    public CreditInfoModel() {
    }

    public CreditInfo credentials_en;
    public CreditInfo credentials_cn;
    public CreditInfo credentials_jn;
    public CreditInfo credentials_ko;

    public static class CreditInfo {
        public CreditInfo() {
        }

        public List<CredentialModel> credentials;
    }
}
