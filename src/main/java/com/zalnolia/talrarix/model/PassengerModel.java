/*
 * Holds one passenger's profile: Chinese and English names, birthday, nationality, contact
 * details, identity documents and frequent-flyer cards, plus which document and card are currently
 * chosen. Instances move between Android components either as Parcelable, where the Parcel
 * constructor must read fields in the same order writeToParcel writes them, or through Java
 * serialization. poJo builds an instance from a TransfereeModel by a JSON round trip and then
 * copies the renamed fields by hand. The selection ids are resolved against the two nested lists
 * by the lookup methods. The ticket-name methods choose Chinese or English name fields from the
 * cnorenNameNew value.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Equality uses personId alone, so two instances with different names or documents but the same
 * personId count as one passenger in sets, maps and list lookups.
 */
public class PassengerModel implements Serializable, Parcelable {

    /**
     * Starts at 0 and stays 0 until setRealAge is called; it is parceled as an int, so the default
     * survives a round trip.
     */
    private int realAge = 0;
    private String birthday;                                                    //乘机人生日
    private String lastName;                                                    //英文姓
    private String cnLastName;                                                  //中文姓
    private String nationalityId;                                               //国籍ID
    private String nationalityName;                                             //国籍名称
    private String passengerPhone;                                              //手机
    private String areaCode;                                                    //区号
    private String passengerType;                                               //乘机人类型
    private String realPassengerType;                                           //乘机人类型 小孩 婴儿
    private String ifDefault;                                                   //是否选择作为默认乘机人
    private String gender;                                                      //性别
    private String personId;                                                    //乘机人ID
    private String firstName;                                                   //英文名
    private String cnFirstName;                                                 //中文名
    private ArrayList<IdentityInfosBean> identityInfos;                         //乘机人证件信息
    private String disOfficerCredentialNo;
    private String disOfficerCredentialKind;
    private ArrayList<CardInfosBean> cardInfos;                                 //乘机人常旅客卡信息
    private String isSelf;                                                      //判断是否是本人

    private boolean isOneSelfReal;                                              //判断选择的是否是本人实名

    /**
     * Matched against IdentityInfosBean.identityId by getSelectIdentityInfo; a blank value makes
     * that lookup return null without scanning.
     */
    private String selectCardId;                                                //当前选择的证件ID
    private MemberRegisterModel mRegisterModel;
    private boolean ifAlieneeInfo;
    /**
     * Matched against CardInfosBean.id by getSelectFFCardInfo; getSelectFFCardId reports a null or
     * blank value as "".
     */
    private String selectFFCardId;
    /**
     * Read and written only through getCnorenName and setCnorenName. The ticket-name methods take
     * "CN" to mean the Chinese name fields and "EN" to mean the English fields joined by a slash.
     * Any other value falls back to the English fields with no slash.
     */
    private String cnorenNameNew;
    private String vipCardGrade;                                                           // ffp计划等级

    private String companionPersonId;
    /**
     * Null means the passenger is not a default one (see isDefaultPassenger); when present, its
     * isSelected flag drives isSelectedDefault.
     */
    private PassengerDefault defaultPassenger;
    /**
     * Set and read independently of selectCardId; this class never derives either value from the
     * other.
     */
    private int selectCardIndex;
    private String pnr;
    private boolean isSelectedInsure = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field on one side only shifts every later read and yields a garbled object. The two lists
     * are rebuilt through their beans' CREATORs, and the two nested Parcelables are loaded with
     * their own class loaders.
     */
    protected PassengerModel(Parcel in) {
        birthday = in.readString();
        lastName = in.readString();
        cnLastName = in.readString();
        nationalityId = in.readString();
        nationalityName = in.readString();
        passengerPhone = in.readString();
        areaCode = in.readString();
        passengerType = in.readString();
        realPassengerType = in.readString();
        ifDefault = in.readString();
        gender = in.readString();
        personId = in.readString();
        firstName = in.readString();
        cnFirstName = in.readString();
        // createTypedArrayList gives null when a null list was written, so identityInfos can be
        // null after unparceling; getIdentityInfos turns that into an empty list.
        identityInfos = in.createTypedArrayList(IdentityInfosBean.CREATOR);
        disOfficerCredentialNo = in.readString();
        disOfficerCredentialKind = in.readString();
        cardInfos = in.createTypedArrayList(CardInfosBean.CREATOR);
        isSelf = in.readString();
        // Each boolean travels as one byte: writeToParcel writes 1 or 0, and any non-zero byte
        // reads back as true.
        isOneSelfReal = in.readByte() != 0;
        ifAlieneeInfo = in.readByte() != 0;
        selectCardId = in.readString();
        selectFFCardId = in.readString();
        cnorenNameNew = in.readString();
        vipCardGrade = in.readString();

        companionPersonId = in.readString();
        realAge = in.readInt();
        selectCardIndex = in.readInt();
        pnr = in.readString();
        isSelectedInsure = in.readByte() != 0;
        // readParcelable gives null when null was written, so a passenger without defaultPassenger
        // stays non-default after the round trip.
        defaultPassenger = in.readParcelable(PassengerDefault.class.getClassLoader());
        mRegisterModel = in.readParcelable(MemberRegisterModel.class.getClassLoader());
    }

