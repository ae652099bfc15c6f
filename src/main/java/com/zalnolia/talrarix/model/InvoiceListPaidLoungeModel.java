/*
 * Holds one paid-lounge invoice entry as a Serializable list item whose title is the month of its
 * acceptance date. getTitle parses ACCEPTDATE, formats it with the format_year_month resource
 * pattern and caches the result in month; unlike the general invoice list entry, it has no
 * fallback to another date.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.item.TitledItem;

public class InvoiceListPaidLoungeModel implements TitledItem, Serializable {

    public String ACCEPTDATE;
    public String FEE;
    public String imageUrl;
    public String invoiceTypeName;
    public String REGISTERNUMBER;
    public String SERTYPE;

    /**
     * Not transient, so a cached label is serialized along with the entry.
     */
    private String month;

    public String getACCEPTDATE() {
        return ACCEPTDATE;
    }

    public String getFEE() {
        return FEE;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    /**
     * Returns the cache directly, which is null until getTitle has run at least once.
     */
    public String getMonth() {
        return month;
    }

    public String getREGISTERNUMBER() {
        return REGISTERNUMBER;
    }

    public String getSERTYPE() {
        return SERTYPE;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public String getTitle() {
        if (StringUtils.isEmptyOrNull(month)) {//避免重复计算
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(ACCEPTDATE);
                month = new SimpleDateFormat(ResourceUtils.getString4(R.string.format_year_month)).format(date);
            } catch (Exception e) {
                month = "";
            }
        }
        return month;
    }

}
