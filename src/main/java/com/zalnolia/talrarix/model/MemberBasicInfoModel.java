/*
 * Carries a member's profile as strings plus two lists of credential records, and implements
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * handle the fields in exactly the same order, because a Parcel gives values back by position, and
 * CREATOR hands each incoming parcel to that constructor. Several getters turn null or empty text
 * into an empty string, and getAge falls back to the session value when the stored age is blank.
 * The only constructor shown reads from a parcel, so the final age field gets its value only
 * there.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import app.common.UserSession;

import java.util.List;

public class MemberBasicInfoModel implements Parcelable {

    private String gender;
    private String lastName;
    private String dept;
    private String cardLevelDesc;
    private String finshedTotalSum;
    private String countryDesc;
    private String enLastName;
    private String appellation;
    private String cardLevel;
    private String country;
    private String emailId;
    private String firstName;
    private String cityDesc;
    private String email;
    private String langDesc;
    private String head;
    private String provinceDesc;
    private String zip;
    private String noSmsFlag;
    private String noEmailFlag;
    private String totalSum;
    private String mId;
    private String phoneId;
    private String city;
    private String nationalityDesc;
    private String phone;
    private String lang;
    private String addressId;
    private String province;
    private String enFirstName;
    private String genderDesc;
    private String address;
    private String deptDesc;
    private String nationality;
    private String birthday;
    private String company;
    private String areaCode;
    /**
     * Final and without a setter; its only assignment is the parcel read in the Parcel
     * constructor, so an instance's age is whatever was written into the parcel it came from.
     */
    private final String age;
    // 手机号是否有更新
    private String phoneupdate;

    /**
     * CredentialInfos and credentialList are two separate lists, each parceled on its own with
     * writeTypedList; both must keep the same relative order in writeToParcel and the Parcel
     * constructor.
     */
    private List<CredentialInfoModel> CredentialInfos;
    private List<CredentialInfoModel> credentialList;

    public String getAddress() {
        // Null or empty text becomes "" so callers can display it without a null check;
        // getCityDesc, getCountryDesc, getFirstName, getLastName, getProvinceDesc and getZip
        // follow the same pattern, while the remaining getters return the field as stored, null
        // included.
        return StringUtils.isEmptyOrNull(address) ? "" : address;
    }

    public String getAddressId() {
        return addressId;
    }

    /**
     * When TextHelper.isBlankOrNull reports the stored age blank, the session's age from
     * UserSession.getAge is returned instead. Otherwise the check on the return line sees a
     * non-blank value, so the stored text comes back as is; for example a parceled age of "30"
     * returns "30", while a null or blank one returns whatever the session holds.
     */
    public String getAge() {
        // 本地年龄为空时取会话中的年龄
        if (TextHelper.isBlankOrNull(age)) {
            return UserSession.getAge();
        }
        return TextHelper.isBlankOrNull(age) ? "0" : age;
    }

    public String getAppellation() {
        return appellation;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardLevel() {
        return cardLevel;
    }

    public String getCardLevelDesc() {
        return cardLevelDesc;
    }

    public String getCity() {
        return city;
    }

    public String getCityDesc() {
        return StringUtils.isEmptyOrNull(cityDesc) ? "" : cityDesc;
    }

    public String getCompany() {
        return company;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryDesc() {
        return StringUtils.isEmptyOrNull(countryDesc) ? "" : countryDesc;
    }

    public List<CredentialInfoModel> getCredentialInfos() {
        return CredentialInfos;
    }

    public List<CredentialInfoModel> getCredentialList() {
        return credentialList;
    }

    public String getDept() {
        return dept;
    }

    public String getDeptDesc() {
        return deptDesc;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEnFirstName() {
        return enFirstName;
    }

    public String getEnLastName() {
        return enLastName;
    }

    public String getFinshedTotalSum() {
        return finshedTotalSum;
    }

    public String getFirstName() {
        return StringUtils.isEmptyOrNull(firstName) ? "" : firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderDesc() {
        return genderDesc;
    }

    public String getHead() {
        return head;
    }

    public String getLang() {
        return lang;
    }

    public String getLangDesc() {
        return langDesc;
    }

    public String getLastName() {
        return StringUtils.isEmptyOrNull(lastName) ? "" : lastName;
    }

    public String getMId() {
        return mId;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationalityDesc() {
        return nationalityDesc;
    }

    public String getNoEmailFlag() {
        return noEmailFlag;
    }

    public String getNoSmsFlag() {
        return noSmsFlag;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPhoneupdate() {
        return phoneupdate;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceDesc() {
        return StringUtils.isEmptyOrNull(provinceDesc) ? "" : provinceDesc;
    }

    public String getTotalSum() {
        return totalSum;
    }

    public String getZip() {
        return StringUtils.isEmptyOrNull(zip) ? "" : zip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardLevel(String cardLevel) {
        this.cardLevel = cardLevel;
    }

    public void setCardLevelDesc(String cardLevelDesc) {
        this.cardLevelDesc = cardLevelDesc;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryDesc(String countryDesc) {
        this.countryDesc = countryDesc;
    }

    public void setCredentialInfos(List<CredentialInfoModel> credentialInfos) {
        // Assigns the capitalised field directly; the parameter differs from it in case, so no
        // this. prefix is needed to tell them apart.
        CredentialInfos = credentialInfos;
    }

    public void setCredentialList(List<CredentialInfoModel> credentialList) {
        this.credentialList = credentialList;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDeptDesc(String deptDesc) {
        this.deptDesc = deptDesc;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEnFirstName(String enFirstName) {
        this.enFirstName = enFirstName;
    }

    public void setEnLastName(String enLastName) {
        this.enLastName = enLastName;
    }

    public void setFinshedTotalSum(String finshedTotalSum) {
        this.finshedTotalSum = finshedTotalSum;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderDesc(String genderDesc) {
        this.genderDesc = genderDesc;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLangDesc(String langDesc) {
        this.langDesc = langDesc;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityDesc(String nationalityDesc) {
        this.nationalityDesc = nationalityDesc;
    }

    public void setNoEmailFlag(String noEmailFlag) {
        this.noEmailFlag = noEmailFlag;
    }

    public void setNoSmsFlag(String noSmsFlag) {
        this.noSmsFlag = noSmsFlag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPhoneupdate(String phoneupdate) {
        this.phoneupdate = phoneupdate;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceDesc(String provinceDesc) {
        this.provinceDesc = provinceDesc;
    }

    public void setTotalSum(String totalSum) {
        this.totalSum = totalSum;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        // Zero flags no special contents such as file descriptors, which matches what
        // writeToParcel writes: only strings and typed lists.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in field declaration order, then the two credential lists.
        // writeString accepts null and readString gives it back as null, so unset fields
        // round-trip as null and the "" substitution in the getters still applies afterwards.
        // Adding, removing or reordering a write here without the same change in the Parcel
        // constructor would shift every later value into the wrong field.
        dest.writeString(this.gender);
        dest.writeString(this.lastName);
        dest.writeString(this.dept);
        dest.writeString(this.cardLevelDesc);
        dest.writeString(this.finshedTotalSum);
        dest.writeString(this.countryDesc);
        dest.writeString(this.enLastName);
        dest.writeString(this.appellation);
        dest.writeString(this.cardLevel);
        dest.writeString(this.country);
        dest.writeString(this.emailId);
        dest.writeString(this.firstName);
        dest.writeString(this.cityDesc);
        dest.writeString(this.email);
        dest.writeString(this.langDesc);
        dest.writeString(this.head);
        dest.writeString(this.provinceDesc);
        dest.writeString(this.zip);
        dest.writeString(this.noSmsFlag);
        dest.writeString(this.noEmailFlag);
        dest.writeString(this.totalSum);
        dest.writeString(this.mId);
        dest.writeString(this.phoneId);
        dest.writeString(this.city);
        dest.writeString(this.nationalityDesc);
        dest.writeString(this.phone);
        dest.writeString(this.lang);
        dest.writeString(this.addressId);
        dest.writeString(this.province);
        dest.writeString(this.enFirstName);
        dest.writeString(this.genderDesc);
        dest.writeString(this.address);
        dest.writeString(this.deptDesc);
        dest.writeString(this.nationality);
        dest.writeString(this.birthday);
        dest.writeString(this.company);
        dest.writeString(this.areaCode);
        dest.writeString(this.age);
        dest.writeString(this.phoneupdate);
        // writeTypedList records a null list with a marker that createTypedArrayList turns back
        // into null, so a missing list stays null. It also requires CredentialInfoModel to be
        // Parcelable, matching its CREATOR on the read side.
        dest.writeTypedList(this.CredentialInfos);
        dest.writeTypedList(this.credentialList);
    }

    /**
     * Rebuilds an instance by reading values in the exact sequence writeToParcel wrote them. Being
     * protected, it is reachable only from this package and subclasses; other code obtains
     * instances through CREATOR.
     */
    protected MemberBasicInfoModel(Parcel in) {
        this.gender = in.readString();
        this.lastName = in.readString();
        this.dept = in.readString();
        this.cardLevelDesc = in.readString();
        this.finshedTotalSum = in.readString();
        this.countryDesc = in.readString();
        this.enLastName = in.readString();
        this.appellation = in.readString();
        this.cardLevel = in.readString();
        this.country = in.readString();
        this.emailId = in.readString();
        this.firstName = in.readString();
        this.cityDesc = in.readString();
        this.email = in.readString();
        this.langDesc = in.readString();
        this.head = in.readString();
        this.provinceDesc = in.readString();
        this.zip = in.readString();
        this.noSmsFlag = in.readString();
        this.noEmailFlag = in.readString();
        this.totalSum = in.readString();
        this.mId = in.readString();
        this.phoneId = in.readString();
        this.city = in.readString();
        this.nationalityDesc = in.readString();
        this.phone = in.readString();
        this.lang = in.readString();
        this.addressId = in.readString();
        this.province = in.readString();
        this.enFirstName = in.readString();
        this.genderDesc = in.readString();
        this.address = in.readString();
        this.deptDesc = in.readString();
        this.nationality = in.readString();
        this.birthday = in.readString();
        this.company = in.readString();
        this.areaCode = in.readString();
        // The only assignment to the final age field; it must stay in this slot, between areaCode
        // and phoneupdate, to match the write order.
        this.age = in.readString();
        this.phoneupdate = in.readString();
        // Each list is rebuilt with CredentialInfoModel.CREATOR as a new ArrayList holding fresh
        // elements, or as null when null was written.
        this.CredentialInfos = in.createTypedArrayList(CredentialInfoModel.CREATOR);
        this.credentialList = in.createTypedArrayList(CredentialInfoModel.CREATOR);
    }

    /**
     * Android looks up this public static field by name when unparceling; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of the requested
     * size whose slots are all null.
     */
    public static final Creator<MemberBasicInfoModel> CREATOR = new Creator<MemberBasicInfoModel>() {
        @Override
        public MemberBasicInfoModel createFromParcel(Parcel source) {
            return new MemberBasicInfoModel(source);
        }

        @Override
        public MemberBasicInfoModel[] newArray(int size) {
            return new MemberBasicInfoModel[size];
        }
    };
}
