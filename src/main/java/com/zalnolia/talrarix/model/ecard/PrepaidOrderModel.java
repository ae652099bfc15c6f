/*
 * Holds one prepaid card order as a serializable value object: identifiers, order type, prices,
 * payment and refund times, plus nested groups for contact, giveaways, invoice, purchaser, product
 * and process steps. It also acts as a TitledItem whose title is the accept date re-formatted
 * through a string resource and cached in month. Reading the process steps reverses that list in
 * place once, and isReverse records that this happened so later reads keep the same order. Order
 * type text comes either as the stored description or as a localized name mapped from the BUY and
 * CHARGE codes.
 */
package com.zalnolia.talrarix.model.ecard;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.item.TitledItem;

/**
 * 电子卡订单类
 */
public class PrepaidOrderModel implements TitledItem, Serializable {
    /**
     * No serialVersionUID is declared here or in the nested classes, so adding, removing or
     * renaming any field changes the default Java serialization identity, and instances serialized
     * before the change stop deserializing.
     */
    private String accountId;
    //联系信息
    private ConnectInfoModel connectInfo;
    //创建流水号
    private String createRecordNo;
    //赠品信息
    private List<GiveawayModel> giftInfos;
    //是否是礼品
    private String ifGift;
    /**
     * Raw string flag; this class neither reads nor checks its value.
     */
    private String ifInvoice;
    private InvoiceInfoModel invoiceInfo;
    /**
     * Kept as a string, so any sum or comparison must parse it first.
     */
    private String orderTotalPrices;
    //订单类型（CHARGE 充值、BUY 首次激活购卡）
    private String orderType;
    /**
     * There is no getOrderTypeDesc; this value is read through the no-argument getOrderTypeName.
     */
    private String orderTypeDesc;
    private String paymentTime;
    private String pleasePayTime;
    //流程信息
    private List<RefundRecordModel> processInfos;
    //产品信息
    private ProductInfoModel productInfo;
    //采购人信息
    private PurchaserInfoModel purchaserInfo;
    private String refundDateTime;
    private String refundRequestNo;
    /**
     * Input to getTitle, which expects it in the pattern yyyy-MM-dd HH:mm:ss.
     */
    private String acceptDate;
    private String registerStatus;
    private String registerStatusDesc;
    private String registerNumber;

    /**
     * Set once getProcessInfos has reversed the list. It is not transient, so a serialized copy
     * keeps it and does not reverse again. setProcessInfos leaves it unchanged, so a list stored
     * after the first reversed read is returned in the order given.
     */
    private boolean isReverse = false;

    public String getAcceptDate() {
        return acceptDate;
    }

    public String getAccountId() {
        return accountId;
    }

    public ConnectInfoModel getConnectInfo() {
        return connectInfo;
    }

    public String getCreateRecordNo() {
        return createRecordNo;
    }

    public List<GiveawayModel> getGiftInfos() {
        return giftInfos;
    }

    public String getIfGift() {
        return ifGift;
    }

    public String getIfInvoice() {
        return ifInvoice;
    }

    public InvoiceInfoModel getInvoiceInfo() {
        return invoiceInfo;
    }

