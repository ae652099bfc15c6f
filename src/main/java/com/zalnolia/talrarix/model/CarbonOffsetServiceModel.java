/*
 * Gathers what one carbon-offset payment flow carries between components: the source code, mileage
 * choice, per-payment totals, login phone and verification data, available mileage, the passenger
 * list and the per-segment estimates. It travels as a Parcel. The Parcel constructor reads
 * fourteen values in the order writeToParcel writes them, with the two lists last and each element
 * rebuilt by its own CREATOR. Besides plain accessors, isSourceBookTicket tells whether createType
 * matches the BOOK_TICKET code. The nested PassengerModel holds one traveller's name, type and
 * identity fields and parcels itself the same way.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils;

import java.util.ArrayList;

public class CarbonOffsetServiceModel implements Parcelable {
    private String createType;                              //来源
    /**
     * A String code, "0" for no and "1" for yes, stored without checking.
     */
    private String isMileage;                               //是否积里程 0否 1是
    /**
     * Kept as an int, while emdFeeDec holds a deduction amount as yuan text; nothing here keeps
     * the two in step.
     */
    private int subEmdFee;                                //每笔支付金额抵扣金额
    private int subMileage;                               //预计获得里程
    private double subEmissions;                            //碳排量
    private String mileageDec;                              //预计获得里程(整数)
    private String emdFeeDec;                               //预计抵扣金额（元）
    /**
     * Written into and read from the Parcel like every other String field, in the same slot on
     * both sides.
     */
    private String password;                                //登录密码
    private String verificationCode;                        //验证码
    private String userLoginPhone;                          //自愿碳补偿需要携带手机号码
    private String userLoginAreaCode;                       //自愿碳补偿需要携带手机号码所在的国际区号
    private int remainingMileages;                        //可用里程

    /**
     * Either list may be null; writeTypedList records the null and createTypedArrayList returns
     * null for it.
     */
    private ArrayList<PassengerModel> passengerModels;              //乘机人列表
    private ArrayList<CarbonOffsetQueryResultModel> queryResultModels;  //航程预算结果列表

    /**
     * Codes for createType, the source of the flow. They are public and not final, so code that
     * reassigns BOOK_TICKET changes what isSourceBookTicket matches.
     */
    public static String HISTORY_TRIP = "1";
    public static String VOLUNTARY = "2";
    public static String CALCULATOR = "3";
    public static String BOOK_TICKET = "4";

    /**
     * Leaves every String and list null and the numbers zero until set.
     */
    public CarbonOffsetServiceModel() {
    }

    /**
     * The order here must match writeToParcel slot by slot: two Strings, two ints, a double, six
     * Strings, an int, then the passenger and segment lists. Putting a readString where writeInt
     * was used shifts every later value.
     */
    protected CarbonOffsetServiceModel(Parcel in) {
        createType = in.readString();
        isMileage = in.readString();
        subEmdFee = in.readInt();
        subMileage = in.readInt();
        subEmissions = in.readDouble();
        mileageDec = in.readString();
        emdFeeDec = in.readString();
        password = in.readString();
        verificationCode = in.readString();
        userLoginPhone = in.readString();
        userLoginAreaCode = in.readString();
        remainingMileages = in.readInt();
        // Each list element is rebuilt by the matching class's CREATOR, so those types must stay
        // Parcelable with an unchanged write order.
        passengerModels = in.createTypedArrayList(PassengerModel.CREATOR);
        queryResultModels = in.createTypedArrayList(CarbonOffsetQueryResultModel.CREATOR);
    }

    public String getCreateType() {
        return createType;
    }

    public String getEmdFeeDec() {
        return emdFeeDec;
    }

    public String getIsMileage() {
        return isMileage;
    }

    public String getMileageDec() {
        return mileageDec;
    }

    /**
     * Returns the stored list itself; callers that add to it change this model.
     */
    public ArrayList<PassengerModel> getPassengerModels() {
        return passengerModels;
    }

    public String getPassword() {
        return password;
    }

    public ArrayList<CarbonOffsetQueryResultModel> getQueryResultModels() {
        return queryResultModels;
    }

    public int getRemainingMileages() {
        return remainingMileages;
    }

    public int getSubEmdFee() {
        return subEmdFee;
    }

    public double getSubEmissions() {
        return subEmissions;
    }

    public int getSubMileage() {
        return subMileage;
    }

    public String getUserLoginAreaCode() {
        return userLoginAreaCode;
    }

    public String getUserLoginPhone() {
        return userLoginPhone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * Passes the BOOK_TICKET code and createType to StringUtils.contentEquals2 and returns its
     * answer. True means createType matched that code as the helper compares them; for example,
     * with createType "4" and the constant unchanged.
     */
    public boolean isSourceBookTicket() {
        return StringUtils.contentEquals2(BOOK_TICKET, createType);
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setEmdFeeDec(String emdFeeDec) {
        this.emdFeeDec = emdFeeDec;
    }

    public void setIsMileage(String isMileage) {
        this.isMileage = isMileage;
    }

    public void setMileageDec(String mileageDec) {
        this.mileageDec = mileageDec;
    }

    public void setPassengerModels(ArrayList<PassengerModel> passengerModels) {
        this.passengerModels = passengerModels;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQueryResultModels(ArrayList<CarbonOffsetQueryResultModel> queryResultModels) {
        this.queryResultModels = queryResultModels;
    }

    public void setRemainingMileages(int remainingMileages) {
        this.remainingMileages = remainingMileages;
    }

    public void setSubEmdFee(int subEmdFee) {
        this.subEmdFee = subEmdFee;
    }

    public void setSubEmissions(double subEmissions) {
        this.subEmissions = subEmissions;
    }

    public void setSubMileage(int subMileage) {
        this.subMileage = subMileage;
    }

    public void setUserLoginAreaCode(String userLoginAreaCode) {
        this.userLoginAreaCode = userLoginAreaCode;
    }

    public void setUserLoginPhone(String userLoginPhone) {
        this.userLoginPhone = userLoginPhone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(createType);
        parcel.writeString(isMileage);
        parcel.writeInt(subEmdFee);
        parcel.writeInt(subMileage);
        parcel.writeDouble(subEmissions);
        parcel.writeString(mileageDec);
        parcel.writeString(emdFeeDec);
        parcel.writeString(password);
        parcel.writeString(verificationCode);
        parcel.writeString(userLoginPhone);
        parcel.writeString(userLoginAreaCode);
        parcel.writeInt(remainingMileages);
        // Each list element parcels itself through its own writeToParcel.
        parcel.writeTypedList(passengerModels);
        parcel.writeTypedList(queryResultModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarbonOffsetServiceModel> CREATOR = new Creator<CarbonOffsetServiceModel>() {
        @Override
        public CarbonOffsetServiceModel createFromParcel(Parcel in) {
            return new CarbonOffsetServiceModel(in);
        }

        @Override
        public CarbonOffsetServiceModel[] newArray(int size) {
            return new CarbonOffsetServiceModel[size];
        }
    };

    /**
     * One passenger's name, type and identity document data, all Strings, parcelled as part of the
     * passenger list.
     */
    public static class PassengerModel implements Parcelable {
        private String passengerName;
        private String passengerType;
        private String identityNo;
        private String identityType;

        /**
         * The only public constructor takes all four values; there is no empty constructor.
         */
        public PassengerModel(String passengerName, String passengerType, String identityNo, String identityType) {
            this.passengerName = passengerName;
            this.passengerType = passengerType;
            this.identityNo = identityNo;
            this.identityType = identityType;
        }

        /**
         * Reads name, type, identity number and identity type, the same order as writeToParcel
         * below.
         */
        protected PassengerModel(Parcel in) {
            passengerName = in.readString();
            passengerType = in.readString();
            identityNo = in.readString();
            identityType = in.readString();
        }

        /**
         * Used by the outer class to rebuild passengerModels.
         */
        public static final Creator<PassengerModel> CREATOR = new Creator<PassengerModel>() {
            @Override
            public PassengerModel createFromParcel(Parcel in) {
                return new PassengerModel(in);
            }

            @Override
            public PassengerModel[] newArray(int size) {
                return new PassengerModel[size];
            }
        };

        public String getIdentityNo() {
            return identityNo;
        }

        public String getIdentityType() {
            return identityType;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPassengerType() {
            return passengerType;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public void setPassengerType(String passengerType) {
            this.passengerType = passengerType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(passengerName);
            dest.writeString(passengerType);
            dest.writeString(identityNo);
            dest.writeString(identityType);
        }
    }


}
