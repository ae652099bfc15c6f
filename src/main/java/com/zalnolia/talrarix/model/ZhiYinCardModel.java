/*
 * Parcelable holder for a card's details: dates, card number, airline code, holder names, tier
 * name, a string flag, and an optional nested BigCustomModel with account name, agreement number
 * and phone. The Parcel constructor and writeToParcel of each class handle their fields in one
 * shared sequence; the nested object is written last through writeParcelable and read back with
 * readParcelable. Both classes have only protected constructors, so code outside the package and
 * subclasses obtains instances through CREATOR.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZhiYinCardModel implements Parcelable {

    private String startDate;
    private String ziYinCardNO;
    /**
     * Upper-case initial, unlike its siblings; the getter and setter keep the name as
     * getAirCompanyCode and setAirCompanyCode.
     */
    private String AirCompanyCode;
    private String lastName;
    private String validDate;
    private String firstName;
    private String primaryTierName;
    /**
     * A string rather than a boolean; any value, including null, round-trips unchanged.
     */
    private String ifAidHubei;


    /**
     * Optional: writeParcelable writes a null marker for null, and readParcelable returns null for
     * that marker.
     */
    private BigCustomModel bigCustomInfo;
    public static final Parcelable.Creator<ZhiYinCardModel> CREATOR = new Parcelable.Creator<ZhiYinCardModel>() {
        @Override
        public ZhiYinCardModel createFromParcel(Parcel in) {
            return new ZhiYinCardModel(in);
        }

        @Override
        public ZhiYinCardModel[] newArray(int size) {
            return new ZhiYinCardModel[size];
        }
    };

    /**
     * The eight string reads must match writeToParcel one for one, and the nested object must come
     * last; reordering would shift strings into the wrong fields without any error.
     */
    protected ZhiYinCardModel(Parcel in) {
        startDate = in.readString();
        ziYinCardNO = in.readString();
        AirCompanyCode = in.readString();
        lastName = in.readString();
        validDate = in.readString();
        firstName = in.readString();
        primaryTierName = in.readString();
        ifAidHubei = in.readString();
        // writeParcelable stores the concrete class name, and readParcelable resolves that name
        // with the class loader passed here; supplying BigCustomModel's own loader ensures the
        // name resolves to this application class.
        bigCustomInfo = in.readParcelable(BigCustomModel.class.getClassLoader());
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getZiYinCardNO() {
        return ziYinCardNO;
    }

    public void setZiYinCardNO(String ziYinCardNO) {
        this.ziYinCardNO = ziYinCardNO;
    }

    public String getAirCompanyCode() {
        return AirCompanyCode;
    }

    public void setAirCompanyCode(String AirCompanyCode) {
        this.AirCompanyCode = AirCompanyCode;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPrimaryTierName() {
        return primaryTierName;
    }

    public void setPrimaryTierName(String primaryTierName) {
        this.primaryTierName = primaryTierName;
    }

    public String getIfAidHubei() {
        return ifAidHubei;
    }

    public void setIfAidHubei(String ifAidHubei) {
        this.ifAidHubei = ifAidHubei;
    }

    public BigCustomModel getBigCustomInfo() {
        return bigCustomInfo;
    }

    public void setBigCustomInfo(BigCustomModel bigCustomInfo) {
        this.bigCustomInfo = bigCustomInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(ziYinCardNO);
        dest.writeString(AirCompanyCode);
        dest.writeString(lastName);
        dest.writeString(validDate);
        dest.writeString(firstName);
        dest.writeString(primaryTierName);
        dest.writeString(ifAidHubei);
        // Passes the caller's flags on to the nested object's writeToParcel.
        dest.writeParcelable(bigCustomInfo, flags);
    }

    /**
     * Three strings parceled on their own; the outer class embeds this object through
     * writeParcelable.
     */
    public static class BigCustomModel implements Parcelable {

        private String accntName;
        private String agreeNo;
        private String phoneNum;
        public static final Parcelable.Creator<BigCustomModel> CREATOR = new Parcelable.Creator<BigCustomModel>() {
            @Override
            public BigCustomModel createFromParcel(Parcel in) {
                return new BigCustomModel(in);
            }

            @Override
            public BigCustomModel[] newArray(int size) {
                return new BigCustomModel[size];
            }
        };

        /**
         * The reads follow writeToParcel: accntName, agreeNo, phoneNum.
         */
        protected BigCustomModel(Parcel in) {
            accntName = in.readString();
            agreeNo = in.readString();
            phoneNum = in.readString();
        }

        public String getAccntName() {
            return accntName;
        }

        public void setAccntName(String accntName) {
            this.accntName = accntName;
        }

        public String getAgreeNo() {
            return agreeNo;
        }

        public void setAgreeNo(String agreeNo) {
            this.agreeNo = agreeNo;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accntName);
            dest.writeString(agreeNo);
            dest.writeString(phoneNum);
        }
    }
}
