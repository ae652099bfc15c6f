/*
 * Flight booking order form: it shows each leg and collects passengers, a contact, an optional US
 * address and discounts, then submits the order. The presenter's price query feeds passengers,
 * mileage and coupon data in through onPriceLoaded. The pay amount is recomputed from the current
 * selection each time it is read. submit checks the form in a fixed order, and confirmPay may ask
 * for a payment password. startPay then has the presenter fetch pre-order tips, showTipsDialog
 * leads to submitOrder, which builds the full parameter map, and onOrderSubmitted opens the
 * payment page with the order id and amount.
 */
package com.talrarix.elder.ticketbook.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.common.UserSession
import app.ticket.ui.TicketHelper
import app.ticket.ui.TicketViewBinder
import app.util.IntentUtils2
import app.util.LocaleHelper
import app.util.PromotionTagChecker
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.pay.PayRequestModel
import com.talrarix.base.model.ticket_book.TicketPcBaseModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.person_center.CommonContactsModel
import com.talrarix.elder.common.model.ticketbook.ECouponRespModel
import com.talrarix.elder.common.model.ticketbook.EOppResultModel
import com.talrarix.elder.common.model.ticketbook.ETicketOrderRespModel
import com.talrarix.elder.common.model.ticketbook.ETicketTripModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketPersonEModel
import com.talrarix.elder.common.model.ticketbook.TicketPriceEModel
import com.talrarix.elder.common.model.unity.EDialogTipModel
import com.talrarix.elder.common.model.unity.PasswordEModel
import com.talrarix.elder.databinding.ActivityEticketbookConfirmBinding
import com.talrarix.elder.dialog.password.DialogPassword
import com.talrarix.elder.dialog.tip.ui.DialogTip
import com.talrarix.elder.pay.ui.EPayActivity
import com.talrarix.elder.ticketbook.dialog.DialogRepeatName
import com.talrarix.elder.ticketbook.presenter.TConfirmPresenter
import views.TConfirmView

/**
 * 机票预订-订单填写页：乘机人、联系人、优惠与支付金额，提交订单后进入收银台
 */
class ETicketConfirmActivity : BaseEActivity<TConfirmPresenter, ActivityEticketbookConfirmBinding>(), TConfirmView {

    companion object {
        fun start(context: Context, ticketModel: TicketEBookModel) {
            IntentUtils2.startActivityWithExtras(context, ETicketConfirmActivity::class.java, "flightInfo" to ticketModel)
        }

        /**
         * 提交订单：先查询下单前的提示，validCode 与 password 随订单一起提交
         */
        fun startPay(activity: ETicketConfirmActivity, validCode: String, password: String) {
            // buildOrderParams is evaluated here, so the tips query sees the amount and passengers
            // as they are at submission.
            activity.presenterInstance.fetchTipsDialog(activity.buildOrderParams(), validCode, password)
        }
    }

    /**
     * Read through the presenter on each access, so the page keeps no copy of its own.
     */
    val ticketModel: TicketEBookModel
        get() = presenterInstance.mTicketBookModel

    /** 价格查询前为 null */
    val priceModel: TicketPriceEModel?
        get() = presenterInstance.priceModel

    /**
     * Fetched from the passenger layout on each access, so the count, the amount and the
     * parameters below all follow the current selection.
     */
    val selectedPassengers: ArrayList<PassengerEModel>
        get() = binding.layoutTicketPassenger.getSelectPassengerList()

    val passengerCount: Int
        get() = selectedPassengers.size

    /**
     * Only "ADT" counts as adult; "CNN", "INF" and any other code do not.
     */
    val adultCount: Int
        get() = selectedPassengers.count { "ADT" == it.realPassengerType }

    /** 首个舱位为特殊促销（老年、二十岁等）时乘机人不可编辑 */
    val isSpecialRegisterType: Boolean
        get() = PromotionTagChecker.isSpecialPromotion(ticketModel.cabinModels.firstOrNull()?.registerType)

