/*
 * Holds one passenger's names, nationality, contact details, identity documents and frequent-flyer
 * cards, plus the user's current choices among them, and derives the booking name, birthday and
 * selected items from those fields. The nested beans describe one identity document, one
 * frequent-flyer card and a default-passenger flag, and each is parcelled field by field.
 * Parcelling depends on the Parcel constructor reading values in exactly the order writeToParcel
 * writes them, with nested lists and the default flag handled by their own CREATOR objects. Some
 * getters write back into state: ticketBookBirthday stores the birthday it derives, getCardInfos
 * creates the list, and hashCode replaces a null personId.
 */
package com.talrarix.elder.common.model.passenger

import android.os.Parcel
import android.os.Parcelable
import app.util.DateUtils
import app.reference.ReferenceDataFacade
import java.io.Serializable

/**
 * 乘机人信息
 */
class PassengerEModel : Serializable, Parcelable {

    /** 生日  */
    var birthday: String? = null

    /** 姓  */
    var lastName: String? = null

    /** 姓 中文  */
    var cnLastName: String? = null

    /** 国籍ID  */
    var nationalityId: String? = null

    /** 国籍名称  */
    var nationalityName: String? = null

    /** 手机号码  */
    var passengerPhone: String? = null

    /** 国际电话区号  */
    var areaCode: String? = null

    /** 乘机人类型  */
    var passengerType: String? = null

    /** 乘机人真实类型  */
    var realPassengerType: String? = null

    /** 是否设为默认乘机人  */
    var ifDefault: String? = null

    /** 性别  */
    var gender: String? = null

    /** 乘机人ID  */
    var personId: String? = null

    /** 名  */
    private var firstName: String? = null

    /**
     * 名, 为空时返回""
     */
    fun getFirstName(): String = firstName ?: ""

    /**
     * Stores null as given; only getFirstName turns it into an empty string.
     */
    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    /** 名 中文  */
    var cnFirstName: String? = null

    /** 证件列表  */
    var identityInfos: ArrayList<IdentityInfosBean>? = null

    /** 官员证件号码  */
    var disOfficerCredentialNo: String? = null

    /** 官员证件类型  */
    var disOfficerCredentialKind: String? = null

    /** 常旅客信息列表  */
    private var cardInfos: ArrayList<CardInfosBean>? = null

    /**
     * 常旅客信息列表, 为空时先创建空列表
     */
    fun getCardInfos(): ArrayList<CardInfosBean> {
        // Creates the list on first access, so callers can add to the returned list directly;
        // after this, writeToParcel sends an empty list instead of null.
        if (cardInfos == null) {
            cardInfos = ArrayList()
        }
        return cardInfos!!
    }

    /**
     * May store null again; the next getCardInfos call then creates a fresh empty list, and items
     * added to the old list are no longer seen.
     */
    fun setCardInfos(cardInfos: ArrayList<CardInfosBean>?) {
        this.cardInfos = cardInfos
    }

    /** 是否是本人  */
    var isSelf: String? = null

    /** 是否已是真实姓名  */
    var isOneSelfReal = false

    /** 是否是外籍旅客  */
    var ifAlieneeInfo = false

    /** 选中的证件ID  */
    var selectCardId: String? = null

    /**
     * 当前选中的常旅客ID
     */
    var selectFFCardId: String? = null

    /** 中文还是英文 CN,EN  */
    var cnorenNameNew: String? = null

    /** vip等级  */
    var vipCardGrade: String? = null

    /** 陪伴旅客ID  */
    var companionPersonId: String? = null

    /** 真实年龄  */
    var realAge = 0

    /** 选中的证件  */
    var selectCardIndex = 0

    /** pnr  */
    var pnr: String? = null

    /** 是否选中保险  */
    var isSelectedInsure = false

    /**
     * 默认乘机人
     */
    var defaultPassenger: PassengerDefault? = null

    /**
     * 是否为默认乘机人
     */
    val isDefaultPassenger: Boolean
        get() = defaultPassenger != null

    /**
     * @return 是否当前处于被勾选为默认乘机人状态
     */
    val isSelectedDefault: Boolean
        get() = defaultPassenger?.isSelected == true

