/*
 * Shows and manages the discount area of the ticket confirmation screen. The user can pick one of
 * four mutually exclusive reductions: a coupon, a coupon code, a benefit card or a mileage-to-cash
 * exchange. A member discount is checked and computed on its own row. selectionType records the
 * active pick, and every selecting path sets it before calling resetOtherSelections, which clears
 * the other three; the host activity is then asked to refreshPayAmount. Check states, the member
 * discount total, its breakdown and visibility flags live in view tags. setActivity must run
 * before any click or data setter, because the lateinit activity is read almost everywhere.
 */
package com.talrarix.elder.ticketbook.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ToastUtils
import app.util.dpToPxInt as dpToPx
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.ticket_book.TicketMemberCouponModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.ticketbook.BenefitCardModel
import com.talrarix.elder.common.model.ticketbook.EMileageMoneyModel
import com.talrarix.elder.common.model.ticketbook.ETicketBenefitModel
import com.talrarix.elder.common.model.ticketbook.ETicketCouponCodeModel
import com.talrarix.elder.common.model.ticketbook.MemberCutBaseModel
import com.talrarix.elder.common.model.ticketbook.MileageMoneyBundleModel
import com.talrarix.elder.common.model.ticketbook.TicketCouponCodeModel
import com.talrarix.elder.common.model.ticketbook.TicketCouponModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketPriceEModel
import com.talrarix.elder.databinding.LayoutEticketCouponBinding
import com.talrarix.elder.ticketbook.dialog.DialogBenefit
import com.talrarix.elder.ticketbook.dialog.DialogCouponAndCode
import com.talrarix.elder.ticketbook.dialog.DialogMileageMoney
import com.talrarix.elder.ticketbook.ui.ETicketConfirmActivity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import app.common.JsonUtils
import app.common.UserSession
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * Acts as the single click listener for all of its child rows, which bindClickListeners wires up.
 * onClick dispatches on view id and wraps each dispatch in the instrumentation enter and exit
 * calls.
 */
