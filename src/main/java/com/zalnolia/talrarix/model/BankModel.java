/*
 * Serializable bank entry whose identity is the pair of bank name and bank id; selectPosition is
 * carried along for list selection and starts at -1, meaning nothing is chosen.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 银行列表
 */

public class BankModel implements Serializable {
    public String bankid;           //01()
    public String bankname;           //中国银行()
    public String banktype;           //()
    public int selectPosition = -1;//选择项的索引

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BankModel bankModel = (BankModel) o;
        // selectPosition and banktype are left out, so entries with the same name and id are equal
        // whatever is selected; bankname and bankid must be non-null in this instance.
        return bankname.equals(bankModel.bankname) &&
                bankid.equals(bankModel.bankid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bankname, bankid);
    }
}
