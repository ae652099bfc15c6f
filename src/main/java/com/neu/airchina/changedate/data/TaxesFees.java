/*
 * Holds one tax or fee entry as four String fields: type, name, price type and amount. Its eight
 * accessors and toString are native, and their bodies are registered by fixHelper.fixfunc in the
 * static initializer when the class loads.
 */
package com.neu.airchina.changedate.data;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

public class TaxesFees {
    static {
        fixHelper.fixfunc(new int[]{3854, 3855, 3856, 3857, 3858, 3859, 3860, 3861, 3862, 3863});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    native public String getTaxFeeType();

    native public void setTaxFeeType(String taxFeeType);

    native public String getTaxFeeName();

    native public void setTaxFeeName(String taxFeeName);

    native public String getTaxFeePriceType();

    native public void setTaxFeePriceType(String taxFeePriceType);

    native public String getTaxFeePrice();

    native public void setTaxFeePrice(String taxFeePrice);

    /**
     * All four fields start null and are read and written only through the native accessors.
     */
    private String taxFeeType;//费用类型
    private String taxFeeName;//费用名称
    //费用金额类型
    private String taxFeePriceType;
    private String taxFeePrice;

    @Override
    native public String toString();
}
