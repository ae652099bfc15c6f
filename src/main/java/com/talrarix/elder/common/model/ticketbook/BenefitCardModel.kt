/*
 * A ticket book benefit card record that an Android Parcel can carry, with a hand-written
 * writeToParcel and a matching CREATOR. writeToParcel writes sixteen nullable strings and then the
 * optional coupon list. createFromParcel reads the same values back in the same order and passes
 * them to the constructor. Because the two sides must stay in step, adding, removing or moving a
 * field means changing both writeToParcel and createFromParcel. The class also provides a few
 * flags derived from the card type, the real-name flag and the coupon list.
 */
package com.talrarix.elder.common.model.ticketbook

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BenefitCardModel(
        var CARD_TYPE: String? = null,//卡类型
        var CARD_NO: String? = null,//卡号
        var REGISTER_NUMBER: String? = null,//注册号码
        var CARD_SUB_TYPE: String? = null,//卡子类型
        var CARD_STATUS: String? = null,//卡片状态
        var PRODUCT_ID: String? = null,//产品编号
        var OPEN_FLAG: String? = null,//开卡状态
        var CARD_BEGIN_TIME: String? = null,//有效期开始
        var CARD_END_TIME: String? = null,//有效期结束
        var CARDNAME: String? = null,//卡名
        var COUPONNO: String? = null,//关联 优惠券号
        var SERVICEITEM: String? = null,//服务项目
        var BACKGROUND_COLOR: String? = null,//背景色
        var BATCH_CODE: String? = null,//批次号
        var ELDERFLYFIXEDPRICE: String? = null,//特殊定额价格
        private var REANAME_FLG: String? = null,//是否需要实名认证
        var couponList: List<TicketCouponModel>? = null
) : Parcelable, Serializable {

    /**
     * This is set once, when the object is built, so changing CARD_TYPE afterwards does not update
     * it; as a body property it is also left out of the data class equals and copy parameters.
     */
    val isYouthCard: Boolean = "2" == CARD_TYPE

    val isDoubleCard: Boolean = "5" == CARD_TYPE


    /**
     * Only the exact string "2" returns true; null or any other value returns false.
     */
    fun isNeedAuth(): Boolean = REANAME_FLG == "2"

    /**
     * For example, a null or empty couponList together with ELDERFLYFIXEDPRICE "99" gives true,
     * while any coupon present gives false.
     */
    fun isOnlyCard(): Boolean  = couponList.isNullOrEmpty() && !ELDERFLYFIXEDPRICE.isNullOrEmpty()

    /**
     * The strings are written in constructor order, and createFromParcel reads them in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(CARD_TYPE)
        out.writeString(CARD_NO)
        out.writeString(REGISTER_NUMBER)
        out.writeString(CARD_SUB_TYPE)
        out.writeString(CARD_STATUS)
        out.writeString(PRODUCT_ID)
        out.writeString(OPEN_FLAG)
        out.writeString(CARD_BEGIN_TIME)
        out.writeString(CARD_END_TIME)
        out.writeString(CARDNAME)
        out.writeString(COUPONNO)
        out.writeString(SERVICEITEM)
        out.writeString(BACKGROUND_COLOR)
        out.writeString(BATCH_CODE)
        out.writeString(ELDERFLYFIXEDPRICE)
        out.writeString(REANAME_FLG)
        // A non-null list writes flag 1, then its size, then each coupon's own data, so an empty
        // list writes 1 and then 0. A null list writes only the flag 0.
        couponList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: run {
            out.writeInt(0)
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BenefitCardModel> = object : Parcelable.Creator<BenefitCardModel> {
            override fun createFromParcel(source: Parcel): BenefitCardModel {
                var CARD_TYPE: String? = source.readString()
                var CARD_NO: String? = source.readString()
                var REGISTER_NUMBER: String? = source.readString()
                var CARD_SUB_TYPE: String? = source.readString()
                var CARD_STATUS: String? = source.readString()
                var PRODUCT_ID: String? = source.readString()
                var OPEN_FLAG: String? = source.readString()
                var CARD_BEGIN_TIME: String? = source.readString()
                var CARD_END_TIME: String? = source.readString()
                var CARDNAME: String? = source.readString()
                var COUPONNO: String? = source.readString()
                var SERVICEITEM: String? = source.readString()
                var BACKGROUND_COLOR: String? = source.readString()
                var BATCH_CODE: String? = source.readString()
                var ELDERFLYFIXEDPRICE: String? = source.readString()
                var REANAME_FLG: String? = source.readString()

                // Flag 0 means the list was null when written, so it comes back as null. An empty
                // non-null list has flag 1 and size 0, so it comes back as an empty list, which
                // keeps null and empty apart.
                val listIsEmpty = source.readInt() == 0

                val listSize: Int
                val list: ArrayList<TicketCouponModel>?

                if (listIsEmpty) {
                    listSize = 0
                    list = null
                } else {
                    listSize = source.readInt()
                    list = ArrayList(listSize)
                    for (i in 0 until listSize) {
                        // Each coupon must read exactly the data its writeToParcel wrote;
                        // otherwise every later read from this parcel would be out of line.
                        val ticketCoupon= TicketCouponModel.CREATOR.createFromParcel(source)
                        list.add(ticketCoupon)
                    }
                }

                // The arguments are positional and must follow the constructor's parameter order.
                return BenefitCardModel(
                        CARD_TYPE,
                        CARD_NO,
                        REGISTER_NUMBER,
                        CARD_SUB_TYPE,
                        CARD_STATUS,
                        PRODUCT_ID,
                        OPEN_FLAG,
                        CARD_BEGIN_TIME,
                        CARD_END_TIME,
                        CARDNAME,
                        COUPONNO,
                        SERVICEITEM,
                        BACKGROUND_COLOR,
                        BATCH_CODE,
                        ELDERFLYFIXEDPRICE,
                        REANAME_FLG,
                        list
                )
            }

            override fun newArray(size: Int): Array<BenefitCardModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