    /**
     * Builds a passenger in two passes. First, a JSON round trip copies every property whose name
     * is the same in both classes. Then explicit setters copy the ones named differently:
     * nationality, phone, alieneeId and birthDay. Identity documents are always rebuilt from
     * credentialInfos into a fresh list that replaces whatever the JSON pass produced, so an empty
     * or missing credential list yields an empty, non-null identityInfos.
     */
    public static PassengerModel poJo(TransfereeModel model) {
        PassengerModel passengerModel = JsonUtils.parseObject(JsonUtils.toJsonString(model), PassengerModel.class);
        passengerModel.setNationalityId(model.getNationality());
        passengerModel.setPassengerPhone(model.getPhone());
        passengerModel.setPersonId(model.getAlieneeId());
        passengerModel.setBirthday(model.getBirthDay());
        ArrayList<IdentityInfosBean> identityInfos = new ArrayList<>();
        if (ListUtils.isNotEmpty(model.getCredentialInfos())) {
            // Each credential becomes one IdentityInfosBean, in the same order, with credentialId,
            // credentialType and credentialNumber mapped to identityId, identityKind and
            // identityNo.
            for (TransfereeModel.CredentialInfo info : model.getCredentialInfos()) {
                IdentityInfosBean identityInfo = new IdentityInfosBean();
                identityInfo.setIdentityId(info.getCredentialId());
                identityInfo.setIdentityKind(info.getCredentialType());
                identityInfo.setIdentityNo(info.getCredentialNumber());
                identityInfo.setValidityType(info.getValidityType());
                identityInfo.setIdentityValidDate(info.getIdentityValidDate());
                identityInfo.setPassportCountry(info.getPassportCountry());
                identityInfos.add(identityInfo);
            }
        }
        passengerModel.setIdentityInfos(identityInfos);
        return passengerModel;
    }

    /**
     * Android rebuilds instances through this object. createFromParcel delegates to the Parcel
     * constructor, so the read order is defined there.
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

    /**
     * Every field except personId is ignored here; hashCode hashes the same field, so hashed
     * collections key passengers by personId.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PassengerModel)) return false;
        PassengerModel passengerModel = (PassengerModel) obj;
        return TextHelper.contentEquals3(personId, passengerModel.getPersonId());
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardInfos(ArrayList<CardInfosBean> cardInfos) {
        this.cardInfos = cardInfos;
    }

    public void setCnFirstName(String cnFirstName) {
        this.cnFirstName = cnFirstName;
    }

    public void setCnLastName(String cnLastName) {
        this.cnLastName = cnLastName;
    }

    /**
     * Writes cnorenNameNew, which the ticket-name methods read back through getCnorenName.
     */
    public void setCnorenName(String cnorenName) {
        this.cnorenNameNew = cnorenName;
    }

    public void setCompanionPersonId(String companionPersonId) {
        this.companionPersonId = companionPersonId;
    }

    public void setDefaultPassenger(PassengerDefault defaultPassenger) {
        this.defaultPassenger = defaultPassenger;
    }

    public void setDisOfficerCredentialKind(String disOfficerCredentialKind) {
        this.disOfficerCredentialKind = disOfficerCredentialKind;
    }

