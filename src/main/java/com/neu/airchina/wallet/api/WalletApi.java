package com.neu.airchina.wallet.api;

import android.content.Context;
import android.os.Handler;

import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.model.brvah.BindCardListBean;

import app.api.ServiceApi;
import app.error.ApiException;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 钱包接口: the wallet requests of the pay and wallet pages, sent as the app declares them in
 * ServiceApi. Each reply goes to the caller's handler: successWhat with the value the page reads
 * (a map, a list or a web address), failWhat with the server's message (null when it gave none,
 * so the page shows its own busy text). A failWhat below 0 drops failures.
 */
public class WalletApi {

    /** Reads the value a page needs out of a successful reply. */
    private interface Reader {
        Object read(JSONObject resp);
    }

    /** The whole reply as a map. */
    private static final Reader MAP = new Reader() {
        @Override
        public Object read(JSONObject resp) {
            return JsonUtils.toMap(resp.toString());
        }
    };

    /** The address of the web page the reply names. */
    private static final Reader REDIRECT_URL = new Reader() {
        @Override
        public Object read(JSONObject resp) {
            return resp.optString("redirectUrl");
        }
    };

    /** The reply's cards as a list of maps. */
    private static final Reader CARD_LIST = new Reader() {
        @Override
        public Object read(JSONObject resp) {
            return JsonUtils.parseList(resp.optString("cardList", "[]"));
        }
    };

