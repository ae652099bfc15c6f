/*
 * Holds one coupon's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every constructor property in declaration order, and CREATOR rebuilds the
 * object by reading the same values back in that same order, so the two lists must stay aligned.
 * Booleans travel as ints. Each nullable nested object is preceded by an int marker and delegates
 * to its own writeToParcel or CREATOR. Adding or moving a property means changing the read and the
 * write at the same position.
 */
package com.talrarix.elder.common.model.coupon

import android.os.Parcel
import android.os.Parcelable

/**
 * 优惠券
 */
data class CouponModel(
        var couponCardCode: String? = "", // 优惠券编号
        var couponEndDate: String? = "", // 优惠券结束时间
        var couponStartDate: String? = "", // 优惠券开始时间
        var additionalServiceTimeFlag: Boolean = false, // 是否包含“额外服务小时数”
        var couponCardStatus: String? = "", // 优惠券卡状态
        var productType: String? = "", // 产品类型
        var productSubType: String? = "", // 产品子类型
        var redPointFlag: String? = "", // 红点提示标识
        var couponTypeCode: String? = "", // 优惠券卡类型
        var couponCardAmount: String? = "", // 优惠券卡金额
        var couponName: String? = "", // 优惠券名称
        var nearEnd: Boolean = false, // 是否近效期
        var expireFlag: String? = "", // “优惠券过期相关”标识
        var couponMap: CouponMapBean? = null, // 优惠券详情

        var cipFlag: Boolean = false, //CIP标识
        var qrCodeFlag: String? = "", // “从二维码读取优惠券”标识
        var discountType: String? = "", //优惠券类型
        var sort: String? = "", //排序
        var qrcode: String? = "", //QrCode
        var upgradeLevel: String? = "", //升舱等级
        var memberNumber: String? = "", //会员卡号
        var additionalServiceTimeLag: String? = "", //额外服务类型
        var usedDate: String? = "", //使用时间
        var desc: String? = "", //描述
        var address: String? = "", //领取地址
        var quota: String? = "", //额度
        var listOfRestrictedvarue: ListOfRestrictedValueModel? = null,
        var subProductType: String? = "", //子产品类型
        var subProductTypeLogo: String? = "", //子产品类型Logo
        var ssTypeClass: String? = "", //服务分类


        var opr: Int = 0

        , var startTimeMillis:Long= 0
)
    : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponModel> = object : Parcelable.Creator<CouponModel> {
            // Each read is positional: the arguments fill constructor parameters in declaration
            // order, so the nth read must match the nth write in writeToParcel. Nullable strings
            // survive because Parcel.readString returns null for a null written by writeString.
            override fun createFromParcel(source: Parcel): CouponModel = CouponModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else CouponMapBean.CREATOR.createFromParcel(source),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else ListOfRestrictedValueModel.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readLong()
            )
            // Android calls newArray when unparceling arrays of this type; every slot starts as
            // null.
            override fun newArray(size: Int): Array<CouponModel?> = arrayOfNulls(size)
        }
    }

    // Returns 0 to signal no special contents.
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(couponCardCode)
            writeString(couponEndDate)
            writeString(couponStartDate)
            // Booleans are encoded as 1 or 0; the reader treats any non-zero int as true, so true
            // becomes 1 and reads back as 1 != 0, which is true.
            writeInt((if (additionalServiceTimeFlag) 1 else 0))
            writeString(couponCardStatus)
            writeString(productType)
            writeString(productSubType)
            writeString(redPointFlag)
            writeString(couponTypeCode)
            writeString(couponCardAmount)
            writeString(couponName)
            writeInt((if (nearEnd) 1 else 0))
            writeString(expireFlag)
            // A 0 marker means null and 1 means present, so a null couponMap costs only one int.
            // The reader checks this marker before deciding whether to call CouponMapBean.CREATOR.
            if (couponMap== null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested bean writes its own fields inline into the same parcel, right after
                // the marker, and passes the caller's flags on.
                couponMap!!.writeToParcel(this, flags)
            }
            writeInt((if (cipFlag) 1 else 0))
            writeString(qrCodeFlag)
            writeString(discountType)
            writeString(sort)
            writeString(qrcode)
            writeString(upgradeLevel)
            writeString(memberNumber)
            writeString(additionalServiceTimeLag)
            writeString(usedDate)
            writeString(desc)
            writeString(address)
            writeString(quota)


            // The same marker scheme is used for the restricted-value model, which sits between
            // quota and subProductType in both the write and read sequences.
            if (listOfRestrictedvarue== null) {
                writeInt(0)
            } else {
                writeInt(1)
                 listOfRestrictedvarue!!.writeToParcel(this, flags)
            }

            writeString(subProductType)
            writeString(subProductTypeLogo)
            writeString(ssTypeClass)


            // opr and startTimeMillis come last as an Int and a Long, matching the final readInt
            // and readLong in createFromParcel.
            writeInt(opr)
            writeLong(startTimeMillis)

        }
    }

}
