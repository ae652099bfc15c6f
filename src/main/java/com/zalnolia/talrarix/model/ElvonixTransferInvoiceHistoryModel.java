/*
 * Represents one applied invoice from a list response and serves as a TitledItem whose title is
 * the month of its accept date. The fields are upper-case text returned as set. The title is
 * derived lazily from ACCEPTDATE and cached in month.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.item.TitledItem;

/**
 * 已申请发票的 接口调用
 */
public class ElvonixTransferInvoiceHistoryModel implements TitledItem{

    private String ACCEPTDATE;
    private String ACCEPTTIME;
    private String FEECOUNT;
    private String INVOICECONTENT;
    private String INVOICESTATUS;
    private String INVOICETITLE;
    private String TRACKNUM;

    /**
     * month has no setter; only getTitle fills it.
     */
    private String month;

    public String getACCEPTDATE() {
        return ACCEPTDATE;
    }

    public String getACCEPTTIME() {
        return ACCEPTTIME;
    }

    public String getFEECOUNT() {
        return FEECOUNT;
    }

    public String getINVOICECONTENT() {
        return INVOICECONTENT;
    }

    public String getINVOICESTATUS() {
        return INVOICESTATUS;
    }

    public String getINVOICETITLE() {
        return INVOICETITLE;
    }

    public String getTRACKNUM() {
        return TRACKNUM;
    }

    public void setACCEPTDATE(String ACCEPTDATE) {
        this.ACCEPTDATE = ACCEPTDATE;
    }

    public void setACCEPTTIME(String ACCEPTTIME) {
        this.ACCEPTTIME = ACCEPTTIME;
    }

    public void setFEECOUNT(String FEECOUNT) {
        this.FEECOUNT = FEECOUNT;
    }

    public void setINVOICECONTENT(String INVOICECONTENT) {
        this.INVOICECONTENT = INVOICECONTENT;
    }

    public void setINVOICESTATUS(String INVOICESTATUS) {
        this.INVOICESTATUS = INVOICESTATUS;
    }

    public void setINVOICETITLE(String INVOICETITLE) {
        this.INVOICETITLE = INVOICETITLE;
    }

    public void setTRACKNUM(String TRACKNUM) {
        this.TRACKNUM = TRACKNUM;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public String getTitle() {
        // The title is computed only while month is null or empty. Once it succeeds, later calls
        // to setACCEPTDATE do not change it; after a failure, month is "" and parsing is retried
        // on the next call.
        if (StringUtils.isEmptyOrNull(month)) {
            try {
                // parse reads only the leading date, so any text after it, such as a time, is
                // ignored. A null or non-matching ACCEPTDATE throws and falls to the catch, giving
                // an empty title.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(ACCEPTDATE);
                month = new SimpleDateFormat(ResourceUtils.getString4(R.string.invoicing_applied_content_1)).format(date);
            } catch (Exception e) {
                month = "";
            }
        }
        return month;
    }
}
