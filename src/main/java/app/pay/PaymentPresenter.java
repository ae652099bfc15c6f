/*
 * Drives a payment screen. Each public method starts one service request, passes it through the
 * response and flowable transformers, registers it with addSubscription, and hands the parsed JSON
 * to a PaymentView method. payByOrder is the central path: it passes the order-list reply and the
 * payNum amount to handleOrderList. That method sorts the orders and converts each one to a
 * PaymentModel. For QPAY orders it also appends wallet balance, credit, installment, bound card
 * and prepaid items, and the whole flat list goes to the view as one PayTypeModel.
 */
package app.pay;

import app.api.ServiceApi;
import app.booking3.PayUtil;
import app.common.PaymentCache;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.pay.view.PaymentView;
import app.passenger.PaymentTypes;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;
import comparators.PayOrderIdComparator;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.talrarix.base.model.pay.PayBankModel;
import com.talrarix.base.model.pay.PayRequestBusModel;
import com.talrarix.base.model.pay.PayResponseModel;
import com.talrarix.base.model.pay.PayTypeModel;
import com.talrarix.base.model.pay.PaymentModel;
import com.talrarix.base.model.pay.WalletBankModel;
import com.talrarix.base.model.pay.WalletCreditItemModel;
import com.talrarix.base.model.pay.WalletCreditPayModel;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.wallet.WalletCreditPayOpenModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PaymentPresenter extends
        BasePresenter2<PaymentView> {

    public PaymentPresenter() {
        // Registers onPayRequest as the handler for PayRequestBusModel data when the presenter is
        // created.
        requestData(PayRequestBusModel.class, PaymentPresenter.this::onPayRequest);
    }

    /**
     * 1、封装支付方式列表的数据源
     */
    private void handleOrderList(JSONObject jsonObject, String paymentPrice) {
        //支付页倒计时时间
        long remainingTime = jsonObject.optLong("remainingTime");
        //是否不限时标志
        String flag = jsonObject.optString("noTimeLimitFlag");
        //获取各个订单的支付账户信息
        List<PayResponseModel> list = JsonUtils.parseArrayList(jsonObject.optString("orderList"), PayResponseModel.class);
        //订单排序
        Collections.sort(list, new PayOrderIdComparator());
        // One flat list holds each order's converted model, followed directly by that order's QPAY
        // wallet items; the view receives them in insertion order.
        List<PaymentModel> paymentModelList = new ArrayList<>();
        //遍历某个订单支付信息，在将组装集合传递到页面上
        for (int i = 0; i < list.size(); i++) {
            //某个订单的支付账户信息
            PayResponseModel responseModel = list.get(i);
            //非N的支付标志统一置为Y
            if (!"N".equals(StringUtils2.toSafeString(responseModel.PAY_FLAG))) {
                // Only "N" is kept, so for example "X" becomes "Y"; this runs before
                // toPaymentModel, so the converted model carries the normalized flag.
                responseModel.PAY_FLAG = "Y";
            }
            //获取某个订单的所有支付款项明细
            paymentModelList.add(toPaymentModel(responseModel));
            //判断某个订单的支付方式是否为QPAY
            if (PayUtil.isQPayType(StringUtils2.toSafeString(responseModel.PAY_ID))) {
                //缓存该订单的账户ID
                PaymentCache.obtainInstance().setPayUrl(StringUtils2.toSafeString(responseModel.accountId));
                //获取某个订单下的钱包支付以及其子项数据集合
                List<PayResponseModel.AirWalletInfosBean> walletInfo = responseModel.airWalletInfos;
                //获取信用卡是否开通标志
                String ifOpenCreditPay = StringUtils2.toSafeString(responseModel.ifOpenCreditPay);
                // Wallet items are added only when the QPAY order has wallet entries. Each entry
                // matches at most one branch, and codes that match none are skipped. The payment
                // cache is set once per QPAY order, so it ends up holding the last such order's
                // accountId.
                if (walletInfo != null && walletInfo.size() >= 1) {
                    for (PayResponseModel.AirWalletInfosBean item : walletInfo) {
                        String code = item.paymentCode;
                        //钱包余额支付
                        if (PaymentTypes.isBalance(code)) {
                            addWalletPayment(responseModel, item, paymentModelList);
                        }
                        //信用卡支付，获取信用卡相关的数据
                        else if (PaymentTypes.isCredit(code)) {
                            // The order's accountId and the requested amount go along, so
                            // installment rows can depend on whether available credit covers
                            // paymentPrice.
                            addCreditPayment(paymentModelList, item, ifOpenCreditPay, responseModel.accountId, paymentPrice);
                        }
                        //已绑卡支付
                        else if (PaymentTypes.isBindCard(code)) {
                            addBindCardPayment(responseModel, item, paymentModelList);
                        }
                        //预付卡可用余额支付
                        else if (PaymentTypes.isPrepaidCard(code)) {
                            addTotalBalancePayment(responseModel.accountId, item, paymentModelList);
                        }
                    }
                }
            }
        }
        // Runs once, after every order has been processed, with the countdown and no-time-limit
        // flag read at the start.
        view.showPayTypes(new PayTypeModel(remainingTime, flag, paymentModelList));
    }

    /**
     * 1、组装钱包余额支付
     **/
    private void addWalletPayment(PayResponseModel responseModel, PayResponseModel.AirWalletInfosBean walletInfosBean, List<PaymentModel> paymentModelList) {
        // The order supplies PAY_ID and accountId, and the wallet entry supplies the code and
        // balance info; no other field is set here.
        PaymentModel walletPayModel = new PaymentModel();
        walletPayModel.PAY_ID = responseModel.PAY_ID;
        walletPayModel.accountId = responseModel.accountId;
        walletPayModel.paymentCode = walletInfosBean.paymentCode;
        walletPayModel.userBalanceModel = walletInfosBean.userBalanceInfo;
        paymentModelList.add(walletPayModel);
    }

    /**
     * 1、组装已绑卡支付
     */
    private void addBindCardPayment(PayResponseModel responseModel, PayResponseModel.AirWalletInfosBean airWalletInfosBean, List<PaymentModel> paymentModelList) {
        PaymentModel bindCardPayModel = new PaymentModel();
        bindCardPayModel.PAY_ID = responseModel.PAY_ID;
        bindCardPayModel.paymentCode = airWalletInfosBean.paymentCode;
        // Each bound card gets the order's accountId written into it, which changes the wallet
        // entry's own card objects before they are attached. An empty list leaves
        // bindCardModelList unset, and the model itself gets no accountId.
        if (ListUtils.isNotEmpty(airWalletInfosBean.bindCardList)) {
            for (WalletBankModel bankModel : airWalletInfosBean.bindCardList) {
                bankModel.accountId = responseModel.accountId;
            }
            bindCardPayModel.bindCardModelList = airWalletInfosBean.bindCardList;
        }
        paymentModelList.add(bindCardPayModel);
    }

    /**
     * 1、组装信用卡支付
     */
    private PaymentModel.CreditPayModel addCreditPayment(List<PaymentModel> paymentModelList, PayResponseModel.AirWalletInfosBean walletInfosBean, String ifOpenCreditPay, String accountId, String paymentPrice) {
        PaymentModel creditPayModel = new PaymentModel();
        PaymentModel.CreditPayModel creditPayModel1 = new PaymentModel.CreditPayModel();
        //信用卡支付信息-信用卡可用额度
        WalletCreditPayModel creditPayModel2 = walletInfosBean.creditPayInfo;
        // Only the available amount, request number and credit line amount are copied into the
        // nested credit model.
        creditPayModel1.creditAvailableAmount = creditPayModel2.creditAvailableAmount;
        //请求号
        creditPayModel1.requestNo = creditPayModel2.requestNo;
        //信用卡总额度
        creditPayModel1.creditLineAmount = creditPayModel2.creditLineAmount;
        //信用卡支付项
        creditPayModel.PAY_ID = "QPAY";
        // PAY_ID and code are fixed to "QPAY" and "CREDIT" rather than taken from the wallet
        // entry.
        creditPayModel.paymentCode = "CREDIT";
        creditPayModel.creditPayModel = creditPayModel1;
        //是否开通信用卡支付
        creditPayModel.ifOpenCreditPay = ifOpenCreditPay;
        creditPayModel.accountId = accountId;
        // The credit summary row is always added; the checks below only decide whether installment
        // rows follow it.
        paymentModelList.add(creditPayModel);

        //只有开通了信用卡支付，并且信用卡的可用额度足以支付订单的时候才加入账单分期项
        if ("1".equals(ifOpenCreditPay)) {
            // The available amount goes through toDisplayNumber before BigDecimal parsing. For
            // example, available 500 against paymentPrice 480 gives compareTo 1 and installments
            // are added, equal amounts also qualify, and 480 against 500 adds none. A non-numeric
            // string makes the BigDecimal constructor throw NumberFormatException.
            String coinVal = StringUtils2.toDisplayNumber(creditPayModel.creditPayModel.creditAvailableAmount);
            if (new BigDecimal(coinVal).compareTo(new BigDecimal(paymentPrice)) >= 0) {
                //获取信用卡支付项的账单信息
                List<WalletCreditItemModel> creditItemModelList = creditPayModel2.periodDetail;
                if (ListUtils.isNotEmpty(creditItemModelList)) {
                    //循环账单数据项，组装账单支付的项
                    for (int j = 0; j < creditItemModelList.size(); j++) {
                        WalletCreditItemModel creditItemModel = creditItemModelList.get(j);
                        PaymentModel paymentModel = new PaymentModel();
                        paymentModel.PAY_ID = "QPAY";
                        //账单支付项
                        paymentModel.paymentCode = "CREDIT";
                        paymentModel.walletCreditItemModel = creditItemModel;
                        //偶数下标的账单支付项位于每行第一个位置
                        if (j % 2 == 0) {
                            paymentModel.isColFirstPosition = true;
                        }
                        paymentModelList.add(paymentModel);
                    }
                }
            }
        }
        // Returns the nested credit model, not the PaymentModel added to the list.
        return creditPayModel1;
    }

    /**
     * 1、组装预付卡未用余额支付
     */
    private void addTotalBalancePayment(String accountId, PayResponseModel.AirWalletInfosBean walletInfosBean, List<PaymentModel> paymentModelList) {
        PaymentModel paymentModel = new PaymentModel();
        //充值卡支付
        paymentModel.PAY_ID = "QPAY";
        // Prepaid entries carry the total available balance and the entry's own payment list under
        // the fixed PAY_ID "QPAY".
        paymentModel.totalAvailableBalance = walletInfosBean.totalAvailableBalance;
        paymentModel.paymentCode = walletInfosBean.paymentCode;
        paymentModel.accountId = accountId;
        paymentModel.paymentList = walletInfosBean.paymentList;
        paymentModelList.add(paymentModel);
    }

    private PaymentModel toPaymentModel(PayResponseModel responseModel) {
        // Converts by serializing the response to JSON and parsing that JSON as a PaymentModel.
        String json = JsonUtils.toJsonString(responseModel);
        return JsonUtils.parseObject(json, PaymentModel.class);
    }

    private Map<String, Object> buildUserParams() {
        Map<String, Object> map = new HashMap<>();
        // The authentication parameters hold only the current session's user id.
        map.put("userId", UserSession.getUserId());
        return map;
    }

    private void onPayRequest(PayRequestBusModel busModel) throws Exception {
        // The attachment check keeps an event that arrives without an attached view from reaching
        // it.
        if (isViewAttached()) {
            view.hideLoading3();
        }
    }

    private void showError(String error) {
        // Used as the toast callback in payByOrder, so error text for the order query goes to the
        // view's error display.
        view.showErrorMessage(error);
    }

    /**
     * 用户认证，成功后把跳转地址交给页面
     */
    public void requestPay() {
        addSubscription(ServiceApi.getInstance().authUser(buildUserParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, PromptType.DIALOG) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The redirectUrl from the authentication reply goes to showPayFailure.
                        view.showPayFailure(jsonObject.optString("redirectUrl"));
                    }
                }));
    }

    /**
     * 绑定银行卡
     */
    public void requestPayUrl(Map<String, Object> map) {
        // The caller's map is sent as given, and only redirectUrl from the reply reaches the view.
        addSubscription(ServiceApi.getInstance().bindUserCard(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.showPayMessage(jsonObject.optString("redirectUrl"));
                    }
                }));
    }

    public void requestOrderInfo(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().payByNetBank(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, "JPYDKEY44") {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        final String orderInfo = jsonObject.optString("orderInfo");
                        // The bank type comes from the request map captured by the observer and is
                        // paired with orderInfo from the reply.
                        String bankType = StringUtils2.toSafeString(params.get("banktype"));
                        view.showPayDetail(orderInfo, bankType);
                    }
                }));
    }

    /**
     * 加载银行列表
     *
     * @param param   参数
     * @param payType 支付类型
     */
    public void loadBanks(Map<String, Object> param, String payType) {
        addSubscription(ServiceApi.getInstance().qryBankCards(param)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        ArrayList<PayBankModel> payBankList = JsonUtils.parseArrayList(jsonObject.optString("banks"), PayBankModel.class);
                        // Types accepted by PayUtil.isCybsType get showPayBanks with the list
                        // alone; any other type gets showBankList with the type.
                        if (PayUtil.isCybsType(payType)) {
                            view.showPayBanks(payBankList);
                        } else {
                            view.showBankList(payBankList, payType);
                        }
                    }
                }));
    }

    /**
     * 查询支付方式列表
     */
    public void payByOrder(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryPaymentModeInfos(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, PromptType.DIALOG_FINISH) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // payNum from the request becomes the amount compared with available
                        // credit in addCreditPayment, so it must be numeric whenever a QPAY order
                        // has credit pay open.
                        String paymentPrice = StringUtils2.toSafeString(params.get("payNum"));
                        handleOrderList(jsonObject, paymentPrice);
                    }
                })
                .setToastCallback(this::showError));
    }

    public void openCreditPay(Map<String, Object> params, String ifOpenCreditPay) {
        addSubscription(ServiceApi.getInstance().queryWalletRegisterUser(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject json) {
                        WalletCreditPayOpenModel model = JsonUtils.parseObject(json.toString(), WalletCreditPayOpenModel.class);
                        // The flag is written into the caller's own map, which the view then
                        // receives along with the parsed open model.
                        params.put("ifOpenCreditPay", ifOpenCreditPay);
                        view.showWalletPayResult(model, params);
                    }
                }));
    }

    public void loadBindCards(Map<String, Object> params, final PaymentModel paymentModel) {
        addSubscription(ServiceApi.getInstance().getUserCardList(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        final ArrayList<BusinessBankModel> bindCards = JsonUtils.parseArrayList(json.optString("cardList"), BusinessBankModel.class);
                        // paymentModel passes through unchanged, so the view can link the returned
                        // cards to the item that asked for them.
                        view.showBusinessBanks(bindCards, paymentModel);
                    }
                }));
    }
}
