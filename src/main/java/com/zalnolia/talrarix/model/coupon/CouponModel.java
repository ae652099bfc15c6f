/*
 * Holds one coupon's data and lets Android components pass it between them as a Parcelable. Fields
 * are filled through setters, for example by CouponServiceUseableModel.convertCouponModel, and
 * read back through getters. writeToParcel writes every field in one fixed order, and the
 * protected Parcel constructor reads them back in exactly that order, so both lists must change
 * together. Three nested types add detail: CouponMapBean carries three rule strings,
 * ListOfRestrictedValueModel wraps a list of RestrictedValueModel pairs but puts none of them in
 * the parcel, and RestrictedValueModel is one from/to string pair.
 */
package com.zalnolia.talrarix.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CouponModel implements Parcelable {

    private String couponCardCode;//优惠卡号
    private String couponEndDate;

    private String couponStartDate;

    /**
     * Also read by isOnceCoupon; in the parcel it travels as a single byte, 1 for true and 0 for
     * false.
     */
    private boolean additionalServiceTimeFlag;//是否机上增值券

    private String couponCardStatus;

    private String productType;

    private String productSubType;

    /**
     * convertCouponModel sets this to "0" for every model it builds.
     */
    private String redPointFlag;

    private String couponTypeCode;

    /**
     * The getter turns a stored null into "", while the other String getters return their field
     * unchanged, null included.
     */
    private String couponCardAmount;//优惠券价值

    private String couponName;//优惠券名称

    /**
     * convertCouponModel sets this to false for every model it builds; like the other two booleans
     * it is parcelled as one byte.
     */
    private boolean nearEnd;

    private String expireFlag;

    /**
     * Null until setCouponMap is called; parcelled as a nested Parcelable, so its own
     * writeToParcel and Parcel constructor decide what survives.
     */
    private CouponMapBean couponMap;

    private boolean cipFlag;

    private String qrCodeFlag;//二维码标志

    private String discountType;

    private String sort;

    private String qrcode;

    private String upgradeLevel;

    private String memberNumber;

    private String additionalServiceTimeLag;

    private String usedDate;

    private String desc;

    private String address;

    private String quota;

    /**
     * Whatever list this holds does not come back after a parcel round trip, because the nested
     * type writes and reads nothing.
     */
    private ListOfRestrictedValueModel listOfRestrictedValue;

    //优惠券子分组
    private String subProductType;
    //优惠券logo
    private String subProductTypeLogo;
    //票券内外部标识
    private String ssTypeClass;
    /**
     * Defaults to 0 when never set; written with writeInt and read with readInt, so it takes four
     * bytes at its place in the parcel.
     */
    private int opr;
    /**
     * Defaults to 0; written with writeLong and read with readLong, and the two calls must stay
     * paired at the same position.
     */
    private long startTimeMillis;
    /**
     * Last value in the parcel order, so a new field added after it must be written after it in
     * writeToParcel and read after it in the Parcel constructor.
     */
    private String componentRule;

    public String getAdditionalServiceTimeLag() {
        return additionalServiceTimeLag;
    }

    public String getAddress() {
        return address;
    }

    public String getComponentRule() {
        return componentRule;
    }

    /**
     * Keeps no state of its own and returns the same value as isAdditionalServiceTimeFlag.
     */
    public boolean isOnceCoupon() {
        return isAdditionalServiceTimeFlag();
    }

    /**
     * Example: a null amount returns "", while "50" returns "50"; empty strings are not touched.
     */
    public String getCouponCardAmount() {
        return couponCardAmount == null ? "" : couponCardAmount;
    }

    public String getCouponCardCode() {
        return couponCardCode;
    }

    public String getCouponCardStatus() {
        return couponCardStatus;
    }

    public String getCouponEndDate() {
        return couponEndDate;
    }

    public CouponMapBean getCouponMap() {
        return couponMap;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponStartDate() {
        return couponStartDate;
    }

    public String getCouponTypeCode() {
        return couponTypeCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getExpireFlag() {
        return expireFlag;
    }

    public ListOfRestrictedValueModel getListOfRestrictedValue() {
        return listOfRestrictedValue;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public int getOpr() {
        return opr;
    }

    public String getProductSubType() {
        return productSubType;
    }

    public String getProductType() {
        return productType;
    }

    public String getQrCodeFlag() {
        return qrCodeFlag;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getQuota() {
        return quota;
    }

    public String getRedPointFlag() {
        return redPointFlag;
    }

    public String getSort() {
        return sort;
    }

    public String getSsTypeClass() {
        return ssTypeClass;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public String getSubProductType() {
        return subProductType;
    }

    public String getSubProductTypeLogo() {
        return subProductTypeLogo;
    }

    public String getUpgradeLevel() {
        return upgradeLevel;
    }

    public String getUsedDate() {
        return usedDate;
    }

    public boolean isAdditionalServiceTimeFlag() {
        return additionalServiceTimeFlag;
    }

    public boolean isCipFlag() {
        return cipFlag;
    }

    public boolean isNearEnd() {
        return nearEnd;
    }

    public void setAdditionalServiceTimeFlag(boolean additionalServiceTimeFlag) {
        this.additionalServiceTimeFlag = additionalServiceTimeFlag;
    }

    public void setAdditionalServiceTimeLag(String additionalServiceTimeLag) {
        this.additionalServiceTimeLag = additionalServiceTimeLag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCipFlag(boolean cipFlag) {
        this.cipFlag = cipFlag;
    }

    public void setComponentRule(String componentRule) {
        this.componentRule = componentRule;
    }

    public void setCouponCardAmount(String couponCardAmount) {
        this.couponCardAmount = couponCardAmount;
    }

    public void setCouponCardCode(String couponCardCode) {
        this.couponCardCode = couponCardCode;
    }

    public void setCouponCardStatus(String couponCardStatus) {
        this.couponCardStatus = couponCardStatus;
    }

    public void setCouponEndDate(String couponEndDate) {
        this.couponEndDate = couponEndDate;
    }

    public void setCouponMap(CouponMapBean couponMap) {
        this.couponMap = couponMap;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponStartDate(String couponStartDate) {
        this.couponStartDate = couponStartDate;
    }

    public void setCouponTypeCode(String couponTypeCode) {
        this.couponTypeCode = couponTypeCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setExpireFlag(String expireFlag) {
        this.expireFlag = expireFlag;
    }

    public void setListOfRestrictedValue(ListOfRestrictedValueModel listOfRestrictedValue) {
        this.listOfRestrictedValue = listOfRestrictedValue;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setNearEnd(boolean nearEnd) {
        this.nearEnd = nearEnd;
    }

    public void setOpr(int opr) {
        this.opr = opr;
    }

    public void setProductSubType(String productSubType) {
        this.productSubType = productSubType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQrCodeFlag(String qrCodeFlag) {
        this.qrCodeFlag = qrCodeFlag;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setRedPointFlag(String redPointFlag) {
        this.redPointFlag = redPointFlag;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSsTypeClass(String ssTypeClass) {
        this.ssTypeClass = ssTypeClass;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public void setSubProductType(String subProductType) {
        this.subProductType = subProductType;
    }

    public void setSubProductTypeLogo(String subProductTypeLogo) {
        this.subProductTypeLogo = subProductTypeLogo;
    }

    public void setUpgradeLevel(String upgradeLevel) {
        this.upgradeLevel = upgradeLevel;
    }

    public void setUsedDate(String usedDate) {
        this.usedDate = usedDate;
    }

    /**
     * Leaves every object field null, every boolean false and opr and startTimeMillis at 0 until
     * setters run; convertCouponModel builds from this.
     */
    public CouponModel() {
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable framework that none of the parcelled contents are file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponCardCode);
        dest.writeString(this.couponEndDate);
        dest.writeString(this.couponStartDate);
        // A boolean is encoded as one byte; the reader maps any nonzero byte back to true.
        dest.writeByte(this.additionalServiceTimeFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.couponCardStatus);
        dest.writeString(this.productType);
        dest.writeString(this.productSubType);
        dest.writeString(this.redPointFlag);
        dest.writeString(this.couponTypeCode);
        dest.writeString(this.couponCardAmount);
        dest.writeString(this.couponName);
        dest.writeByte(this.nearEnd ? (byte) 1 : (byte) 0);
        dest.writeString(this.expireFlag);
        // The flags value is passed on, so the nested writeToParcel receives the same flags as
        // this one.
        dest.writeParcelable(this.couponMap, flags);
        dest.writeByte(this.cipFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.qrCodeFlag);
        dest.writeString(this.discountType);
        dest.writeString(this.sort);
        dest.writeString(this.qrcode);
        dest.writeString(this.upgradeLevel);
        dest.writeString(this.memberNumber);
        dest.writeString(this.additionalServiceTimeLag);
        dest.writeString(this.usedDate);
        dest.writeString(this.desc);
        dest.writeString(this.address);
        dest.writeString(this.quota);
        // This nested write puts no list data in the parcel.
        dest.writeParcelable(this.listOfRestrictedValue, flags);
        dest.writeString(this.subProductType);
        dest.writeString(this.subProductTypeLogo);
        dest.writeString(this.ssTypeClass);
        dest.writeInt(this.opr);
        dest.writeLong(this.startTimeMillis);
        dest.writeString(this.componentRule);
    }

    /**
     * Reads must mirror writeToParcel call for call; if one read is moved or removed, every later
     * field takes bytes meant for its neighbour, for example nearEnd would be read from where
     * couponName's string was written.
     */
    protected CouponModel(Parcel in) {
        this.couponCardCode = in.readString();
        this.couponEndDate = in.readString();
        this.couponStartDate = in.readString();
        // Any nonzero byte becomes true, matching the 1 that writeToParcel writes for true.
        this.additionalServiceTimeFlag = in.readByte() != 0;
        this.couponCardStatus = in.readString();
        this.productType = in.readString();
        this.productSubType = in.readString();
        this.redPointFlag = in.readString();
        this.couponTypeCode = in.readString();
        this.couponCardAmount = in.readString();
        this.couponName = in.readString();
        this.nearEnd = in.readByte() != 0;
        this.expireFlag = in.readString();
        // The class loader of CouponMapBean is passed so readParcelable can load the nested class
        // when it rebuilds the object.
        this.couponMap = in.readParcelable(CouponMapBean.class.getClassLoader());
        this.cipFlag = in.readByte() != 0;
        this.qrCodeFlag = in.readString();
        this.discountType = in.readString();
        this.sort = in.readString();
        this.qrcode = in.readString();
        this.upgradeLevel = in.readString();
        this.memberNumber = in.readString();
        this.additionalServiceTimeLag = in.readString();
        this.usedDate = in.readString();
        this.desc = in.readString();
        this.address = in.readString();
        this.quota = in.readString();
        // The object read here has a null restrictedValue, whatever list was set before writing.
        this.listOfRestrictedValue = in.readParcelable(ListOfRestrictedValueModel.class.getClassLoader());
        this.subProductType = in.readString();
        this.subProductTypeLogo = in.readString();
        this.ssTypeClass = in.readString();
        this.opr = in.readInt();
        this.startTimeMillis = in.readLong();
        this.componentRule = in.readString();
    }

    /**
     * The Parcelable contract needs this public static CREATOR; createFromParcel hands the parcel
     * to the protected constructor, which does all the reading.
     */
    public static final Parcelable.Creator<CouponModel> CREATOR = new Parcelable.Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel source) {
            return new CouponModel(source);
        }

        @Override
        public CouponModel[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new CouponModel[size];
        }
    };

    /**
     * Three rule strings parcelled in the order PASSENGER_RULE, LOW_PRICE_RULE, USER_NAME;
     * convertCouponModel fills the first two and leaves USER_NAME null.
     */
    public static class CouponMapBean implements Parcelable {

        private String PASSENGER_RULE;
        private String LOW_PRICE_RULE;
        private String USER_NAME;

        public String getLOW_PRICE_RULE() {
            return LOW_PRICE_RULE;
        }

        public String getPASSENGER_RULE() {
            return PASSENGER_RULE;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }

        public void setLOW_PRICE_RULE(String LOW_PRICE_RULE) {
            this.LOW_PRICE_RULE = LOW_PRICE_RULE;
        }

        public void setPASSENGER_RULE(String PASSENGER_RULE) {
            this.PASSENGER_RULE = PASSENGER_RULE;
        }

        public void setUSER_NAME(String USER_NAME) {
            this.USER_NAME = USER_NAME;
        }

        public CouponMapBean() {
        }

        /**
         * Reads the three strings in the same order that writeToParcel writes them; swapping two
         * reads would swap the values.
         */
        protected CouponMapBean(Parcel in) {
            this.PASSENGER_RULE = in.readString();
            this.LOW_PRICE_RULE = in.readString();
            this.USER_NAME = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.PASSENGER_RULE);
            dest.writeString(this.LOW_PRICE_RULE);
            dest.writeString(this.USER_NAME);
        }

        /**
         * Used by readParcelable in CouponModel's Parcel constructor to rebuild the map; newArray
         * gives an array of nulls.
         */
        public static final Parcelable.Creator<CouponMapBean> CREATOR = new Parcelable.Creator<CouponMapBean>() {
            @Override
            public CouponMapBean createFromParcel(Parcel source) {
                return new CouponMapBean(source);
            }

            @Override
            public CouponMapBean[] newArray(int size) {
                return new CouponMapBean[size];
            }
        };
    }


    /**
     * Wraps an ArrayList of RestrictedValueModel; the list can be set and read in memory, but the
     * Parcelable methods below move no data.
     */
    public static class ListOfRestrictedValueModel implements Parcelable {

        /**
         * Null until setRestrictedValue is called; the setter stores the given list itself, so
         * later changes the caller makes to it show through the getter.
         */
        private ArrayList<RestrictedValueModel> restrictedValue;

        public ArrayList<RestrictedValueModel> getRestrictedValue() {
            return restrictedValue;
        }

        public void setRestrictedValue(ArrayList<RestrictedValueModel> restrictedValue) {
            this.restrictedValue = restrictedValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // The restricted values are not carried through the parcel.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Reads nothing from the parcel, so every instance that CREATOR builds has a null
         * restrictedValue list.
         */
        protected ListOfRestrictedValueModel(Parcel in) {
        }

        /**
         * Called through readParcelable in CouponModel's Parcel constructor; each call returns a
         * fresh, empty-state wrapper.
         */
        public static final Parcelable.Creator<ListOfRestrictedValueModel> CREATOR = new Parcelable.Creator<ListOfRestrictedValueModel>() {
            @Override
            public ListOfRestrictedValueModel createFromParcel(Parcel source) {
                return new ListOfRestrictedValueModel(source);
            }

            @Override
            public ListOfRestrictedValueModel[] newArray(int size) {
                return new ListOfRestrictedValueModel[size];
            }
        };
    }


    /**
     * One pair of strings, fromValue and toValue, kept exactly as set; the class does not parse or
     * compare them.
     */
    public static class RestrictedValueModel implements Parcelable {

        private String toValue;
        private String fromValue;

        public String getFromValue() {
            return fromValue;
        }

        public String getToValue() {
            return toValue;
        }

        public void setFromValue(String fromValue) {
            this.fromValue = fromValue;
        }

        public void setToValue(String toValue) {
            this.toValue = toValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.toValue);
            dest.writeString(this.fromValue);
        }

        /**
         * The only constructor here takes a Parcel, so CREATOR.createFromParcel is the only way
         * shown to build an instance.
         */
        protected RestrictedValueModel(Parcel in) {
            this.toValue = in.readString();
            this.fromValue = in.readString();
        }

        public static final Creator<RestrictedValueModel> CREATOR = new Creator<RestrictedValueModel>() {
            @Override
            public RestrictedValueModel createFromParcel(Parcel source) {
                return new RestrictedValueModel(source);
            }

            @Override
            public RestrictedValueModel[] newArray(int size) {
                return new RestrictedValueModel[size];
            }
        };
    }


}
