/*
 * Holds one passenger record for booking: names in Chinese and Latin form, contact and card
 * fields, and a list of identity documents held as nested CredentialInfo objects. Both classes
 * implement Parcelable, so a record and its whole document list can be flattened into an Android
 * Parcel and rebuilt. Each writeToParcel is paired with a protected constructor that reads the
 * fields back in the same order. The cnorenName value decides whether the ticket name helpers
 * return the Chinese or the Latin name fields. getSelectCredential finds the chosen document by
 * matching selectCardId against the document list.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

/**
 * One selectable passenger; the nested CredentialInfo type carries the documents that selectCardId
 * refers to.
 */
public class TransfereeModel extends Result implements Parcelable {

    /**
     * One identity document of the passenger. The string fields hold document data, and the five
     * boolean flags hold per-item state; all twelve values are carried through a parcel.
     */
    public static class CredentialInfo implements Parcelable {

        private String CredentialId;         //  证件ID
        private String CredentialNumber;        //  证件号
        private String CredentialTypeDesc;    //  证件类型描述
        private String CredentialType;        //  证件类型
        private String identityValidDate;      // YYYY-MM-DD 证件的有效期
        private String passportCountry;       // 护照国家
        private String validityType;

        /**
         * Each flag starts false on a new instance and is changed only through its setter or the
         * Parcel constructor.
         */
        private boolean isAdd = false;
        private boolean hasText = false;
        private boolean isVerified = false;
        private boolean canVerify = false;
        private boolean showError = false;


        public String getCredentialId() {
            return CredentialId;
        }

        public void setCredentialId(String credentialId) {
            CredentialId = credentialId;
        }

        public String getCredentialNumber() {
            return CredentialNumber;
        }

        public void setCredentialNumber(String credentialNumber) {
            CredentialNumber = credentialNumber;
        }

        public String getCredentialTypeDesc() {
            return CredentialTypeDesc;
        }

        public void setCredentialTypeDesc(String credentialTypeDesc) {
            CredentialTypeDesc = credentialTypeDesc;
        }

        public String getCredentialType() {
            return CredentialType;
        }

        public void setCredentialType(String credentialType) {
            CredentialType = credentialType;
        }

        public String getIdentityValidDate() {
            return identityValidDate;
        }

        public void setIdentityValidDate(String identityValidDate) {
            this.identityValidDate = identityValidDate;
        }

        public String getPassportCountry() {
            return passportCountry;
        }