    /** 首个舱位为会员权益卡舱位 */
    val isBenefitCardType: Boolean
        get() = PromotionTagChecker.isBookWelneDor(ticketModel.cabinModels.firstOrNull()?.classDesc?.toString())

    /** 新增/编辑单个乘机人返回 */
    val passengerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val model = result.data?.getSerializableExtra("passengerInfo") as EOppResultModel?
            if (result.resultCode == Activity.RESULT_OK && model != null && model.selectListInfo.isNotEmpty()) {
                // Only the first returned passenger is applied. An empty list, a missing model or
                // a cancelled result leaves the selection as it is.
                binding.layoutTicketPassenger.setSelectPassengerInfo(model.selectListInfo[0])
            }
        }

    /** 选择乘机人列表返回 */
    val passengersLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val model = result.data?.getSerializableExtra("passengerInfo") as EOppResultModel?
            if (result.resultCode == Activity.RESULT_OK && model != null) {
                // The whole returned list goes to refreshPassengers, even when it is empty.
                binding.layoutTicketPassenger.refreshPassengers(model.selectListInfo.toMutableList())
            }
        }

    /** 常用联系人返回 */
    val connectPersonLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val model = result.data?.getSerializableExtra("data") as CommonContactsModel?
            if (result.resultCode == Activity.RESULT_OK && model != null) {
                binding.etConnectPerson.setConnectPerson(model)
            }
        }

    /** 美国地址列表返回 */
    val addressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The result intent, which may be null, is handed to the address layout to read.
                binding.layoutAmericaAddress.loadAddressFromIntent(result.data)
            }
        }

    override fun isHelperEnabled(): Boolean = LocaleHelper.isEnabled()

    override fun ActivityEticketbookConfirmBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(getString(R.string.confirm_order))
        // The passenger layout gets the activity and booking model before any price exists.
        // Default passengers arrive later, in onPriceLoaded.
        layoutTicketPassenger.bindTicketBook(this@ETicketConfirmActivity, ticketModel)
        layoutCouponInfo.setActivity(this@ETicketConfirmActivity)
        // 记住优惠区域初始可见状态，价格返回后按它显示或隐藏
        layoutCouponInfo.saveVisibilityTag()
        // The US address block shows only when isUsa is true, and submitOrder sends the address
        // only while this block is visible.
        layoutAmericaAddress.setViewVisible(ticketModel.isUsa())
        bindFlights(this)
        cbAgreeInstruction.setInstructionText(getString(R.string.service_conditions_instructions)) { _, _ ->
            showServiceConditions()
        }
        // Pay stays disabled until refreshPayAmount sees both a price and at least one passenger.
        includeBottom.tvPayConfirm.isEnabled = false
    }

    override fun ActivityEticketbookConfirmBinding.onBindingReady() {
        rlTripInfo.setOnClickListener { showTrip() }
        includeBottom.tvPayConfirm.setOnClickListener { submit() }
    }

    override fun TConfirmPresenter.onPresenterCreated() {
        queryPrice()
    }

    /**
     * 每程一行：舱位与航班摘要
     */
    private fun bindFlights(binding: ActivityEticketbookConfirmBinding) {
        val cabins = ticketModel.cabinModels
        val flights = ticketModel.flightInfoModels
        // Cabins and flights are paired by index, so there must be at least as many flight entries
        // as cabins. Each row gets a 1-based leg number, for example 1 and 2 for a round trip.
        for (index in cabins.indices) {
            // Each row is inflated without attaching, so addView places the rows in leg order.
            val view = layoutInflater.inflate(R.layout.layout_eflight_lastinfo, binding.llFlightInfo, false)
            TicketViewBinder.bindGoTicketSummary(view, cabins[index], flights[index], index + 1)
            binding.llFlightInfo.addView(view)
        }
    }

    private fun showTrip() {
        // The segment lists of all legs are joined in order, and a null list adds nothing.
        val segments = ticketModel.flightInfoModels.flatMap { it.flightSegmentList.orEmpty() }
        ETicketTripActivity.start(this, ETicketTripModel(ticketModel, HashMap(), segments))
    }

    private fun showServiceConditions() {
        val flights = ticketModel.flightInfoModels
        val cabins = ticketModel.cabinModels
        // Uses the last leg and the last cabin. If either list is empty, nothing is shown.
        if (flights.isEmpty() || cabins.isEmpty()) return
        TicketHelper.showServiceConditions(
            this, ticketModel, flights[flights.size - 1].flightSegmentList.orEmpty(), cabins[cabins.size - 1], HashMap()
        )
    }

    override fun onPriceLoaded(priceModel: TicketPriceEModel) {
        // Order matters here. Passengers are set before refreshPayAmount, so the amount and the
        // pay button reflect them. loadCoupons runs last, on the refreshed selection, and resets
        // the member discount.
        binding.layoutTicketPassenger.setDefaultPassengers(priceModel.passengerInfos)
        binding.layoutCouponInfo.setMileageMoneyData(priceModel)
        binding.layoutCouponInfo.setVisibleZone(priceModel.isShowCouponZone)
        refreshPayAmount()
        loadCoupons(false, true)
    }

    override fun onPriceFailed(code: String, msg: String) {
        // 没有价格无法下单，提示后关闭页面
        DialogAlert.showDialogWithCallback(this, DialogModel(msg)) { finish() }
    }

    override fun onCouponsLoaded(respModel: ECouponRespModel, isResetMemberCut: Boolean) {
        // Null lists become empty lists, so the coupon area is always given lists.
        binding.layoutCouponInfo.setCouponAndBenefitData(
            respModel.welneDorList.orEmpty(), respModel.resbean.orEmpty(), isResetMemberCut
        )
    }

    override fun showTipsDialog(tipList: List<EDialogTipModel>, validCode: String, password: String) {
        // With no tips the order goes straight out. Otherwise it is submitted only from the tip
        // dialog's callback.
        if (tipList.isEmpty()) {
            submitOrder(validCode, password)
        } else {
            DialogTip.show(this, tipList, DialogModel(title = getString(R.string.warm_prompt))) {
                submitOrder(validCode, password)
            }
        }
    }

    override fun onOrderSubmitted(respModel: ETicketOrderRespModel) {
        // 下单返回的核价结果替换原价格，收银台按它展示行程
        priceModel?.let { if (respModel.CheckPrice != null) it.changePriceModel(respModel) }
        // getPayAmount below runs after the price model may have been replaced above, so the
        // amount sent to payment uses the rechecked fares.
        val payShowModel = TicketHelper.buildPayShowModel(this, binding.etConnectPerson.getConnectName())
        // 机票订单的支付类型为 "1"
        val payModel = PayRequestModel(respModel.orderId, getPayAmount().toString(), "1", payShowModel)
        payModel.comeFromActivity = javaClass.name
        if (binding.layoutCouponInfo.isMileageExchangeSelected()) {
            // Index 2 of the mileage info is the mileage count. submitOrder and the password
            // dialog read the same index.
            payModel.payMileage = binding.layoutCouponInfo.getMileageMoneyInfo()[2]
        }
        EPayActivity.start(this, payModel)
    }

    override fun onOrderFailed(respModel: ETicketOrderRespModel) {
        // A null message still shows a dialog, with empty text.
        DialogAlert.showDialog(this, DialogModel(respModel.msg ?: ""))
    }

    /**
     * 优惠或乘机人变化后重新查询可用的优惠券
     * @param reload 未登录或未选乘机人时也查询
     * @param isResetMemberCut 回调时重置会员折扣
     */
    fun loadCoupons(reload: Boolean, isResetMemberCut: Boolean) {
        // Queries when logged in with at least one passenger, or whenever reload is true.
        // Otherwise the coupon area is cleared with empty lists, still passing isResetMemberCut.
        if ((UserSession.isLoggedIn() && selectedPassengers.isNotEmpty()) || reload) {
            val params = buildOrderParams()
            params["version"] = "1"
            presenterInstance.queryCoupon(params, isResetMemberCut)
        } else {
            binding.layoutCouponInfo.setCouponAndBenefitData(ArrayList(), ArrayList(), isResetMemberCut)
        }
    }

    /**
     * 会员折扣勾选或取消后刷新：勾选时按当前乘机人重算折扣
     */
    fun refreshMemberCutPrice(isMemberNotInit: Boolean, isCancel: Boolean) {
        if (!isCancel) {
            // Only a check recomputes the member discount. A cancel just refreshes the amount.
            binding.layoutCouponInfo.setMemberCutData(isMemberNotInit)
        }
        refreshPayAmount()
    }

    /**
     * 刷新底部支付金额
     */
    fun refreshPayAmount() {
        val amount = getPayAmount()
        binding.includeBottom.tvPayInfo.text = getString(R.string.string_rmb) + amount
        // Pay needs both a price and at least one selected passenger.
        binding.includeBottom.tvPayConfirm.isEnabled = priceModel != null && passengerCount > 0
    }

    /**
     * 应付金额：乘机人票价合计减去所选优惠，不小于 0
     */
    private fun getPayAmount(): Int {
        // Without a price the amount is 0.
        val priceModel = priceModel ?: return 0
        // Each passenger's fare comes from the price for their type, and a passenger with no price
        // adds 0. Example: two adults at 1200 and one child at 900 give 3300.
        val total = selectedPassengers.sumOf { personPrice(priceModel, it)?.getTotalFareAmount(0.0, 0) ?: 0 }
        val coupon = binding.layoutCouponInfo
        var discount = 0
        // A coupon code and a benefit coupon exclude each other. The code's total applies when a
        // code is selected, otherwise the benefit coupon's amount.
        if (coupon.isCouponCodeSelected()) {
            discount += coupon.getSelectTotalPcMoney()
        } else {
            coupon.getSelectCouponBenefitInfo()?.let {
                // couponAmount is parsed as a decimal and truncated, with null or empty read as 0.
                // For example, "150.8" gives 150.
                discount += (it.couponAmount ?: "").ifEmpty { "0" }.toDouble().toInt()
            }
        }
        if (coupon.isMileageExchangeSelected()) {
            // Index 1 of the mileage info is the amount that mileage deducts.
            discount += coupon.getMileageMoneyInfo()[1]
        }
        if (coupon.isMemberCutChecked()) {
            discount += coupon.getMemberCutDetail()?.sumOf { it.price } ?: 0
        }
        // The amount never goes below 0. A total of 3300 with a discount of 3500 gives 0; with a
        // discount of 500 it gives 2800.
        return if (total - discount > 0) total - discount else 0
    }

    /**
     * 乘机人类型对应的价格（成人/儿童/婴儿）
     */
    private fun personPrice(priceModel: TicketPriceEModel, passenger: PassengerEModel): TicketPersonEModel? {
        val tripList = priceModel.tripList ?: return null
        // Any type other than "CNN" or "INF", including null, uses the adult price.
        return when (passenger.realPassengerType) {
            "CNN" -> tripList.getCNN()
            "INF" -> tripList.getINF()
            else -> tripList.getADT()
        }
    }

    /**
     * 每个所选乘机人的客票价与所选证件号，顺序同所选乘机人
     */
    fun buildPcBaseList(): List<TicketPcBaseModel>? {
        val priceModel = priceModel ?: return null
        return selectedPassengers.map { passenger ->
            TicketPcBaseModel().apply {
                // Uses the base fare, not the total fare that getPayAmount sums, and a missing
                // price gives 0.
                ticketPrice = personPrice(priceModel, passenger)?.getBaseFareAmount(0.0) ?: 0
                identityNo = passenger.selectIdentityInfo?.getIdentityNo()
            }
        }
    }

    /**
     * 单个乘机人的折扣额不超过其客票价减去已抵扣金额
     * @return [0] 实际抵扣额，[1] 超出未抵扣的部分
     */
    fun calcPassengerPrice(pcIndex: Int, money: Int, usedMoney: Int): IntArray {
        // An index out of range or a missing price gives a ticket price of 0, so nothing is
        // applied.
        val ticketPrice = buildPcBaseList()?.getOrNull(pcIndex)?.ticketPrice ?: 0
        // Example: ticket 1000, usedMoney 700 and money 500 give available 300 and the result
        // [300, 200]. With usedMoney 1200, available is 0 and all of money comes back as leftover.
        val available = if (ticketPrice - usedMoney > 0) ticketPrice - usedMoney else 0
        val applied = if (money < available) money else available
        return intArrayOf(applied, money - applied)
    }

    /**
     * 优惠码查询参数
     */
    fun buildPccParams(pcCode: String): MutableMap<String, Any?> {
        // The coupon code is added on top of the full order parameters.
        val params = buildOrderParams()
        params["pccode"] = pcCode
        return params
    }

    /**
     * 订单公共参数加上会员、金额与乘机人信息
     */
    fun buildOrderParams(): MutableMap<String, Any?> {
        // Writes into the map the presenter exposes. Each key below is assigned on every call, so
        // the values reflect the state at that moment.
        val params = presenterInstance.orderParams
        if (UserSession.isLoggedIn()) {
            params["userId"] = UserSession.getUserId()
            params["mId"] = UserSession.getMId()
            params["memLevel"] = UserSession.getPrimaryTierName()
            params["memCrId"] = UserSession.getCredentialType()
            params["memCrNo"] = UserSession.getCredentialNum()
        }
        // tripId stays null until the price query has returned.
        params["tripId"] = priceModel?.tripId
        // totalPrice is the current pay amount after discounts, sent as a string.
        params["totalPrice"] = getPayAmount().toString()
        // interFlag follows isOver. isBack follows isSingle, so a one-way trip sends "0".
        params["interFlag"] = if (ticketModel.isOver()) "1" else "0"
        params["isBack"] = if (ticketModel.isSingle) "0" else "1"
        params["productType"] = "1"
        params["passengerList"] = buildPassengerParams()
        return params
    }

    /**
     * 乘机人参数：婴儿编号 I1、I2…，其他乘机人 T1、T2…
     */
    private fun buildPassengerParams(): List<Map<String, Any?>> {
        // Two separate counters: infants are numbered I1, I2 and everyone else T1, T2, in
        // selection order. For example, adult, infant, child gives T1, I1, T2.
        var t = 0
        var c = 0
        return selectedPassengers.map { model ->
            val associationId = if ("INF" == model.realPassengerType) "I${++c}" else "T${++t}"
            val identity = model.selectIdentityInfo
            // The card is sent as the company code followed by the card number, or as empty when
            // there is no card number.
            val card = model.getSelectFFCardInfo()
            hashMapOf(
                "AssociationID" to associationId,
                "passengerId" to model.personId,
                "PassengerTypeCode" to model.realPassengerType,
                "SurnameEn" to model.lastName,
                "GivenNameEn" to model.getFirstName(),
                "Surname" to model.ticketLastName,
                "GivenName" to model.ticketFirstName,
                "DateOfBirth" to model.ticketBookBirthday,
                "NationalityCountry" to model.nationalityId,
                "Gender" to model.gender,
                "DocNumber" to identity?.getIdentityNo(),
                "DocType" to identity?.identityKind,
                "IdentityId" to identity?.identityId,
                "IssueCountry" to identity?.passportCountry,
                "DocExpirationDate" to identity?.identityValidDate,
                "vipCard" to if (card != null && !card.ffcardNo.isNullOrEmpty()) "${card.ffcompanyCode}${card.ffcardNo}" else "",
                "vipCardGrade" to model.vipCardGrade
            )
        }
    }

    /**
     * 提交前检查：乘机人、联系人、美国地址与条款，重名乘机人先确认
     */
    private fun submit() {
        // The checks run in order and stop at the first failure: passengers, contact, US address,
        // agreement, then duplicate names. A duplicate name asks for confirmation before paying.
        val passengers = selectedPassengers
        when {
            passengers.isEmpty() ->
                DialogAlert.showDialog(this, DialogModel(getString(R.string.seclect_passengers)))
            // A failed contact check returns here without a further dialog.
            !binding.etConnectPerson.validateAll() -> return
            !binding.layoutAmericaAddress.isAddressReady() ->
                binding.scrollView.smoothScrollTo(0, binding.layoutAmericaAddress.top)
            !binding.cbAgreeInstruction.isAgreeChecked() ->
                DialogAlert.showDialog(this, DialogModel(getString(R.string.mf_please_select_the_items_below_i_have_read_and_agreed_to_the_relevant_terms)))
            passengers.any { it.isHaveRepeatName } ->
                DialogRepeatName.show(this, passengers) { confirmPay() }
            else -> confirmPay()
        }
    }

    /**
     * 使用里程抵现时先输入支付密码
     */
    private fun confirmPay() {
        if (binding.layoutCouponInfo.isMileageExchangeSelected()) {
            val mileage = binding.layoutCouponInfo.getMileageMoneyInfo()[2]
            DialogPassword.show(
                this, PasswordEModel(getString(R.string.message_payment_input_passw), mileageAmount = mileage.toString()),
                PasswordSubmitAction(this, "")
            )
        } else {
            // Without mileage no password or code is needed, so both are passed as empty strings.
            startPay(this, "", "")
        }
    }

    private fun submitOrder(validCode: String, password: String) {
        val params = buildOrderParams()
        val coupon = binding.layoutCouponInfo
        // As in getPayAmount, a selected coupon code excludes the benefit coupon, so only one pair
        // of ids is sent.
        if (coupon.isCouponCodeSelected()) {
            coupon.getSelectCouponCodeInfo()?.let {
                params["pcId"] = it.couponcode
                params["pcCheckCode"] = it.checkCodeKey
            }
        } else {
            coupon.getSelectCouponBenefitInfo()?.let {
                params["ecId"] = it.couponCode
                params["ecCheckCode"] = it.couponCheckcode
            }
        }
        if (coupon.isMileageExchangeSelected()) {
            // mileageFlag is "2", with a count, when mileage is used, and "0" otherwise.
            params["mileageFlag"] = "2"
            params["mileageCount"] = coupon.getMileageMoneyInfo()[2]
        } else {
            params["mileageFlag"] = "0"
        }
        params["password"] = password
        params["veriCode"] = validCode
        params["contactUser"] = binding.etConnectPerson.getConnectName()
        params["contactPhone"] = binding.etConnectPerson.getConnectPhone()
        params["areaCode"] = binding.etConnectPerson.getAreaCode()
        params["email"] = binding.etConnectPerson.getEmail()
        // ticketType is "1" for a one-way trip and "2" otherwise.
        params["ticketType"] = if (ticketModel.isSingle) "1" else "2"
        // The address is sent only when one exists and its block is visible, with the country
        // fixed to "US".
        binding.layoutAmericaAddress.getUsAddressModel()?.takeIf { binding.layoutAmericaAddress.visibility == View.VISIBLE }?.let {
            params["journeySheet"] = hashMapOf(
                "Address" to it.ADDRESS, "City" to it.CITY_NAME, "StateCode" to it.STATE_CODE,
                "PostalCode" to it.POST_CODE, "CountryCode" to "US"
            )
        }
        presenterInstance.submitOrder(params)
    }
}