    // 钱包首页信息
    public static void queryWalletInfo(Context context, Handler handler, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryWalletAccountInfos(withUser(new ConcurrentHashMap<String, Object>())),
                MAP, successWhat, failWhat);
    }

    // 开通钱包: the address of the opening page
    public static void openWallet(Context context, Handler handler, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().authUser(withUser(new ConcurrentHashMap<String, Object>())),
                REDIRECT_URL, successWhat, failWhat);
    }

    // 里程汇总 (mileage, sign state, coupons, unpaid orders) of the signed-in member
    public static void queryMileageCard(Context context, Handler handler, int successWhat, int failWhat) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("MemberId", userInfo.getmId() != null ? userInfo.getmId() : "");
        params.put("UserId", userInfo.getUserId() != null ? userInfo.getUserId() : "");
        send(handler, ServiceApi.getInstance().callProcedure("ACAccount", "qryMileageSummary", params),
                MAP, successWhat, failWhat);
    }

    // 绑卡: the address of the bind-card page
    public static void bindCard(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().bindUserCard(withUser(params)), REDIRECT_URL, successWhat, failWhat);
    }

    // 已绑银行卡列表 (maps)
    public static void queryBankCards(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().getUserCardList(withUser(params)), CARD_LIST, successWhat, failWhat);
    }

    // 已绑银行卡列表 (beans)
    public static void queryBindCardList(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().getUserCardList(withUser(params)), new Reader() {
            @Override
            public Object read(JSONObject resp) {
                return JsonUtils.parseList(resp.optString("cardList", "[]"), BindCardListBean.class);
            }
        }, successWhat, failWhat);
    }

    // 支付方式: wallet, credit and bound cards for an order
    public static void loadPayGroupInfo(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryPaymentModeInfos(withUser(params)), MAP, successWhat, failWhat);
    }

    // 信用付开通信息 (name, ID, phone and cards of the wallet user)
    public static void queryCreditCards(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryWalletRegisterUser(withUser(params)), MAP, successWhat, failWhat);
    }

    /**
     * As queryCreditCards; the reply also carries ifOpenCreditPay, the state the page had, for the
     * opening page.
     */
    public static void queryCreditPay(Context context, Handler handler, Map<String, Object> params,
            final String ifOpenCreditPay, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryWalletRegisterUser(withUser(params)), new Reader() {
            @Override
            public Object read(JSONObject resp) {
                Map<String, Object> reply = JsonUtils.toMap(resp.toString());
                reply.put("ifOpenCreditPay", ifOpenCreditPay == null ? "" : ifOpenCreditPay);
                return reply;
            }
        }, successWhat, failWhat);
    }

    public static void queryCreditPayStatus(Context context, Handler handler, Map<String, Object> params,
            String ifOpenCreditPay, int successWhat, int failWhat) {
        queryCreditPay(context, handler, params, ifOpenCreditPay, successWhat, failWhat);
    }

    // 开通信用付
    public static void openCreditPay(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doRegisterCredit(withUser(params)), MAP, successWhat, failWhat);
    }

    // 开启/关闭信用付 (status "open" / "close")
    public static void updateCreditStatus(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doSetStatus(withUser(params)), MAP, successWhat, failWhat);
    }

    // 隐藏/显示余额: the reply is the ifHidden flag now set
    public static void setBalanceHidden(Context context, Handler handler, final Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doSetStatus(withUser(params)), new Reader() {
            @Override
            public Object read(JSONObject resp) {
                Object ifHidden = params.get("ifHidden");
                return resp.optString("ifHidden", ifHidden == null ? "" : ifHidden.toString());
            }
        }, successWhat, failWhat);
    }

    // 信用付账户
    public static void queryCreditAccount(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryUserCredit(withUser(params)), MAP, successWhat, failWhat);
    }

    // 还款银行卡
    public static void queryRepaymentCards(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryCreditRepaymentBank(withUser(params)), MAP, successWhat, failWhat);
    }

    // 提额页面地址
    public static void getOutAccountUrl(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().upcreditUser(withUser(params)), new Reader() {
            @Override
            public Object read(JSONObject resp) {
                return resp.optString("upCerditUrl");
            }
        }, successWhat, failWhat);
    }

    // 信用付账单 (resultInfos)
    public static void queryCreditOrderList(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryV60RepaymentDetail(withUser(params)), MAP, successWhat, failWhat);
    }

    public static void queryBillDetail(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        queryCreditOrderList(context, handler, params, successWhat, failWhat);
    }

    // 还款页面地址
    public static void requestRepayment(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doRepayment(withUser(params)), REDIRECT_URL, successWhat, failWhat);
    }

    // 开启/关闭自动还款页面地址
    public static void setAutoRefund(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doSetAutoRepayment(withUser(params)), REDIRECT_URL, successWhat, failWhat);
    }

    // 取消自动还款 (type "2")
    public static void updateRefundCard(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doSetAutoRepayment(withUser(params)), MAP, successWhat, failWhat);
    }

    // 充值 (redirectUrl, requestNo)
    public static void recharge(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doRecharge(withUser(params)), MAP, successWhat, failWhat);
    }

    // 提现 (redirectUrl, requestNo)
    public static void withdraw(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().withdraw(withUser(params)), MAP, successWhat, failWhat);
    }

    // 修改钱包密码页面地址
    public static void requestPasswordUpdateUrl(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().getPswdResetUrl(withUser(params)), REDIRECT_URL, successWhat, failWhat);
    }

    // 验证密码 (tokenBizType), the reply with the page address
    public static void requestBizToken(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doPswdVerifyUrl(withUser(params)), MAP, successWhat, failWhat);
    }

    // 解绑银行卡
    public static void unbindCard(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().unbindCard(withUser(params)), MAP, successWhat, failWhat);
    }

    // 交易明细: the entries of every month of the reply, in order
    public static void getBusinessList(Context context, Handler handler, Map<String, Object> params, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryNewAccountDetail(withUser(params)), new Reader() {
            @Override
            public Object read(JSONObject resp) {
                List<Map<String, Object>> list = new ArrayList<>();
                JSONArray months = resp.optJSONArray("resultInfos");
                for (int i = 0; months != null && i < months.length(); i++) {
                    JSONObject month = months.optJSONObject(i);
                    JSONArray entries = month == null ? null : month.optJSONArray("accountInfos");
                    if (entries != null) {
                        list.addAll(JsonUtils.parseList(entries.toString()));
                    }
                }
                return list;
            }
        }, successWhat, failWhat);
    }

    /**
     * 交易详情: the reply's orderDetails. With a list row, its createDate replaces the detail's and
     * its successDate fills the detail's when that is blank.
     */
    public static void queryBusinessDetail(Context context, Handler handler, Map<String, Object> params,
            final Map<String, Object> listRow, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryWalletOrderDetail(withUser(params)), new Reader() {
            @Override
            public Object read(JSONObject resp) {
                Map<String, Object> detail = JsonUtils.toMap(resp.optString("orderDetails", "{}"));
                if (listRow != null) {
                    detail.put("createDate", listRow.get("createDate") == null ? "" : String.valueOf(listRow.get("createDate")));
                    Object successDate = detail.get("successDate");
                    if (successDate == null || successDate.toString().trim().length() == 0) {
                        detail.put("successDate", listRow.get("successDate") == null ? "" : String.valueOf(listRow.get("successDate")));
                    }
                }
                return detail;
            }
        }, successWhat, failWhat);
    }

    public static void getBusinessDetail(Context context, Handler handler, Map<String, Object> params,
            Map<String, Object> listRow, int successWhat, int failWhat) {
        queryBusinessDetail(context, handler, params, listRow, successWhat, failWhat);
    }

    /** The signed-in user's id goes with every wallet request, as the app's wallet pages send it. */
    private static Map<String, Object> withUser(Map<String, Object> params) {
        String userId = UserSession.getUserId();
        if (!params.containsKey("userId") && userId != null) {
            params.put("userId", userId);
        }
        return params;
    }

    private static void send(final Handler handler, Flowable<JSONObject> request, final Reader reader,
            final int successWhat, final int failWhat) {
        request.compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject resp) {
                        handler.obtainMessage(successWhat, reader.read(resp)).sendToTarget();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (failWhat < 0) {
                            return;
                        }
                        // Only a message of the server itself is shown; a network fault or a
                        // reply without code leaves it to the page's busy text.
                        String message = null;
                        if (error instanceof ApiException && error.getMessage() != null
                                && !error.getMessage().startsWith("resp_")) {
                            message = error.getMessage();
                        }
                        handler.obtainMessage(failWhat, message).sendToTarget();
                    }
                });
    }
}
