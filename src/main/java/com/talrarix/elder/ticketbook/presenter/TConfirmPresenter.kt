/*
 * Backs the ticket booking confirmation screen. It reads the booking model from the attach bundle,
 * turns it into an order parameter map, and uses that map or caller-supplied maps for the price,
 * coupon, pre-order tip and order submission requests. Each response is reported back to
 * TConfirmView, with requests scoped to the view through subscribeWithAutoDispose. onViewAttached
 * must run before orderParams or queryPrice is used, since both read the booking model it assigns.
 */
package com.talrarix.elder.ticketbook.presenter

import android.os.Bundle
import app.common.UserSession
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.ticketbook.TFlightEModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketECabinModel
import com.talrarix.elder.common.model.ticketbook.TicketFlightSegEModel
import com.talrarix.elder.common.model.ticketbook.TicketPriceEModel
import com.talrarix.elder.common.model.unity.EDialogTipModel
import views.TConfirmView
import rxutil.subscribeWithAutoDispose

class TConfirmPresenter : BasePresenter<TConfirmView>(), TConfirmContract.Presenter {
    /**
     * Assigned only in onViewAttached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTicketBookModel: TicketEBookModel
        private set
    /**
     * Stays null until queryPrice gets a successful response, then holds that response's
     * CountPrice.
     */
    var priceModel: TicketPriceEModel? = null
        private set
    var stepIndex: Int = 0

    override fun onViewAttached(bundle: Bundle?) {
        val obj: Any? = bundle?.getSerializable("flightInfo")
        // The non-null cast throws if the bundle is null or holds no TicketEBookModel under
        // "flightInfo".
        mTicketBookModel = obj as TicketEBookModel
    }

    /**
     * The getter builds a new map on every access, so each read carries a fresh timestamp and
     * reflects the booking model's current state.
     */
    val orderParams: MutableMap<String, Any?>
        /**
         * 构建订单器公共参数
         *
         * @return 订单参数
         */
        get() {
            val paramsMap: MutableMap<String, Any?> = HashMap<String, Any?>()
            //是否国际航班
            val flag = if (mTicketBookModel.isOver()) "1" else "0"
            // Index 0 is the outbound leg and index 1 the return leg; both return values are taken
            // only when there are at least two cabin models.
            val flightCabinModels = mTicketBookModel.cabinModels
            val flightInfoModels = mTicketBookModel.flightInfoModels
            //去程舱位
            val goFC: TicketECabinModel = flightCabinModels[0]
            //返程舱位
            val backFC: TicketECabinModel? =
                if (flightCabinModels.size >= 2) flightCabinModels.get(1) else null
            //返程航班
            val backFI: TFlightEModel? =
                if (flightCabinModels.size >= 2) flightInfoModels.get(1) else null
            val nextCanbinMap = mTicketBookModel.nextCanbinMap
            // The route uses the outbound segments' first departure and last arrival, so segments
            // A→B and B→C give A-C.
            val slList = flightInfoModels[0]!!.flightSegmentList
            //第一段航班
            val firstSL = slList!!.get(0)
            //最后一段航班
            val lastSL = slList.get(slList.size - 1)
            paramsMap.put("memberNumber", UserSession.getZiYinNo())
            paramsMap.put("iszj", goFC.iszj?.toString() ?: "")
            paramsMap.put("moreZjDesc", goFC.moreZjDesc?.toString() ?: "")
            if (backFC != null) {
                // On a round trip, the return cabin's moreZjDesc replaces the outbound one written
                // just above.
                paramsMap.put("moreZjDesc", backFC.moreZjDesc?.toString() ?: "")
                paramsMap.put("back_zj", backFC.iszj?.toString() ?: "")
            } else {
                paramsMap.put("back_zj", "")
            }
            val DpAdd = firstSL.flightDep
            var ArrAdd = lastSL.flightArr
            paramsMap.put("flag", flag)
            // A one-way booking sends the outbound search id and index. With no nextCanbinMap it
            // sets upsellFlag "1". Otherwise it sets "0" and adds the selected and next cabin ids,
            // prices and upsell index.
            if (mTicketBookModel.isSingle) {
                paramsMap.put("goBackFlag", "0")
                paramsMap.put("searchId", mTicketBookModel.goSearchId)
                paramsMap.put("flyBindingShopingId", "")
                paramsMap.put("index", mTicketBookModel.goIndex)
                if (nextCanbinMap == null) {
                    paramsMap.put("upsellFlag", "1")
                } else {
                    paramsMap.put("upsellFlag", "0")
                    paramsMap.put("selectedCabin", goFC.ffcabinId)
                    paramsMap.put("selectedPrice", goFC.price)
                    paramsMap.put("nextCabin", nextCanbinMap.ffcabinId)
                    paramsMap.put("nextPrice", nextCanbinMap.price)
                    paramsMap.put("upsellIndex", nextCanbinMap.index)
                }
                if (slList.size >= 2) {
                    //中转航班显示最后一段目的地
                    ArrAdd = slList.get(slList.size - 1).flightArr
                }
            } else {
                // A round trip sends the return search id and index, plus the return cabin's index
                // as backindex, and always sets upsellFlag "1".
                paramsMap.put("goBackFlag", "1")
                paramsMap.put("searchId", mTicketBookModel.backSearchId)
                paramsMap.put("flyBindingShopingId", "")
                paramsMap.put("index", mTicketBookModel.backIndex)
                paramsMap.put("backindex", backFC?.index)
                paramsMap.put("upsellFlag", "1")
                paramsMap.put("isgap", "0")
            }
            // Taken from the last cabin model, which is the return cabin on a round trip.
            paramsMap.put("classDesc", flightCabinModels.get(flightCabinModels.size - 1).classDesc)
            paramsMap.put("timestamp", System.currentTimeMillis().toString())
            // For example, outbound A-C with return segments C→B and B→A gives "go:A-C,back:C-A".
            // The back part is added only when the return leg has segments, and a missing return
            // endpoint becomes an empty string.
            var userTravels = "go:$DpAdd-$ArrAdd"
            if (backFI != null) {
                val backSLList: List<TicketFlightSegEModel>? = backFI.flightSegmentList
                if (backSLList != null && !backSLList.isEmpty()) {
                    val backSLFirst = backSLList.get(0)
                    val backSLLast = backSLList.get(backSLList.size - 1)
                    val backDp = backSLFirst.flightDep?.toString() ?: ""
                    val backAr = backSLLast.flightArr?.toString() ?: ""
                    userTravels += ",back:$backDp-$backAr"
                }
            }
            paramsMap.put("userTravels", userTravels)
            paramsMap.put("airRedeemQual", UserSession.getAirRedeemQual())
            // Adult, child and infant passenger counts come from the booking model.
            paramsMap.put("adt", mTicketBookModel.qryAdtNumber())
            paramsMap.put("cnn", mTicketBookModel.qryCnnNumber())
            paramsMap.put("inf", mTicketBookModel.qryInfNumber())
            paramsMap.put("onlyAdult", "1")
            return paramsMap
        }

