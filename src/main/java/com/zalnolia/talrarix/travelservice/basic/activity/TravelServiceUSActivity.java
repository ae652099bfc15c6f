/*
 * Shows a result page for a travel-service order whose title, messages, buttons and info rows all
 * depend on the order's register type. launch packs an OrderExtraModel and a type-specific details
 * Parcelable into the intent. handleIntent runs three separate if-chains in order: header and
 * button labels, then page name and analytics events, then the description and the rows added
 * through addTitleContentRow or addTextRow. The header's right label leads to backToHome, and the
 * details button, wired by the generated binding, leads to onClick; both log per-type events
 * before navigating. The remaining lifecycle overrides only wrap the superclass calls with the
 * monitoring agent's hooks.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PriceFormatter;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.StudentStandbyDetailsModel;
import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.personcenter.order.activity.OrderQueryActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import seat.KvSeatTracker;

import app.order2.SeatBasePresenter;

import app.order.detail.WifiPresenter;

import app.user.UserSession;

import travelservice.ServiceTrackEvents;

import app.text.OrderHelper;

import order.status.OrderStatusHelper;

@NBSInstrumented
public class TravelServiceUSActivity extends ActionBarActivity<SeatBasePresenter> {

    @BindView(R.id.tv_refunded_successfully)
    TextView tvRefundedSuccessfully;
    @BindView(R.id.tv_unsubscribe_desc)
    TextView tvUnsubscribeDesc;
    @BindView(R.id.ll_unsubscribe_info)
    LinearLayout llUnsubscribeInfo;
    @BindView(R.id.btn_order_details)
    AirButton btnOrderDetails;

    /**
     * Set once in handleIntent and read again by onBackPressed, backToHome and onClick to choose
     * per-type events and navigation targets.
     */
    private OrderExtraModel orderExtraModel;

    /**
     * Stores both models under the keys that handleIntent, backToHome and onClick read back. The
     * Parcelable must be the details class that handleIntent assigns for the model's register
     * type, for example TwinCityCardDetailsModel for type 32. Any other class makes that typed
     * assignment fail with a ClassCastException.
     */
    public static void launch(Context context, OrderExtraModel model, Parcelable parcelable) {
        Intent intent = new Intent(context, TravelServiceUSActivity.class);
        intent.putExtra("extraModel", model);
        intent.putExtra("detailsModel", parcelable);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.travel_service_edit_success_us_layout;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is replaced before the null check, so it is set even when the extra is
        // missing and the method returns without filling the page.
        presenter = new WifiPresenter();
        orderExtraModel = intent.getParcelableExtra("extraModel");
        if (orderExtraModel == null) {
            return;
        }
        // First chain: picks the title, headline, right label and button text. Types 50 and 66 are
        // tested before the group-four helper, so they keep their own labels whatever that helper
        // returns for them.
        if (orderExtraModel.getREGISTER_TYPE() == 50) {
            setTitleRes(R.string.p_order_confirmed);
            tvRefundedSuccessfully.setText(R.string.us_service_query_have_purchased);
            rightLabelView.setText(R.string.return_home);
            btnOrderDetails.setText(R.string.title_view_details);
        } else if (orderExtraModel.getREGISTER_TYPE() == 66) {
            setTitleText("");
            tvRefundedSuccessfully.setText(R.string.us_service_query_have_purchased_lounge);
            rightLabelView.setText(R.string.return_home);
            btnOrderDetails.setText(R.string.continue_sending);
        } else if (OrderHelper.isGroupFourType(orderExtraModel.getREGISTER_TYPE())) {
            // These two analytics calls run only when OrderHelper.isGroupFourType accepts the
            // type.
            if (orderExtraModel.getREGISTER_TYPE() == 51) {
                AnalyticsUtils.trackOrderView("PetTransportationCancelSuccess_View",
                        "订单退订成功",
                        "PetTransportationCancelSuccess_View",
                        TicketUtils.formatNumber(orderExtraModel.getREGISTER_NUMBER()),
                        "",
                        "退订成功");
            } else if (orderExtraModel.getREGISTER_TYPE() == 58) {
                // A SOURCE_FLAG equal to "1" selects the first source-page label; any other value
                // selects the second.
                AnalyticsUtils.trackPageView("ConciergeService_View", "CanceleResultPage",
                        "ConciergeService_6_CancelResultPage",
                        AnalyticsUtils.sourcePage(StringUtils.equalsSequence(orderExtraModel.getSOURCE_FLAG(), "1") ? "服务订单" : "全部服务页"),
                        "退订结果页");
            }
            setTitleText(OrderStatusHelper.getServiceText(self(), orderExtraModel.getREGISTER_TYPE()));
            tvRefundedSuccessfully.setText(R.string.us_service_query_withdrawals);
            rightLabelView.setText(R.string.us_service_home_back);
            btnOrderDetails.setText(R.string.us_service_withdrawals_btn_back);
        } else {
            setTitleRes(R.string.view_other_travel_service);
            tvRefundedSuccessfully.setText(R.string.us_service_query_have_purchased);
            rightLabelView.setText(R.string.return_home);
            btnOrderDetails.setText(R.string.title_view_details);
        }
        // The back arrow is hidden, leaving the right label as the only way out in the header, and
        // it leads home.
        backButton.setVisibility(View.GONE);
        rightLabelView.setOnClickListener(this::backToHome);
        // Second chain only sets the inherited pageName and fires analytics events. Types it does
        // not list keep whatever pageName was already there.
        if (orderExtraModel.getREGISTER_TYPE() == 30) {
            pageName = "KB11";
        } else if (orderExtraModel.getREGISTER_TYPE() == 31) {
            pageName = "KTLY11";
        } else if (orderExtraModel.getREGISTER_TYPE() == 6) {
            pageName = "LCZC11";
            AnalyticsUtils.onEvent("LCZCKEY12");
        } else if (orderExtraModel.getREGISTER_TYPE() == 8) {
            pageName = "XXS9";
        } else if (orderExtraModel.getREGISTER_TYPE() == 7) {
            pageName = "XXXS14";
            AnalyticsUtils.onEvent("ZZZSKEY8");
            AnalyticsUtils.onEvent("ZZZSKEY9");
        } else if (orderExtraModel.getREGISTER_TYPE() == 25
                || orderExtraModel.getREGISTER_TYPE() == 21) {
            // Types 25 and 21 share one cancel-result view event, and type 21 also gets its own
            // rows in the third chain below.
            AnalyticsUtils.trackView("UnaccompChildService_View", "CancelResultPage",
                    "UnaccompChildService_13_CancelResultPage",
                    AnalyticsUtils.sourcePage("全部服务页"), "成功");
        }
        // Third chain fills the description and the rows under it. Branch order matters: type 21
        // is tested before the group-three/34/group-four branch, while types 60, 61, 63, 66 and 67
        // reach their own branches only if the group helpers reject them.
        if (orderExtraModel.getREGISTER_TYPE() == 50) {
            tvUnsubscribeDesc.setText("");
        } else if (orderExtraModel.getREGISTER_TYPE() == 32) {
            tvUnsubscribeDesc.setText(R.string.has_been_unsubscribe_desc4);
            // Each branch reads detailsModel as its own class. Rows appear in the order they are
            // added: order number, order info, then refund amount.
            TwinCityCardDetailsModel model = intent.getParcelableExtra("detailsModel");
            addTitleContentRow(getString(R.string.our_orders), model.getREGISTER_NUMBER());
            addTitleContentRow(getString(R.string.title_order_info), model.getPaymentCodeName());
            addTitleContentRow(getString(R.string.money_refund), String.valueOf(model.getPRODUCT_PRICE()));
        } else if (orderExtraModel.getREGISTER_TYPE() == 33) {
            tvUnsubscribeDesc.setText(R.string.has_been_unsubscribe_desc2);
            StudentStandbyDetailsModel studentStandbyOrderDetailModel = intent.getParcelableExtra("detailsModel");
            addTitleContentRow(getString(R.string.our_orders), studentStandbyOrderDetailModel.getREGISTER_NUMBER());
            addTitleContentRow(getString(R.string.title_order_info), getString(R.string.s_ticket_remarks));
            addTitleContentRow(getString(R.string.money_refund), studentStandbyOrderDetailModel.getEMD_FEE());
        } else if (orderExtraModel.getREGISTER_TYPE() == 54) {
            tvUnsubscribeDesc.setText(R.string.has_been_unsubscribe_desc3);
            CarbonOffsetDetailsModel carbonOffsetDetailsModel = intent.getParcelableExtra("detailsModel");
            addTitleContentRow(getString(R.string.our_orders), carbonOffsetDetailsModel.getRegisterNumber());
            addTitleContentRow(getString(R.string.title_order_info), carbonOffsetDetailsModel.getRefundWay());
            if (StringUtils.contentEquals2(carbonOffsetDetailsModel.getMileageFlag(), "1")) {
                // The refund is shown as mileage net of expired points. For example, 1200 mileage
                // with 200 expired gives 1000.
                int mileageFlyPoint = carbonOffsetDetailsModel.getMileage() - carbonOffsetDetailsModel.getExpiredMileage();
                addTitleContentRow(getString(R.string.money_refund), PriceFormatter.formatMileageGlobal(mileageFlyPoint, "", 1.0F));
            } else {
                addTitleContentRow(getString(R.string.money_refund), PriceFormatter.formatRmbFromStringGlobal(carbonOffsetDetailsModel.getEmdFee(), "", 1.0F));
            }
        } else if (orderExtraModel.getREGISTER_TYPE() == 21) {
            DravofenDetailsModel detailBean = intent.getParcelableExtra("detailsModel");
            // If the fee is blank or parses to 0 (for example "" or "0"), no rows are added and
            // the description becomes the order label, a colon and the register number, centred.
            // Otherwise the page shows three rows, with the fee formatted as money.
            if (StringUtils2.isBlankOrNull(detailBean.getEMD_FEE()) || StringUtils2.parseIntOrZero(detailBean.getEMD_FEE()) == 0) {
                tvUnsubscribeDesc.setText(getString(R.string.our_orders) + ":" + detailBean.getOrderDetail().getRegister_number());
                tvUnsubscribeDesc.setGravity(Gravity.CENTER_HORIZONTAL);
            } else {
                tvUnsubscribeDesc.setText(R.string.has_been_unsubscribe_desc3);
                tvUnsubscribeDesc.setGravity(Gravity.CENTER_HORIZONTAL);
                addTitleContentRow(getString(R.string.our_orders), detailBean.getOrderDetail().getRegister_number());
                addTitleContentRow(getString(R.string.title_order_info), detailBean.getRefundWay());
                addTitleContentRow(getString(R.string.money_refund), PriceFormatter.formatRmbFromStringGlobal(detailBean.getEMD_FEE(), "", 1.0F));
            }
        } else if (OrderHelper.isGroupThreeType(orderExtraModel.getREGISTER_TYPE())
                || orderExtraModel.getREGISTER_TYPE() == 34
                || OrderHelper.isGroupFourType(orderExtraModel.getREGISTER_TYPE())) {
            tvUnsubscribeDesc.setText("");
        } else if (orderExtraModel.getREGISTER_TYPE() == 60) {
            AirplaneWifiOrderDetailModel airplaneWifiOrderDetailModel = intent.getParcelableExtra("detailsModel");
            // Only the order-number row is added, and the description is blanked.
            addTitleContentRow(getString(R.string.our_orders), airplaneWifiOrderDetailModel.orderInfo.REGISTER_NUMBER);
            tvUnsubscribeDesc.setText("");
        } else if (orderExtraModel.getREGISTER_TYPE() == 61) {
            MealClickMealDetailsModel detailsModel = intent.getParcelableExtra("detailsModel");
            addTitleContentRow(getString(R.string.our_orders), detailsModel.getRegister_number());
            tvUnsubscribeDesc.setText(getString(R.string.do_not_deal_meal_desc));
        } else if (orderExtraModel.getREGISTER_TYPE() == 63) {
            tvUnsubscribeDesc.setText(R.string.has_been_unsubscribe_desc3);
            PelraViaDetailsModel pelraViaDetailsModel = intent.getParcelableExtra("detailsModel");
            addTitleContentRow(getString(R.string.our_orders), pelraViaDetailsModel.registerNumber);
            addTitleContentRow(getString(R.string.title_order_info), pelraViaDetailsModel.payType);
            addTitleContentRow(getString(R.string.money_refund), PriceFormatter.formatRmbFromStringGlobal(pelraViaDetailsModel.money, "", 1.0F));
        } else if (orderExtraModel.getREGISTER_TYPE() == 66) {
            tvUnsubscribeDesc.setText("");
            // The description is hidden entirely and the container loses its background. Each
            // voucher string becomes one centred text row, and no row is added when the list is
            // empty.
            tvUnsubscribeDesc.setVisibility(View.GONE);
            llUnsubscribeInfo.setBackground(null);
            LoungeVoucherDetailModel detailsModel = intent.getParcelableExtra("detailsModel");
            if (ListUtils.isNotEmpty(detailsModel.vouchers)) {
                for (String voucher : detailsModel.vouchers) {
                    addTextRow(getString(R.string.voucher), voucher);
                }
            }
        } else if (orderExtraModel.getREGISTER_TYPE() == 67) {
            tvUnsubscribeDesc.setText("");
        } else {
            // Any type not listed above gets a generic description and no rows.
            tvUnsubscribeDesc.setText(R.string.has_been_unsubscribe_desc5);
        }

    }

    // Only records the back press; the page itself is not closed.
    @Override
    public void onBackPressed() {
        if (orderExtraModel.getREGISTER_TYPE() == 51) {
            AnalyticsUtils.trackClick("PetTransportationCancelSuccess_Click",
                    "订单退订成功",
                    "PetTransportationCancelSuccess_Click",
                    "返回");
        } else if (orderExtraModel.getREGISTER_TYPE() == 25
                || orderExtraModel.getREGISTER_TYPE() == 21) {
            AnalyticsUtils.trackClick("UnaccompChildService_Click",
                    "CancelResultPage",
                    "Head_Click",
                    "返回");
        }
    }

    private void backToHome(View view) {
        // The shared tracker receives both models first, followed by at most one type-specific
        // event. For type 34 it passes the title text that handleIntent set. This method never
        // calls finish().
        ServiceTrackEvents.trackCancelCompleteClick(orderExtraModel, getIntent().getParcelableExtra("detailsModel"));
        if (orderExtraModel.getREGISTER_TYPE() == 30) {
            AnalyticsUtils.onEvent("KB29");
        } else if (orderExtraModel.getREGISTER_TYPE() == 31) {
            AnalyticsUtils.onEvent("KTLY29");
        } else if (orderExtraModel.getREGISTER_TYPE() == 6) {
            AnalyticsUtils.onEvent("LCZC29");
        } else if (orderExtraModel.getREGISTER_TYPE() == 8) {
            AnalyticsUtils.onEvent("XXS27");
        } else if (orderExtraModel.getREGISTER_TYPE() == 7) {
            AnalyticsUtils.onEvent("ZZZS44");
        } else if (orderExtraModel.getREGISTER_TYPE() == 34) {
            KvSeatTracker.trackCancelSuccessHead(titleView.getText().toString());
        }
        HomeActivity.start(self());
    }

    @OnClick(R.id.btn_order_details)
    public void onClick() {
        // Mirrors backToHome's tracking with the detail-click events. The event names differ per
        // type only in their numeric suffix, for example KB29 for home and KB30 here.
        ServiceTrackEvents.trackCancelSuccessDetailClick(orderExtraModel, getIntent().getParcelableExtra("detailsModel"));
        if (orderExtraModel.getREGISTER_TYPE() == 30) {
            AnalyticsUtils.onEvent("KB30");
        } else if (orderExtraModel.getREGISTER_TYPE() == 31) {
            AnalyticsUtils.onEvent("KTLY30");
        } else if (orderExtraModel.getREGISTER_TYPE() == 6) {
            AnalyticsUtils.onEvent("LCZC30");
        } else if (orderExtraModel.getREGISTER_TYPE() == 8) {
            AnalyticsUtils.onEvent("XXS28");
        } else if (orderExtraModel.getREGISTER_TYPE() == 7) {
            AnalyticsUtils.onEvent("ZZZS45");
        } else if (orderExtraModel.getREGISTER_TYPE() == 34) {
            KvSeatTracker.trackCancelSuccessPage(titleView.getText().toString(), orderExtraModel);
        }
        // When not logged in, types 60 and 67 go to order query instead. The return skips
        // finish(), so this page stays on the back stack.
        if (!UserSession.isLogin()
                && (orderExtraModel.getREGISTER_TYPE() == 60 || orderExtraModel.getREGISTER_TYPE() == 67)) {
            OrderQueryActivity.startWithFlags(self(), "2",
                    orderExtraModel.getREGISTER_NUMBER(), true);
            return;
        }
        // Logged-in users, and every other type, open the details screen. This page is finished so
        // that back does not return to it.
        TravelServiceDetailsActivity.start(self(), orderExtraModel);
        finish();
    }

    public TitleContentLayout addTitleContentRow(CharSequence title, CharSequence cont) {
        // Makes the container visible if it is gone, so adding a row always shows it.
        if (llUnsubscribeInfo.getVisibility() == View.GONE) {
            llUnsubscribeInfo.setVisibility(View.VISIBLE);
        }
        // Inflating with the parent but attachToRoot false gives the row LinearLayout params from
        // llUnsubscribeInfo. The row is then appended explicitly, so rows keep call order.
        TitleContentLayout contentLayout = (TitleContentLayout) getLayoutInflater()
                .inflate(R.layout.widget_title_content_h, llUnsubscribeInfo, false);
        contentLayout.setTitleAndContent(title, cont);
        llUnsubscribeInfo.addView(contentLayout);
        // Returned so a caller can adjust the row further.
        return contentLayout;
    }

    public void addTextRow(CharSequence title, CharSequence cont) {
        if (llUnsubscribeInfo.getVisibility() == View.GONE) {
            llUnsubscribeInfo.setVisibility(View.VISIBLE);
        }
        // Built in code rather than inflated: full width, 6 dp vertical padding converted to
        // pixels, and centred 13 sp text.
        TextView textView = new TextView(self());
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, DensityUtils2.dp2px(6.0F), 0, DensityUtils2.dp2px(6.0F));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13f);
        // Builds one spanned string with the title in textColor3 followed directly by the content
        // in gray_block2; no separator is inserted between them.
        textView.setText(TextBuilderUtils.fromSequence(title)
                .setForegroundColor(ResourceUtils.getColor2(R.color.textColor3))
                .setText(cont)
                .setForegroundColor(ResourceUtils.getColor2(R.color.gray_block2))
                .build());
        llUnsubscribeInfo.addView(textView);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the agent covers the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves handling entirely to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks wrap the super call so the agent can time the restart; onResume uses
        // the same pattern.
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
        // The start is reported to the agent's app-state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
