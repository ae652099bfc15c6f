/*
 * Shows the result page after a payment. handleIntent reads a PaySuccessModel from the launching
 * intent and, when one exists, the pending request held by PaymentCache. From these it derives the
 * order type, order number and paid amount, then fills the header, the amount line and a
 * service-info list whose rows depend on the order type. Analytics events fire along the way, and
 * showTrainInfo runs last, so an air-rail order replaces whatever rows were added before it.
 * onClick sends each button to order detail, the full order list, a web page or home, and
 * reportClick re-reads the cached request at click time.
 */
package com.zalnolia.talrarix.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PriceFormatter;

import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.air_train.TrainReturnModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.ticket_book.TicketServiceModel;
import com.zalnolia.talrarix.personcenter.order.activity.AllOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.OrderQueryActivity;
import com.zalnolia.talrarix.travelservice.carbon_offset.fragment.CarbonOffsetThankDialog;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.common.JsonUtils;
import app.common.PaymentCache;
import app.common.UserSession;

import order.status.OrderStatusHelper;

import app.text.OrderHelper;

import java.util.List;

@NBSInstrumented
public class PayBookSuccessActivity extends ToolbarActivity {

    @BindView(R.id.btn_order_detail)
    Button btn_order_detail;
    @BindView(R.id.btn_to_use)
    Button btn_to_use;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.ll_bookservice_info)
    LinearLayout ll_bookservice_info;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_booking_success)
    TextView tv_booking_success;
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_pay_amount)
    AirHtmlTextView tv_pay_amount;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.view_line)
    View view_line;


    /**
     * Inflates one title/content row and appends it to content_father. isLeft picks the
     * left-aligned layout; otherwise the booking-service layout is used. title is a string
     * resource id resolved through the parent's context. The row is inflated without attaching to
     * the parent, so the explicit addView is what inserts it exactly once.
     */
    private void addInfoRow(int title, CharSequence content, ViewGroup content_father, boolean isLeft) {
        TitleContentLayout item;
        if (isLeft) {
            item = (TitleContentLayout) LayoutInflater.from(content_father.getContext()).inflate(R.layout.item_title_content_left, content_father, false);
        } else {
            item = (TitleContentLayout) LayoutInflater.from(content_father.getContext()).inflate(R.layout.item_book_service, content_father, false);
        }

        item.setTitleAndContent(content_father.getContext().getString(title), content);
        content_father.addView(item);
    }

    /**
     * Order number, paid amount and order type are set in handleIntent. They come from the cached
     * request when one exists and from the PaySuccessModel otherwise, and onClick, reportPageLoad
     * and reportClick read them again later.
     */
    private String registerNumber;
    private String payMoney;
    private int orderType;

    /**
     * Puts the model under the "paySuccessModel" extra, which is the key handleIntent reads back
     * with getSerializableExtra. Both sides must keep the same key.
     */
    public static void start(Activity activity, PaySuccessModel model) {
        Intent intent = new Intent(activity, PayBookSuccessActivity.class);
        intent.putExtra("paySuccessModel", model);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        PaySuccessModel model = (PaySuccessModel) intent.getSerializableExtra("paySuccessModel");

        // The mileage paid decides whether the miles part of the amount appears. Any value of 1 or
        // more counts, so 0 or a negative value leaves the miles out. It is also passed to the
        // carbon-offset dialog.
        int miles = model.getPayMileage();
        boolean ratesIsExist = miles >= 1;

        ToolbarUtils.setupToolbarHiddenIcon(this, toolbar, iv_toolbar_back,
                tv_right, getString(R.string.back),
                tv_toolbar_title, getString(R.string.book_ticket_success));

        // 埋点相关
        PayRequestModel payRequestModel = PaymentCache.obtainInstance().getRequest();
        // These are filled only when the cached request's showObject is a TicketPayShowModel.
        // Otherwise they stay null and false, which makes showTrainInfo return at once and leaves
        // the order-detail button unchanged unless services exist.
        TrainReturnModel trainModel = null;
        boolean isFirst = false;
        boolean defaultOrderFlag = false;
        if (payRequestModel != null) {
            if (TextHelper.contentEquals3(payRequestModel.serviceType, "1")) {
                AnalyticsEvents.trackFlightPaySuccessViewEvents(payRequestModel);
            } else if (TextHelper.contentEquals3(payRequestModel.serviceType, "99")) {
                AnalyticsUtils.trackEventAsync("HY232");
                AnalyticsEvents.trackTicketPayRegistration(payRequestModel);
            }
            // 获取预订类型
            int disChannel = -1;
            if (payRequestModel.showObject instanceof TicketPayShowModel) {
                TicketPayShowModel ticketPayShowModel = (TicketPayShowModel) payRequestModel.showObject;
                disChannel = ticketPayShowModel.getTicketChannel();
                trainModel = ticketPayShowModel.getTrainReturnModel();
                // An orderFlag of 0 later turns the order-detail button into a link to the full
                // order list.
                defaultOrderFlag = ticketPayShowModel.orderFlag == 0;
                List<PayShowBaseModel.TripModel> tripInfoList = ticketPayShowModel.tripInfoList;
                if (ListUtils.isNotEmpty(tripInfoList)) {
                    // Only the first trip's isTrain flag is read. It decides which leg
                    // showTrainInfo places in the first row.
                    isFirst = tripInfoList.get(0).isTrain;
                }
            }
            // 设置不同的预订渠道
            if (TicketPayShowModel.isGroupChannel(disChannel)) {
                pageName = "TG7";
                AnalyticsUtils.trackEventAsync("TGKEY6");
            } else if (TicketPayShowModel.isKillChannel(disChannel)) {
                pageName = "MS9";
                AnalyticsUtils.trackEventAsync("MSKEY11");
            } else {
                pageName = "JPYD23";
            }
            // 预定服务类型
            orderType = TextHelper.parseIntOrZero(payRequestModel.serviceType);
            if (TextHelper.contentEquals3(payRequestModel.serviceType, "99")) {
                orderType = 1;
            }
            registerNumber = payRequestModel.registerNumber;
            payMoney = payRequestModel.getPayMoney();
            // Order types 32 and 67 get purchase wording, and every other type gets booking
            // wording. The same check is repeated in the branch that has no cached request.
            if (orderType != 32 && orderType != 67) {
                tv_toolbar_title.setText(R.string.book_ticket_success);
                tv_booking_success.setText(R.string.book_success_tip);
            } else {
                tv_toolbar_title.setText(R.string.buy_success_title);
                tv_booking_success.setText(R.string.buy_success);
            }

        } else {
            // Without a cached request, every value comes from the intent model. The reward-flight
            // event fires only for order type 1 with at least one mile.
            orderType = model.getOrderType();
            registerNumber = model.getRegisterNumber();
            payMoney = model.getPayMoney();
            if (orderType != 32 && orderType != 67) {
                tv_toolbar_title.setText(R.string.book_ticket_success);
                tv_booking_success.setText(R.string.book_success_tip);
            } else {
                tv_toolbar_title.setText(R.string.buy_success_title);
                tv_booking_success.setText(R.string.buy_success);
            }
            if (orderType == 1 && ratesIsExist) {
                AnalyticsEvents.trackRewardFlightPaySuccessView(registerNumber);
            }
        }

        // 订单号
        tv_order_no.setTextContent(registerNumber);

        // Example: miles 500 with payMoney "120" build the miles count, the miles label, " + ",
        // the currency symbol and "120". Miles 0 with payMoney "120" build only the currency part.
        // Miles 0 with payMoney "0" leave the buffer empty, and tv_pay_amount is hidden further
        // down.
        StringBuffer amountText = new StringBuffer();
        // 数据不为空才展示
        boolean hasAmount = !TextHelper.isBlankOrNull(payMoney)
                && !TextHelper.contentEquals3("0", payMoney);

        if (ratesIsExist && hasAmount) {
            amountText.append(miles + getString(R.string.miles));
            amountText.append(" + ");
            amountText.append(getString(R.string.money_symbol_cn) + payMoney);
        } else if (ratesIsExist) {
            amountText.append(miles + getString(R.string.miles));
        } else if (hasAmount) {
            amountText.append(getString(R.string.money_symbol_cn) + payMoney);
        }

        // 产品附加服务预订情况
        List<TicketServiceModel> serviceList = model.getServiceList();
        boolean hasService = ListUtils.isNotEmpty(serviceList);
        if (hasService) {
            // The divider is shown whenever the list is non-empty, even if every entry is the
            // skipped ticket-booking row.
            view_line.setVisibility(View.VISIBLE);
            for (TicketServiceModel m : serviceList) {
                // 去掉机票预定状态
                if (m.isTicketBookSuccess()) {
                    continue;
                }
                View rowView = View.inflate(this, R.layout.row_ticket_service_success, null);
                AirHtmlTextView ht_service = rowView.findViewById(R.id.ht_service);
                ht_service.setTextTitle(m.getService_name());
                // getService_status supplies a string resource id. Entries whose service is not
                // booked get red content text.
                ht_service.setTextContent(getString(m.getService_status()));
                if (!m.isServiceBook()) {
                    ht_service.setContentColor(R.color.text_color_red);
                }
                ll_bookservice_info.addView(rowView);
            }
        }
        // 有附加服务或 orderFlag 为 0 时，按钮改为查看全部订单
        if (hasService || defaultOrderFlag) {
            btn_order_detail.setText(getString(R.string.txtViewOrderDetails));
            // onClick reads this true tag to open AllOrderActivity in place of a single order's
            // detail.
            btn_order_detail.setTag(true);
        }
        if (ratesIsExist || hasAmount) {
            tv_pay_amount.setTextContent(amountText.toString());
        } else {
            tv_pay_amount.setVisibility(View.GONE);
        }
        // 支付成功埋点
        if (payRequestModel != null) {
            // The switch runs on the raw serviceType string, and only "32" sends an event.
            switch (payRequestModel.serviceType) {
                case "32":
                    AnalyticsEvents.trackTwoCityPaySuccessView(registerNumber);
                    break;
            }
        }
        // 购买碳补偿
        if (orderType == 54) {
            CarbonOffsetThankDialog.show(this, payMoney, miles);
        } else if (orderType == 60) {
            // For type 60, the text of showObject's toString is parsed as JSON into
            // AirplaneWifiOrderDetailModel. A non-blank useUrl becomes btn_to_use's tag and makes
            // the button visible, and onClick opens that tag in WebViewActivity.
            String useUrl = "";
            if (payRequestModel != null && payRequestModel.showObject != null) {
                AirplaneWifiOrderDetailModel returnDetailModel =
                        JsonUtils.fromJson3(payRequestModel.showObject.toString(),
                                AirplaneWifiOrderDetailModel.class);
                if (returnDetailModel != null && returnDetailModel.orderInfo != null) {
                    useUrl = returnDetailModel.orderInfo.useUrl;
                }
                if (!TextHelper.isBlankOrNull(useUrl)) {
                    btn_to_use.setText(R.string.immediate_use);
                    btn_to_use.setTag(useUrl);
                    btn_to_use.setVisibility(View.VISIBLE);
                }
            }
        } else if (orderType == 66) {
            // Types 66, 67 and 63 clear the service rows added above and the container background,
            // then rebuild the list with their own details. Types 66 and 63 also blank the toolbar
            // title.
            ll_bookservice_info.removeAllViews();
            ll_bookservice_info.setBackground(null);
            tv_toolbar_title.setText("");
            tv_booking_success.setText(R.string.payment_success_order_has_been_submitted);
            if (payRequestModel != null && payRequestModel.showObject != null) {
                LoungeVoucherDetailModel detailModel = JsonUtils.fromJson3(payRequestModel.showObject.toString(), LoungeVoucherDetailModel.class);
                // This local TextView shadows the bound tv_order_no field. The header order number
                // set earlier stays as it was, and this row is added to the list.
                TextView tv_order_no = createInfoTextView(getString(R.string.order_no) + ":", registerNumber);
                ll_bookservice_info.addView(tv_order_no);
                if (detailModel != null && detailModel.loungeOrderInfo != null) {
                    // The count row appears only when the parsed model and its loungeOrderInfo are
                    // both present. It shows voucherQuantity followed by a unit string.
                    TextView tv_count = createInfoTextView(getString(R.string.ticket_number) + ":", detailModel.loungeOrderInfo.voucherQuantity + getString(R.string.check_wrap_up));
                    ll_bookservice_info.addView(tv_count);
                }
            }
        } else if (orderType == 67) {
            ll_bookservice_info.removeAllViews();
            ll_bookservice_info.setBackground(null);
            // Type 67 reads showObject from the intent model rather than the cached request. It
            // formats ORDER_ID into the order_number string and leaves the content empty.
            if (model.getShowObject() != null) {
                AirNetWorkVoucherDetailModel detailModel = JsonUtils.fromJson3(model.getShowObject().toString(), AirNetWorkVoucherDetailModel.class);
                if (detailModel != null) {
                    TextView tv_order_no = createInfoTextView(getString(R.string.order_number, detailModel.ORDER_ID), "");
                    ll_bookservice_info.addView(tv_order_no);
                }
            }
        } else if (orderType == 63) {
            ll_bookservice_info.removeAllViews();
            ll_bookservice_info.setBackground(null);
            tv_toolbar_title.setText("");
            tv_booking_success.setText(R.string.payment_success_order_has_been_submitted);
            if (payRequestModel != null && payRequestModel.showObject != null) {
                PelraViaDetailsModel detailModel = JsonUtils.fromJson3(payRequestModel.showObject.toString(), PelraViaDetailsModel.class);
                if (detailModel != null) {
                    // Each detail field becomes a left-aligned row. The flight row joins
                    // departDate and carrFlightNo with no separator, and emdFee is formatted as a
                    // price with an empty fallback and a factor of 1.0.
                    addInfoRow(R.string.flight_no, detailModel.departDate + detailModel.carrFlightNo, ll_bookservice_info, true);
                    addInfoRow(R.string.bag_info, detailModel.packNum, ll_bookservice_info, true);
                    addInfoRow(R.string.order_price, PriceFormatter.formatRmbFromStringGlobal(detailModel.emdFee, "", 1.0F), ll_bookservice_info, true);
                    addInfoRow(R.string.order_passenger, detailModel.trvlName, ll_bookservice_info, true);
                    addInfoRow(R.string.order_no, detailModel.registerNumber, ll_bookservice_info, true);
                }
            }
        }

        // Order matters here. showTrainInfo runs last and clears ll_bookservice_info when a train
        // model exists, so its row replaces any service rows or type-specific rows added above.
        reportPageLoad();
        showTrainInfo(trainModel, isFirst);
    }

    private void reportPageLoad() {
        // 各流程结果页埋点
        switch (orderType) {
            case 0:
                AnalyticsUtils.trackCustomEvent(1);
                break;
            case 1:
                AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing",
                        "机票预订", "PageLoad_Timing",
                        "6_预订结果页", getElapsedSeconds());
                AnalyticsUtils.trackCustomEvent(1);
                break;
            case 4:
                AnalyticsUtils.trackCustomEvent(2);
                break;
            case 14:
                AnalyticsUtils.trackCustomEvent(3);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the info list with a single two-slot row holding the flight and train order numbers
     * and prices, then sends the air-rail pay-success event. It does nothing when no train model
     * came with the request.
     */
    private void showTrainInfo(TrainReturnModel trainModel, boolean isFirst) {
        if (trainModel == null) {
            return;
        }
        ll_bookservice_info.removeAllViews();
        View trainRow = View.inflate(this, R.layout.train_order_info_row, null);
        AirHtmlTextView train_order = trainRow.findViewById(R.id.train_order);
        AirHtmlTextView train_price = trainRow.findViewById(R.id.train_price);
        AirHtmlTextView air_order = trainRow.findViewById(R.id.air_order);
        AirHtmlTextView air_price = trainRow.findViewById(R.id.air_price);

        String air_order_title = getString(R.string.train_air_book_success_air);
        String train_order_title = getString(R.string.train_air_book_success_train);
        String airId = trainModel.flightOrderId;
        String trainCodeId = trainModel.trainOrderId;
        String airPriceStr = getString(R.string.money_symbol_cn) + trainModel.flightPrice;
        String trainPriceStr = getString(R.string.money_symbol_cn) + trainModel.trainPrice;
        // When isFirst is true, the train order and price go in the first slot. When it is false,
        // the same views are reused with the air order in the first slot and the train order in
        // the second. Only the content differs, not the layout.
        if (isFirst) {
            train_order.setTextTitle(train_order_title);
            train_order.setTextContent(trainCodeId);
            train_price.setTextContent(trainPriceStr);
            air_order.setTextTitle(air_order_title);
            air_order.setTextContent(airId);
            air_price.setTextContent(airPriceStr);
        } else {
            train_order.setTextTitle(air_order_title);
            train_order.setTextContent(airId);
            train_price.setTextContent(airPriceStr);
            air_order.setTextTitle(train_order_title);
            air_order.setTextContent(trainCodeId);
            air_price.setTextContent(trainPriceStr);
        }

        ll_bookservice_info.addView(trainRow);
        //支付成功事件
        String reportStr = "A::" + TicketUtils.formatCharsSpaced(registerNumber) + "_B::" + trainPriceStr + "_C::" + airPriceStr + "_D::空铁联运支付成功";
        AnalyticsEvents.trackAirRailPaySuccessView(reportStr);
    }

    @NonNull
    private TextView createInfoTextView(String title, String content) {
        TextView textView = new TextView(self());
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(marginLayoutParams);
        textView.setText(
                TextBuilderUtils.fromSequence(title)
                        .setForegroundColor(ContextCompat.getColor(self(), R.color.color_AA))
                        .setText(content)
                        .setForegroundColor(ContextCompat.getColor(self(), R.color.color_33))
                        .build()
        );
        textView.setTextSize(13);
        return textView;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pay_book_success;
    }

    @OnClick({R.id.btn_order_detail, R.id.tv_right, R.id.btn_to_use})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        final String text;
        switch (view.getId()) {
            // The full order list opens when the tag is true or orderType is 56. Otherwise, a user
            // who is not logged in goes to order query type "1" for a pending order and type "2"
            // for order type 60. Everyone else opens the single order's detail.
            case R.id.btn_order_detail:
                reportClick("订单详情");
                Object tag = btn_order_detail.getTag();
                if ((orderType != 56) && (tag == null || !((boolean) tag))) {
                    if (OrderStatusHelper.isPending(orderType) && !UserSession.isLoggedIn()) {
                        OrderQueryActivity.startWithTypeAndData(this, "1", registerNumber);
                    } else if (!UserSession.isLoggedIn() && orderType == 60) {
                        OrderQueryActivity.startWithTypeAndData(this, "2", registerNumber);
                    } else {
                        OrderHelper.startOrderDetail(this, new OrderExtraModel(orderType, registerNumber));
                    }
                } else {
                    // 转到全部订单
                    AllOrderActivity.start(this);
                }
                break;
            case R.id.tv_right:
                onBackPressed();
                break;
            case R.id.btn_to_use:
                // The tag is set only for order type 60 with a non-blank URL. Without one, nothing
                // opens, but the click event is still sent.
                if (btn_to_use.getTag() != null) {
                    text = (String) btn_to_use.getTag();
                } else {
                    text = "";
                }
                if(!TextHelper.isBlankOrNull(text)) {
                    WebViewActivity.startWithUrl(this, text);
                }
                AnalyticsEvents.trackTicketBookServiceUseClick();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        reportClick("完成");
        IntentUtils2.goHome(this);
    }

    private void reportClick(String btnName) {
        // The cached request is re-read at click time, so clicks are reported only while it is
        // still cached. Service type "1" sends two events carrying the order number, money and
        // button name. Type "99" sends one event with the order number followed directly by the
        // button name.
        PayRequestModel model = PaymentCache.obtainInstance().getRequest();
        if (model != null) {
            if (TextHelper.contentEquals3(model.serviceType, "1")) {
                StringBuilder builder = new StringBuilder();
                builder.append("A::").append(TicketUtils.formatCharsSpaced(registerNumber));
                builder.append("_B::").append(model.getPayMoney());
                builder.append("_C::").append(btnName);
                AnalyticsEvents.trackFlightPaySuccessClick(builder.toString());
                AnalyticsEvents.trackFlightPaySuccessPageClick(btnName);
            } else if (TextHelper.contentEquals3(model.serviceType, "99")) {
                StringBuilder builder = new StringBuilder();
                builder.append(TicketUtils.formatCharsSpaced(registerNumber)).append(btnName);
                AnalyticsEvents.trackRewardFlightPaySuccessClick(builder.toString());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
