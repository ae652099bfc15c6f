/*
 * Serializable record of one wallet business order, with identifiers, status, dates, bank and
 * amount values all kept as strings, and a list of StatusInfoModel steps. Only createDate and
 * successDate have setters; every other field is public and assigned directly.
 */
package com.zalnolia.talrarix.model.wallet;

import java.io.Serializable;
import java.util.List;

public class BusinessDetailModel implements Serializable {

    public String orderNo;
    public String oldOrderNo;
    public String orderType;
    public String orderTypeDesc;
    public String processStatus;
    public String requestNo;
    public String createDate;
    public String successDate;
    public String bankCode;
    public String orderAmount;
    public String yeeBankCode;
    public String bankCodeName;
    public String paymentCodeName;
    public String registerNumber;
    public List<StatusInfoModel> statusInfos;
    public String url;

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    /**
     * One entry of statusInfos, with its date, finished flag, remark and step all held as strings.
     */
    public static class StatusInfoModel implements Serializable {

        public String operDate;
        public String ifFinished;
        public String remark;
        public String step;

    }
}
