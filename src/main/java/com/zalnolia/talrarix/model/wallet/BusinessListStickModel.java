/*
 * Row for a multi-type list built on the MultiItemEntity interface, where getItemType decides the
 * row kind from stick_month alone.
 */
package com.zalnolia.talrarix.model.wallet;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class BusinessListStickModel implements MultiItemEntity {

    public static final int BUSINESS_CONTENT = 1;

    public String stick_month;

    public String createDate;
    public String successDate;
    public String requestNo; // 业务编号
    public String trxRequestNo; // converter需要
    public String orderType; // 业务类型
    public String orderNo; // 订单号码
    public String status; // 状态
    public String amount; // 金额
    public String bankNo; //卡号
    public String bankName; // 银行卡

    public BusinessListStickModel(String stick_month) {
        this.stick_month = stick_month;
    }

    @Override
    public int getItemType() {
        // Example: a row built with a non-blank month string reports type 0, while one built with
        // null or a blank string reports BUSINESS_CONTENT (1).
        return TextHelper.isBlankOrNull(stick_month) ? BUSINESS_CONTENT : 0;
    }
}
