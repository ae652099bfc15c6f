/*
 * Holds electronic invoice data as 41 String fields with plain getters and setters, and implements
 * Android Parcelable so an instance can be flattened into a Parcel and rebuilt. writeToParcel
 * writes each field in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order. The parcel carries no field names, only positions, so the write and
 * read sequences must stay aligned one to one; the 41 writes and 41 reads shown match pairwise.
 */
package com.neu.airchina.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 电子发票
 */

public class ElectronicInvoice implements Parcelable {

    /**
     * All 41 fields are Strings that start as null; the no-argument constructor leaves them so,
     * and the setters or the Parcel constructor fill them. Any field added here needs a write in
     * writeToParcel and a read in the Parcel constructor at the same position to survive
     * parceling.
     */
    private String FPZT;
    private String interfaceCode;
    private String send;
    private String LYXT;
    private String GMF_NSRSBH;
    private String KPR;
    private String FPHM;
    private String FHR;
    private String SJH;
    private String FPDM;
    private String GMF_MC;
    private String BZ;
    private String GMF_DZDH;
    private String appId;
    private String YX;
    private String YFP_HM;
    private String PDF_URL;
    private String YWBH;
    private String KPRQ;
    private String YFP_DM;
    private String contentKey;
    private String dataExchangeId;
    private String YWLX;
    private String COUNT;
    private String XSF_ID;
    private String KPLX;
    private String SPMC;
    private String FPQQLSH;
    private String returnMessage;
    private String SKR;
    private String JE;
    private String requestTime;
    private String GMF_YHZH;
    private String returnCode;
    private String change;
    private String internationFlag;
    private String regist_type;
    private String regist_type_desc;
    private String ticket_num;
    private String emd_sub_code;
    private String isHave;

    /**
     * The accessors neither validate nor convert: each setter stores the given reference, null
     * included, and each getter returns it unchanged. Method names keep the field names' case and
     * underscores, for example getGMF_NSRSBH and getRegist_type, so callers must use them exactly
     * as written.
     */
    public String getFPZT() {
        return FPZT;
    }