        public void setPassportCountry(String passportCountry) {
            this.passportCountry = passportCountry;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public boolean isHasText() {
            return hasText;
        }

        public void setHasText(boolean hasText) {
            this.hasText = hasText;
        }

        // 无有效期时视为长期有效
        public String getCertValidity() {
            // A null or blank date is replaced with 9999-12-31, so callers always get a date
            // string. Any other value is returned unchanged, so 2030-05-01 comes back as is, and
            // the stored field is never altered.
            if (TextHelper.isBlankOrNull(identityValidDate)) {
                return "9999-12-31";
            }
            return identityValidDate;
        }

        public String getValidityType() {
            // Returns the field passed through StringUtils2.toDisplayNumber rather than the raw
            // value given to the setter. writeToParcel and toString use the raw field, so their
            // output may differ from what this getter returns.
            return StringUtils2.toDisplayNumber(validityType);
        }

        public void setValidityType(String validityType) {
            this.validityType = validityType;
        }

        public boolean isVerified() {
            return isVerified;
        }

        public void setVerified(boolean verified) {
            isVerified = verified;
        }

        public boolean isCanVerify() {
            return canVerify;
        }

        public void setCanVerify(boolean canVerify) {
            this.canVerify = canVerify;
        }

        public boolean isShowError() {
            return showError;
        }

        public void setShowError(boolean showError) {
            this.showError = showError;
        }

        @Override
        public String toString() {
            // Prints the seven string fields and isAdd; the hasText, isVerified, canVerify and
            // showError flags are not included in the text.
            return "CredentialInfo{" +
                   "CredentialId='" + CredentialId + '\'' +
                   ", CredentialNumber='" + CredentialNumber + '\'' +
                   ", CredentialTypeDesc='" + CredentialTypeDesc + '\'' +
                   ", CredentialType='" + CredentialType + '\'' +
                   ", identityValidDate='" + identityValidDate + '\'' +
                   ", passportCountry='" + passportCountry + '\'' +
                   ", validityType='" + validityType + '\'' +
                   ", isAdd=" + isAdd +
                   '}';
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is a contract with the Parcel constructor below, which reads in
            // the same sequence. Adding, removing or moving a field needs the same change in both
            // places, or every later value lands in the wrong field.
            dest.writeString(this.CredentialId);
            dest.writeString(this.CredentialNumber);
            dest.writeString(this.CredentialTypeDesc);
            dest.writeString(this.CredentialType);
            dest.writeString(this.identityValidDate);
            dest.writeString(this.passportCountry);
            dest.writeString(this.validityType);
            // Booleans are packed as single bytes, 1 for true and 0 for false; the reader treats
            // any non-zero byte as true.
            dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasText ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
            dest.writeByte(this.canVerify ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showError ? (byte) 1 : (byte) 0);
        }

        /**
         * Lets callers build an empty document and fill it through the setters; the Parcel
         * constructor is reserved for CREATOR.
         */
        public CredentialInfo() {
        }

        /**
         * Reads values back in exactly the order writeToParcel wrote them: seven strings, then
         * five flag bytes.
         */
        protected CredentialInfo(Parcel in) {
            this.CredentialId = in.readString();
            this.CredentialNumber = in.readString();
            this.CredentialTypeDesc = in.readString();
            this.CredentialType = in.readString();
            this.identityValidDate = in.readString();
            this.passportCountry = in.readString();
            this.validityType = in.readString();
            this.isAdd = in.readByte() != 0;
            this.hasText = in.readByte() != 0;
            this.isVerified = in.readByte() != 0;
            this.canVerify = in.readByte() != 0;
            this.showError = in.readByte() != 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild instances. The
         * TransfereeModel Parcel constructor also passes it to createTypedArrayList to restore the
         * document list.
         */
        public static final Parcelable.Creator<CredentialInfo> CREATOR = new Parcelable.Creator<CredentialInfo>() {
            @Override
            public CredentialInfo createFromParcel(Parcel source) {
                return new CredentialInfo(source);
            }

            @Override
            public CredentialInfo[] newArray(int size) {
                return new CredentialInfo[size];
            }
        };
    }

    /**
     * Every record value below is kept as a string, including the selection state in isChecked, so
     * the getters return whatever text was set, with no parsing.
     */
    private String recordId;     //常旅客ID
    private String cnLastName;   //中文姓
    private String mainCardNo;   //主卡卡号
    private String lastName;
    private String nationality; //国籍
    private String gender;
    private String firstName;
    private String alieneeId;
    private String cnFirstName;  //中文名
    private String statusDesc;
    private String status;
    private String cardLevel;
    private String startDate;
    private String applyDate;
    private String passangerType; //旅客类型
    private String userLevel;
    private String isChecked;   //是否选中
    private String phone;       //手机号
    private String areaCode;
    private String areaCodeCountry;
    private String birthDay;    //出生日期
    private String birthDate;   //出生日期
    private String selectCardId;  //被选中的证件ID

    /**
     * Starts true, unlike the other boolean, so a record reports having the card until
     * setHaveFFCard(false) is called or a parcel says otherwise.
     */
    private boolean isHaveFFCard = true;

    private String realPassengerType;

    /**
     * Compared against CN by isCNName and getTicketLastName to decide whether the ticket names use
     * the Chinese or the Latin fields.
     */
    private String cnorenName;
    private boolean myself;  //是否本人
    /**
     * A null list survives a parcel round trip as null, because writeTypedList marks it and
     * createTypedArrayList returns null for that mark.
     */
    private List<CredentialInfo> CredentialInfos;

    public TransfereeModel() {

    }

    public String getMainCardNo() {
        return mainCardNo;
    }

    public void setMainCardNo(String mainCardNo) {
        this.mainCardNo = mainCardNo;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Returns the stored list itself, not a copy, so any edits the caller makes show up in this
     * record and in later getSelectCredential lookups.
     */
    public List<CredentialInfo> getCredentialInfos() {
        return CredentialInfos;
    }

    public void setCredentialInfos(List<CredentialInfo> credentialInfos) {
        CredentialInfos = credentialInfos;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCnLastName() {
        return cnLastName;
    }

    public void setCnLastName(String cnLastName) {
        this.cnLastName = cnLastName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getAlieneeId() {
        return alieneeId;
    }

    public void setAlieneeId(String alieneeId) {
        this.alieneeId = alieneeId;
    }

    public String getCardLevel() {
        return cardLevel;
    }

    public void setCardLevel(String cardLevel) {
        this.cardLevel = cardLevel;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getCnFirstName() {
        return cnFirstName;
    }

    public void setCnFirstName(String cnFirstName) {
        this.cnFirstName = cnFirstName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    public String getPassangerType() {
        return passangerType;
    }

    public void setPassangerType(String passangerType) {
        this.passangerType = passangerType;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getSelectCardId() {
        return selectCardId;
    }

    public void setSelectCardId(String selectCardId) {
        this.selectCardId = selectCardId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }


    public String getTicketFirstName() {
        // Takes cnFirstName when isCNName holds and firstName otherwise, then maps null to an
        // empty string so callers can concatenate without checks. For example, with cnorenName CN
        // and cnFirstName null this returns an empty string even if firstName is set.
        String firstName;
        if (isCNName()) {
            firstName = this.cnFirstName;
        } else {
            firstName = this.firstName;
        }
        if (firstName == null) {
            firstName = "";
        }
        return firstName;
    }

    public String getTicketLastName() {
        String lastName;
        // Runs the same CN test as isCNName inline, so both ticket name getters switch together; a
        // null field on the chosen branch becomes an empty string.
        if (TextHelper.contentEquals3(getCnorenName(), "CN")) {
            lastName = this.cnLastName;
        } else {
            lastName = this.lastName;
        }
        if (lastName == null) {
            lastName = "";
        }
        return lastName;
    }

    public boolean isHaveFFCard() {
        return isHaveFFCard;
    }

    public void setHaveFFCard(boolean haveFFCard) {
        isHaveFFCard = haveFFCard;
    }

    public String getRealPassengerType() {
        return realPassengerType;
    }

    public void setRealPassengerType(String realPassengerType) {
        this.realPassengerType = realPassengerType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCodeCountry() {
        return areaCodeCountry;
    }

    public void setAreaCodeCountry(String areaCodeCountry) {
        this.areaCodeCountry = areaCodeCountry;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCnorenName() {
        return cnorenName;
    }

    public void setCnorenName(String cnorenName) {
        this.cnorenName = cnorenName;
    }

    public boolean isCNName() {
        // Drives the Chinese or Latin choice in getTicketFirstName; getTicketLastName repeats the
        // same check.
        return TextHelper.contentEquals3(getCnorenName(), "CN");
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    /**
     * 获取已选的证件
     */
    public CredentialInfo getSelectCredential() {
        // Scans the documents in list order and returns the first one whose id matches
        // selectCardId, so with duplicate ids the earlier entry wins. For ids A, B, B and
        // selectCardId B, the second entry is returned. It returns null when the list check fails
        // or no id matches, so callers must handle null.
        List<CredentialInfo> list = getCredentialInfos();
        if (ListUtils.isNotEmpty(list)) {
            for (CredentialInfo info : list) {
                if (TextHelper.contentEquals3(selectCardId, info.getCredentialId())) {
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Covers most fields but leaves out areaCode, areaCodeCountry, birthDate and myself; the
        // nested list prints through each CredentialInfo's toString.
        return "TransfereeModel{" +
               "recordId='" + recordId + '\'' +
               ", cnLastName='" + cnLastName + '\'' +
               ", mainCardNo='" + mainCardNo + '\'' +
               ", lastName='" + lastName + '\'' +
               ", nationality='" + nationality + '\'' +
               ", gender='" + gender + '\'' +
               ", firstName='" + firstName + '\'' +
               ", alieneeId='" + alieneeId + '\'' +
               ", cnFirstName='" + cnFirstName + '\'' +
               ", statusDesc='" + statusDesc + '\'' +
               ", status='" + status + '\'' +
               ", cardLevel='" + cardLevel + '\'' +
               ", startDate='" + startDate + '\'' +
               ", applyDate='" + applyDate + '\'' +
               ", passangerType='" + passangerType + '\'' +
               ", userLevel='" + userLevel + '\'' +
               ", isChecked='" + isChecked + '\'' +
               ", phone='" + phone + '\'' +
               ", birthDay='" + birthDay + '\'' +
               ", selectCardId='" + selectCardId + '\'' +
               ", isHaveFFCard='" + isHaveFFCard + '\'' +
               ", realPassengerType='" + realPassengerType + '\'' +
               ", cnorenName='" + cnorenName + '\'' +
               ", CredentialInfos=" + CredentialInfos +
               '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor field by field. A new field must be written
        // and read at the same position in both, or every value after it is misread.
        dest.writeString(this.recordId);
        dest.writeString(this.cnLastName);
        dest.writeString(this.mainCardNo);
        dest.writeString(this.lastName);
        dest.writeString(this.nationality);
        dest.writeString(this.gender);
        dest.writeString(this.firstName);
        dest.writeString(this.alieneeId);
        dest.writeString(this.cnFirstName);
        dest.writeString(this.statusDesc);
        dest.writeString(this.status);
        dest.writeString(this.cardLevel);
        dest.writeString(this.startDate);
        dest.writeString(this.applyDate);
        dest.writeString(this.passangerType);
        dest.writeString(this.userLevel);
        dest.writeString(this.isChecked);
        dest.writeString(this.phone);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaCodeCountry);
        dest.writeString(this.birthDay);
        dest.writeString(this.birthDate);
        dest.writeString(this.selectCardId);
        // These booleans go out as full ints, 1 or 0, unlike the bytes used by CredentialInfo. The
        // reader takes only 1 as true, so both sides must keep the int form.
        dest.writeInt(this.isHaveFFCard ? 1 : 0);
        dest.writeString(this.realPassengerType);
        dest.writeString(this.cnorenName);
        dest.writeInt(this.myself ? 1 : 0);
        // Writes the size and then each document through its own writeToParcel, so the nested
        // class's field order is also part of this parcel's layout.
        dest.writeTypedList(this.CredentialInfos);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; CREATOR calls it to restore a
     * record.
     */
    protected TransfereeModel(Parcel in) {
        this.recordId = in.readString();
        this.cnLastName = in.readString();
        this.mainCardNo = in.readString();
        this.lastName = in.readString();
        this.nationality = in.readString();
        this.gender = in.readString();
        this.firstName = in.readString();
        this.alieneeId = in.readString();
        this.cnFirstName = in.readString();
        this.statusDesc = in.readString();
        this.status = in.readString();
        this.cardLevel = in.readString();
        this.startDate = in.readString();
        this.applyDate = in.readString();
        this.passangerType = in.readString();
        this.userLevel = in.readString();
        this.isChecked = in.readString();
        this.phone = in.readString();
        this.areaCode = in.readString();
        this.areaCodeCountry = in.readString();
        this.birthDay = in.readString();
        this.birthDate = in.readString();
        this.selectCardId = in.readString();
        this.isHaveFFCard = in.readInt() == 1;
        this.realPassengerType = in.readString();
        this.cnorenName = in.readString();
        this.myself = in.readInt() == 1;
        // Rebuilds the list as a new ArrayList through CredentialInfo.CREATOR, so the restored
        // record holds fresh document objects rather than the originals.
        this.CredentialInfos = in.createTypedArrayList(CredentialInfo.CREATOR);
    }

    /**
     * Android looks this field up to turn Parcel data back into a TransfereeModel, including when
     * the record is read from a Bundle.
     */
    public static final Creator<TransfereeModel> CREATOR = new Creator<TransfereeModel>() {
        @Override
        public TransfereeModel createFromParcel(Parcel source) {
            return new TransfereeModel(source);
        }

        @Override
        public TransfereeModel[] newArray(int size) {
            // Parcel uses this to allocate typed arrays of records; every slot starts null until
            // it is filled.
            return new TransfereeModel[size];
        }
    };
}