@NBSInstrumented
class ETicketCouponView(context: Context, attrs: AttributeSet?) :
    BaseConstraintLayout<LayoutEticketCouponBinding>(context, attrs), View.OnClickListener {

    /**
     * Host screen that supplies prices, passengers and the refresh callbacks. It is set only by
     * setActivity, so any use before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: ETicketConfirmActivity
    /**
     * Taken from activity.ticketModel in setActivity. It is read only to decide whether mileage is
     * counted for one trip or two.
     */
    private lateinit var ticketBookModel: TicketEBookModel
    /**
     * Non-null exactly while a benefit card coupon is chosen. hasBenefitSelected and
     * getSelectCouponBenefitInfo depend on this.
     */
    private var selectBenefitInfo: TicketCouponModel? = null           // 当前所选的附加权益
    /**
     * Index into benefitCards of the chosen card, with -1 meaning none. getSelectBenefitCard
     * returns a card only when this index is at least 0.
     */
    private var selectBenefitIndex = -1               // 所选附加权益列表位置
    /**
     * Set to true by selectBenefitCard when the chosen benefit had no coupon code of its own and
     * was rebuilt from the card name.
     */
    private var selectOldBenefit = false               // 是否选中旧权益
    /**
     * Cash amount granted for the chosen mileage. It is shown as "-<currency><amount>" and reset
     * to 0 whenever the exchange is cleared.
     */
    private var mileageMoney = 0                      // 使用里程兑换的金额
    /**
     * Count of mileageUnitNumber-sized portions chosen in the dialog. getTotalMileage scales it by
     * adults and trips, and 0 means no exchange.
     */
    private var mileage = 0                           // 使用的里程数
    /**
     * Coupons offered by the dialog. setCouponAndBenefitData refills this list in place, while
     * setCouponSelection replaces it with the list the dialog returns.
     */
    private var couponList: ArrayList<TicketCouponModel> = arrayListOf()//优惠券列表
    private var selectCoupon: TicketCouponModel? = null          // 当前所选的优惠券
    private var selectCouponCode: TicketCouponCodeModel? = null              // 当前所选的优惠码
    /**
     * Size of one mileage portion. For example, 3 portions for 2 adults on a two-trip booking use
     * 3 * 2 * 100 * 2 = 1200 mileage in total.
     */
    private val mileageUnitNumber: Int = 100                 // 每份里程数
    /**
     * Built by setMileageMoneyData. showMileageExchangeDialog force-unwraps it, so price data must
     * arrive before the mileage dialog can be opened.
     */
    private var mileageMoneyModel: EMileageMoneyModel? = null // 里程兑换缓存
    /**
     * Decides which of the four exclusive reductions is active. The clear methods read it as a
     * guard, so it must be assigned before they are called.
     */
    private var selectionType: SelectionType = SelectionType.NONE //当前选择类型
    private var benefitCards: ArrayList<BenefitCardModel> = arrayListOf()
    /**
     * Holds one discount list per selected passenger, in passenger order, and is rebuilt by
     * setMemberCutData. isMemberCutChecked also requires this list to be non-empty.
     */
    private val passengerMemberCoupons: ArrayList<List<TicketMemberCouponModel>> =
        arrayListOf() // 用户选中折扣(每个旅客对应一个)

    init {
        // Listeners are bound once, at construction. The handlers use activity, so no click can be
        // handled safely before setActivity.
        binding().bindClickListeners()
    }

    // 优惠码显示
    private fun refreshCouponCodeInfo() {
        // When no code is selected, the row falls back to clearCouponCode, which resets the check
        // icon and the "available" badge.
        selectCouponCode?.let {
            // Label appended after the slash, so the text reads as an amount or discount per
            // person.
            val string = "${activity.getString(R.string.people)}"
            if (it.isDiscountCoupon) {
                // A null or empty amount counts as 0. A non-numeric amount makes BigDecimal throw
                // NumberFormatException.
                val couponAmount = BigDecimal(it.couponAmount.let { amount -> if (amount.isNullOrEmpty()) "0" else amount })
                // 折扣金额优惠券
                // 折扣(折扣为计算后的折扣)
                var discount = BigDecimal.ONE.subtract(couponAmount)
                // For a discount code, couponAmount is the fraction taken off, and what is shown
                // is the remaining fraction times ten. For example, 0.15 gives 1 - 0.15 = 0.85,
                // then 8.5, shown as "8.5" followed by the discount label. The clamp to 1 only
                // applies when the amount is negative.
                if (discount > BigDecimal.ONE) {// 大于1则取1
                    discount = BigDecimal.ONE
                }
                //  * 10 获取真正折扣
                discount = discount.multiply(BigDecimal.TEN).stripTrailingZeros()
                // toPlainString is needed because stripTrailingZeros turns 10 (from an amount of
                // 0) into 1E+1. Values such as 8.0 come out as "8".
                binding().tvCouponSelectInfo.text =
                    "${discount.toPlainString()}${activity.getString(R.string.string_discount)}" + "/" + string
            } else {
                // 金额优惠券
                binding().tvCouponSelectInfo.text =
                    "-${activity.getString(R.string.string_rmb)}${getEveryPcMoney()}" + "/" + string
            }
            // Chosen codes use the small red-text style instead of the filled badge that is used
            // for "N available".
            setCouponInfoSmallStyle()
            setCheckIcon(binding().tvCouponCheck, true)
        } ?: clearCouponCode()
    }


    // 设置折扣小视图信息
    private fun setCouponInfoSmallStyle() = binding().tvCouponSelectInfo.apply {
        // Small style: transparent background, red text and no padding, used when the row shows a
        // chosen value or a hint.
        textSize = 18f
        setBackgroundResource(R.color.transparent)
        setTextColor(ContextCompat.getColor(this@ETicketCouponView.context, R.color.flight_light_red))
        setPadding(0, 0, 0, 0)
    }


    // 设置首页折扣大视图信息
    private fun setCouponInfoLargeStyle() = binding().tvCouponSelectInfo.apply {
        // 修改大小优惠券标识
        textSize = 16f
        // Large badge style: red fill with white text and padding of 5dp horizontal and 2dp
        // vertical, used for the "N coupons available" text.
        setBackgroundResource(R.color.flight_light_red)
        setTextColor(ContextCompat.getColor(this@ETicketCouponView.context, R.color.white))
        val left = this@ETicketCouponView.dpToPx(5, this@ETicketCouponView.context).toInt()
        val top = this@ETicketCouponView.dpToPx(2, this@ETicketCouponView.context).toInt()
        val end = this@ETicketCouponView.dpToPx(5, this@ETicketCouponView.context).toInt()
        val bottom = this@ETicketCouponView.dpToPx(2, this@ETicketCouponView.context).toInt()
        setPadding(left, top, end, bottom)
    }

    // 会员折扣清除信息
    private fun clearMemberCouponInfo() {
        // Empty text drops the info icon and clears the breakdown tag, so getMemberCutDetail
        // returns null afterwards.
        setMemberCouponInfo("", false)
    }

    // 会员折扣信息
    private fun setMemberCouponInfo(text: String?, isEnable: Boolean) {
        // The info icon appears only for non-empty text while enabled. Otherwise the tag is
        // cleared so that no stale breakdown can be shown.
        binding().tvMemberCouponInfo.text = text
        val right = if (text.isNullOrEmpty() || !isEnable) {
            binding().tvMemberCouponInfo.tag = null
            0
        } else R.drawable.icon_etips_dialog
        binding().tvMemberCouponInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0)
    }

    /**
     * 会员折扣按钮点击
     */
    private fun onMemberCutCheckClick() {
        // Works as a toggle. When the discount is already checked it is cancelled; when it is not,
        // it is checked only if a positive total was computed.
        if (isMemberCutChecked()) {
            cancelMemberCut()
        } else {
            // tvMemberTitle.tag holds the Int total set by setMemberCutData, or null when
            // setMemberDiscountVisible hid the row. A total below 1 leads to the "no coupons"
            // toast.
            val memberCutTotal = binding().tvMemberTitle.tag
            if (memberCutTotal != null && memberCutTotal as Int >= 1) {
                setCheckIcon(binding().tvMembercutCheck, true)
                activity.refreshMemberCutPrice(false, false)
            } else ToastUtils.showTextToast(context.getString(R.string.no_coupons_available))
        }
    }

    /**
     * 设置折扣券选择数据
     */
    private fun setCouponSelection(couponList: List<TicketCouponModel>, changedModel: TicketCouponModel) {
        // Assigning the type before setCouponView matters: refreshCouponView keeps the coupon name
        // only while the type is COUPON or COUPON_CODE.
        selectCoupon = changedModel
        // Replaces the field with the dialog's list, which must be an ArrayList for this cast to
        // succeed.
        this.couponList = couponList as ArrayList
        selectionType = SelectionType.COUPON
        setCouponView(changedModel.couponType.orEmpty())
        // Because the type is already COUPON, coupon state survives here while the code, benefit
        // and mileage choices are cleared.
        resetOtherSelections()
        activity.refreshPayAmount()
    }

    /**
     * 三者间切换前 未选中提示弹框
     */
    private fun confirmBeforeSwitch(
        checkType: SelectionType,
        callBack: () -> Unit
    ) {
        // getCouponTypeName is empty when nothing is active or the same type is being reselected,
        // so the user is prompted only when switching away from a different type. Unlike
        // checkMutexThen, a checked member discount alone does not prompt here.
        if (getCouponTypeName(checkType).isNotEmpty()) {
            DialogConfirm.showDialogWithCallback(
                activity,
                DialogModel(context.getString(R.string.string_coupon_not_used, getCouponTypeName(checkType))),
                { if (it) callBack.invoke() }
            )
        } else callBack.invoke()
    }

    /**
     * 设置里程兑换金额显示
     */
    private fun setMileageExchange(mileage: Int, mileageMoney: Int) {
        // The values are stored before the type is set and the others are cleared, so
        // setMileageMoneyView and refreshPayAmount see the new amounts.
        this.mileage = mileage
        this.mileageMoney = mileageMoney
        selectionType = SelectionType.MILEAGE_EXCHANGE_MONEY
        resetOtherSelections()
        setMileageMoneyView(this.mileageMoney)
        activity.refreshPayAmount()
    }

    /**
     * 清除空免卡券等权益信息
     */
    private fun clearBenefitSelection() {
        // The text is emptied first so that refreshBenefitView either shows the "N available"
        // badge or falls back to the hint.
        binding().tvCardBenefitContent.text = ""
        refreshBenefitView()
        setCheckIcon(binding().tvCardBenefit, false)
        // Clears the selection flag on every coupon of every card, so the dialog reopens with
        // nothing ticked.
        benefitCards.forEach { it.couponList?.forEach { it.isSelected = "" } }
        selectBenefitIndex = -1
        selectBenefitInfo = null
    }

    /**
     * 清空组合选择项
     */
    private fun resetToNone() {
        // Setting NONE first lets clearCouponSelections reset the shared coupon text and check
        // icon, which it skips while COUPON or COUPON_CODE is active.
        selectionType = SelectionType.NONE
        clearCouponSelections()
        activity.refreshPayAmount()
    }

    /**
     * 清除折扣券信息
     */
    private fun clearCouponInfoText() {
        binding().tvCouponSelectInfo.text = ""
    }

    /**
     * 清空折扣券选择
     */
    private fun clearCouponSelections() {
        // tvCouponSelectInfo and tvCouponCheck are shared by coupons and coupon codes, so they are
        // reset only when neither of the two is active.
        if (selectionType != SelectionType.COUPON_CODE && selectionType != SelectionType.COUPON) {
            clearCouponInfoText()
            refreshCouponView()
            setCheckIcon(binding().tvCouponCheck, false)
        }
        // 折扣券标记清空
        if (selectionType != SelectionType.COUPON && couponList.isNotEmpty()) {
            couponList.forEach { it.isSelected = "" }
        }
        selectCoupon = null
    }

    /**
     * 取消会员折扣
     */
    private fun cancelMemberCut() {
        // Clears the check, title and breakdown, then tells the activity to recompute prices
        // without the member discount.
        resetMemberCutState()
        activity.refreshMemberCutPrice(false, true)
    }

    /**
     * 重置会员折扣状态
     */
    private fun resetMemberCutState() {
        // Restores the plain discount name from the price data in place of the joined member
        // titles.
        setCheckIcon(binding().tvMembercutCheck, false)
        binding().tvMemberTitle.text = activity.priceModel?.discountName
        clearMemberCouponInfo()
    }

    /**
     * 选择后刷新状态
     */
    private fun refreshAfterSelection() {
        // Used after a code or benefit card is chosen. These conflict with the member discount in
        // checkMutexThen, so its check is dropped here.
        resetMemberCutState()
        resetOtherSelections()
        activity.refreshPayAmount()
    }

    /**
     * 清空其他选择项
     */
    private fun resetOtherSelections() {
        // Each clearer skips the type that is currently active, so selectionType must already hold
        // the new choice. Order matters because the code and coupon clearers share views guarded
        // by the type.
        if (selectionType != SelectionType.COUPON_CODE) clearCouponCode()
        if (selectionType != SelectionType.COUPON) clearCouponSelections()
        if (selectionType != SelectionType.BENEFIT) clearBenefitSelection()
        if (selectionType != SelectionType.MILEAGE_EXCHANGE_MONEY) clearMileageExchange()
    }

    /**
     * 显示附加权益套餐券弹框
     */
    private fun showBenefitDialog() {
        // The dialog reports benefitCardIndex -1 when the chosen item cannot be used here, and an
        // alert is shown instead of a selection.
        if (benefitCards.isNotEmpty()) DialogBenefit.open(
            activity,
            ETicketBenefitModel(benefitCards, activity.isBenefitCardType),
            { couponCodeModel, benefitCardIndex, benefitInfo ->
                if (benefitCardIndex == -1) {
                    DialogAlert.showDialog(activity, DialogModel(activity.getString(R.string.string_e_goapp)))
                } else {
                    selectBenefitCard(couponCodeModel.orEmpty(), benefitInfo, benefitCardIndex)
                }
            })
        else DialogAlert.showDialog(activity, DialogModel(activity.getString(R.string.not_use_coupon)))
    }

    private fun showCouponCodeDialog() {
        // The current code is passed in, or an empty string when none is selected, so the dialog
        // can preselect it.
        val selectedCode: String = selectCouponCode?.couponcode?.toString() ?: ""
        // The dialog has two result paths: picking a coupon goes to selectCouponOrConfirm, and
        // entering or picking a code goes to selectCouponCode.
        DialogCouponAndCode.show(
            activity,
            ETicketCouponCodeModel(couponList, selectedCode, false),
            { couponList, selectedCoupon ->
                selectCouponOrConfirm(couponList.orEmpty(), selectedCoupon)
            },
            { couponCode ->
                selectCouponCode(couponCode)
            }
        )
    }

    private fun onCouponClick() {
        // The checkbox works as a toggle. A chosen coupon clears all selections, a chosen code is
        // dropped alone, and otherwise the dialog opens.
        when {
            hasCouponSelected() -> resetToNone()
            isCouponCodeSelected() -> selectCouponCode(null)

            else -> showCouponCodeDialog()
        }
    }

    private fun onMemberCutClick() {
        // When another reduction is already chosen, the user must confirm the switch before the
        // member discount toggle runs.
        if (hasSelection())
            DialogConfirm.showDialogWithCallback(
                activity,
                DialogModel(
                    context.getString(R.string.string_member_gochoose_coupon, binding().tvMemberTitle.text.toString())
                ),
                { yes: Boolean -> if (yes) onMemberCutCheckClick() }
            )
        else onMemberCutCheckClick()
    }

    private fun showMemberCutDetail() {
        // Null unless the member discount is checked, so the info icon shows nothing while the
        // discount is off.
        val discountList = getMemberCutDetail()
        if (!discountList.isNullOrEmpty()) {
            // Builds one line per discount as "title  -<currency><price>", separated by newlines
            // but without one after the last. Two entries give "A  -<c>30\nB  -<c>20".
            val detailText = discountList.mapIndexedNotNull { index, memberCut ->
                "${memberCut.title}  -${context.getString(R.string.string_rmb)}${memberCut.price}"
                    .plus(if (index != discountList.size - 1) "\n" else "")
            }.joinToString("")

            DialogAlert.showDialog(activity, DialogModel(detailText))
        }
    }

    private fun showMileageExchangeDialog() {
        // Force-unwraps the price data, so the price must have loaded before the mileage row is
        // clicked.
        val priceModel = activity.priceModel!!
        // A value other than "Y" means mileage redemption is not allowed, and the server-provided
        // reason airRedeemQualDesc is shown instead.
        if (priceModel.airRedeemQual == "Y") {
            // Redemption requires a phone number on the session; the balance check comes after
            // that.
            if (UserSession.getPhone().isNullOrEmpty()) {
                DialogAlert.showDialog(
                    activity,
                    DialogModel(activity.getString(R.string.use_mileage_mobile_message_not_binding))
                )
            } else if (isMileageInsufficient()) {
                DialogAlert.showDialog(activity, DialogModel(activity.getString(R.string.Insufficient_mileage_balance)))
            } else {
                // Passes the cached exchange settings and the current portion count, so the dialog
                // opens at the existing choice.
                DialogMileageMoney.show(
                    activity,
                    MileageMoneyBundleModel(mileageMoneyModel!!, mileage),
                    { changeMileageNum, changeMileageMoney ->
                        selectMileageExchange(changeMileageNum, changeMileageMoney)
                    }
                )
            }
        } else {
            DialogAlert.showDialog(
                activity,
                DialogModel(priceModel.airRedeemQualDesc.orEmpty())
            )
        }
    }

    private fun onMileageExchangeClick() {
        // Checking an active exchange clears it through the zero path of selectMileageExchange.
        // Otherwise the dialog opens.
        if (isMileageExchangeSelected())
            selectMileageExchange(0, 0)
        else
            showMileageExchangeDialog()
    }

    /**
     * Returns the display name of the currently active type, or an empty string when the active
     * type is the requested one or nothing is active. For example, with COUPON active and
     * MILEAGE_EXCHANGE_MONEY requested, it returns the coupon label.
     */
    private fun getCouponTypeName(ticket: SelectionType): String =
        when {
            selectionType == ticket -> ""
            selectionType == SelectionType.COUPON_CODE -> context.getString(R.string.promotion_code)
            selectionType == SelectionType.COUPON -> context.getString(R.string.coupon)
            selectionType == SelectionType.MILEAGE_EXCHANGE_MONEY -> context.getString(R.string.mileage_deduction_cash)
            selectionType == SelectionType.BENEFIT -> context.getString(R.string.entitlement_card)

            else -> ""
        }

    /**
     * 获取每个乘机人选择的权益数额
     */
    private fun getEveryPcMoney(): Int {
        // Returns the first per-passenger amount of at least 1, or 0 when there is none. For
        // example, [0, 50, 50] gives 50, which is shown as the per-person deduction of an amount
        // code.
        getSelectOnePCMoney().forEach {
            if (it >= 1) return it
        }
        return 0
    }

    /**
     * 根据当前所选优惠码获取每个乘机人的抵扣金额
     */
    private fun getSelectOnePCMoney(): List<Int> {
        // Requires a selected code, because it is force-unwrapped. The result has one entry per
        // passenger, used by getPassengerMoney and summed by getSelectTotalPcMoney.
        val moneyArr = mutableListOf<Int>()
        val passengerlistModels = selectCouponCode!!.passengerlist
        if (passengerlistModels.isNullOrEmpty().not()) {
            // Discount codes go over buildPcBaseList. Only passengers with a nonzero ticket price
            // whose identityNo is listed on the code get a deduction, and everyone else gets 0.
            if (selectCouponCode!!.isDiscountCoupon) {
                // 折扣类优惠券(乘机人单独计算折扣额)
                activity.buildPcBaseList()!!.forEach {
                    moneyArr.add(
                        if (it.ticketPrice != 0) {
                            if (passengerlistModels!!.contains(it.identityNo)) {
                                var couponAmount = selectCouponCode!!.couponAmount ?: "0"
                                if (couponAmount.isEmpty()) {
                                    couponAmount = "0"
                                }
                                //    计算规则：优惠码折扣额 * 客票价
                                var discount1 = BigDecimal(couponAmount)
                                // Here the amount is the fraction deducted, capped at 1. For
                                // example, 0.15 on a price of 999 gives 149.85, which
                                // ROUND_HALF_UP turns into 150.
                                if (discount1 > BigDecimal.ONE) {// 大于1则取1
                                    discount1 = BigDecimal.ONE
                                }
                                discount1
                                    .multiply(BigDecimal(it.ticketPrice))
                                    .setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
                            } else {
                                0
                            }
                        } else 0
                    )
                }
            } else {
                // 金额类优惠券(乘机人数*优惠金额)
                val couponAmount = selectCouponCode!!.couponAmount.let {
                    if (it.isNullOrEmpty()) "0" else it
                }
                val moneyInt: Int = couponAmount.toDouble().toInt()
                activity.selectedPassengers!!.forEach {
                    moneyArr.add(moneyInt)
                }
            }
        } else {
            // A code with no passenger list deducts nothing, but still returns one 0 per selected
            // passenger so that indexing by position works.
            activity.selectedPassengers!!.forEach {
                moneyArr.add(0)
            }
        }
        return moneyArr
    }


    /**
     * 获取所选里程数
     */
    private fun getTotalMileage(): Int {
        // Counts two trips when the booking is not single. For example, 2 portions for 1 adult on
        // a non-single booking give 2 * 1 * 100 * 2 = 400.
        val trip = if (ticketBookModel.isSingle.not()) 2 else 1
        return mileage * activity.adultCount * mileageUnitNumber * trip
    }

    /**
     * 选择里程兑换是否余额不足
     */
    private fun isMileageInsufficient(): Boolean {
        // Checks the minimum of one portion per passenger per trip. For example, a balance of 350
        // with 2 passengers on a return trip needs 400, so it is insufficient.
        val trip = if (ticketBookModel.isGoBack) 2 else 1
        try {
            val mineMileage = UserSession.getMileage().toLong()
            val needMileage = activity.passengerCount * mileageUnitNumber * trip
            return mineMileage < needMileage
        } catch (e: Exception) {
            return true
        }
    }

    private fun hasSelection(): Boolean {
        return selectionType != SelectionType.NONE
    }

    private fun hasConflictingSelection(ticket: SelectionType): Boolean {
        // && binds tighter than ||, so this is true when a different type is active or the member
        // discount is checked. For example, NONE with the member discount checked still conflicts.
        return selectionType != ticket && selectionType != SelectionType.NONE || isMemberCutChecked()
    }

    /**
     * 选择里程兑换
     */
    private fun selectMileageExchange(changeMileageNum: Int, changeMileageMoney: Int) {
        // A portion count of 0 means deselect. The type goes back to NONE only if mileage was the
        // active type, so another active choice is left alone.
        if (changeMileageNum == 0) {
            mileage = changeMileageNum
            mileageMoney = changeMileageMoney
            if (isMileageExchangeSelected()) {
                selectionType = SelectionType.NONE
                clearMileageExchange()
            }
            activity.refreshPayAmount()
        } else confirmBeforeSwitch(SelectionType.MILEAGE_EXCHANGE_MONEY) {
            setMileageExchange(
                changeMileageNum,
                changeMileageMoney
            )
        }
    }

    /**
     * 根据优惠情况，设置是否更新TextView以及显示样式
     */
    @SuppressLint("StringFormatMatches")
    private fun refreshBenefitView() {
        // Shows the filled "N available" badge while cards exist and none is chosen. Otherwise the
        // plain style shows either the chosen card name or, when the text is empty, the "no
        // coupons" hint.
        val benefitEnable = benefitCards.isNotEmpty()
        binding().tvCardBenefitContent.apply {
            if (selectionType != SelectionType.BENEFIT && benefitEnable) {
                hint = ""
                textSize = 16f
                // Overwrites any text with the count badge, so clearing the text before calling
                // this is not needed for the badge state.
                text = activity.getString(R.string.string_ecoupon_able, benefitCards.size)
                setBackgroundResource(R.color.flight_light_red)
                setTextColor(ContextCompat.getColor(activity, R.color.white))
                setPadding(
                    this@ETicketCouponView.dpToPx(5, this@ETicketCouponView.context).toInt(),
                    this@ETicketCouponView.dpToPx(2, this@ETicketCouponView.context).toInt(),
                    this@ETicketCouponView.dpToPx(5, this@ETicketCouponView.context).toInt(),
                    this@ETicketCouponView.dpToPx(2, this@ETicketCouponView.context).toInt()
                )
            } else {
                this.hint = this@ETicketCouponView.context.getString(R.string.no_coupons_available)

                textSize = 18f

                setBackgroundResource(R.color.transparent)
                setTextColor(ContextCompat.getColor(activity, R.color.flight_light_red))
                setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * 根据当前是否可以选择，设置是否更新TextView以及显示样式
     */
    private fun refreshCouponView() {
        // Same badge rule as refreshBenefitView but for coupons. A chosen coupon or code keeps its
        // text and gets the small style.
        val couponEnable = couponList.isNotEmpty()
        if (selectionType != SelectionType.COUPON && selectionType != SelectionType.COUPON_CODE && couponEnable) {
            binding().tvCouponSelectInfo.text = context.getString(R.string.string_ecoupon_able, couponList.size)
            setCouponInfoLargeStyle()
        } else {
            setCouponInfoSmallStyle()
        }
    }

    /**
     * 设置里程兑换总可见性
     */
    private fun refreshMileageVisibility() {
        ("1" == mileageMoneyModel?.isCashMileage?.toString().orEmpty()).let {
            // The mileage row is allowed only when the cached isCashMileage value is exactly "1".
            // setMileageMoneyVisible may still keep it hidden.
            if (it) setMileageMoneyVisible(true) else setMileageMoneyVisible(false)
        }
    }

    // 权益卡视图信息
    private fun setBenefitView(couponType: String?) {
        // The check icon is set before refreshBenefitView, and the chosen card's couponType
        // becomes the row text.
        setCheckIcon(binding().tvCardBenefit, true)
        binding().tvCardBenefitContent.text = couponType
        refreshBenefitView()
    }

    // 里程兑换视图信息
    private fun setMileageMoneyView(mileageMoney: Int) {
        // Shown as "-<currency><amount>", with the title checked to mark the exchange as active.
        binding().tvMileageExchangeInfo.text = "-${context.getString(R.string.string_rmb)}${mileageMoney}"
        setCheckIcon(binding().tvMileageExchangeTitle, true)
    }

    private fun setMileageMoneyVisible(isEnable: Boolean) {
        // tag is the Boolean saved by saveVisibilityTag. Until it is saved, nothing changes. The
        // row shows only if the view was visible, the mileage exchange is enabled and
        // setMileageVisible has not hidden it.
        tag?.let {
            // A null rlMileageExchangeChose tag passes the != false test, so the row can appear
            // before setMileageVisible has ever been called.
            val visibility = it as Boolean && isEnable && binding().rlMileageExchangeChose.tag != false
            binding().rlMileageExchangeChose.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置优惠码信息
     */
    private fun setSelectCouponCodeInfo(selectedCouponCodeModel: TicketCouponCodeModel) {
        // The code is stored and its type set before the display refresh, because
        // refreshCouponCodeInfo reads selectCouponCode and the clearers read the type.
        selectCouponCode = selectedCouponCodeModel
        selectionType = SelectionType.COUPON_CODE
        refreshCouponCodeInfo()
        refreshAfterSelection()
    }

    /**
     * 点击优惠码时
     */
    private fun selectCouponCode(couponCode: TicketCouponCodeModel?) {
        // A non-null code goes through checkMutexThen, which also prompts when the member discount
        // is checked.
        couponCode?.let {
            checkMutexThen(SelectionType.COUPON_CODE) { setSelectCouponCodeInfo(it) }
        } ?: run {
            // When deselecting, the code text is cleared only if a code was actually chosen, so
            // coupon text or the badge is left as it is.
            if (selectCouponCode != null) clearCouponInfoText()
            selectCouponCode = null
            // NONE is set before clearCouponCode because that method resets the icon and the badge
            // only when neither coupon nor code is active.
            if (isCouponCodeSelected()) {
                selectionType = SelectionType.NONE
                clearCouponCode()
            }
            activity.refreshPayAmount()
        }
    }

    /**
     * 点击该项时
     */
    private fun selectCouponOrConfirm(couponList: List<TicketCouponModel>, couponModel: TicketCouponModel?) {
        // A null pick from the dialog means the coupon was unticked, and all selections are reset
        // only if a coupon was chosen.
        couponModel?.let {
            confirmBeforeSwitch(SelectionType.COUPON) { setCouponSelection(couponList, it) }
        } ?: run { if (hasCouponSelected()) resetToNone() }
    }

    /**
     * 设置所选权益套餐券
     * @param benefitCards  附加权益优惠列表
     * @param changedModel TicketCouponModel 修改数据
     */
    private fun setBenefitSelection(benefitCards: List<BenefitCardModel>, changedModel: TicketCouponModel) {
        // Keeps the dialog's card list, which must be an ArrayList for the cast, so
        // getSelectBenefitCard indexes the same list.
        selectBenefitInfo = changedModel
        this.benefitCards = benefitCards as ArrayList
        selectionType = SelectionType.BENEFIT
        setBenefitView(changedModel.couponType)
        refreshAfterSelection()
    }

    /**
     * 选择与当前状态是否冲突
     * @param checkType SelectionType 当前所选择的类型
     * @param callBack 回调方法
     */
    private fun checkMutexThen(checkType: SelectionType, callBack: () -> Unit) {
        // Runs the callback directly when nothing conflicts. Otherwise it runs only after the user
        // accepts the mutex dialog; declining leaves everything unchanged.
        if (hasConflictingSelection(checkType)) DialogConfirm.showDialogWithCallback(
            activity,
            DialogModel(context.getString(R.string.string_couponcode_mutex)),
            { if (it) callBack.invoke() }
        )
        else callBack.invoke()
    }

    /**
     * 重置会员折扣并清空优惠选择
     */
    fun resetWithMemberCut(isResetMemberCut: Boolean) {
        // 会员折扣信息刷新
        setMemberCutData(isResetMemberCut)
        // 优惠券等清空
        selectionType = SelectionType.NONE
        // selectionType is NONE at this point, so all four clearers run.
        resetOtherSelections()
        activity.refreshPayAmount()
    }

    /**
     * 设置折扣券及该附加服务优惠券列表
     * @param benefitModels List<BenefitCardModel>    附加服务券
     * @param couponList List<TicketCouponModel>    优惠券
     * @param isResetMemberCut 重置总数时：刷新会员折扣信息
     */
    fun setCouponAndBenefitData(
        benefitModels: List<BenefitCardModel>,
        couponList: List<TicketCouponModel>, isResetMemberCut: Boolean
    ) {
        // Both lists are refilled in place, so the caller's lists are copied rather than kept.
        benefitCards.clear()
        benefitCards.addAll(benefitModels)
        this.couponList.clear()
        this.couponList.addAll(couponList)
        // 优惠券等清空
        clearCouponInfoText()
        // With the text emptied first, refreshCouponView shows the "N available" badge if coupons
        // exist and none is active.
        refreshCouponView()
        // Any earlier benefit pick is dropped because the card list it pointed into has just been
        // replaced.
        clearBenefitSelection()
        setMemberCutData(isResetMemberCut)
        activity.refreshPayAmount()
    }

    /**
     * 缓存View可见状态
     */
    fun saveVisibilityTag() {
        // Stores the visibility as a Boolean on the view's own tag. setMileageMoneyVisible and
        // setVisibleZone do nothing until this has been called.
        tag = visibility == View.VISIBLE
    }

    /**
     * 清理选中的优惠码
     */
    fun clearCouponCode() {
        // Uses the same shared-view guard as clearCouponSelections, so an active coupon keeps its
        // icon and text.
        if (selectionType != SelectionType.COUPON_CODE && selectionType != SelectionType.COUPON) {
            setCheckIcon(binding().tvCouponCheck, false)
            refreshCouponView()
        }
        selectCouponCode = null
    }

    /**
     * 清空乘机人会员折扣
     */
    fun clearPassengerMemberCoupons() {
        passengerMemberCoupons.clear()
    }

    /**
     * Resets the checked title, the amount text and both counters. selectionType is left for the
     * caller to manage.
     */
    fun clearMileageExchange() {
        setCheckIcon(binding().tvMileageExchangeTitle, false)
        binding().tvMileageExchangeInfo.text = ""
        (0).also { mileage = it }
        mileageMoney = 0
    }

    /**
     * 获取选中优惠码折扣的乘机人金额
     * @param position Int 乘机人位置
     */
    fun getPassengerMoney(position: Int): Int {
        // Requires a selected code. A position outside the list from getSelectOnePCMoney throws
        // IndexOutOfBoundsException.
        return getSelectOnePCMoney()[position]
    }

    /**
     * 绑定事件监听
     */
    fun LayoutEticketCouponBinding.bindClickListeners() {
        // Every checkbox and row shares this view as its listener, and onClick matches each id.
        tvMembercutCheck.setOnClickListener(this@ETicketCouponView)
        tvCouponCheck.setOnClickListener(this@ETicketCouponView)
        tvMileageExchangeTitle.setOnClickListener(this@ETicketCouponView)
        tvMemberCouponInfo.setOnClickListener(this@ETicketCouponView)
        rlMemberCut.setOnClickListener(this@ETicketCouponView)
        rlCouponChose.setOnClickListener(this@ETicketCouponView)
        // 权益卡
        rlCardBenefit.setOnClickListener(this@ETicketCouponView)
        // 里程兑换
        rlMileageExchangeChose.setOnClickListener(this@ETicketCouponView)
    }

    /**
     * True exactly while selectBenefitInfo is set. clearBenefitSelection nulls it.
     */
    fun hasBenefitSelected(): Boolean = selectBenefitInfo != null

    /**
     * 每份里程数
     */
    fun getMILEAGEUNITNUMBER(): Int = mileageUnitNumber

    /**
     * 获取全部会员折扣
     */
    fun getMemberCutDetail(): List<MemberCutBaseModel>? {
        // The tag is the MemberCutBaseModel list that setMemberCutData stores. The cast is
        // unchecked and yields null when the tag was cleared.
        return if (isMemberCutChecked())
            binding().tvMemberCouponInfo.tag as List<MemberCutBaseModel>?
        else null
    }

    /**
     * 获取所选里程兑换信息
     * @return Array<Int> 索引0 里程数，1 里程兑换额， 2 使用里程总数
     */
    fun getMileageMoneyInfo(): IntArray = intArrayOf(mileage, mileageMoney, getTotalMileage())

    /**
     * Returns the field itself, so callers see and share the list that setMemberCutData clears and
     * refills.
     */
    fun getPassengerMemberCoupons(): ArrayList<List<TicketMemberCouponModel>> {
        return passengerMemberCoupons
    }

    fun getSelectBenefitCard(): BenefitCardModel? {
        // Reads from the current benefitCards, using the index stored when the card was chosen.
        return if (benefitCards.isNotEmpty() && selectBenefitIndex >= 0) benefitCards[selectBenefitIndex] else null
    }

    fun getSelectBenefitInfo(): TicketCouponModel? {
        return selectBenefitInfo
    }

    /**
     * 当前所选的折扣券或旧权益
     */
    fun getSelectCouponBenefitInfo(): TicketCouponModel? {
        // A chosen coupon takes precedence over a benefit pick.
        return when {
            hasCouponSelected() -> getSelectCouponInfo()
            hasBenefitSelected() -> getSelectBenefitInfo()
            else -> null
        }
    }

    fun getSelectCouponCodeInfo(): TicketCouponCodeModel? {
        return selectCouponCode
    }

    fun getSelectCouponInfo(): TicketCouponModel? {
        return selectCoupon
    }

    /**
     * 获取选择优惠券的总乘机人金额
     */
    fun getSelectTotalPcMoney(): Int {
        // Sums the per-passenger deductions of the selected code. For example, [150, 0, 150] gives
        // 300, and no code gives 0.
        return selectCouponCode?.let {
            getSelectOnePCMoney().sum()
        } ?: 0
    }

    fun hasCouponSelected(): Boolean {
        return selectCoupon != null
    }

    fun isCouponCodeSelected(): Boolean {
        return selectionType == SelectionType.COUPON_CODE
    }

    fun isMemberCutChecked(): Boolean {
        // Checked only when the row is visible, the checkbox tag is true and at least one
        // passenger discount list exists.
        return binding().rlMemberCut.visibility == View.VISIBLE && binding().tvMembercutCheck.tag != null
                && binding().tvMembercutCheck.tag as Boolean
                && getPassengerMemberCoupons().isNotEmpty()
    }

    fun isMileageExchangeSelected(): Boolean = selectionType == SelectionType.MILEAGE_EXCHANGE_MONEY

    fun isSelectOldBenefit(): Boolean = selectOldBenefit

    override fun onClick(view: View?) {
        // Enter and exit must be paired, which is why the early return below calls exit first.
        NBSActionInstrumentation.onClickEventEnter(view, this)
        // With no passengers chosen, every click only shows a prompt to select passengers.
        if (activity.passengerCount == 0) {
            DialogAlert.showDialog(activity, DialogModel(activity.getString(R.string.seclect_passengers)))
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        // Checkbox ids toggle a choice, and row ids open the matching dialog. Ids not listed fall
        // through to exit.
        when (view?.id) {
            R.id.tv_membercut_check -> {
                onMemberCutCheckClick()
            }

            R.id.tv_coupon_check -> {
                onCouponClick()
            }
            // 点击了查看会员折扣明细的问号
            R.id.tv_member_coupon_info -> {
                showMemberCutDetail()
            }

            // 点击了里程兑换复选框
            R.id.tv_mileage_exchange_title -> {
                onMileageExchangeClick()
            }

            // 点击了会员折扣
            R.id.rl_member_cut -> {
                onMemberCutClick()
            }

            // 点击了优惠券选择
            R.id.rl_coupon_chose ->
                showCouponCodeDialog()

            // 点击了里程兑换选择
            R.id.rl_mileage_exchange_chose ->
                showMileageExchangeDialog()

            // 点击了附加权益套餐券选择
            R.id.rl_card_benefit ->
                showBenefitDialog()
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * 设置上下文
     */
    fun setActivity(activity: ETicketConfirmActivity) {
        // Must be called before any click or data setter. It also caches the ticket model that is
        // used for mileage trip counts.
        this.activity = activity
        this.ticketBookModel = activity.ticketModel
    }

    /**
     * 设置选中的优惠券名
     */
    fun setCouponView(couponType: String) {
        // The text survives only if selectionType is already COUPON or COUPON_CODE. Otherwise
        // refreshCouponView replaces it with the badge.
        setCheckIcon(binding().tvCouponCheck, true)
        binding().tvCouponSelectInfo.text = couponType
        refreshCouponView()
    }

    /**
     * 设置会员折扣数据
     * @param isMemberNotInit Boolean 总价重置时，不进行会员折扣刷新
     */
    @Synchronized
    fun setMemberCutData(isMemberNotInit: Boolean) {
        // 清空会员折扣列表
        clearPassengerMemberCoupons()
        // 更新会员折扣字段
        val priceRespModel = activity.priceModel
        // Because the getter returns the field, this local is the same list that was just cleared,
        // so the adds below refill the field.
        val passengerMemberCoupons = getPassengerMemberCoupons()
        // Without price data or a member discount, only the clear above takes effect and the views
        // keep their current state.
        if (priceRespModel != null && priceRespModel.isMemberCut) {
            val passengers = activity.selectedPassengers
            // Before any passenger is chosen, the row just shows the discount name, checked, with
            // no amount.
            if (passengers.isNullOrEmpty()) {
                setMemberDiscountVisible(activity.priceModel?.discountName)
            } else {
                // 1、根据乘机人信息获取会员等级的折扣以及全部折扣(同一类型折扣需要合并)
                passengers.forEach {
                    // Builds one discount list per passenger, in passenger order, and the indexes
                    // below rely on that order.
                    val discountList = priceRespModel.getDiscountList(it, activity.adultCount)
                    passengerMemberCoupons.add(discountList)
                }
                // title joins distinct discount names, totalPrice sums what calcPassengerPrice
                // grants, and oneTypeList holds JSON clones of every passenger's discounts in
                // sequence.
                var title = ""              // 会员名称
                var totalPrice = 0          // 总会员折扣金额
                val titleList = mutableListOf<String>() // 会员折扣类型标题
                val oneTypeList = mutableListOf<TicketMemberCouponModel>()
                // 2、逐个乘机人计算折扣
                if (passengerMemberCoupons.isNotEmpty()) {
                    // Marks where the current passenger's clones start in oneTypeList, so the
                    // adjustment loop below touches only that passenger.
                    var lastDiscountOverIndex = 0
                    var onePassengerMoney = 0
                    passengerMemberCoupons.forEachIndexed { pcIndex, discountList ->
                        // 该乘机人折扣在列表中的起始位置
                        lastDiscountOverIndex = oneTypeList.size

                        // 单个乘机人的折扣(布尔值折扣类型改为正整数)
                        if (discountList.isNotEmpty()) {
                            // Sums the passenger's discounts, with each price truncated toward
                            // zero. Each discount is cloned through a JSON round trip before the
                            // clone is stored.
                            onePassengerMoney = discountList.sumOf { discount ->
                                //获取包含布尔值折扣类型的值
                                val discountClone =
                                    JsonUtils.fromJson(JsonUtils.toJson(discount), TicketMemberCouponModel::class.java)!!
                                // 拼接会员名称
                                val discountName = discountClone.discountName?.toString().orEmpty()
                                // Adds each new name once, joined by "/". For example, names A, B,
                                // A give "A/B".
                                if (!titleList.contains(discountName)) {
                                    if (titleList.size >= 1) title += "/"
                                    titleList.add(discountName)
                                    title += discountName
                                }
                                // 存入(布尔值折扣类型)
                                oneTypeList.add(discountClone)
                                // 当前总价金额累加
                                discountClone.getPriceDouble().toInt()
                            }

                            // 3、计算单个乘机人的折扣金额
                            val moneyArray = activity.calcPassengerPrice(pcIndex, onePassengerMoney, 0)
                            // 折扣金额进行累加
                            totalPrice += moneyArray[0]
                            // The second value of calcPassengerPrice is taken off this passenger's
                            // discounts in list order by the loop below.
                            var resetTickPrice = moneyArray[1]
                            // 每个乘机人折扣类型变化时，进行价格计算
                            if (oneTypeList.isNotEmpty()) {
                                if (lastDiscountOverIndex < oneTypeList.size) {
                                    // Walks only this passenger's clones, from
                                    // lastDiscountOverIndex to the end of oneTypeList.
                                    for (i in lastDiscountOverIndex until oneTypeList.size) {
                                        // 单个乘机人指定的折扣类型
                                        val discountPriceModel = oneTypeList[i]
                                        // 折扣价格
                                        if (resetTickPrice >= 1) { // 判定剩余金额是否大于0
                                            var moneyString: String
                                            // 剩余需要折扣金额
                                            val lastMoney = discountPriceModel.getPriceDouble() - resetTickPrice
                                            // If the discount still has at least 1 left after
                                            // taking the remainder, it absorbs all of it.
                                            // Otherwise it drops to "0" and the rest carries over.
                                            // Example: discounts 30 and 20 with a remainder of 40
                                            // give -10, so "0" with 10 carrying over, then 10,
                                            // stored as "10.0".
                                            if (lastMoney >= 1) { // 判定该折扣是否够扣除
                                                // The new price is written both to the clone and,
                                                // through i - lastDiscountOverIndex, to the same
                                                // position in the passenger's original list.
                                                moneyString = "$lastMoney"
                                                resetTickPrice = 0
                                            } else {
                                                // 可以扣完
                                                moneyString = "0"
                                                // 剩余未扣除金额
                                                resetTickPrice = -lastMoney.toInt()
                                            }
                                            // 更新乘机人折扣金额
                                            // 计算后金额
                                            discountPriceModel.price = moneyString
                                            (passengerMemberCoupons[pcIndex][i - lastDiscountOverIndex]
                                                    as TicketMemberCouponModel).price = moneyString
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // 根据折扣类型求折扣额
                val memberDiscountMapInfo = hashMapOf<String, MemberCutBaseModel>()
                // Groups the adjusted discounts by name. The first entry is truncated and later
                // ones are added and rounded. For example, 10.0 then 10.6 give 10, then 20.6,
                // which rounds to 21.
                if (oneTypeList.isNotEmpty()) {
                    oneTypeList.forEach { tempCoupon ->
                        val discountTypeName = tempCoupon.discountName?.toString().orEmpty()
                        // 根据折扣名称筛选
                        val memberCutBaseModel = memberDiscountMapInfo[discountTypeName]
                        if (memberCutBaseModel != null) {
                            memberCutBaseModel.price =
                                (memberCutBaseModel.price + tempCoupon.getPriceDouble()).roundToInt()
                        } else
                            memberDiscountMapInfo[discountTypeName] =
                                MemberCutBaseModel(tempCoupon.discountName, tempCoupon.getPriceDouble().toInt())
                    }
                }

                val memberDiscountInfo = mutableListOf<MemberCutBaseModel>()
                // HashMap iteration order is unspecified, so the detail lines may appear in any
                // order.
                memberDiscountMapInfo.keys.forEach {
                    memberDiscountInfo.add(memberDiscountMapInfo[it]!!)
                }

                // 4、优惠券与会员折扣条件检测
                val enableCheckbox = totalPrice >= 1
                // 不重置选中会员折扣时，刷新会员折扣选中状态
                if (!isMemberNotInit) {
                    // During a total reset (isMemberNotInit true), the user's check state is kept.
                    // Otherwise the box is checked exactly when the total is at least 1.
                    setCheckIcon(binding().tvMembercutCheck, enableCheckbox)
                }
                // 会员折扣已选中并且价格大于0 则显示折扣金额
                if (binding().tvMembercutCheck.tag != null && binding().tvMembercutCheck.tag as Boolean
                    && enableCheckbox
                ) {
                    // The amount and breakdown are shown only when the box is checked and the
                    // total is at least 1. The tag is set after the text because
                    // setMemberCouponInfo may clear it.
                    setMemberCouponInfo("-${activity.getString(R.string.string_rmb)}$totalPrice", enableCheckbox)
                    binding().tvMemberCouponInfo.tag = memberDiscountInfo
                } else clearMemberCouponInfo()

                // 同种折扣　XXX折扣
                if (title.isEmpty()) {
                    // Falls back to a fixed label when no discount name was collected.
                    title = if (passengers.orEmpty().isNotEmpty()) {
                        context.getString(R.string.string_memcut_circle)
                    } else activity.priceModel?.discountName?.toString().orEmpty()
                }
                // The Int total stored here is what onMemberCutCheckClick compares with 1 before
                // allowing the discount to be checked.
                binding().tvMemberTitle.text = title
                binding().tvMemberTitle.tag = totalPrice
            }
        }
    }

    /**
     * 设置会员主折扣显示
     * @param discountName 折扣类型名
     */
    fun setMemberDiscountVisible(discountName: String?) {
        // An empty name hides the row, unchecks it and drops the total tag, so the discount cannot
        // be checked.
        if (discountName.isNullOrEmpty()) {
            setCheckIcon(binding().tvMembercutCheck, false)
            binding().tvMemberTitle.tag = null
            binding().rlMemberCut.visibility = View.GONE
        } else {
            // A named discount shows the row checked, with no amount. The total tag is left as it
            // was.
            setCheckIcon(binding().tvMembercutCheck, true)
            binding().tvMemberTitle.text = discountName
            clearMemberCouponInfo()
            binding().rlMemberCut.visibility = View.VISIBLE
        }
    }

    fun setMileageMoneyData(ticketPriceRespModel: TicketPriceEModel) {
        // Caches the exchange settings as strings, with nulls turned into empty strings.
        // refreshMileageVisibility and the dialog read this cache.
        mileageMoneyModel = EMileageMoneyModel(
            ticketPriceRespModel.isCashMileage?.toString().orEmpty(),
            ticketPriceRespModel.cashPercent?.toString().orEmpty(),
            ticketPriceRespModel.ratioMileage?.toString().orEmpty(),
            ticketPriceRespModel.preferentialSign?.toString().orEmpty()
        )
        // 是否显示里程兑换比例提示
        if (ticketPriceRespModel.isShowMileageUnit) {
            // Shows the exchange ratio as a hint when the price data asks for it. Otherwise the
            // hint is blanked.
            binding().tvMileageExchangeInfo.hint = context.getString(
                R.string.string_change_mileage_num,
                ticketPriceRespModel.ratioMileage
            )
        } else binding().tvMileageExchangeInfo.hint = ""
        refreshMileageVisibility()
    }

    fun setMileageVisible(isVisibility: Boolean) {
        // The flag in the row's tag also keeps setMileageMoneyVisible from showing the row again
        // later.
        binding().rlMileageExchangeChose.visibility = if (isVisibility) View.VISIBLE else View.GONE
        binding().rlMileageExchangeChose.tag = isVisibility //记住里程兑换可见状态
    }

    fun setSelectOldBenefit(isOldBenefit: Boolean) {
        selectOldBenefit = isOldBenefit
    }

    /**
     * 设置可见性
     */
    fun setVisibleZone(isVisible: Boolean) {
        // Nothing happens until saveVisibilityTag has run. The view is hidden, and every selection
        // cleared, when it was saved as not visible or the caller asks to hide it.
        tag?.let {
            var visibility = if (!(it as Boolean) || !isVisible) {
                resetWithMemberCut(false)
                View.GONE
            } else View.VISIBLE
            setVisibility(visibility)
        }
    }

    /**
     * 选择权益卡
     */
    fun selectBenefitCard(
        ticketCouponModelList: List<BenefitCardModel>, benefitInfo: TicketCouponModel?,
        benefitCardIndex: Int
    ) {
        // An existing benefit is used as is. One without a code is replaced by a generated coupon
        // named after the card.
        var benefitInfoTemp = benefitInfo
        // The index and the old-benefit flag are stored only once the mutex confirmation is
        // accepted.
        var isOldBenefit = false
        benefitInfoTemp?.let {
            // 无优惠码时为旧权益
            if (it.couponCode.isNullOrEmpty()) {
                // benefitCardIndex must be valid in the list. The card name becomes the shown
                // type, and the student coupon from the price data becomes the code.
                val code = ticketCouponModelList[benefitCardIndex].CARDNAME?.toString() ?: "" // 采用旧权益
                benefitInfoTemp = TicketCouponModel(
                    couponCode = activity.priceModel?.studentCoupon,
                    couponUserLimitDesc = context.getString(R.string.once_a_time),
                    couponType = code,
                )
                isOldBenefit = true
            }
            // The index, the old-benefit flag and the selection are stored only after the mutex
            // check passes.
            checkMutexThen(SelectionType.BENEFIT) {
                this.selectBenefitIndex = benefitCardIndex
                this.selectOldBenefit = isOldBenefit
                setBenefitSelection(ticketCouponModelList, benefitInfoTemp!!)
            }
        } ?: run {
            // A null benefit is a deselect. The index is still stored, and the state is cleared
            // only if a benefit was chosen.
            this.selectBenefitIndex = benefitCardIndex
            this.selectOldBenefit = false
            if (hasBenefitSelected()) {
                selectionType = SelectionType.NONE
                clearBenefitSelection()
                activity.refreshPayAmount()
            }
        }
    }

    /**
     * 显示附加权益套餐券选项
     */
    fun showBenefitLayout() {
        // Swaps the coupon row for the benefit row. The mileage row is also hidden, and its tag
        // remembers that.
        binding().rlCardBenefit.visibility = View.VISIBLE
        binding().rlCouponChose.visibility = View.GONE
        setMileageVisible(false)
    }

    /**
     * 切换选中图标
     * @param textView TextView 需要更改图标的View
     * @param isChecked Boolean 是否是选中状态
     */
    fun setCheckIcon(textView: TextView, isChecked: Boolean) {
        // The Boolean tag written here is the check state that isMemberCutChecked,
        // setMemberCutData and the other rows read back.
        val checkIcon = if (isChecked) {
            textView.tag = true
            R.drawable.icon_echeckbox_checked
        } else {
            textView.tag = false
            R.drawable.icon_echeckbox_normal
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(checkIcon, 0, 0, 0)
    }

    /**
     * 枚举类型选择
     */
    enum class SelectionType {
        /**
         * 折扣券
         */
        COUPON,

        /**
         * 附加权益
         */
        BENEFIT,

        /**
         * 里程兑换
         */
        MILEAGE_EXCHANGE_MONEY,

        /**
         * 优惠码
         */
        COUPON_CODE,

        /**
         * 无
         */
        NONE
    }
}