    public void setFPZT(String FPZT) {
        this.FPZT = FPZT;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getLYXT() {
        return LYXT;
    }

    public void setLYXT(String LYXT) {
        this.LYXT = LYXT;
    }

    public String getGMF_NSRSBH() {
        return GMF_NSRSBH;
    }

    public void setGMF_NSRSBH(String GMF_NSRSBH) {
        this.GMF_NSRSBH = GMF_NSRSBH;
    }

    public String getKPR() {
        return KPR;
    }

    public void setKPR(String KPR) {
        this.KPR = KPR;
    }

    public String getFPHM() {
        return FPHM;
    }

    public void setFPHM(String FPHM) {
        this.FPHM = FPHM;
    }

    public String getFHR() {
        return FHR;
    }

    public void setFHR(String FHR) {
        this.FHR = FHR;
    }

    public String getSJH() {
        return SJH;
    }

    public void setSJH(String SJH) {
        this.SJH = SJH;
    }

    public String getFPDM() {
        return FPDM;
    }

    public void setFPDM(String FPDM) {
        this.FPDM = FPDM;
    }

    public String getGMF_MC() {
        return GMF_MC;
    }

    public void setGMF_MC(String GMF_MC) {
        this.GMF_MC = GMF_MC;
    }

    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public String getGMF_DZDH() {
        return GMF_DZDH;
    }

    public void setGMF_DZDH(String GMF_DZDH) {
        this.GMF_DZDH = GMF_DZDH;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getYX() {
        return YX;
    }

    public void setYX(String YX) {
        this.YX = YX;
    }

    public String getYFP_HM() {
        return YFP_HM;
    }

    public void setYFP_HM(String YFP_HM) {
        this.YFP_HM = YFP_HM;
    }

    public String getPDF_URL() {
        return PDF_URL;
    }

    public void setPDF_URL(String PDF_URL) {
        this.PDF_URL = PDF_URL;
    }

    public String getYWBH() {
        return YWBH;
    }

    public void setYWBH(String YWBH) {
        this.YWBH = YWBH;
    }

    public String getKPRQ() {
        return KPRQ;
    }

    public void setKPRQ(String KPRQ) {
        this.KPRQ = KPRQ;
    }

    public String getYFP_DM() {
        return YFP_DM;
    }

    public void setYFP_DM(String YFP_DM) {
        this.YFP_DM = YFP_DM;
    }

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public String getDataExchangeId() {
        return dataExchangeId;
    }

    public void setDataExchangeId(String dataExchangeId) {
        this.dataExchangeId = dataExchangeId;
    }

    public String getYWLX() {
        return YWLX;
    }

    public void setYWLX(String YWLX) {
        this.YWLX = YWLX;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getXSF_ID() {
        return XSF_ID;
    }

    public void setXSF_ID(String XSF_ID) {
        this.XSF_ID = XSF_ID;
    }

    public String getKPLX() {
        return KPLX;
    }

    public void setKPLX(String KPLX) {
        this.KPLX = KPLX;
    }

    public String getSPMC() {
        return SPMC;
    }

    public void setSPMC(String SPMC) {
        this.SPMC = SPMC;
    }

    public String getFPQQLSH() {
        return FPQQLSH;
    }

    public void setFPQQLSH(String FPQQLSH) {
        this.FPQQLSH = FPQQLSH;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getSKR() {
        return SKR;
    }

    public void setSKR(String SKR) {
        this.SKR = SKR;
    }

    public String getJE() {
        return JE;
    }

    public void setJE(String JE) {
        this.JE = JE;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getGMF_YHZH() {
        return GMF_YHZH;
    }

    public void setGMF_YHZH(String GMF_YHZH) {
        this.GMF_YHZH = GMF_YHZH;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getInternationFlag() {
        return internationFlag;
    }

    public void setInternationFlag(String internationFlag) {
        this.internationFlag = internationFlag;
    }

    public String getRegist_type() {
        return regist_type;
    }

    public void setRegist_type(String regist_type) {
        this.regist_type = regist_type;
    }

    public String getRegist_type_desc() {
        return regist_type_desc;
    }

    public void setRegist_type_desc(String regist_type_desc) {
        this.regist_type_desc = regist_type_desc;
    }

    public String getTicket_num() {
        return ticket_num;
    }

    public void setTicket_num(String ticket_num) {
        this.ticket_num = ticket_num;
    }

    public String getEmd_sub_code() {
        return emd_sub_code;
    }

    public void setEmd_sub_code(String emd_sub_code) {
        this.emd_sub_code = emd_sub_code;
    }

    public String getIsHave() {
        return isHave;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every value written below is a plain
        // String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes are positional with no names or tags, so this sequence is the format the Parcel
        // constructor must read in exactly the same order. FPZT goes first and must be read first.
        // If a new write were placed after this line but not read at the matching spot,
        // interfaceCode would receive the new value, send would receive interfaceCode's value, and
        // so on down to isHave receiving emd_sub_code's value.
        parcel.writeString(this.FPZT);
        // Parcel.writeString accepts null and readString returns null for it, so unset fields come
        // back as null rather than as empty strings.
        parcel.writeString(this.interfaceCode);
        parcel.writeString(this.send);
        parcel.writeString(this.LYXT);
        parcel.writeString(this.GMF_NSRSBH);
        parcel.writeString(this.KPR);
        parcel.writeString(this.FPHM );
        parcel.writeString(this.FHR);
        parcel.writeString(this.SJH);
        parcel.writeString(this.FPDM );
        parcel.writeString(this.GMF_MC );
        parcel.writeString(this.BZ);
        parcel.writeString(this.GMF_DZDH);
        parcel.writeString(this.appId );
        parcel.writeString(this. YX );
        parcel.writeString(this.YFP_HM );
        parcel.writeString(this.PDF_URL);
        parcel.writeString(this.YWBH);
        parcel.writeString(this.KPRQ );
        parcel.writeString(this.YFP_DM );
        parcel.writeString(this.contentKey );
        parcel.writeString(this.dataExchangeId );
        parcel.writeString(this.YWLX);
        parcel.writeString(this. COUNT );
        parcel.writeString(this.XSF_ID );
        parcel.writeString(this.KPLX);
        parcel.writeString(this.SPMC );
        parcel.writeString(this.FPQQLSH);
        parcel.writeString(this. returnMessage );
        parcel.writeString(this.SKR);
        parcel.writeString(this.JE);
        parcel.writeString(this.requestTime);
        parcel.writeString(this.GMF_YHZH);
        parcel.writeString(this.returnCode);
        parcel.writeString(this. change);
        parcel.writeString(this.internationFlag );
        parcel.writeString(this. regist_type );
        parcel.writeString(this.regist_type_desc);
        parcel.writeString(this.ticket_num);
        parcel.writeString(this.emd_sub_code);
        // isHave is the 41st and last value written; any field appended after it must also be read
        // after isHave in the constructor.
        parcel.writeString(this.isHave);
    }

    /**
     * Declaring the Parcel constructor removes the implicit default constructor, so this explicit
     * one is what lets other code write new ElectronicInvoice() and fill it through the setters.
     */
    public ElectronicInvoice() {}

    /**
     * Rebuilds an invoice by reading 41 strings from the parcel's current position in the same
     * order writeToParcel wrote them; it is protected and reached through CREATOR.
     */
    protected ElectronicInvoice(Parcel in) {
        // This first read pairs with the first write; each following line must match the write at
        // the same position.
        this.FPZT = in.readString();
        this.interfaceCode = in.readString();
        this.send = in.readString();
        this.LYXT = in.readString();
        this.GMF_NSRSBH = in.readString();
        this.KPR = in.readString();
        this.FPHM = in.readString();
        this.FHR = in.readString();
        this.SJH = in.readString();
        this.FPDM = in.readString();
        this.GMF_MC = in.readString();
        this.BZ = in.readString();
        this.GMF_DZDH = in.readString();
        this.appId = in.readString();
        this.YX = in.readString();
        this.YFP_HM = in.readString();
        this.PDF_URL = in.readString();
        this.YWBH = in.readString();
        this.KPRQ = in.readString();
        this.YFP_DM = in.readString();
        this.contentKey = in.readString();
        this.dataExchangeId = in.readString();
        this.YWLX = in.readString();
        this.COUNT = in.readString();
        this.XSF_ID = in.readString();
        this.KPLX = in.readString();
        this.SPMC = in.readString();
        this.FPQQLSH = in.readString();
        this.returnMessage = in.readString();
        this.SKR = in.readString();
        this.JE = in.readString();
        this.requestTime = in.readString();
        this.GMF_YHZH = in.readString();
        this.returnCode = in.readString();
        this.change = in.readString();
        this.internationFlag = in.readString();
        this.regist_type = in.readString();
        this.regist_type_desc = in.readString();
        this.ticket_num = in.readString();
        this.emd_sub_code = in.readString();
        // Last read, pairing with the final write of isHave.
        this.isHave = in.readString();
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild Parcelable objects, so
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<ElectronicInvoice> CREATOR = new Creator<ElectronicInvoice>() {
        @Override
        public ElectronicInvoice createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the 41 strings in order.
            return new ElectronicInvoice(source);
        }

        @Override
        public ElectronicInvoice[] newArray(int size) {
            // Returns an array of the given length with every element null, e.g. size 3 gives
            // three null entries.
            return new ElectronicInvoice[size];
        }
    };
}