    public void setDisOfficerCredentialNo(String disOfficerCredentialNo) {
        this.disOfficerCredentialNo = disOfficerCredentialNo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdentityInfos(ArrayList<IdentityInfosBean> identityInfos) {
        this.identityInfos = identityInfos;
    }

    public void setIfAlieneeInfo(boolean ifAlieneeInfo) {
        this.ifAlieneeInfo = ifAlieneeInfo;
    }

    public void setIfDefault(String ifDefault) {
        this.ifDefault = ifDefault;
    }

    public void setIsSelectedInsure(boolean isSelectedInsure) {
        this.isSelectedInsure = isSelectedInsure;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public void setOneSelfReal(boolean oneSelfReal) {
        isOneSelfReal = oneSelfReal;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setRealAge(int realAge) {
        this.realAge = realAge;
    }

    public void setRealPassengerType(String realPassengerType) {
        this.realPassengerType = realPassengerType;
    }

    public void setRegisterModel(MemberRegisterModel registerModel) {
        mRegisterModel = registerModel;
    }

    public void setSelectCardId(String selectCardId) {
        this.selectCardId = selectCardId;
    }

    public void setSelectCardIndex(int selectCardIndex) {
        this.selectCardIndex = selectCardIndex;
    }

    public void setSelectFFCardId(String selectFFCardId) {
        this.selectFFCardId = selectFFCardId;
    }

    public void setVipCardGrade(String vipCardGrade) {
        this.vipCardGrade = vipCardGrade;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getBirthday() {
        return this.birthday;
    }

    /**
     * A null list is replaced by an empty one and stored in the field, so cards that callers add
     * to the returned list stay on this object.
     */
    public ArrayList<CardInfosBean> getCardInfos() {
        if (cardInfos == null) {
            cardInfos = new ArrayList<>();
        }
        return cardInfos;
    }

    public String getCnFirstName() {
        return cnFirstName == null ? "" : cnFirstName;
    }

    public String getCnLastName() {
        return cnLastName == null ? "" : cnLastName;
    }

    /**
     * Surname first, then given name, with no separator: cnLastName "张" and cnFirstName "三" give
     * "张三". Unlike getTicketName, it ignores cnorenNameNew.
     */
    public String getCnName() {
        return TextHelper.emptyIfBlank(cnLastName) + TextHelper.emptyIfBlank(cnFirstName);
    }

    public String getCnorenName() {
        return cnorenNameNew;
    }

    public String getCompanionPersonId() {
        return companionPersonId;
    }

    public PassengerDefault getDefaultPassenger() {
        return defaultPassenger;
    }

    public String getDisOfficerCredentialKind() {
        return disOfficerCredentialKind;
    }

    public String getDisOfficerCredentialNo() {
        return disOfficerCredentialNo;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public String getGender() {
        return StringUtils2.toSafeString(gender);
    }

    /**
     * Like getCardInfos, this stores the new empty list, so additions made through the returned
     * list are kept.
     */
    public ArrayList<IdentityInfosBean> getIdentityInfos() {
        if (identityInfos == null) {
            identityInfos = new ArrayList<>();
        }
        return identityInfos;
    }

    public String getIfDefault() {
        return ifDefault;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getLastName() {
        return lastName == null ? "" : lastName;
    }

    public String getNationalityId() {
        return StringUtils2.toSafeString(nationalityId);
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPnr() {
        return pnr;
    }

    public int getRealAge() {
        return realAge;
    }

    public String getRealPassengerType() {
        return realPassengerType;
    }

    public MemberRegisterModel getRegisterModel() {
        return mRegisterModel;
    }

    public String getSelectCardId() {
        return selectCardId;
    }

    public int getSelectCardIndex() {
        return selectCardIndex;
    }

    /**
     * Never returns null; a null or blank id comes back as "".
     */
    public String getSelectFFCardId() {
        return TextHelper.isBlankOrNull(selectFFCardId) ? "" : selectFFCardId;
    }

    /**
     * Scans cardInfos in order and returns the first card whose id matches selectFFCardId, or null
     * when the list is null, empty or has no match. It reads the field directly, so unlike
     * getCardInfos it never creates an empty list.
     */
    public CardInfosBean getSelectFFCardInfo() {
        if (ListUtils.isNotEmpty(cardInfos)) {
            for (CardInfosBean cardInfo : cardInfos) {
                if (TextHelper.contentEquals3(cardInfo.getId(), selectFFCardId)) {
                    return cardInfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first identity whose identityId matches selectCardId. It returns null when the
     * list is null or empty, when selectCardId is blank (checked before any scan), or when nothing
     * matches.
     */
    public IdentityInfosBean getSelectIdentityInfo() {
        if (ListUtils.isNotEmpty(identityInfos) && !TextHelper.isBlankOrNull(selectCardId)) {
            for (IdentityInfosBean identityInfo : identityInfos) {
                if (TextHelper.contentEquals3(selectCardId, identityInfo.getIdentityId())) {
                    return identityInfo;
                }
            }
        }
        return null;
    }

    /**
     * When birthday is blank, takes it from the first identity of kind "C" via DateUtils.parseBirthdayFromId
     * on that identity's number. The result is stored in birthday, so later calls return it
     * without scanning. Returns the blank value unchanged if no such identity exists.
     */
    public String getTicketBookBirthday() {
        if (TextHelper.isBlankOrNull(birthday) && ListUtils.isNotEmpty(identityInfos)) {
            for (int i = 0; i < identityInfos.size(); i++) {
                IdentityInfosBean obj = identityInfos.get(i);
                if (TextHelper.contentEquals3(obj.getIdentityKind(), "C")) {
                    birthday = DateUtils.parseBirthdayFromId(obj.getIdentityNo());
                    // The loop stops at the first kind-"C" identity even if its number yields no
                    // birthday, so later kind-"C" entries are never tried.
                    break;
                }
            }
        }
        return birthday;
    }

    /**
     * Uses cnFirstName when getCnorenName matches "CN", otherwise the English firstName. A null
     * becomes "", so concatenation never produces the text "null".
     */
    public String getTicketFirstName() {
        String ticketFirstName = TextHelper.contentEquals3(getCnorenName(), "CN") ? cnFirstName : firstName;
        return ticketFirstName == null ? "" : ticketFirstName;
    }

    /**
     * Mirrors getTicketFirstName for the surname, with the same "CN" switch and null-to-"" rule.
     */
    public String getTicketLastName() {
        String ticketLastName = TextHelper.contentEquals3(getCnorenName(), "CN") ? cnLastName : lastName;
        return ticketLastName == null ? "" : ticketLastName;
    }

    /**
     * With "CN", cnLastName "张" and cnFirstName "三" give "张三". With "EN", lastName "ZHANG" and
     * firstName "SAN" give "ZHANG/SAN". If either English part is blank the slash is dropped,
     * giving for example "ZHANG". Any other cnorenName value joins the English fields with no
     * slash.
     */
    public String getTicketName() {
        String name = getTicketLastName() + getTicketFirstName();
        if (TextHelper.contentEquals3(getCnorenName(), "EN") &&
                !TextHelper.isBlankOrNull(getTicketLastName()) && !TextHelper.isBlankOrNull(getTicketFirstName())) {
            name = getTicketLastName() + "/" + getTicketFirstName();
        }
        return name;
    }

    public String getVipCardGrade() {
        return vipCardGrade;
    }

    /**
     * A null personId is replaced by "" in the field itself before hashing. After hashCode runs,
     * getPersonId returns "" and the next writeToParcel writes "" instead of null.
     */
    @Override
    public int hashCode() {
        if (personId == null) {
            personId = "";
        }
        return personId.hashCode();
    }

    public boolean ifAlieneeInfo() {
        return ifAlieneeInfo;
    }

    /**
     * True whenever a PassengerDefault object is attached, whatever its isSelected flag;
     * isSelectedDefault also requires the flag.
     */
    public boolean isDefaultPassenger() {
        return defaultPassenger != null;
    }

    /**
     * Tests whether surname and given name overlap where they meet. A given name at least as long
     * as the surname must start with it; a longer surname must end with the given name.
     * "WANG"/"WANGLEI" gives true, "ZHANGSAN"/"SAN" gives true and "LI"/"MING" gives false. A
     * blank part gives false. Both parts come from the CN/EN choice made in the ticket-name
     * getters.
     */
    public boolean isHaveRepeatName() {
        String ticketLastName = getTicketLastName();
        String ticketFirstName = getTicketFirstName();
        boolean isHaveRepeatName = false;
        if (!TextHelper.isBlankOrNull(ticketFirstName) && !TextHelper.isBlankOrNull(ticketLastName)) {
            // Both branches below overwrite this value, so the result rests only on the prefix or
            // suffix test.
            isHaveRepeatName = true;
            if (ticketFirstName.length() >= ticketLastName.length()) {
                isHaveRepeatName = ticketFirstName.startsWith(ticketLastName);
            } else {
                isHaveRepeatName = ticketLastName.endsWith(ticketFirstName);
            }
        }
        return isHaveRepeatName;
    }

    public boolean isOneSelfReal() {
        return isOneSelfReal;
    }

    /**
     * Reads the nested class's private field directly, which Java allows because PassengerDefault
     * is nested in this class.
     */
    public boolean isSelectedDefault() {
        return defaultPassenger != null && defaultPassenger.isSelected;
    }

    public boolean isSelectedInsure() {
        return isSelectedInsure;
    }

    /**
     * Prints only the fields from birthday through isSelf. Selection ids, the boolean flags,
     * realAge, pnr, companionPersonId and the two nested objects are left out. The lists print
     * through the beans' own toString.
     */
    @NonNull
    @Override
    public String toString() {
        return "PassengerModel{" +
                "birthday='" + birthday + '\'' +
                ", lastName='" + lastName + '\'' +
                ", cnLastName='" + cnLastName + '\'' +
                ", nationalityId='" + nationalityId + '\'' +
                ", nationalityName='" + nationalityName + '\'' +
                ", passengerPhone='" + passengerPhone + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", passengerType='" + passengerType + '\'' +
                ", realPassengerType='" + realPassengerType + '\'' +
                ", ifDefault='" + ifDefault + '\'' +
                ", gender='" + gender + '\'' +
                ", personId='" + personId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", cnFirstName='" + cnFirstName + '\'' +
                ", identityInfos=" + identityInfos +
                ", disOfficerCredentialNo='" + disOfficerCredentialNo + '\'' +
                ", disOfficerCredentialKind='" + disOfficerCredentialKind + '\'' +
                ", cardInfos=" + cardInfos +
                ", isSelf='" + isSelf + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel format that the Parcel constructor reads back, so change both
     * together. A null list goes through writeTypedList and a null nested object through
     * writeParcelable, and both come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthday);
        dest.writeString(lastName);
        dest.writeString(cnLastName);
        dest.writeString(nationalityId);
        dest.writeString(nationalityName);
        dest.writeString(passengerPhone);
        dest.writeString(areaCode);
        dest.writeString(passengerType);
        dest.writeString(realPassengerType);
        dest.writeString(ifDefault);
        dest.writeString(gender);
        dest.writeString(personId);
        dest.writeString(firstName);
        dest.writeString(cnFirstName);
        dest.writeTypedList(identityInfos);
        dest.writeString(disOfficerCredentialNo);
        dest.writeString(disOfficerCredentialKind);
        dest.writeTypedList(cardInfos);
        dest.writeString(isSelf);
        // Booleans are encoded as a single byte, 1 for true and 0 for false, matching the non-zero
        // test on read.
        dest.writeByte((byte) (isOneSelfReal ? 1 : 0));
        dest.writeByte((byte) (ifAlieneeInfo ? 1 : 0));
        dest.writeString(selectCardId);
        dest.writeString(selectFFCardId);
        dest.writeString(cnorenNameNew);
        dest.writeString(vipCardGrade);

        dest.writeString(companionPersonId);
        dest.writeInt(realAge);
        dest.writeInt(selectCardIndex);
        dest.writeString(pnr);
        dest.writeByte((byte) (isSelectedInsure ? 1 : 0));
        dest.writeParcelable(defaultPassenger, flags);
        dest.writeParcelable(mRegisterModel, flags);
    }

    /**
     * Leaves every reference field null, both ints at 0 and all booleans false; the two lists are
     * filled lazily by their getters.
     */
    public PassengerModel() {
    }

    /**
     * Its presence on a PassengerModel marks the passenger as a default one, and its single flag
     * records whether that default is selected. It is parceled as one byte.
     */
    public static class PassengerDefault implements Serializable, Parcelable {
        private boolean isSelected;

        public PassengerDefault(boolean _isSelected) {
            isSelected = _isSelected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }

        protected PassengerDefault(Parcel in) {
            isSelected = in.readByte() != 0;
        }

        public static final Creator<PassengerDefault> CREATOR = new Creator<PassengerDefault>() {
            @Override
            public PassengerDefault createFromParcel(Parcel in) {
                return new PassengerDefault(in);
            }

            @Override
            public PassengerDefault[] newArray(int size) {
                return new PassengerDefault[size];
            }
        };
    }

    /**
     * One identity document. identityId is what selectCardId matches, and identityKind "C" is the
     * kind used for birthday extraction and by isIdTypeC. The public isSelected flag is not
     * written to the parcel or to toString, so it reads false after unparceling.
     */
    public static class IdentityInfosBean implements Serializable, Parcelable, Cloneable {
        private String validFlag;
        private String identityId;
        private String identityKind;
        private String identityNo;
        private String identityValidDate;
        private String validityType;
        private String passportCountry;
        private String ifDefault;
        private String identityName;
        private String ifValid;
        private String passportCountryName;
        private String cnorenName;

        private boolean isAdd;
        public boolean isSelected = false;//标记证件是否为 选择的证件

        /**
         * Object.clone makes a shallow copy. Every field is a String or boolean, so the copy's
         * fields can be reassigned without touching the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCnorenName() {
            return cnorenName == null ? "" : cnorenName;
        }

        public String getIdentityId() {
            return identityId;
        }

        public String getIdentityKind() {
            return identityKind;
        }

        /**
         * Returns the name that the app config gives for identityKind, not the stored identityName
         * field; that field is only carried through the parcel and toString.
         */
        public String getIdentityName() {
            return AppConfigHolder.getAppConfig().getCredentialName(identityKind);
        }

        /**
         * Uppercases on read, so a number ending in "x" comes back ending in "X"; null or blank
         * gives "". The field keeps the raw value, which is what writeToParcel and toString see.
         */
        public String getIdentityNo() {
            return TextHelper.isBlankOrNull(identityNo) ? "" : identityNo.toUpperCase();
        }

        public String getIdentityValidDate() {
            return StringUtils2.toSafeString(identityValidDate);
        }

        public String getIfDefault() {
            return ifDefault;
        }

        public String getIfValid() {
            return ifValid;
        }

        public String getPassportCountry() {
            return StringUtils2.toSafeString(passportCountry);
        }

        public String getPassportCountryName() {
            return passportCountryName;
        }

        /**
         * Stored as text but returned as an int: the value goes through
         * StringUtils2.toDisplayNumber and is then parsed. Any exception from either step gives 0,
         * so callers cannot tell a failed parse from a stored 0.
         */
        public int getValidityType() {
            try {
                return Integer.parseInt(StringUtils2.toDisplayNumber(validityType));
            } catch (Exception ignored) {
            }
            return 0;
        }

        public String getValidFlag() {
            return validFlag;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public boolean isIdTypeC() {
            return StringUtils.equalsSequence(identityKind, "C");
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setCnorenName(String cnorenName) {
            this.cnorenName = cnorenName;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public void setIdentityKind(String identityKind) {
            this.identityKind = identityKind;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public void setIdentityValidDate(String identityValidDate) {
            this.identityValidDate = identityValidDate;
        }

        public void setIfDefault(String ifDefault) {
            this.ifDefault = ifDefault;
        }

        public void setIfValid(String ifValid) {
            this.ifValid = ifValid;
        }

        public void setPassportCountry(String passportCountry) {
            this.passportCountry = passportCountry;
        }

        public void setPassportCountryName(String passportCountryName) {
            this.passportCountryName = passportCountryName;
        }

        public void setValidFlag(String validFlag) {
            this.validFlag = validFlag;
        }

        public void setValidityType(String validityType) {
            this.validityType = validityType;
        }

        @Override
        public String toString() {
            return "IdentityInfosBean{" +
                    "validFlag='" + validFlag + '\'' +
                    ", identityId='" + identityId + '\'' +
                    ", identityKind='" + identityKind + '\'' +
                    ", identityNo='" + identityNo + '\'' +
                    ", identityValidDate='" + identityValidDate + '\'' +
                    ", validityType='" + validityType + '\'' +
                    ", passportCountry='" + passportCountry + '\'' +
                    ", ifDefault='" + ifDefault + '\'' +
                    ", identityName='" + identityName + '\'' +
                    ", ifValid='" + ifValid + '\'' +
                    ", passportCountryName='" + passportCountryName + '\'' +
                    ", cnorenName='" + cnorenName + '\'' +
                    ", isAdd=" + isAdd +
                    '}';
        }

        /**
         * This order is the parcel format. cnorenName comes before passportCountryName, unlike the
         * declaration order, and the Parcel constructor reads them the same way; isSelected is not
         * written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(validFlag);
            dest.writeString(identityId);
            dest.writeString(identityKind);
            dest.writeString(identityNo);
            dest.writeString(identityValidDate);
            dest.writeString(validityType);
            dest.writeString(passportCountry);
            dest.writeString(ifDefault);
            dest.writeString(identityName);
            dest.writeString(ifValid);
            dest.writeString(cnorenName);
            dest.writeString(passportCountryName);
            dest.writeByte((byte) (isAdd ? 1 : 0));
        }

        public IdentityInfosBean() {
        }

        protected IdentityInfosBean(Parcel in) {
            validFlag = in.readString();
            identityId = in.readString();
            identityKind = in.readString();
            identityNo = in.readString();
            identityValidDate = in.readString();
            validityType = in.readString();
            passportCountry = in.readString();
            ifDefault = in.readString();
            identityName = in.readString();
            ifValid = in.readString();
            cnorenName = in.readString();
            passportCountryName = in.readString();
            isAdd = in.readByte() != 0;
        }

        public static final Creator<IdentityInfosBean> CREATOR = new Creator<IdentityInfosBean>() {
            @Override
            public IdentityInfosBean createFromParcel(Parcel in) {
                return new IdentityInfosBean(in);
            }

            @Override
            public IdentityInfosBean[] newArray(int size) {
                return new IdentityInfosBean[size];
            }
        };
    }

    /**
     * One frequent-flyer card; its id is what selectFFCardId matches in getSelectFFCardInfo. It is
     * parceled as five strings and then the isAdd byte, in the order the Parcel constructor reads
     * them.
     */
    public static class CardInfosBean implements Serializable, Parcelable {
        private String id;
        private String ffcompanyCode;
        private String ffcardNo;
        private String ifValid;

        private String ffcompanyCodeName;

        private boolean isAdd;

        public String getFfcardNo() {
            return ffcardNo;
        }

        /**
         * Never returns null; a null company code comes back as "".
         */
        public String getFfcompanyCode() {
            return ffcompanyCode == null ? "" : ffcompanyCode;
        }

        public String getFfcompanyCodeName() {
            return ffcompanyCodeName;
        }

        public String getId() {
            return id;
        }

        public String getIfValid() {
            return ifValid;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setFfcardNo(String ffcardNo) {
            this.ffcardNo = ffcardNo;
        }

        public void setFfcompanyCode(String ffcompanyCode) {
            this.ffcompanyCode = ffcompanyCode;
        }

        public void setFfcompanyCodeName(String ffcompanyCodeName) {
            this.ffcompanyCodeName = ffcompanyCodeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfValid(String ifValid) {
            this.ifValid = ifValid;
        }

        @Override
        public String toString() {
            return "CardInfosBean{" +
                    "id='" + id + '\'' +
                    ", ffcompanyCode='" + ffcompanyCode + '\'' +
                    ", ffcardNo='" + ffcardNo + '\'' +
                    ", ifValid='" + ifValid + '\'' +
                    ", ffcompanyCodeName='" + ffcompanyCodeName + '\'' +
                    ", isAdd=" + isAdd +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(ffcompanyCode);
            dest.writeString(ffcardNo);
            dest.writeString(ifValid);
            dest.writeString(ffcompanyCodeName);
            dest.writeByte((byte) (isAdd ? 1 : 0));
        }

        public CardInfosBean() {
        }

        protected CardInfosBean(Parcel in) {
            id = in.readString();
            ffcompanyCode = in.readString();
            ffcardNo = in.readString();
            ifValid = in.readString();
            ffcompanyCodeName = in.readString();
            isAdd = in.readByte() != 0;
        }

        public static final Creator<CardInfosBean> CREATOR = new Creator<CardInfosBean>() {
            @Override
            public CardInfosBean createFromParcel(Parcel in) {
                return new CardInfosBean(in);
            }

            @Override
            public CardInfosBean[] newArray(int size) {
                return new CardInfosBean[size];
            }
        };
    }
}