    /**
     * @return 下单用的生日, 生日优先; 若没有生日信息, 尝试从类型为 C 的证件号中获取  */
    val ticketBookBirthday: String?
        get() {
            // Parses only when no birthday is stored and documents exist. The result is written
            // into birthday, so later calls and writeToParcel see it; if parsing yields an empty
            // value, the next call searches again.
            if (birthday.isNullOrEmpty() && !identityInfos.isNullOrEmpty()) {
                for (identityInfo in identityInfos!!) {
                    // Only the first document of kind "C" is used, even if a later one would parse
                    // better.
                    if ("C" == identityInfo.identityKind) {
                        // getIdentityNo returns the upper-cased number, or an empty string when
                        // none is stored.
                        birthday = DateUtils.parseBirthdayFromId(identityInfo.getIdentityNo())
                        break
                    }
                }
            }
            return birthday
        }

    /**
     * @return 当前选中的证件
     */
    val selectIdentityInfo: IdentityInfosBean?
        get() {
            // Returns null when there are no documents or no selection, so callers must handle
            // null in both cases.
            if (identityInfos.isNullOrEmpty()) {
                return null
            }
            if (selectCardId.isNullOrEmpty()) {
                return null
            }
            // Matches on identityId and returns the first match, so duplicate ids resolve to the
            // earliest document in the list.
            for (identityInfo in identityInfos!!) {
                if (selectCardId == identityInfo.identityId) {
                    return identityInfo
                }
            }
            return null
        }

    /**
     * @return 中文姓名
     */
    val cnName: String
        get() = (cnLastName ?: "") + (cnFirstName ?: "")

    /**
     * @return 下单用的名, 中文取中文名, 否则取名
     */
    val ticketFirstName: String
        get() = if (cnorenNameNew == "CN") {
            // The mode check is exact and case-sensitive: a null, "EN" or any other value falls
            // through to the latin-name branch.
            cnFirstName ?: ""
        } else {
            getFirstName()
        }

    /**
     * @return 下单用的姓, 中文取中文姓, 否则取姓
     */
    val ticketLastName: String
        get() = if (cnorenNameNew == "CN") {
            cnLastName ?: ""
        } else {
            lastName ?: ""
        }

    /**
     * @return 下单用的姓名, 英文时为 姓/名
     */
    val ticketName: String
        get() {
            // For example, mode "EN" with last "ZHANG" and first "SAN" gives "ZHANG/SAN"; mode
            // "CN" with 张 and 三 gives "张三"; a null mode gives "ZHANGSAN".
            val firstName = ticketFirstName
            val lastName = ticketLastName
            var name = lastName + firstName
            // The slash is added only in "EN" mode and only when both parts are non-empty;
            // otherwise the two parts are simply joined, so a missing part leaves just the other
            // one.
            if ("EN" == cnorenNameNew && firstName.isNotEmpty() && lastName.isNotEmpty()) {
                name = "$lastName/$firstName"
            }
            return name
        }

    /**
     * Uses the same mode-dependent parts as ticketName, compared case-sensitively. For example,
     * last "LI" with first "LIMING" gives true (prefix), last "WANGLI" with first "LI" gives true
     * (suffix), and last "LI" with first "MING" gives false.
     */
    val isHaveRepeatName: Boolean
        /**
         * 判断乘机人的姓和名是否重复
         */
        get() {
            val xm = ticketLastName
            val mz = ticketFirstName
            if (mz.isEmpty() || xm.isEmpty()) {
                return false
            }
            // A given name at least as long must start with the surname; a longer surname must end
            // with the given name. An empty surname or given name returns false.
            return if (mz.length >= xm.length) {
                mz.startsWith(xm)
            } else {
                xm.endsWith(mz)
            }
        }