    /**
     * 价格查询
     */
    fun queryPrice() {
        // Reads orderParams afresh here, so the request reflects the booking model at call time.
        ElderApiService.queryPriceTotal(orderParams).subscribeWithAutoDispose(getView()) {
            val code = it.code?.toString() ?: ""
            // Only the code string "00000000" counts as success; a missing code becomes "" and is
            // treated as a failure.
            if ("00000000" == code) {
                this.priceModel = it.CountPrice
                getView().onPriceLoaded(this.priceModel!!) //获取到价格就回调
            } else {
                val msg = it.msg?.toString() ?: ""
                // A null msg is passed on as an empty string.
                getView().onPriceFailed(code, msg)
            }
        }
    }

    /**
     * 查询可用的优惠券列表
     *
     * @param mapInfo 请求参数
     */
    fun queryCoupon(mapInfo: MutableMap<String, Any?>, isSingle: Boolean) {
        ElderApiService.getECouponList(mapInfo).subscribeWithAutoDispose(getView()) {
            // The response is passed on unchanged, and isSingle is echoed back so the view knows
            // which trip type the list belongs to.
            getView().onCouponsLoaded(it, isSingle)
        }
    }

    /**
     * 下单前处理特殊提示
     */
    fun fetchTipsDialog(
        mapInfo: MutableMap<String, Any?>, validCode: String, password: String,
    ) {
        ElderApiService.dealString(mapInfo).subscribeWithAutoDispose(getView()) {
            val content: List<String>? = it.content
            val format: List<String>? = it.format
            val tipList: MutableList<EDialogTipModel> = ArrayList<EDialogTipModel>()
            // Tips are built only when both lists are non-empty. Otherwise the dialog is still
            // shown with an empty list.
            if (content != null && !content.isEmpty() && format != null && !format.isEmpty()) {
                //类型和文本需要一一对应
                for (index in content.indices) {
                    // Pairs each content entry with the format entry at the same position.
                    tipList.add(EDialogTipModel(content.get(index), format.get(index)))
                }
            }

            // validCode and password are passed through untouched for the view to use after the
            // dialog.
            getView().showTipsDialog(tipList, validCode, password)
        }
    }

    /**
     * 提交订单
     */
    fun submitOrder(mapInfo: MutableMap<String, Any?>) {
        ElderApiService.subTicketOrder(mapInfo).subscribeWithAutoDispose(getView()) {
            val code = it.code?.toString() ?: ""
            // Both outcomes hand the whole response to the view; only the "00000000" code routes
            // it to onOrderSubmitted.
            if ("00000000" == code) {
                getView().onOrderSubmitted(it)
            } else {
                getView().onOrderFailed(it)
            }
        }
    }
}
