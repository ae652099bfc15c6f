/*
 * Shows one service order's details, found by the registerNumber intent extra, and lets the user
 * pay, cancel, ask for a refund, or open the after-sales, logistics and info pages. initListener
 * reads the number and calls loadProductDetail. That method starts a background thread that sends
 * a getProductDetail request. Each reply listener parses the JSON and posts one message code to
 * handler, which updates views on the thread that created the activity and hides the loading
 * indicator. The parsed ProductModel in product is shared by the click handlers, goToPayment and
 * requestRefund, so those paths need a successful detail load first.
 */
package com.neu.airchina.serviceorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.mall.ShowLogisticsActivity;
import com.neu.talrarix.model.ProductModel;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.refund.RefundProductDetailsActivity;
import com.neu.airchina.ui.LampButton.LampButton;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Activity for one order. The lifecycle overrides at the end only wrap the base calls with tracing
 * hooks; all the order logic lives in the init methods, the three listeners and handler.
 */
@NBSInstrumented
public class ProductDetailsActivity extends BaseActivity {

	/**
	 * Order id taken from the launching intent. It is the only key sent with the cancel and detail
	 * requests, and it is passed to payment as orderId.
	 */
	private String registerNumber;
    /**
     * Indexed by the numeric registerStatus, so statuses 1 to 5 pick their own text. Any value
     * outside 0 to 5, for example 9, falls back to index 0.
     */
    private int[] statusTexts = {R.string.empty,R.string.pc_pay,R.string.have_to_pay,R.string.have_completed,R.string.predetermined_failure,R.string.canceled};
    /**
     * Stays null until detailListener parses a successful reply. It is written on the request
     * thread and read on the main thread after MSG_LOAD_DETAIL arrives.
     */
    private ProductModel product;

