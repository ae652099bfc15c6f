/*
 * Groups a list of payment methods with the remaining pay time and an unlimited-time flag, all set
 * once by the constructor.
 */
package com.zalnolia.talrarix.model.pay;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.List;

public class PayTypeModel {

    //剩余支付时间
    public long remainingTime;

    //是否无限支付时间 Y/N
    public String noTimeLimitFlag;

    //支付方式列表
    public List<PaymentModel> paymentModelList;

    public PayTypeModel(long remainingTime, String noTimeLimitFlag, List<PaymentModel> paymentModelList) {
        this.remainingTime = remainingTime;
        this.noTimeLimitFlag = noTimeLimitFlag;
        this.paymentModelList = paymentModelList;
    }

    /**
     * Autoboxed from the comparison with "Y", so it never returns null; any other flag value
     * yields false.
     */
    public Boolean isNoTimeLimitFlag() {
        return StringUtils2.isEqual(noTimeLimitFlag, "Y");
    }

}