    public String getOrderTotalPrices() {
        return orderTotalPrices;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPleasePayTime() {
        return pleasePayTime;
    }

    /**
     * Returns the process steps in reverse of their stored order by flipping the list itself on
     * the first read that finds it non-empty. For example, a stored list A, B, C becomes C, B, A
     * on that call and stays C, B, A on every later call, and any caller still holding the same
     * list object sees the new order too. A null or empty list is returned as it is and leaves the
     * flag unset, so a later non-empty list is still reversed.
     */
    public List<RefundRecordModel> getProcessInfos() {
        if (processInfos != null && !processInfos.isEmpty()) {
            if (!isReverse){
                // Collections.reverse rewrites the elements of the list itself, so the stored list
                // must allow element replacement or this call throws.
                Collections.reverse(processInfos);
                isReverse = true;
            }
            return processInfos;
        }
        return processInfos;
    }

    public ProductInfoModel getProductInfo() {
        return productInfo;
    }

    public PurchaserInfoModel getPurchaserInfo() {
        return purchaserInfo;
    }

    public String getRefundDateTime() {
        return refundDateTime;
    }

    public String getRefundRequestNo() {
        return refundRequestNo;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public String getRegisterStatusDesc() {
        return registerStatusDesc;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setConnectInfo(ConnectInfoModel connectInfo) {
        this.connectInfo = connectInfo;
    }

    public void setCreateRecordNo(String createRecordNo) {
        this.createRecordNo = createRecordNo;
    }

    public void setGiftInfos(List<GiveawayModel> giftInfos) {
        this.giftInfos = giftInfos;
    }

    public void setIfGift(String ifGift) {
        this.ifGift = ifGift;
    }

    public void setIfInvoice(String ifInvoice) {
        this.ifInvoice = ifInvoice;
    }

    public void setInvoiceInfo(InvoiceInfoModel invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setOrderTotalPrices(String orderTotalPrices) {
        this.orderTotalPrices = orderTotalPrices;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPleasePayTime(String pleasePayTime) {
        this.pleasePayTime = pleasePayTime;
    }

    /**
     * Stores the given list itself; a later getProcessInfos may reverse it in place.
     */
    public void setProcessInfos(List<RefundRecordModel> processInfos) {
        this.processInfos = processInfos;
    }

    public void setProductInfo(ProductInfoModel productInfo) {
        this.productInfo = productInfo;
    }

    public void setPurchaserInfo(PurchaserInfoModel purchaserInfo) {
        this.purchaserInfo = purchaserInfo;
    }

    public void setRefundDateTime(String refundDateTime) {
        this.refundDateTime = refundDateTime;
    }

    public void setRefundRequestNo(String refundRequestNo) {
        this.refundRequestNo = refundRequestNo;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setRegisterStatusDesc(String registerStatusDesc) {
        this.registerStatusDesc = registerStatusDesc;
    }

    /**
     * Returns the stored description, not the localized name built by the Context overload.
     */
    public String getOrderTypeName() {
        return orderTypeDesc;
    }

    /**
     * Maps the order type code to a localized label: BUY gives the activation string and CHARGE
     * the charged string. Any other code gives an empty string rather than falling back to the
     * stored description.
     */
    public String getOrderTypeName(Context context) {
        if (StringUtils.contentEquals2(getOrderType(), "BUY")) {
            return context.getString(R.string.prepaid_card_activation);
        } else if(StringUtils.contentEquals2(getOrderType(), "CHARGE")){
            return context.getString(R.string.prepaid_card_charged);
        }
        return "";
    }

    /**
     * Cache for getTitle. Null or empty means not yet built; after a failed build it holds an
     * empty string, which also counts as not built.
     */
    private String month;
    /**
     * Builds the TitledItem title on first use. The accept date is parsed with the fixed pattern
     * yyyy-MM-dd HH:mm:ss, formatted with the pattern from the person_order_fmt_date resource, and
     * the result is kept in month. Once a non-empty title is set, it is returned even if
     * acceptDate changes later. The lint suppression covers creating SimpleDateFormat without an
     * explicit Locale.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public String getTitle() {
        if (StringUtils.isEmptyOrNull(month)) {
            // Any exception from parsing or formatting, such as a date in another shape, is caught
            // and turns into an empty title.
            try {
                Date parse = DateUtils.parseDate(getAcceptDate(), DateUtils.createFormat("yyyy-MM-dd HH:mm:ss"));
                // A new formatter is built each time; the output pattern comes from resources, so
                // it follows the app's resource configuration.
                month = new SimpleDateFormat(ResourceUtils.getString4(R.string.person_order_fmt_date)).format(parse);
            } catch (Exception e) {
                // Because an empty cache counts as not built, the parse is retried on every call
                // for as long as it keeps failing.
                month = "";
            }
        }
        return month;
    }

    /**
     * 从这里开始是内部类*
     */
    /////////////////////////////////////// 赠品信息
    public static class GiveawayModel implements Serializable {
        /**
         * One giveaway line. Quantity, price and value are all strings, so callers must parse them
         * before doing arithmetic.
         */
        private String couponTypeDesc;
        private String productCode;
        private String productNo;
        private String productNum;
        private String productPrice;
        private String productType;
        private String productValue;

        public String getCouponTypeDesc() {
            return couponTypeDesc;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductNum() {
            return productNum;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductValue() {
            return productValue;
        }

        public void setCouponTypeDesc(String couponTypeDesc) {
            this.couponTypeDesc = couponTypeDesc;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setProductValue(String productValue) {
            this.productValue = productValue;
        }
    }


    /////////////////////////////////////////////发票相关
    public static class InvoiceInfoModel implements Serializable {
        /**
         * Invoice details for the order; every field is a plain string and nothing here validates
         * it. Names such as peningBank and taxpalaerInvoice are part of the default serialized
         * form, so renaming them changes that form.
         */
        private String address;
        private String bankCard;
        private String invoiceRise;
        private String invoiceType;
        private String peningBank;
        private String phoneNo;
        private String status;
        private String taxpalaerInvoice;

        public String getAddress() {
            return address;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getInvoiceRise() {
            return invoiceRise;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getPeningBank() {
            return peningBank;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getStatus() {
            return status;
        }

        public String getTaxpalaerInvoice() {
            return taxpalaerInvoice;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public void setInvoiceRise(String invoiceRise) {
            this.invoiceRise = invoiceRise;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setPeningBank(String peningBank) {
            this.peningBank = peningBank;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTaxpalaerInvoice(String taxpalaerInvoice) {
            this.taxpalaerInvoice = taxpalaerInvoice;
        }
    }

    ///////////////////////////////////////////////////////////联系信息相关
    public static class ConnectInfoModel  implements Serializable{
        /**
         * Contact details for the order, all stored as plain strings with no format checks.
         */
        private String areCode;
        private String connectPerson;
        private String connectPhone;
        private String email;

        public String getAreCode() {
            return areCode;
        }

        public String getConnectPerson() {
            return connectPerson;
        }

        public String getConnectPhone() {
            return connectPhone;
        }

        public String getEmail() {
            return email;
        }

        public void setAreCode(String areCode) {
            this.areCode = areCode;
        }

        public void setConnectPerson(String connectPerson) {
            this.connectPerson = connectPerson;
        }

        public void setConnectPhone(String connectPhone) {
            this.connectPhone = connectPhone;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    //////////////////////////////////////////////////////////////采购人信息
    public static class PurchaserInfoModel implements Serializable{
        /**
         * Purchaser name and phone as plain strings.
         */
        private String purchaserPerson;
        private String purchaserPhone;

        public String getPurchaserPerson() {
            return purchaserPerson;
        }

        public String getPurchaserPhone() {
            return purchaserPhone;
        }

        public void setPurchaserPerson(String purchaserPerson) {
            this.purchaserPerson = purchaserPerson;
        }

        public void setPurchaserPhone(String purchaserPhone) {
            this.purchaserPhone = purchaserPhone;
        }
    }

    //////////////////////////////////////////////////////////////产品信息
    public static class ProductInfoModel  implements Serializable{
        /**
         * Card fee, count, unit price and total are all strings; this class never checks that the
         * total matches count times unitPrize.
         */
        private String cardFee;
        private String cardNum;
        private String cardType;
        private String totalFee;
        private String unitPrize;

        public String getCardFee() {
            return cardFee;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getCardType() {
            return cardType;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getUnitPrize() {
            return unitPrize;
        }

        public void setCardFee(String cardFee) {
            this.cardFee = cardFee;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public void setUnitPrize(String unitPrize) {
            this.unitPrize = unitPrize;
        }
    }

    //////////////////////////////////////流程信息
    public static class RefundRecordModel  implements Serializable{
        /**
         * One step of the order's process list. ifFinish and step are raw strings, and the order
         * in which steps appear in the list is set by getProcessInfos.
         */
        private String finishedTime;
        private String ifFinish;
        private String nodeDesc;
        private String nodeName;
        private String step;

        public String getFinishedTime() {
            return finishedTime;
        }

        public String getIfFinish() {
            return ifFinish;
        }

        public String getNodeDesc() {
            return nodeDesc;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getStep() {
            return step;
        }

        public void setFinishedTime(String finishedTime) {
            this.finishedTime = finishedTime;
        }

        public void setIfFinish(String ifFinish) {
            this.ifFinish = ifFinish;
        }

        public void setNodeDesc(String nodeDesc) {
            this.nodeDesc = nodeDesc;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setStep(String step) {
            this.step = step;
        }
    }
}
