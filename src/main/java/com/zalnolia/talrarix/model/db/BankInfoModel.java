/*
 * Keeps one BankInfo per locale field, and each BankInfo holds three separate bank lists; nothing
 * is filled in here, so all start null.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.model.BankModel;

import java.util.List;

public class BankInfoModel {
    public BankInfoModel() {
    }

    public BankInfo en_US;
    public BankInfo zh_CN;
    public BankInfo jn_JP;
    public BankInfo ko_KR;

    public static class BankInfo {
        public BankInfo() {
        }

        public List<BankModel> domesticBanks;
        public List<BankModel> overseasBanks;
        public List<BankModel> domesticBanksYPTH;
    }

}
