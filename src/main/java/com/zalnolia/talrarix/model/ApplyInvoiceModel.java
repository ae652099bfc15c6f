/*
 * Holds the values of one invoice request, as strings plus the two ints INVOICE_TYPE and
 * sendMsgType, and passes them between Android components through Parcel. Getters and setters read
 * and write fields directly without checks, so any string may be null and each int is 0 until it
 * is set. writeToParcel and the Parcel constructor move all 33 fields in one fixed order. CREATOR
 * lets the framework rebuild an instance from that stream. deepClone runs the same round trip in
 * memory to produce a separate copy.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyInvoiceModel implements Parcelable {
    private String KPRQ;// 开票日期
    private String KPLX;//开票类型
    // 行程单填写参数
    private String REGISTER_TYPE;//证件类型
    private String SUB_CODE;
    /**
     * Primitive int, so an unset value reads as 0 rather than null, both here and after a parcel
     * round trip.
     */
    private int INVOICE_TYPE;
    private String GMF_MC;// 购买方名称
    /**
     * Amounts are kept as text; nothing in this class parses or sums JE or TOTAL_JE.
     */
    private String JE;//单票金额
    private String TOTAL_JE;//总票金额
    private String YWBH;// 业务编号
    private String TICKET;//票号
    private String YWLX;// 业务类型

    // 发票填写参数
    private String SPMC;// 商品名称
    private String isHave;// 是否代开

    //代开参数
    private String YFP_DM;//原发票代码
    private String YFP_HM;//原发票号码
    private String GMF_ADD;//购买方地址
    private String GMF_TEL;//购买方电话
    private String GMF_NSRSBH;//购买方纳税人识别号
    private String GMF_YHZH;//购买方银行账号
    private String GMF_BANK;//购买方银行名称

    private String internationFlag;

    /**
     * Primitive int like INVOICE_TYPE, so it defaults to 0 and is parceled with writeInt rather
     * than writeString.
     */
    private int sendMsgType;
    private String EMAIL;
    private String MOBILE_NO;
    private String areaCode;

    private String PDF_URL;
    private String change;
    private String send;
    private String FPQQLSH;

    //发票号码
    private String FPHM;
    //发票代码
    private String FPDM;

    private String TRAVELNAME;

    private String tPageName;

    /**
     * Leaves every string null and both ints 0; callers fill the fields through the setters.
     */
    public ApplyInvoiceModel() {

    }

    /**
     * Copies the object by writing it to a pooled Parcel and reading it back. The result is built
     * by the Parcel constructor. Because every field is a String or an int, setting a field on the
     * copy never changes the original.
     */
    public ApplyInvoiceModel deepClone() {
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            // writeParcelable records the class name before calling writeToParcel, which is what
            // lets readParcelable find CREATOR later.
            parcel.writeParcelable(this, 0);
            // Writing leaves the position at the end of the data; without rewinding, the read
            // would start past the object and fail.
            parcel.setDataPosition(0);
            // The class loader is used to resolve the recorded class name and its CREATOR, which
            // then calls the protected Parcel constructor.
            return parcel.readParcelable(getClass().getClassLoader());
        } finally {
            // In finally, so the parcel goes back to the pool even when the read throws.
            parcel.recycle();
        }
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getChange() {
        return change;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getFPDM() {
        return FPDM;
    }

    public String getFPHM() {
        return FPHM;
    }

    public String getFPQQLSH() {
        return FPQQLSH;
    }

    public String getGMF_ADD() {
        return GMF_ADD;
    }

    public String getGMF_BANK() {
        return GMF_BANK;
    }

    public String getGMF_MC() {
        return GMF_MC;
    }

    public String getGMF_NSRSBH() {
        return GMF_NSRSBH;
    }

    public String getGMF_TEL() {
        return GMF_TEL;
    }

    public String getGMF_YHZH() {
        return GMF_YHZH;
    }

    public int getINVOICE_TYPE() {
        return INVOICE_TYPE;
    }

    public String getInternationFlag() {
        return internationFlag;
    }

    public String getIsHave() {
        return isHave;
    }

    public String getJE() {
        return JE;
    }

    public String getKPLX() {
        return KPLX;
    }

    public String getKPRQ() {
        return KPRQ;
    }

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    public String getPDF_URL() {
        return PDF_URL;
    }

    public String getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public String getSPMC() {
        return SPMC;
    }

    public String getSUB_CODE() {
        return SUB_CODE;
    }

    public String getSend() {
        return send;
    }

    public int getSendMsgType() {
        return sendMsgType;
    }

    public String getTICKET() {
        return TICKET;
    }

    public String getTOTAL_JE() {
        return TOTAL_JE;
    }

    public String getTRAVELNAME() {
        return TRAVELNAME;
    }

    public String getYFP_DM() {
        return YFP_DM;
    }

    public String getYFP_HM() {
        return YFP_HM;
    }

    public String getYWBH() {
        return YWBH;
    }

    public String getYWLX() {
        return YWLX;
    }

    public String gettPageName() {
        return tPageName;
    }


    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setFPDM(String FPDM) {
        this.FPDM = FPDM;
    }

    public void setFPHM(String FPHM) {
        this.FPHM = FPHM;
    }

    public void setFPQQLSH(String FPQQLSH) {
        this.FPQQLSH = FPQQLSH;
    }

    public void setGMF_ADD(String GMF_ADD) {
        this.GMF_ADD = GMF_ADD;
    }

    public void setGMF_BANK(String GMF_BANK) {
        this.GMF_BANK = GMF_BANK;
    }

    public void setGMF_MC(String GMF_MC) {
        this.GMF_MC = GMF_MC;
    }

    public void setGMF_NSRSBH(String GMF_NSRSBH) {
        this.GMF_NSRSBH = GMF_NSRSBH;
    }

    public void setGMF_TEL(String GMF_TEL) {
        this.GMF_TEL = GMF_TEL;
    }

    public void setGMF_YHZH(String GMF_YHZH) {
        this.GMF_YHZH = GMF_YHZH;
    }

    public void setINVOICE_TYPE(int INVOICE_TYPE) {
        this.INVOICE_TYPE = INVOICE_TYPE;
    }

    public void setInternationFlag(String internationFlag) {
        this.internationFlag = internationFlag;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    public void setJE(String JE) {
        this.JE = JE;
    }

    public void setKPLX(String KPLX) {
        this.KPLX = KPLX;
    }

    public void setKPRQ(String KPRQ) {
        this.KPRQ = KPRQ;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }

    public void setPDF_URL(String PDF_URL) {
        this.PDF_URL = PDF_URL;
    }

    public void setREGISTER_TYPE(String REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setSPMC(String SPMC) {
        this.SPMC = SPMC;
    }

    public void setSUB_CODE(String SUB_CODE) {
        this.SUB_CODE = SUB_CODE;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public void setSendMsgType(int sendMsgType) {
        this.sendMsgType = sendMsgType;
    }

    public void setTICKET(String TICKET) {
        this.TICKET = TICKET;
    }

    public void setTOTAL_JE(String TOTAL_JE) {
        this.TOTAL_JE = TOTAL_JE;
    }

    public void setTRAVELNAME(String TRAVELNAME) {
        this.TRAVELNAME = TRAVELNAME;
    }

    public void setYFP_DM(String YFP_DM) {
        this.YFP_DM = YFP_DM;
    }

    public void setYFP_HM(String YFP_HM) {
        this.YFP_HM = YFP_HM;
    }

    public void setYWBH(String YWBH) {
        this.YWBH = YWBH;
    }

    public void setYWLX(String YWLX) {
        this.YWLX = YWLX;
    }

    public void settPageName(String tPageName) {
        this.tPageName = tPageName;
    }

    @Override
    public int describeContents() {
        // 0 means the parceled data holds no file descriptors; every field is a plain string or
        // int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.KPRQ);
        dest.writeString(this.KPLX);
        dest.writeString(this.REGISTER_TYPE);
        dest.writeString(this.SUB_CODE);
        // Written with writeInt to match the readInt at the same position in the constructor;
        // using writeString here would misalign every field after it.
        dest.writeInt(this.INVOICE_TYPE);
        dest.writeString(this.GMF_MC);
        dest.writeString(this.JE);
        dest.writeString(this.TOTAL_JE);
        dest.writeString(this.YWBH);
        dest.writeString(this.TICKET);
        dest.writeString(this.YWLX);
        dest.writeString(this.SPMC);
        dest.writeString(this.isHave);
        dest.writeString(this.YFP_DM);
        dest.writeString(this.YFP_HM);
        dest.writeString(this.GMF_ADD);
        dest.writeString(this.GMF_TEL);
        dest.writeString(this.GMF_NSRSBH);
        dest.writeString(this.GMF_YHZH);
        dest.writeString(this.GMF_BANK);
        dest.writeString(this.internationFlag);
        dest.writeInt(this.sendMsgType);
        dest.writeString(this.EMAIL);
        dest.writeString(this.MOBILE_NO);
        dest.writeString(this.areaCode);
        dest.writeString(this.PDF_URL);
        dest.writeString(this.change);
        dest.writeString(this.send);
        dest.writeString(this.FPQQLSH);
        dest.writeString(this.FPHM);
        dest.writeString(this.FPDM);
        dest.writeString(this.TRAVELNAME);
        dest.writeString(this.tPageName);
    }

    /**
     * Restores fields in exactly the order writeToParcel wrote them. It is reached through
     * CREATOR, both from the framework and from deepClone.
     */
    protected ApplyInvoiceModel(Parcel in) {
        this.KPRQ = in.readString();
        this.KPLX = in.readString();
        this.REGISTER_TYPE = in.readString();
        this.SUB_CODE = in.readString();
        this.INVOICE_TYPE = in.readInt();
        this.GMF_MC = in.readString();
        this.JE = in.readString();
        this.TOTAL_JE = in.readString();
        this.YWBH = in.readString();
        this.TICKET = in.readString();
        this.YWLX = in.readString();
        this.SPMC = in.readString();
        this.isHave = in.readString();
        this.YFP_DM = in.readString();
        this.YFP_HM = in.readString();
        this.GMF_ADD = in.readString();
        this.GMF_TEL = in.readString();
        this.GMF_NSRSBH = in.readString();
        this.GMF_YHZH = in.readString();
        this.GMF_BANK = in.readString();
        this.internationFlag = in.readString();
        this.sendMsgType = in.readInt();
        this.EMAIL = in.readString();
        this.MOBILE_NO = in.readString();
        this.areaCode = in.readString();
        this.PDF_URL = in.readString();
        this.change = in.readString();
        this.send = in.readString();
        this.FPQQLSH = in.readString();
        this.FPHM = in.readString();
        this.FPDM = in.readString();
        this.TRAVELNAME = in.readString();
        this.tPageName = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling, for example in readParcelable
     * and in createTypedArrayList. Renaming it breaks both.
     */
    public static final Parcelable.Creator<ApplyInvoiceModel> CREATOR = new Parcelable.Creator<ApplyInvoiceModel>() {
        @Override
        public ApplyInvoiceModel createFromParcel(Parcel source) {
            return new ApplyInvoiceModel(source);
        }

        @Override
        public ApplyInvoiceModel[] newArray(int size) {
            return new ApplyInvoiceModel[size];
        }
    };
}