    /**
     * @return 当前选中的常旅客
     */
    fun getSelectFFCardInfo(): CardInfosBean? {
        // Reads the backing field directly, so unlike getCardInfos it never creates the list and
        // returns null when there are no cards.
        return if (cardInfos.isNullOrEmpty()) {
            null
        } else {
            for (cardInfo in cardInfos!!) {
                // Kotlin == is null-aware, so when selectFFCardId is null a card whose id is also
                // null is matched.
                if (cardInfo.id == selectFFCardId) {
                    return cardInfo
                }
            }
            null
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Any field added, removed or
     * reordered must change both methods at the same position, or every later value is read into
     * the wrong field.
     */
    constructor(`in`: Parcel) {
        birthday = `in`.readString()
        lastName = `in`.readString()
        cnLastName = `in`.readString()
        nationalityId = `in`.readString()
        nationalityName = `in`.readString()
        passengerPhone = `in`.readString()
        areaCode = `in`.readString()
        passengerType = `in`.readString()
        realPassengerType = `in`.readString()
        ifDefault = `in`.readString()
        gender = `in`.readString()
        personId = `in`.readString()
        // Because writeToParcel writes getFirstName(), a null first name comes back as an empty
        // string.
        firstName = `in`.readString()
        cnFirstName = `in`.readString()
        // Returns null when the writer passed a null list, so identityInfos keeps its nullability
        // across the parcel.
        identityInfos = `in`.createTypedArrayList(IdentityInfosBean.CREATOR)
        disOfficerCredentialNo = `in`.readString()
        disOfficerCredentialKind = `in`.readString()
        cardInfos = `in`.createTypedArrayList(CardInfosBean.CREATOR)
        isSelf = `in`.readString()
        // Booleans travel as one byte each, 1 or 0; any non-zero byte reads back as true.
        isOneSelfReal = `in`.readByte().toInt() != 0
        ifAlieneeInfo = `in`.readByte().toInt() != 0
        selectCardId = `in`.readString()
        selectFFCardId = `in`.readString()
        cnorenNameNew = `in`.readString()
        vipCardGrade = `in`.readString()
        companionPersonId = `in`.readString()
        realAge = `in`.readInt()
        selectCardIndex = `in`.readInt()
        pnr = `in`.readString()
        isSelectedInsure = `in`.readByte().toInt() != 0
        // Uses the flag class's own class loader so the nested parcelable can be found; a null
        // written value reads back as null.
        defaultPassenger = `in`.readParcelable(PassengerDefault::class.java.classLoader)
    }

    /**
     * Creates an empty model with every field at its declared default.
     */
    constructor()

    /**
     * Identity is personId alone, so two models with different names but the same id are equal,
     * and two models whose personId is null are also equal.
     */
    override fun equals(obj: Any?): Boolean {
        val passenger = obj as? PassengerEModel ?: return false
        return personId == passenger.personId
    }

    /**
     * Writes an empty string into personId when it is null, so calling hashCode changes the
     * object's state, and equals then compares against "".
     */
    override fun hashCode(): Int {
        if (personId == null) {
            personId = ""
        }
        return personId.hashCode()
    }

    /**
     * The text covers fields only up to isSelf; selection, age, pnr and default-passenger state
     * are not shown.
     */
    override fun toString(): String {
        return "PassengerModel{" +
                "birthday='" + birthday + '\''.toString() +
                ", lastName='" + lastName + '\''.toString() +
                ", cnLastName='" + cnLastName + '\''.toString() +
                ", nationalityId='" + nationalityId + '\''.toString() +
                ", nationalityName='" + nationalityName + '\''.toString() +
                ", passengerPhone='" + passengerPhone + '\''.toString() +
                ", areaCode='" + areaCode + '\''.toString() +
                ", passengerType='" + passengerType + '\''.toString() +
                ", realPassengerType='" + realPassengerType + '\''.toString() +
                ", ifDefault='" + ifDefault + '\''.toString() +
                ", gender='" + gender + '\''.toString() +
                ", personId='" + personId + '\''.toString() +
                ", firstName='" + getFirstName() + '\''.toString() +
                ", cnFirstName='" + cnFirstName + '\''.toString() +
                ", identityInfos=" + identityInfos +
                ", disOfficerCredentialNo='" + disOfficerCredentialNo + '\''.toString() +
                ", disOfficerCredentialKind='" + disOfficerCredentialKind + '\''.toString() +
                ", cardInfos=" + cardInfos +
                ", isSelf='" + isSelf + '\''.toString() +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in the same order as the Parcel constructor, which reads each value back by
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(birthday)
        dest.writeString(lastName)
        dest.writeString(cnLastName)
        dest.writeString(nationalityId)
        dest.writeString(nationalityName)
        dest.writeString(passengerPhone)
        dest.writeString(areaCode)
        dest.writeString(passengerType)
        dest.writeString(realPassengerType)
        dest.writeString(ifDefault)
        dest.writeString(gender)
        dest.writeString(personId)
        dest.writeString(getFirstName())
        dest.writeString(cnFirstName)
        // A null list is written as a marker that createTypedArrayList reads back as null; each
        // element is written through its own writeToParcel.
        dest.writeTypedList(identityInfos)
        dest.writeString(disOfficerCredentialNo)
        dest.writeString(disOfficerCredentialKind)
        dest.writeTypedList(cardInfos)
        dest.writeString(isSelf)
        // Stored as 1 or 0 so the reader can decode with a non-zero check.
        dest.writeByte(if (isOneSelfReal) 1.toByte() else 0.toByte())
        dest.writeByte(if (ifAlieneeInfo) 1.toByte() else 0.toByte())
        dest.writeString(selectCardId)
        dest.writeString(selectFFCardId)
        dest.writeString(cnorenNameNew)
        dest.writeString(vipCardGrade)
        dest.writeString(companionPersonId)
        dest.writeInt(realAge)
        dest.writeInt(selectCardIndex)
        dest.writeString(pnr)
        dest.writeByte(if (isSelectedInsure) 1.toByte() else 0.toByte())
        // May write null; the reader's readParcelable then returns null, and isDefaultPassenger
        // becomes false.
        dest.writeParcelable(defaultPassenger, flags)
    }

    /**
     * 默认乘机人标记
     */
    class PassengerDefault(
            var isSelected: Boolean
    ) : Serializable, Parcelable { // 是否勾选为默认乘机人

        /**
         * Reads the single byte that writeToParcel writes, so this class's parcel form is just the
         * one flag.
         */
        constructor(`in`: Parcel) : this(`in`.readByte().toInt() != 0)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeByte(if (isSelected) 1.toByte() else 0.toByte())
        }

        /**
         * A companion named CREATOR is exposed as a static CREATOR field, which is where Android
         * looks for it when reading this type from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<PassengerDefault> {
            override fun createFromParcel(`in`: Parcel): PassengerDefault {
                return PassengerDefault(`in`)
            }

            override fun newArray(size: Int): Array<PassengerDefault?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 证件信息
     */
    class IdentityInfosBean : Serializable, Parcelable, Cloneable {
        /** 是否有效  */
        var validFlag: String? = null

        /** 证件ID  */
        var identityId: String? = null

        /** 证件类型  */
        var identityKind: String? = null

        /** 证件号  */
        private var identityNo: String? = null

        /**
         * 证件号码, 转为大写; 为空时返回""
         */
        fun getIdentityNo(): String = if (identityNo.isNullOrEmpty()) {
            ""
        } else identityNo!!.uppercase()

        /**
         * Stores the number as given; upper-casing happens only in the getter, and writeToParcel
         * writes the raw field, so the original case survives a round trip.
         */
        fun setIdentityNo(identityNo: String?) {
            this.identityNo = identityNo
        }

        /** 证件有效期  */
        var identityValidDate: String? = null

        val validityTypeNumber: Int
            /**
             * 有效期类型转为数字, 为空或无法解析时为0  */
            get() {
                // Starts at 0 so that any failure leaves 0. For example, "12" gives 12, while
                // null, "", "abc" or "12 " (trailing space) give 0; the parse exception is
                // swallowed by the empty catch.
                var number = 0
                try {
                    val type = validityType
                    number = Integer.parseInt(if (type.isNullOrEmpty()) "0" else type)
                } catch (e: Exception) {
                }
                return number
            }

        /**
         * 有效期类型
         */
        var validityType: String? = null

        /** 国籍  */
        var passportCountry: String? = null

        /** 默认证件  */
        var ifDefault: String? = null

        /**
         * 证件名称
         */
        private var identityName: String? = null

        /**
         * 证件名称, 按证件类型查询; 查不到时返回""
         */
        fun getIdentityName(): String = ReferenceDataFacade.getCredentialType(identityKind)?.toString() ?: ""

        /**
         * The stored name appears only in toString and the parcel; getIdentityName ignores it and
         * always looks the name up from identityKind.
         */
        fun setIdentityName(identityName: String?) {
            this.identityName = identityName
        }

        /** 是否有效  */
        var ifValid: String? = null

        /** 国籍名称  */
        var passportCountryName: String? = null

        /** CN，EN  */
        private var cnorenName: String? = null

        /**
         * 证件的CN,EN属性, 为空时返回""
         */
        fun getCnorenName(): String = if (cnorenName == null) {
            ""
        } else cnorenName!!

        /**
         * Stores null as given; only the getter turns it into an empty string.
         */
        fun setCnorenName(cnorenName: String?) {
            this.cnorenName = cnorenName
        }

        /** 是否可以新增  */
        var isAdd = false

        /** 是否选中  */
        var isSelected = false

        constructor()

        /**
         * Makes a shallow field copy through Object.clone; because the class implements Cloneable
         * the exception is not raised, but callers must still declare or catch it.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }

        override fun toString(): String {
            return "IdentityInfosBean{" +
                    "validFlag='" + validFlag + '\''.toString() +
                    ", identityId='" + identityId + '\''.toString() +
                    ", identityKind='" + identityKind + '\''.toString() +
                    ", identityNo='" + identityNo + '\''.toString() +
                    ", identityValidDate='" + identityValidDate + '\''.toString() +
                    ", passportCountry='" + passportCountry + '\''.toString() +
                    ", ifDefault='" + ifDefault + '\''.toString() +
                    ", identityName='" + identityName + '\''.toString() +
                    ", ifValid='" + ifValid + '\''.toString() +
                    ", passportCountryName='" + passportCountryName + '\''.toString() +
                    ", cnorenName='" + cnorenName + '\''.toString() +
                    ", isAdd=" + isAdd +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Parcel constructor below reads the same fourteen values in this order, so both must
         * change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(validFlag)
            dest.writeString(identityId)
            dest.writeString(identityKind)
            // Writes the raw field rather than getIdentityNo(), so a null number stays null across
            // the parcel.
            dest.writeString(identityNo)
            dest.writeString(identityValidDate)
            dest.writeString(validityType)
            dest.writeString(passportCountry)
            dest.writeString(ifDefault)
            dest.writeString(identityName)
            dest.writeString(ifValid)
            dest.writeString(passportCountryName)
            dest.writeString(cnorenName)
            dest.writeByte(if (isAdd) 1.toByte() else 0.toByte())
            dest.writeByte(if (isSelected) 1.toByte() else 0.toByte())
        }

        /**
         * Mirrors writeToParcel position by position, ending with the two boolean bytes.
         */
        constructor(`in`: Parcel) {
            validFlag = `in`.readString()
            identityId = `in`.readString()
            identityKind = `in`.readString()
            identityNo = `in`.readString()
            identityValidDate = `in`.readString()
            validityType = `in`.readString()
            passportCountry = `in`.readString()
            ifDefault = `in`.readString()
            identityName = `in`.readString()
            ifValid = `in`.readString()
            passportCountryName = `in`.readString()
            cnorenName = `in`.readString()
            isAdd = `in`.readByte().toInt() != 0
            isSelected = `in`.readByte().toInt() != 0
        }

        companion object CREATOR : Parcelable.Creator<IdentityInfosBean> {
            override fun createFromParcel(`in`: Parcel): IdentityInfosBean {
                return IdentityInfosBean(`in`)
            }

            override fun newArray(size: Int): Array<IdentityInfosBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 航司常旅信息
     */
    class CardInfosBean : Serializable, Parcelable {
        /** 航司常旅客信息ID  */
        var id: String? = null

        /** 航空公司代码  */
        var ffcompanyCode: String? = null

        /** 常旅客号  */
        var ffcardNo: String? = null

        /** 是否有效  */
        var ifValid: String? = null

        /** 航空公司名称  */
        var ffcompanyCodeName: String? = null

        /** 是否可以新增  */
        var isAdd = false

        override fun toString(): String {
            return "CardInfosBean{" +
                    "id='" + id + '\''.toString() +
                    ", ffcompanyCode='" + ffcompanyCode + '\''.toString() +
                    ", ffcardNo='" + ffcardNo + '\''.toString() +
                    ", ifValid='" + ifValid + '\''.toString() +
                    ", ffcompanyCodeName='" + ffcompanyCodeName + '\''.toString() +
                    ", isAdd=" + isAdd +
                    '}'.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must match the read order in the Parcel constructor below: five strings, then the isAdd
         * byte.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(ffcompanyCode)
            dest.writeString(ffcardNo)
            dest.writeString(ifValid)
            dest.writeString(ffcompanyCodeName)
            dest.writeByte(if (isAdd) 1.toByte() else 0.toByte())
        }

        constructor()

        /**
         * Reads the five strings and the flag byte in the order writeToParcel produced them.
         */
        constructor(`in`: Parcel) {
            id = `in`.readString()
            ffcompanyCode = `in`.readString()
            ffcardNo = `in`.readString()
            ifValid = `in`.readString()
            ffcompanyCodeName = `in`.readString()
            isAdd = `in`.readByte().toInt() != 0
        }

        companion object CREATOR : Parcelable.Creator<CardInfosBean> {
            override fun createFromParcel(`in`: Parcel): CardInfosBean {
                return CardInfosBean(`in`)
            }

            override fun newArray(size: Int): Array<CardInfosBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Used when a PassengerEModel is read from a parcel, for example from an Intent extra;
     * newArray supplies an array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<PassengerEModel> {
        override fun createFromParcel(`in`: Parcel): PassengerEModel {
            return PassengerEModel(`in`)
        }

        override fun newArray(size: Int): Array<PassengerEModel?> {
            return arrayOfNulls(size)
        }
    }
}
