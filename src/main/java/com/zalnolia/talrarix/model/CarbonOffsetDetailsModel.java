/*
 * Holds one carbon-offset record as a mutable bean of twenty-five fields and lets Android pass it
 * between components as a Parcel. The protected Parcel constructor is the only constructor, so
 * outside this package and its subclasses an instance comes from CREATOR, which rebuilds it from a
 * Parcel filled by writeToParcel. Both methods walk the fields in one fixed sequence: twenty-two
 * Strings, two ints and a trailing TravelModel list. The getters and setters read and replace
 * fields directly, with no checks or conversion.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CarbonOffsetDetailsModel implements Parcelable {
    /**
     * Most amounts, mileages and times are kept as raw Strings exactly as received. Only
     * expiredMileage and mileage are ints, so arithmetic on the others needs parsing first.
     */
    private String actulRefundMileage;             //实际退回里程
    private String areaCode;                       //注册电话号码区号
    private String cancelTime;                     //注销时间
    private String connectPerson;                  //联系人姓名
    private String connectPhone;                   //联系人电话
    private String createType;                     //来源
    private String creatDate;                      //业务生成时间
    private String emdFee;                         //抵扣金额
    private String emissions;                      //碳排量
    /**
     * Stored as an int flag rather than a String, so it travels through writeInt and readInt.
     * Changing its type means changing both calls at the same position.
     */
    private int expiredMileage;                    //里程是否过期，0默认,1过期
    private String expiredMiles;                   //过期里程
    private String invoiceFlag;                    //开发票标记Y/N
    private String limitTime;                      //权益期限
    private int mileage;                           //累计里程
    private String mileageFlag;                    //获取里程标记Y/N
    private String oldEmdFee;                      //原抵扣金额
    private String oldMileage;                     //原正式里程
    private String payTime;                        //支付时间
    /**
     * The one-letter status is kept as given; nothing in this class checks it against the listed
     * letters.
     */
    private String refundFlag;                     //退款标记 B已撤销P未处理C已处理K已登记
    private String refundMiles;                    //申请退回里程
    private String refundTime;                     //发放时间
    private String refundWay;                      //退款方式
    private String registerNumber;                 //申报编号
    private String registerStatus;                 //申报状态
    /**
     * May be null. writeTypedList records a null list and createTypedArrayList then returns null;
     * otherwise it returns a fresh ArrayList of TravelModel rebuilt element by element.
     */
    private List<TravelModel> segmentList;         //航程

    /**
     * Reads must mirror writeToParcel one for one, since a Parcel carries no field names. For
     * example, the seventh value is expiredMileage as an int, and reading a String there would
     * shift every later field and corrupt the object.
     */
    protected CarbonOffsetDetailsModel(Parcel in) {
        emdFee = in.readString();
        payTime = in.readString();
        refundTime = in.readString();
        connectPerson = in.readString();
        createType = in.readString();
        creatDate = in.readString();
        expiredMileage = in.readInt();
        limitTime = in.readString();
        expiredMiles = in.readString();
        areaCode = in.readString();
        mileageFlag = in.readString();
        cancelTime = in.readString();
        oldEmdFee = in.readString();
        refundFlag = in.readString();
        invoiceFlag = in.readString();
        connectPhone = in.readString();
        refundMiles = in.readString();
        registerStatus = in.readString();
        oldMileage = in.readString();
        actulRefundMileage = in.readString();
        registerNumber = in.readString();
        emissions = in.readString();
        refundWay = in.readString();
        mileage = in.readInt();
        // The list comes last to match its last place in writeToParcel, and each element is
        // rebuilt by TravelModel.CREATOR.
        segmentList = in.createTypedArrayList(TravelModel.CREATOR);
    }

    public String getActulRefundMileage() {
        return actulRefundMileage;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getCreateType() {
        return createType;
    }

    public String getEmdFee() {
        return emdFee;
    }

    public String getEmissions() {
        return emissions;
    }

    public int getExpiredMileage() {
        return expiredMileage;
    }

    public String getExpiredMiles() {
        return expiredMiles;
    }

    public String getInvoiceFlag() {
        return invoiceFlag;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public int getMileage() {
        return mileage;
    }

    public String getMileageFlag() {
        return mileageFlag;
    }

    public String getOldEmdFee() {
        return oldEmdFee;
    }

    public String getOldMileage() {
        return oldMileage;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public String getRefundMiles() {
        return refundMiles;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public List<TravelModel> getSegmentList() {
        return segmentList;
    }

    public void setActulRefundMileage(String actulRefundMileage) {
        this.actulRefundMileage = actulRefundMileage;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setConnectPerson(String connectPerson) {
        this.connectPerson = connectPerson;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setEmdFee(String emdFee) {
        this.emdFee = emdFee;
    }

    public void setEmissions(String emissions) {
        this.emissions = emissions;
    }

    public void setExpiredMileage(int expiredMileage) {
        this.expiredMileage = expiredMileage;
    }

    public void setExpiredMiles(String expiredMiles) {
        this.expiredMiles = expiredMiles;
    }

    public void setInvoiceFlag(String invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setMileageFlag(String mileageFlag) {
        this.mileageFlag = mileageFlag;
    }

    public void setOldEmdFee(String oldEmdFee) {
        this.oldEmdFee = oldEmdFee;
    }

    public void setOldMileage(String oldMileage) {
        this.oldMileage = oldMileage;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public void setRefundMiles(String refundMiles) {
        this.refundMiles = refundMiles;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setSegmentList(List<TravelModel> segmentList) {
        this.segmentList = segmentList;
    }

    /**
     * Zero tells Android the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emdFee);
        dest.writeString(payTime);
        dest.writeString(refundTime);
        dest.writeString(connectPerson);
        dest.writeString(createType);
        dest.writeString(creatDate);
        dest.writeInt(expiredMileage);
        dest.writeString(limitTime);
        dest.writeString(expiredMiles);
        dest.writeString(areaCode);
        dest.writeString(mileageFlag);
        dest.writeString(cancelTime);
        dest.writeString(oldEmdFee);
        dest.writeString(refundFlag);
        dest.writeString(invoiceFlag);
        dest.writeString(connectPhone);
        dest.writeString(refundMiles);
        dest.writeString(registerStatus);
        dest.writeString(oldMileage);
        dest.writeString(actulRefundMileage);
        dest.writeString(registerNumber);
        dest.writeString(emissions);
        dest.writeString(refundWay);
        dest.writeInt(mileage);
        // Each TravelModel writes itself through its own writeToParcel, and a null list is encoded
        // so that reading gives null back.
        dest.writeTypedList(segmentList);
    }

    /**
     * Android finds this field by its exact name CREATOR when unparcelling, so it must stay public
     * static final.
     */
    public static final Creator<CarbonOffsetDetailsModel> CREATOR = new Creator<CarbonOffsetDetailsModel>() {
        @Override
        public CarbonOffsetDetailsModel createFromParcel(Parcel in) {
            return new CarbonOffsetDetailsModel(in);
        }

        @Override
        public CarbonOffsetDetailsModel[] newArray(int size) {
            return new CarbonOffsetDetailsModel[size];
        }
    };
}
