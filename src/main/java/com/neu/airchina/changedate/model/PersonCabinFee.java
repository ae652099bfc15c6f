package com.neu.airchina.changedate.model;

import com.zalnolia.talrarix.model.changedate.ChangeDateCabinModel;

/**
 * 改期舱位的每位乘机人费用（票号、乘机人类型、舱位费、差价、手续费），
 * 与新版改期舱位 ChangeDateCabinModel 的 cabinFeeInfo 同一数据。
 */
public class PersonCabinFee extends ChangeDateCabinModel.CabinFeeInfoBean {
}
