/*
 * Holds one booking coupon as fifteen nullable strings, converts it to a CouponModel, answers
 * three string-flag questions, and travels between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, since a
 * Parcel stores values by position, not by name.
 */
package com.talrarix.elder.common.model.ticketbook

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.talrarix.elder.common.model.coupon.CouponMapBean
import com.talrarix.elder.common.model.coupon.CouponModel
import java.io.Serializable

data class TicketCouponModel(
    var couponCode: String? = null,
    var couponCheckcode: String? = null,
    var couponAmount: String? = null,
    var validStartDate: String? = null,
    var validEndDate: String? = null,
    var couponType: String? = null,
    var lowPriceLimit: String? = null,
    var couponUserLimitDesc: String? = null,
    var couponUserlimit: String? = null,
    var studentCouponAmount: String? = null,
    var couponUserCrNo: String? = null,
    var discountType: String? = null,
    var isSelected: String? = null,
    var additionalServiceTimeLag: String? = null,
    var productType: String? = null,
) : Parcelable, Serializable {

    //转换为 CouponModel
    fun convertCouponModel(isInternational: Boolean): CouponModel {
        // Every field read here uses !!, so any of them being null throws NullPointerException.
        // couponCheckcode, couponUserlimit, studentCouponAmount, couponUserCrNo and isSelected are
        // not copied. redPointFlag and nearEnd always get fixed values.
        val couponModel = CouponModel()
        couponModel.couponCardCode = couponCode!!
        couponModel.couponEndDate = validEndDate!!
        couponModel.couponStartDate = validStartDate!!
        couponModel.redPointFlag = "0"
        couponModel.discountType = discountType!!
        couponModel.couponCardAmount = couponAmount!!
        couponModel.couponName = couponType!!
        couponModel.productType = productType!!
        couponModel.nearEnd = false
        val couponMap = CouponMapBean()
        couponMap.LOW_PRICE_RULE = lowPriceLimit!!
        couponMap.PASSENGER_RULE = couponUserLimitDesc!!
        couponModel.couponMap = couponMap
        // The flag comes from the caller's argument, not from any field of this coupon.
        couponModel.additionalServiceTimeFlag = isInternational
        couponModel.additionalServiceTimeLag = additionalServiceTimeLag!!
        return couponModel
    }

    fun isCouponService(): Boolean {
        // Only the exact string "2" gives true; TextUtils.equals is null-safe, so a null
        // productType gives false.
        return TextUtils.equals(productType, "2")
    }

    fun isDiscountCoupon(): Boolean {
        // Same rule as isCouponService, applied to discountType.
        return TextUtils.equals(discountType, "2")
    }

    fun isLimitUser(): Boolean {
        // Any non-empty couponUserCrNo counts as limited; null and "" both give false.
        return !TextUtils.isEmpty(couponUserCrNo)
    }


    /**
     * The write order here must match the read order in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        parcel.writeString(couponCheckcode)
        parcel.writeString(couponAmount)
        parcel.writeString(validStartDate)
        parcel.writeString(validEndDate)
        parcel.writeString(couponType)
        parcel.writeString(lowPriceLimit)
        parcel.writeString(couponUserLimitDesc)
        parcel.writeString(couponUserlimit)
        parcel.writeString(studentCouponAmount)
        parcel.writeString(couponUserCrNo)
        parcel.writeString(discountType)
        parcel.writeString(isSelected)
        parcel.writeString(additionalServiceTimeLag)
        parcel.writeString(productType)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android reads to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TicketCouponModel> {
        override fun createFromParcel(parcel: Parcel): TicketCouponModel {
            // Kotlin evaluates named arguments in source order, so these reads follow the order
            // used by writeToParcel.
            return TicketCouponModel(
                couponCode = parcel.readString(),
                couponCheckcode = parcel.readString(),
                couponAmount = parcel.readString(),
                validStartDate = parcel.readString(),
                validEndDate = parcel.readString(),
                couponType = parcel.readString(),
                lowPriceLimit = parcel.readString(),
                couponUserLimitDesc = parcel.readString(),
                couponUserlimit = parcel.readString(),
                studentCouponAmount = parcel.readString(),
                couponUserCrNo = parcel.readString(),
                discountType = parcel.readString(),
                isSelected = parcel.readString(),
                additionalServiceTimeLag = parcel.readString(),
                productType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TicketCouponModel?> {
            // Every slot in the new array starts as null.
            return arrayOfNulls(size)
        }
    }

}