    /**
     * Message codes for handler. Each listener callback posts at most one of them for each reply,
     * and that message is what ends the loading indicator.
     */
    public static final int MSG_ERROR = 1;
	public static final int MSG_LOAD_DETAIL = 2;
	public static final int MSG_CANCEL_SUCCESS = 3;
	public static final int MSG_REFUND_SUCCESS = 4;
	public static final int MSG_REFUND_ERROR = 5;
	/**
	 * Posted by every onFailure, meaning the request itself failed, not that the server answered
	 * with a bad code.
	 */
	public static final int MSG_NO_NETWORK = 0;
    /**
     * Field for the tracing instrumentation; no method in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initView() {
        // The title and back area are taken from the base class's custom action bar view, not from
        // the content layout.
        View infoBar = actionBar.getCustomView();
        TextView titleText = infoBar.findViewById(R.id.tv_actionbar_title);
        titleText.setText(getResources().getString(R.string.order_detail_info));


        // The left area works as a back control: it is made visible, and a tap closes this screen.
        LinearLayout l = infoBar.findViewById(R.id.layout_actionbar_left);
        l.setVisibility(View.VISIBLE);
        l.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Enter and exit tracing calls wrap each click handler body. Any early return must
                // call onClickEventExit first, as the after-sales and logistics handlers do.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The content layout is set here. The findViewById calls in initData, handler and
        // loadProductDetail need this layout to be in place before they run.
        setContentView(R.layout.activity_layout_product_details);
        registerNumber = getIntent().getStringExtra("registerNumber");

        // Without an order number no request is made. A toast says the order number could not be
        // fetched, and the sections keep their layout defaults.
        if (StringUtils.isEmpty(registerNumber)) {
            ToastUtil.show(this, "获取订单编号失败", 0);
            return;
        }

        ((TextView) findViewById(R.id.tv_order_Number)).setText(registerNumber);

        //请求数据
        loadProductDetail();
    }

    @Override
    protected void initData() {
        // Cancel asks for confirmation first; only onConfirm sends the cancel request.
        findViewById(R.id.tv_product_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                DialogUtils.showConfirmDialog(context, getString(R.string.cancel_the_order), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        cancelOrder();
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Starts payment with isGoToHome false, so this screen stays on the back stack behind the
        // payment screen.
        findViewById(R.id.btn_checkin_checkin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                goToPayment(false);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Opens a web page in the in-app web view, with the title read from the page itself.
        findViewById(R.id.tv_product_show_gonglv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(ProductDetailsActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://m.carrier.example/ac/c/invoke/ydsyglTips@pg");
                intent.putExtra("getTitleFromWeb", true);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Same pattern for the info page. The handler makes this view visible only for statuses 2
        // to 5.
        findViewById(R.id.tv_product_show_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(ProductDetailsActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://m.carrier.example/ac/c/invoke/ydsygdTips@pg");
                intent.putExtra("getTitleFromWeb", true);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // The button's clickable state, set in handler from buttonInfo, picks the action. State 1
        // opens the refund detail, state 0 asks to confirm a new refund, and any other state does
        // nothing but close the tracing bracket.
        findViewById(R.id.lampbtn_refound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                switch(((LampButton) v).getLampButtonClickable()){
	                case 1:
		                //跳转退款详情页
		                Intent intent = new Intent(ProductDetailsActivity.this, RefundProductDetailsActivity.class);
		                intent.putExtra("registerNumber", registerNumber);
		                Bundle bundle = new Bundle();
		                HashMap<String, String> pro = new HashMap<>();
		                // The "" + prefix turns a null field into the text "null", so the map
		                // never holds a null value.
		                pro.put("title", "" + product.productTitle);
		                pro.put("desc", "" + product.productDetail);
		                // The image address is built from productCode. goToPayment and the refund
		                // success path build it the same way.
		                pro.put("url", "https://m.carrier.example/ac/assets/html/lyyj/img/natiion/" + product.productCode + ".png");
		                pro.put("time", product.productAcceptStartsDate + getResources().getString(R.string.to) + product.productAcceptEndsDate);
		                String iccid = product.iccid;
		                // An empty or "0" iccid means no card number yet, so the placeholder text
		                // for "none yet" is sent instead.
		                if (!StringUtils.isEmpty(iccid) && !"0".equals(iccid)) {
			                pro.put("iccid", iccid);
		                } else {
			                pro.put("iccid", "暂无");
		                }
		                // HashMap is Serializable, so the whole map travels as one extra under the
		                // key product.
		                bundle.putSerializable("product", pro);
		                intent.putExtras(bundle);
		                startActivity(intent);
		                break;
	                case 0:
		                // A cardShouldRefundFee of "0" picks the message saying only the data
		                // stops working; any other value picks the one that also names the SIM
		                // card. The total, card and product refund fees are passed as text for the
		                // dialog to show.
		                DialogUtils.showRefundConfirmDialog(ProductDetailsActivity.this, ("0".equals(product.cardShouldRefundFee) ? "提交退款申请后，流量将无法使用，是否确认提交？" : "提交退款申请后，SIM卡及流量将无法使用，是否确认提交？"), product.totalRefundFee + "", product.cardShouldRefundFee + "", product.productShouldRefundFee + "", new DialogUtils.DialogCallback() {
			                @Override
			                public void onConfirm() {
				                requestRefund();
			                }
		                });
		                break;

                }

                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.lampbtn_shouhou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // Only state 2 is ignored. Handler sets state 0 when buttonInfo opens after-sales,
                // and any state other than 2 shows the after-sales contact message.
                switch(((LampButton) v).getLampButtonClickable()){
	                case 2:
		                NBSActionInstrumentation.onClickEventExit();
		                return;
                }

                DialogUtils.showMessageDialog(ProductDetailsActivity.this, "有关物流问题、产品使用中遇到的问题、产品有效期过后由特殊原因导致的退货退款需求、及其他特殊情况和投诉等售后问题，请联系微信公众号“亿点全球上网售后”24小时在线客服。");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.lampbtn_wuliu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // Same rule as after-sales: state 2 ends the click, and any other state opens the
                // logistics page.
                switch(((LampButton) v).getLampButtonClickable()){
	                case 2:
		                NBSActionInstrumentation.onClickEventExit();
		                return;
                }

                Intent intent = new Intent(ProductDetailsActivity.this, ShowLogisticsActivity.class); //物流详情页面
                Bundle bundle = new Bundle();
                // type, storeOrderId and storeOrderstate are fixed values here. Only the bundle
                // carries this order's logistics name, state and tracking number.
                intent.putExtra("type",1);
                intent.putExtra("storeOrderId", "storeOrderId");
                intent.putExtra("storeOrderstate", "4");
                // itineraryInfo is read without a check, so this path needs the detail reply to
                // have filled it. The "" + prefix only covers its fields.
                bundle.putString("logisticName", "" + product.itineraryInfo.logisticName);
                bundle.putString("state", "" + product.itineraryInfo.state);

                bundle.putString("logisticsNumber", "" + product.itineraryInfo.logisticsNumber);

                intent.putExtras(bundle);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Opens payment for this order using the loaded product. With isGoToHome true it also finishes
     * this screen, so going back from payment does not return here.
     */
    public void goToPayment(boolean isGoToHome) {
        Intent intent = new Intent(context, PaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", registerNumber);
        bundle.putString("cabinName", " ");
        // cabinName is a single space and isBack is false; this caller always passes these fixed
        // values.
        bundle.putBoolean("isBack", false);

        // toInt cuts the fraction, so "35.0" and "35.05" both become 35. The payment
        // screen's total_insurance slot carries the express fee here, and total_taxes carries the
        // card fee.
        bundle.putInt("total_insurance", StringUtils.toInt(product.priceList.expressPrice));
        bundle.putInt("total_taxes", StringUtils.toInt(product.priceList.cardPrice));
        int coupon = StringUtils.toInt(product.priceList.couponPrice);
        bundle.putInt("cash_coupon_discount", coupon);
        // Base amount = total + coupon - express, each value cut to an int by toInt. For example,
        // total "120", coupon "10" and express "15" give 115. The coupon and express fee are
        // passed to the payment screen separately.
        bundle.putInt("totalflightAmount",StringUtils.toInt( product.totalPrice)+ coupon - StringUtils.toInt(product.priceList.expressPrice));

        // These flags tell the payment screen the order came from this page and that it should
        // show the product map added below.
        bundle.putBoolean("isFromProductDetails", true);
        bundle.putBoolean("isGoToHome",isGoToHome);
        bundle.putBoolean("isShowProduct",true);

        // Same title, description, image, time range and iccid map that the refund detail page
        // receives.
        HashMap<String, String> pro = new HashMap<>();
        pro.put("title", "" + product.productTitle);
        pro.put("desc", "" + product.productDetail);
        pro.put("url", "https://m.carrier.example/ac/assets/html/lyyj/img/natiion/" + product.productCode + ".png");
        pro.put("time", product.productAcceptStartsDate + getResources().getString(R.string.to) + product.productAcceptEndsDate);
        String iccid = product.iccid;
		if (!StringUtils.isEmpty(iccid) && !"0".equals(iccid)) {
			pro.put("iccid", iccid);
		} else {
			pro.put("iccid", "暂无");
		}
        bundle.putSerializable("product", pro);


        intent.putExtras(bundle);
        startActivity(intent);
        // Only the automatic path in handler's MSG_LOAD_DETAIL passes true; the pay button passes
        // false.
        if(isGoToHome) {
            finish();
        }
    }

    /**
     * Sends the refund request with the order's status, contact and fee fields copied from
     * product. It returns without sending if the detail has not loaded.
     */
    public void requestRefund(){
        if(product == null){
            return;
        }
        // handler hides this loading indicator once refundListener's message arrives.
        showLoading();
        // ConcurrentHashMap rejects null keys and values, so product fields that are null are
        // left out of the request.
        final ConcurrentHashMap params = new ConcurrentHashMap();
        // Put directly, not through putIfNotNull. A refund needs a loaded product, and no load
        // happens while registerNumber is empty, because initListener returns first.
        params.put("registerNumber", registerNumber);//订单号、id号
        putIfNotNull(params, "totalRefundFee", product.totalRefundFee);//退款总总金额
        putIfNotNull(params, "orderStatus", product.orderStatus);//订单状态
        putIfNotNull(params, "productType", product.productType);//商品类型
        putIfNotNull(params, "productShouldRefundFee", product.productShouldRefundFee);//商品退款金额
        putIfNotNull(params, "cardShouldRefundFee", product.cardShouldRefundFee);
        putIfNotNull(params, "registerStatus", product.registerStatus);//订单状态
        putIfNotNull(params, "connectPhone", product.connectPhone);
        putIfNotNull(params, "totalPrice", product .totalPrice);

        // Price fields go into a nested map under priceList, shaped like product.priceList.
        ConcurrentHashMap<String, String> price = new ConcurrentHashMap<>();
        putIfNotNull(price, "expressPrice", product .priceList.expressPrice);
        putIfNotNull(price, "cardPrice", product .priceList.cardPrice);
        putIfNotNull(price, "couponPrice", product .priceList.couponPrice);
        putIfNotNull(price, "productPrice", product .priceList.productPrice);
        params.put("priceList", price);

        // The request runs on a new thread so the caller's thread is not blocked. The reply comes
        // back through refundListener and then handler.
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACTravelCommision"
                        , "productRefund", refundListener, "zh_CN", params);
            }
        }.start();
    }

    /**
     * The raw map parameter lets this helper fill both params and the typed price map.
     */
    private static void putIfNotNull(ConcurrentHashMap map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * Sends only the order number. On success, handler returns the user to the order list.
     */
    private void cancelOrder() {
        showLoading();
        // Same request shape as the detail load: one registerNumber entry.
        final ConcurrentHashMap params = new ConcurrentHashMap();
        params.put("registerNumber", registerNumber);//订单号、id号
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACTravelCommision"
                        , "cancelOrder", cancelListener, "zh_CN", params);
            }
        }.start();
    }

    /**
     * Hides the pay, unfilled and function sections before each load. A reload after a refund
     * error then starts hidden, and the status branch in handler shows the right sections again.
     */
    private void loadProductDetail() {
        findViewById(R.id.ll_product_to_pay).setVisibility(View.GONE);
        findViewById(R.id.ll_unfilled_2).setVisibility(View.GONE);

        findViewById(R.id.ll_product_function).setVisibility(View.GONE);

        // Paired with the hideLoading that handler runs after the detail listener's message.
        showLoading();
        final ConcurrentHashMap params = new ConcurrentHashMap();
        params.put("registerNumber", registerNumber);
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACTravelCommision"
                        , "getProductDetail", detailListener, "zh_CN", params);
            }
        }.start();
    }

    /**
     * Refund reply. Any reply with statusCode 200 and a readable resp ends in REFUND_SUCCESS or
     * REFUND_ERROR, chosen by the resp code. Other status codes, or an exception while reading,
     * fall through to MSG_ERROR.
     */
    private WLResponseListener refundListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            final JSONObject response = wlResponse.getResponseJSON();
            try {
                int statusCode = response.optInt("statusCode");
                if (statusCode == 200) {
                    JSONObject resp = response.optJSONObject("resp");
                    String string = resp.optString("code");
                    // The code "00000000" marks success in all three listeners.
                    if ("00000000".equals(string)) {
                        handler.obtainMessage(MSG_REFUND_SUCCESS).sendToTarget();
                    }else{
                        handler.obtainMessage(MSG_REFUND_ERROR).sendToTarget();
                    }
                    // Returning here stops the generic error below from being posted as a second
                    // message.
                    return;
                }
            } catch (Exception e) {
            }
            handler.obtainMessage(MSG_ERROR, "").sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport failure path. Only the posting is guarded by the null check.
            if (handler != null)
                handler.obtainMessage(MSG_NO_NETWORK).sendToTarget();
        }
    };

    /**
     * Cancel reply. Unlike the refund listener, a 200 reply with any other code is reported as the
     * generic error, not a separate message.
     */
    private WLResponseListener cancelListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            final JSONObject response = wlResponse.getResponseJSON();
            try {
                int statusCode = response.optInt("statusCode");
                if (statusCode == 200) {
                    JSONObject resp = response.optJSONObject("resp");
                    String string = resp.optString("code");
                    if ("00000000".equals(string)) {
                        handler.obtainMessage(MSG_CANCEL_SUCCESS).sendToTarget();
                        return;
                    }
                }
            } catch (Exception e) {
            }

            handler.obtainMessage(MSG_ERROR, "").sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            if (handler != null)
                handler.obtainMessage(MSG_NO_NETWORK).sendToTarget();
        }
    };

    /**
     * Detail reply. On success it fills product, then signals handler to render it.
     */
    private WLResponseListener detailListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            final JSONObject response = wlResponse.getResponseJSON();
            try {
                int statusCode = response.optInt("statusCode");
                if (statusCode == 200) {
                    JSONObject resp = response.optJSONObject("resp");
                    String string = resp.optString("code");
                    if ("00000000".equals(string)) {

                        JSONObject productDetail = resp.optJSONObject("productDetail");
                        // Turns the productDetail object into JSON text and maps it onto
                        // ProductModel. product is assigned before MSG_LOAD_DETAIL is posted, so
                        // handler reads the new value.
                        product = JsonUtils.fromJson(!(productDetail instanceof JSONObject) ? productDetail.toString() : NBSJSONObjectInstrumentation.toString((JSONObject)productDetail), ProductModel.class);

                        handler.obtainMessage(MSG_LOAD_DETAIL).sendToTarget();
                        return;
                    }
                }
            } catch (Exception e) {
            }

            // Reached for a non-200 status, a non-success code, or any exception while reading,
            // for example when resp is absent.
            handler.obtainMessage(MSG_ERROR, "").sendToTarget();
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            if (handler != null)
                handler.obtainMessage(MSG_NO_NETWORK).sendToTarget();

        }
    };

    /**
     * Built with the no-argument constructor while the activity is created, so handleMessage runs
     * on that thread's looper. All view changes from the listeners go through here.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Generic error: the server answered, but with a failing status or code, or the
                // reply could not be read.
                case MSG_ERROR:
                    ToastUtil.show(ProductDetailsActivity.this, getResources().getString(R.string.txt_common_network_error_to_10001), 0);
                    break;
                case MSG_NO_NETWORK:
                    ToastUtil.show(ProductDetailsActivity.this, getResources().getString(R.string.network_is_not_available), 0);
                    break;
                case MSG_LOAD_DETAIL :
                    // When launched with isGoToHome, the loaded detail goes straight to payment
                    // and this screen finishes; no detail views are filled.
                    if(ProductDetailsActivity.this.getIntent().getBooleanExtra("isGoToHome",false)){
                        goToPayment(true);
                        break;
                    }
                    // If product is null, the parent layout keeps its current visibility and
                    // nothing is filled.
                    if (product != null) {
                        findViewById(R.id.ll_product_details_parent).setVisibility(View.VISIBLE);
                        //根据ICCID的值判定显示
                        String iccid = product.iccid;
						// Same empty-or-"0" placeholder rule as the refund and payment paths.
						if (StringUtils.isEmpty(iccid) || "0".equals(iccid)) {
							iccid =  "暂无";
						}
                        //订单下状态描述
                        int p = StringUtils.toInt(product.registerStatus);
                        ((TextView) findViewById(R.id.tv_order_Status)).setText("" + getResources().getString(statusTexts[p >= 0 && p < statusTexts.length ? p : 0]));

                        //收件人姓名
                        ((TextView) findViewById(R.id.tv_connect_Person)).setText("" + product.connectPerson);
                        //收件人电话
                        ((TextView) findViewById(R.id.tv_connect_Phone)).setText("" +  product.connectPhone);
                        //配送日期
                        ((TextView)findViewById(R.id.tv_accept_Date)).setText(""+product.acceptDate);
                        ((TextView) findViewById(R.id.tv_product_title)).setText(""+product.productTitle);
                        //商品详情
                        ((TextView) findViewById(R.id.tv_product_desc)).setText(""+product.productDetail);
                        ((TextView) findViewById(R.id.tv_product_time)).setText(product.productAcceptStartsDate + getResources().getString(R.string.to) +
                                product.productAcceptEndsDate);
                        //卡号
                        ((TextView) findViewById(R.id.tv_product_ccid)).setText("ICCID编号：" + iccid);
                        //商品价格
                        ((TextView) findViewById(R.id.tv_product_price)).setText("¥" + product.priceList.productPrice);
                        //卡费
                        ((TextView) findViewById(R.id.tv_product_card)).setText("¥" +  product.priceList.cardPrice);
                        //快递费
                        ((TextView) findViewById(R.id.tv_product_kuaidi)).setText("¥" + product.priceList.expressPrice);
                        // The coupon row shows only for a non-empty value other than "0" and
                        // "0.0". For example, "5" shows as -¥5, while "0" leaves the row as laid
                        // out.
                        if(!StringUtils.isEmpty(product.priceList.couponPrice) && !"0".equals(product.priceList.couponPrice) && !"0.0".equals(product.priceList.couponPrice)) {
                            findViewById(R.id.rl_product_coupon).setVisibility(View.VISIBLE);
                            //优惠卷
                            ((TextView) findViewById(R.id.tv_product_coupon)).setText("-¥" + product.priceList.couponPrice);
                        }
                        ImageLoader2.loadImage("https://m.carrier.example/ac/assets/html/lyyj/img/natiion/"+product.productCode+".png",
                                (ImageView) findViewById(R.id.iv_product_title), 0);
                        //支付金额
                        ((TextView) findViewById(R.id.tv_product_totle_price)).setText("¥" + product.totalPrice );

                        // Status 1 shows the pay sections. Statuses 2 to 5 show the function
                        // buttons and the info link. Any other status leaves everything hidden
                        // from loadProductDetail.
                        if("1".equals(product.registerStatus)){ //待支付
                            findViewById(R.id.ll_product_to_pay).setVisibility(View.VISIBLE);
                            findViewById(R.id.ll_unfilled_2).setVisibility(View.VISIBLE);
                        }else if("2".equals(product.registerStatus) || "3".equals(product.registerStatus)|| "4".equals(product.registerStatus)|| "5".equals(product.registerStatus)){
                            findViewById(R.id.ll_product_function).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_product_show_info).setVisibility(View.VISIBLE);
                            findViewById(R.id.view_tag_product).setVisibility(View.VISIBLE);

                            LampButton refound = findViewById(R.id.lampbtn_refound);
                            LampButton shouhou = findViewById(R.id.lampbtn_shouhou);
                            LampButton wuliu = findViewById(R.id.lampbtn_wuliu);

                            // Each button changes only when its flag is true; otherwise it keeps
                            // its current state. For refund, refundDetailFlag "1" gives 1 (open
                            // detail) and "0" gives 0 (confirm a refund); any other flag leaves it
                            // unchanged.
                            if(product.buttonInfo != null){

                                //售后问题
                                if(product.buttonInfo.openforsales == true){
                                    shouhou.setLampButtonClickable(0);
                                }
                                //物流问题
                                if(product.buttonInfo.openforitinerary == true){
                                    wuliu.setLampButtonClickable(0);
                                }
                                //设置退款详情
                                if(product.buttonInfo.openforrefund == true){
                                    if("1".equals(product.buttonInfo.refundDetailFlag)){
                                        refound.setLampButtonClickable(1);
                                    }else if("0".equals(product.buttonInfo.refundDetailFlag)){
                                        refound.setLampButtonClickable(0);
                                    }

                                }
                            }
                        }
                    }
                    break;
                // CLEAR_TOP with SINGLE_TOP returns to the order list if it is already in the
                // task, closing the screens above it, and FromFlag tells it the cancel succeeded.
                case MSG_CANCEL_SUCCESS :
                    ToastUtil.show(ProductDetailsActivity.this, ProductDetailsActivity.this.getString(R.string.cancel_the_success), 0);
                    Intent intent = new Intent(ProductDetailsActivity.this, ServiceCommodityOrderActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("FromFlag", "Success");
                    startActivity(intent);
                    break;
                // Sets the refund button to state 1, so a later tap opens the refund detail
                // instead of asking again. It then opens that detail with the same product map as
                // the click path.
                case MSG_REFUND_SUCCESS:
                    ((LampButton) findViewById(R.id.lampbtn_refound)).setLampButtonClickable(1);
                    ToastUtil.show(ProductDetailsActivity.this, "退款成功", 0);

			                //跳转退款详情页
			                Intent intent2 = new Intent(ProductDetailsActivity.this, RefundProductDetailsActivity.class);
			                intent2.putExtra("registerNumber", registerNumber);
			                Bundle bundle = new Bundle();
			                HashMap<String, String> pro = new HashMap<String, String>();
			                pro.put("title", "" + product.productTitle);
			                pro.put("desc", "" + product.productDetail);
			                pro.put("url", "https://m.carrier.example/ac/assets/html/lyyj/img/natiion/" + product.productCode + ".png");
			                pro.put("time", product.productAcceptStartsDate + getResources().getString(R.string.to) + product.productAcceptEndsDate);
			                String iccid = product.iccid;
			                if (!StringUtils.isEmpty(iccid) && !"0".equals(iccid)) {
				                pro.put("iccid", iccid);
			                } else {
				                pro.put("iccid", "暂无");
			                }
			                bundle.putSerializable("product", pro);
			                intent2.putExtras(bundle);
			                startActivity(intent2);

                    break;
                // Shows the refund error and reloads the detail, so the buttons and sections are
                // rebuilt from the server's current state.
                case MSG_REFUND_ERROR:
                    ToastUtil.show(ProductDetailsActivity.this, ProductDetailsActivity.this.getString(R.string.product_refound_error), 0);
                    loadProductDetail();
                    return;
            }
			// Runs after every message type but MSG_REFUND_ERROR, whose reload keeps the loading
			// shown until the detail reply. So each showLoading before a request is matched by
			// the single message its listener sends.
			ProductDetailsActivity.this.hideLoading();
        }
    };

    // 页面页眉名称
    @Override
    protected void initOther() {
        // Sets pageName, a field from BaseActivity, to this screen's label.
        pageName = "-旅游佣金服务订单详情-------";
    }

    /**
     * Lifecycle overrides from here on only wrap the base call with tracing begin and end hooks.
     */
    @Override
    protected void onCreate(Bundle bundle) {NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(bundle);NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // The key press is recorded, then the base class handles it unchanged.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyevent);
    }

    @Override
    protected void onRestart() {NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
