/*
 * Describes one payment option and maps it to a list row type through getItemType from the adapter
 * library's MultiItemEntity. When PAY_ID passes PayUtil.isQPayType, an empty paymentCode marks the
 * wallet pay itself. A non-empty paymentCode marks a sub-option, whose row depends on which nested
 * model is attached.
 */
package com.talrarix.base.model.pay

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.booking3.PayUtil
import java.io.Serializable
import java.math.BigDecimal

class PaymentModel : MultiItemEntity {
	@JvmField
	var PAY_ID: String = ""

	/**
	 * 此次支付方式属于子支付方式的情况 需上传的PaymentCode字段(一组ID)
	 */
	@JvmField
	var paymentCode: String? = null
	@JvmField
	var accountId: String? = null
	private var MARKETING_MSG: String? = null
	var SUBTITLE: String? = null
	private var MARKETING_FLAG: String? = null
	var ORDER_ID: String? = null
	@JvmField
	var PAY_FLAG: String? = null //是否可以PAY
	var PAY_MAX_LIMIT = 0 //限额
	@JvmField
	var PAY_CHOOSE_FLAG: String? = null //是否选中
	@JvmField
	var PAY_TYPE: String? = null
	var PAY_COMMENT: String? = null
	@JvmField
	var PAY_TYPE_REMARK: String? = null
	var LANGUAGE_TYPE: String? = null
	var OTHER_INFO: String? = null
	@JvmField
	var IS_LASTPAY: String? = null
	@JvmField
	var IS_SHOW_MODEL = false

	/***
	 * 优先排列
	 */
	@JvmField
	var isColFirstPosition = false
	@JvmField
	var userBalanceModel: WalletBalanceModel? = null
	@JvmField
	var walletCreditItemModel: WalletCreditItemModel? = null
	@JvmField
	var bindCardModelList: List<WalletBankModel>? = null
	@JvmField
	var paymentList: MutableList<PayEcardModel>? = null
	@JvmField
	var creditPayModel: CreditPayModel? = null
	var defaultShowPayId: String? = null
	@JvmField
	var ifOpenWallet: String? = null
	@JvmField
	var ifOpenCreditPay: String? = null
	var ifBalanceSelect: String? = null
	var ifCreditSelect: String? = null
	@JvmField
	var totalAvailableBalance: String? = null


	fun getMARKETING_MSG(): String? {
		// Returns an empty string, not null, unless MARKETING_FLAG is exactly "Y".
		return if (MARKETING_FLAG == "Y") MARKETING_MSG else ""
	}

	fun isSelectedStatus(): Boolean {
		return PAY_CHOOSE_FLAG == "Y"
	}

	val isBalanceNoMoney: Boolean
		get() {
			val userModel = userBalanceModel
			// Throws if userBalanceModel or availableAmount is null or the amount is not decimal
			// text. Amounts such as "0.00" or "-5" count as no money.
			return BigDecimal(userModel?.availableAmount!!).compareTo(BigDecimal.ZERO) <= 0
		}

	/**
	 * Counterpart of isSelectWalletPay: the same PAY_ID check, but with a non-empty paymentCode.
	 */
	fun isWalletInPayType(): Boolean {
		//添加兜底逻辑 防止paymentCode为null
		//钱包或者钱包子支付钱包选中的情况
		return PayUtil.isQPayType(PAY_ID) && !paymentCode.isNullOrEmpty()
	}

	//是否是当前钱包 钱包付钱支付方式
	val isSelectWalletPay: Boolean
		get() = PayUtil.isQPayType(PAY_ID) && paymentCode.isNullOrEmpty()

	//1-余额 2-信用卡扣款 3-信用分期 4-绑定银行卡列表 5-不展示子项 6-支付列表
	override fun getItemType(): Int {
		// Checks run in order and the first attached model wins. For example, a shown sub-option
		// with both creditPayModel and bindCardModelList set yields 3. Hidden sub-options
		// (IS_SHOW_MODEL false) yield 5, and anything unmatched stays 0.
		var itemType = 0
	if (PayUtil.isQPayType(PAY_ID)){
		if (!paymentCode.isNullOrEmpty()){
			if (IS_SHOW_MODEL){
				if (userBalanceModel != null) {//余额
					itemType = 1;
				} else if (walletCreditItemModel != null) {//信用卡扣款
					itemType = 2;
				} else if (creditPayModel != null) {//信用分期
					itemType = 3;
				} else if (bindCardModelList?.isNotEmpty() == true) {
					itemType = 4;
				}else if (paymentList?.isNotEmpty() == true){
					itemType = 6;
				}
			}else{
				itemType = 5;
			}

		}
	}
		return itemType
	}

	class CreditPayModel : Serializable {
		@JvmField
		var creditLineAmount: String? = null
		@JvmField
		var creditAvailableAmount: String? = null
		@JvmField
		var requestNo: String? = null
	}
}
