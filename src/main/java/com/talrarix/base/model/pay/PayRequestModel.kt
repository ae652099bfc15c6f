package com.talrarix.base.model.pay

import app.util.StringUtils
import java.io.Serializable

/*
*类的用途：对接,发起支付业务模型
*
*/
class PayRequestModel : Serializable {

    @JvmField var registerNumber: String? = null
    /**
     * Private so that reads go through getPayMoney, which turns null or "" into "0" before
     * StringUtils.normalizeNumber.
     */
    private var payMoney: String? = null
    @JvmField var serviceType: String? = null
    @JvmField var showObject: Any? = null //展示类型


    /**
     * Defaults to "" rather than null, but it is a public field and can still be set to null.
     */
    @JvmField var comeFromActivity: String? = ""

    //标识（是否是好友赠送）是否去掉里程  ROF 默认是0
    @JvmField var payMileage: Int = 0

    /**
     * @param registerNumber 电子订单号
     * @param payMoney       支付金额
     * @param serviceType    支付类型
     * @param showObject     返回的对象类型
     */
    constructor(
        registerNumber: String?, payMoney: String?, serviceType: String?, showObject: Any?
    ) {

        // Arguments are stored as given, with no null or format check.
        this.registerNumber = registerNumber
        this.payMoney = payMoney
        this.serviceType = serviceType
        this.showObject = showObject
    }

    /**
     * Leaves all four fields null. getPayMoney then yields the normalized form of "0", not null.
     */
    constructor() : this(null, null, null, null)

    fun getComeFromActivity(): String? = comeFromActivity

    fun getPayMileage(): Int = payMileage

    fun setPayMileage(payMileage: Int) {
        this.payMileage = payMileage
    }

    // 金额为空时按 "0" 处理
    fun getPayMoney() = StringUtils.normalizeNumber(payMoney.let { if (it.isNullOrEmpty()) "0" else it })

    /**
     * Takes a non-null String, but the constructors accept null. An empty string here still reads
     * back as "0".
     */
    fun setPayMoney(money: String) {
        payMoney = money
    }

    companion object {


        /***
         * 支付类型 1:购票
         * 2:变更日期
         * 3:升舱
         * 4:选座
         * 5:支付超额行李
         * 6:取消超额行李
         * 7:帮朋友买票
         * 8:其他
         * 9:刷卡登机牌
         * 10:宽选座位
         * 11:赠送合作伙伴会员
         * 12:兑换里程
         * 13:协议里程兑换
         * 14:企业用户购买套餐
         * 17:飞徙通(会员飞往团)
         * 18:帮大额行李扩容
         * 19:机上wifi订购
         * 23：精致值机
         * 23：升舱
         * 24：多人值机
         * 25：境外KIOSK
         * 26：未用新航票兑换里程(未乘机)
         * 27：团队机票
         * 28:不可签转机票变更
         * 29:扫码选座
         * 30：候补机票
         * 32：双层儿童座椅
         * 33：预约升舱候补
         * 34：共享里程买票
         * 35:挂失需要支付的费用
         * 36：竞价升舱
         * 37：自定义里程
         * 45:青年卡
         * 46:指定段比例升舱
         * 47:预约增加座位
         * 48:银级俱乐部
         * 49:充值里程指南
         * 52 : 机上权益兑换吉祥
         * 53 ： 吉祥商务贵宾室付费
         * 54：碳补偿付费
         * 55：开户办卡
         * 56：空铁
         * 60：航空网络
         * 61：网络开户办卡（包括三方卡和信用卡的保证金）
         * 62: 行李上门寄取
         * 63: 机上购票超额行李支付
         * 64: 机上行李标签付费
         * 65：机上宽选座支付
         * 66: 休息室代金券
         * 67: 机场登机口网络代金券
         * 68: 机上wifi流量包支付
         * 99：国航币购票支付
         * 101：盲盒精选
         */
        const val TYPE_BOOK_TICKET = "1"
        /**
         * Codes are strings, not ints, and compare by string equality. They are declared out of
         * numeric order, so search by value before adding one, so that no two names share a code.
         */
        const val TYPE_CHANGE_DATE = "2"
        const val TYPE_UPGRADE_CABIN = "3" //这里的值要与后台同步
        const val TYPE_PAY_SEAT = "4" //这里的值要与后台同步
        const val TYPE_FEIBERTON = "17"// 飞徙通(会员飞往团)
        const val TYPE_PAY_PACKAGE = "14" //购买套餐
        const val TYPE_OVER_WIFI = "16" //机上无wfi
        const val TYPE_BIG_SEAT = "18" //帮大额行李扩容
        const val TYPE_WOWOYOU = "19" //兑换好朋友行李额度
        const val TYPE_DRAVOFEN = "21"//精致值机
        const val TYPE_PLANE_UPGRADE = "23"  //升舱
        const val TYPE_AWARDTICKET_CHANGEDATE = "26" //机票兑换
        const val TYPE_BOOKTICKET_GROUP = "27" //团队积分
        const val TYPE_ELVONIX_TRANSF = "28" // 不可签转机票变更
        const val TYPE_SCAN_SEAT = "29" //扫码选座
        const val TYPE_STUDENT_STANDBY = "33" //预约升舱候补
        const val TYPE_BID_UPGRADE = "36"  //竞价升舱
        const val TYPE_EQUITY_PROMOTION = "52"  //机上权益兑换吉祥

        const val TYPE_PAY_LOUNGE = "53" //吉祥商务贵宾室付费
        const val TYPE_CARBON_OFFSET = "54" //碳补偿付费
        const val TYPE_VELDELIX = "56" //空铁
        const val TYPE_YOUTH_CARD = "45"  //青年卡
        const val TYPE_MORE_SEAT = "47"  //预约增加座位

        const val TYPE_AIR_TRAIN_CHANGE = "57" //空铁变更
        const val TYPE_AIR_NETWORK = "60"   //航空网络
        const val TYPE_AIR_NETWORK_VOUCHER = "67"   //网络代金券
        const val TYPE_SENIOR_CARD = "48"  //银级俱乐部
        const val TYPE_CHARGE_GUIDE = "49"  //充值里程指南
        const val TYPE_UPGRADE_TICKET = "46"  //指定舱位的比例升舱(非补差)
        const val TYPE_BOOK_TICKET_MILEAGE = "99"  //国航币购票支付(新增)
        const val TYPE_BAGGAGE_HOME = "62"  //行李上门寄取
        const val TYPE_EXCESS_BAGGAGE = "63"  //行李额外佣金支付
        const val TYPE_BOOKMARK_TICKETS = "64"  //机上行李标签付费
        const val TYPE_BOOKMARK_TICKETS_EQUITY = "68"  //流量包支付
        const val TYPE_LOUNGE_VOUCHER = "66"  // 代金券
        const val TYPE_DOUBLE_SUBCARD = "32"  //双层儿童座椅
    }
}
