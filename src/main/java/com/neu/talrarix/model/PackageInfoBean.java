/*
 * Data holder for a baggage record: recipient and address details, contact numbers, flight route
 * text, and nested lists of baggage items, their flight segments and express shipments. All fields
 * are public and there is no behaviour, so whatever fills the object sets them directly. The
 * nested types are non-static inner classes, so each one needs an enclosing PackageInfoBean.
 */
package com.neu.talrarix.model;

import java.io.Serializable;
import java.util.List;

public class PackageInfoBean implements Serializable {
    public List<BaggageInfo> baggages;
    public String fname;//收件人姓名
    public String feverAddress;//固定收件地址
    public String tempAddress;//当前寄件地址
    public String requstMessage;//临时行李申领成功换号说明
    public String createDate;
    public String recordStatus;
    /**
     * The phone fields are lists, so one person can carry several numbers, and each list is null
     * until assigned.
     */
    public List<String> foreverTel;//固定收件人号码
    public List<String> tempTel;//当前联系人号码
    public List<String> phone;//申请人电话
    public List<String> flightRoute;//航班行程信息
    public List<Express> express;

    public class BaggageInfo implements Serializable {
        public String number;
        public String flightNo;
        public String flightDate;
        public String companyCode;
        public String description;
        public String baggageNum;
        public String colorStatus;//颜色状态 状态颜色说明
        public String dynamicFlag;//1只显示文本,可选项为2,4目前没有数据源 2显示文本+点击弹出动态信息，如lhr-pvg 4显示两行文本，第一行原文本，第二行中文c美丽的行李主要
        public List<BaggageFlightInfo> flightList;
        public String baggageStatus;//"文件描述，根据状态变化"
    }

    public class BaggageFlightInfo implements Serializable {
        public String flight;
        public String flightDate;
        public String companyCode;
        public String flightNo;
        public String dynamicFlag;
    }

    public class Express implements Serializable {
        public String expressNo;
        public String expressCo;
        public String pieces;
        public String instructions;
        public String additionalInfo;
    }
}
