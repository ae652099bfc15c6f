/*
 * MemberBasicInfoModel carries one member's profile as nullable strings plus two lists of
 * CredentialInfoModel records, and implements Parcelable by hand so it can pass between Android
 * components. writeToParcel writes the 37 strings in constructor order, then each list as a count
 * followed by its elements. CREATOR.createFromParcel reads the same sequence back and rebuilds
 * each element with CredentialInfoModel.CREATOR. Write and read must stay in lockstep: adding,
 * removing or reordering a field in one without the other shifts every later value into the wrong
 * property.
 */
package com.talrarix.elder.common.model.person_center

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults are empty strings, but an explicit null, for example one read back from a parcel, is
 * kept as null. gender is the only var, so it is the only property that can change after
 * construction. The generated equals, hashCode and copy cover all 39 constructor properties,
 * including both lists.
 */
data class MemberBasicInfoModel(
    var gender: String? = "",
    val lastName: String? = "",    //姓
    val dept: String? = "",
    val cardLevelDesc: String? = "",
    val finshedTotalSum: String? = "",
    val countryDesc: String? = "",
    val enLastName: String? = "",
    val appellation: String? = "",
    val cardLevel: String? = "",
    val country: String? = "",
    val emailId: String? = "",
    val firstName: String? = "",   //名
    val cityDesc: String? = "",
    val email: String? = "",
    val langDesc: String? = "",
    val head: String? = "",
    val provinceDesc: String? = "",
    val zip: String? = "",
    val noSmsFlag: String? = "",
    val noEmailFlag: String? = "",
    val totalSum: String? = "",
    val mId: String? = "",         //会员号
    val phoneId: String? = "",
    val city: String? = "",
    val nationalityDesc: String? = "",
    val phone: String? = "",
    val lang: String? = "",
    val addressId: String? = "",
    val province: String? = "",
    val enFirstName: String? = "",
    val genderDesc: String? = "",
    val address: String? = "",
    val deptDesc: String? = "",
    val nationality: String? = "",
    val birthday: String? = "",
    val company: String? = "",
    val areaCode: String? = "",
    val CredentialInfos: List<CredentialInfoModel> = listOf(),
    val credentialList: List<CredentialInfoModel> = listOf()
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each writeString accepts null, and readString on the other side returns it as null, so null
     * properties survive the round trip unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gender)
        out.writeString(lastName)
        out.writeString(dept)
        out.writeString(cardLevelDesc)
        out.writeString(finshedTotalSum)
        out.writeString(countryDesc)
        out.writeString(enLastName)
        out.writeString(appellation)
        out.writeString(cardLevel)
        out.writeString(country)
        out.writeString(emailId)
        out.writeString(firstName)
        out.writeString(cityDesc)
        out.writeString(email)
        out.writeString(langDesc)
        out.writeString(head)
        out.writeString(provinceDesc)
        out.writeString(zip)
        out.writeString(noSmsFlag)
        out.writeString(noEmailFlag)
        out.writeString(totalSum)
        out.writeString(mId)
        out.writeString(phoneId)
        out.writeString(city)
        out.writeString(nationalityDesc)
        out.writeString(phone)
        out.writeString(lang)
        out.writeString(addressId)
        out.writeString(province)
        out.writeString(enFirstName)
        out.writeString(genderDesc)
        out.writeString(address)
        out.writeString(deptDesc)
        out.writeString(nationality)
        out.writeString(birthday)
        out.writeString(company)
        out.writeString(areaCode)
        // The size goes first so the reader knows how many elements follow. An empty list writes
        // only 0. Elements carry no type header, so the reader must create them through
        // CredentialInfoModel.CREATOR.
        out.writeInt(CredentialInfos.size)
        CredentialInfos.forEach {
            it.writeToParcel(out, flags)
        }
        // This second list starts immediately after the first. For example, 2 and 1 credentials
        // give: int 2, two records, int 1, one record.
        out.writeInt(credentialList.size)
        credentialList.forEach {
            it.writeToParcel(out, flags)
        }

    }


    companion object CREATOR : Parcelable.Creator<MemberBasicInfoModel> {
        /**
         * Reads must follow writeToParcel exactly, because a Parcel has no field names. Each value
         * is taken from the current position.
         */
        override fun createFromParcel(parcel: Parcel): MemberBasicInfoModel {
            val gender = parcel.readString()
            val lastName = parcel.readString()
            val dept = parcel.readString()
            val cardLevelDesc = parcel.readString()
            val finshedTotalSum = parcel.readString()
            val countryDesc = parcel.readString()
            val enLastName = parcel.readString()
            val appellation = parcel.readString()
            val cardLevel = parcel.readString()
            val country = parcel.readString()
            val emailId = parcel.readString()
            val firstName = parcel.readString()
            val cityDesc = parcel.readString()
            val email = parcel.readString()
            val langDesc = parcel.readString()
            val head = parcel.readString()
            val provinceDesc = parcel.readString()
            val zip = parcel.readString()
            val noSmsFlag = parcel.readString()
            val noEmailFlag = parcel.readString()
            val totalSum = parcel.readString()
            val mId = parcel.readString()
            val phoneId = parcel.readString()
            val city = parcel.readString()
            val nationalityDesc = parcel.readString()
            val phone = parcel.readString()
            val lang = parcel.readString()
            val addressId = parcel.readString()
            val province = parcel.readString()
            val enFirstName = parcel.readString()
            val genderDesc = parcel.readString()
            val address = parcel.readString()
            val deptDesc = parcel.readString()
            val nationality = parcel.readString()
            val birthday = parcel.readString()
            val company = parcel.readString()
            val areaCode = parcel.readString()
            // A count of 0 or less gives an empty range, so no elements are read and the list
            // stays empty.
            val CredentialInfosSize = parcel.readInt()
            val CredentialInfos = mutableListOf<CredentialInfoModel>()
            (0 until CredentialInfosSize).forEach { _ ->
                CredentialInfos.add(CredentialInfoModel.CREATOR.createFromParcel(parcel))
            }
            val credentialListSize = parcel.readInt()
            val credentialList = mutableListOf<CredentialInfoModel>()
            (0 until credentialListSize).forEach { _ ->
                credentialList.add(CredentialInfoModel.CREATOR.createFromParcel(parcel))
            }
            // Arguments are positional, so their order must match the constructor. Swapping two
            // String arguments still compiles but silently puts values into the wrong fields.
            return MemberBasicInfoModel(
                gender,
                lastName ,
                dept ,
                cardLevelDesc ,
                finshedTotalSum,
                countryDesc ,
                enLastName,
                appellation ,
                cardLevel,
                country ,
                emailId,
                firstName ,
                cityDesc ,
                email,
                langDesc,
                head ,
                provinceDesc ,
                zip,
                noSmsFlag ,
                noEmailFlag ,
                totalSum,
                mId,
                phoneId,
                city,
                nationalityDesc ,
                phone,
                lang,
                addressId,
                province,
                enFirstName ,
                genderDesc,
                address ,
                deptDesc ,
                nationality,
                birthday ,
                company ,
                areaCode,
                CredentialInfos,
                credentialList
            )
        }

        /**
         * The system uses this to size arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<MemberBasicInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
