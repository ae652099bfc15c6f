/*
 * Top-level row of a two-level expandable list for the BaseRecyclerViewAdapterHelper adapter
 * library, with PaymentLevelTwo rows as its children. getItemType returns 0 here and 1 in
 * PaymentLevelTwo, which lets an adapter tell parent rows from child rows. Expansion state lives
 * in mExpandable and is read and written only through isExpanded and setExpanded. The nested beans
 * group wallet data, each holding balance, credit and bound-card details.
 */
package com.neu.talrarix.model.brvah;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PaymentLevelOne implements IExpandable<PaymentLevelTwo>, MultiItemEntity {
    /**
     * Holds whether the row is expanded, whatever its name suggests; rows start collapsed.
     */
    public boolean mExpandable = false;
    public String LANGUAGE_TYPE;
    public String PAY_ID;
    public String ORDER_ID;
    public String OTHER_INFO;
    public String PAY_COMMENT;
    public String PAY_TYPE;
    public String PAY_FLAG;
    /**
     * This is the only int among the uppercase fields, which are otherwise strings.
     */
    public int PAY_MAX_LIMIT;
    public String ifBalanceSelect;
    public String ifCreditSelect;
    public String ifOpenCreditPay;
    public String ifOpenWallet;
    //订单归属人
    public String accountId;
    public String defaultShowPayId;

    public String IS_LASTPAY;
    public String PAY_CHOOSE_FLAG;

    public int selectPosition;
    public List<AirWalletInfosBean> airWalletInfos;

    /**
     * Non-static inner class, so creating one with new requires an enclosing PaymentLevelOne
     * instance.
     */
    public class CreditPayInfoBean {

        public String creditLineAmount;
        public String creditAvailableAmount;
        public String requestNo;
        public List<PaymentLevelTwo> periodDetail;

    }

    public class UserBalanceInfoBean {

        public String balance;
        public String freezeAmount;
        public String availableAmount;

    }

    /**
     * Returned as is by getSubItems, so that method returns null until a list is assigned.
     */
    public List<PaymentLevelTwo> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List getSubItems() {
        return mSubItems;
    }

    @Override
    public int getItemType() {
        // Type 0 marks the parent row; PaymentLevelTwo returns 1.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 places this row at the top of the hierarchy.
        return 0;
    }

    public class AirWalletInfosBean {

        public String paymentCode;
        public String orderBy;
        public UserBalanceInfoBean userBalanceInfo;
        public CreditPayInfoBean creditPayInfo;
        public List<BindCardListBean> bindCardList;

    }
}
