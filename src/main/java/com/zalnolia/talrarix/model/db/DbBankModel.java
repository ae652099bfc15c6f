/*
 * Holds four bank lists that are public fields and also exposed through getters and setters, so
 * both access paths share the same references. No copy or clear logic exists, and each list is
 * null until set.
 */
package com.zalnolia.talrarix.model.db;

import com.zalnolia.talrarix.model.BankModel;

import java.util.List;

public class DbBankModel {
    /**
     * Public despite the accessors below: writing the field directly and calling the setter have
     * the same effect.
     */
    public List<BankModel> bankChinaList;
    public List<BankModel> bankOverList;
    public List<BankModel> bankAllList;
    public List<BankModel> bankYpthList;

    public List<BankModel> getBankChinaList() {
        return bankChinaList;
    }

    public void setBankChinaList(List<BankModel> bankChinaList) {
        this.bankChinaList = bankChinaList;
    }

    public List<BankModel> getBankOverList() {
        return bankOverList;
    }

    public void setBankOverList(List<BankModel> bankOverList) {
        this.bankOverList = bankOverList;
    }

    public List<BankModel> getBankAllList() {
        return bankAllList;
    }

    public void setBankAllList(List<BankModel> bankAllList) {
        this.bankAllList = bankAllList;
    }

    public List<BankModel> getBankYpthList() {
        return bankYpthList;
    }

    public void setBankYpthList(List<BankModel> bankYpthList) {
        this.bankYpthList = bankYpthList;
    }
}
