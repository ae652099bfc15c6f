/*
 * Shows one paged list of a user's orders inside a host activity, driven by an OrderBundleModel
 * whose type code, register type and order status decide the empty text, the month header and
 * which actions appear. Requests go through presenter.loadBundle with a query type, a page number
 * and a page size of 10, and results return through showDropDown or showDropDownError from the
 * OrderDropDownView interface. The fields queryType and pageNo are shared by the initial fetch,
 * pull-to-refresh, the month picker, the older-records button and adapter load-more, so each entry
 * point resets them before its first request and load-more reuses them. Item taps, long presses
 * and child-view clicks open details, payment, cancel or delete dialogs, and several of them also
 * send analytics events built from the order's fields.
 */
package com.zalnolia.talrarix.personcenter.order.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.order3.OrderBundlePresenter;
import app.order3.OrderDropDownView;
import app.presenter.order.OrderListPresenter;

import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.talrarix.base.model.order.OrderStatusModel;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.refresh.AirLoadMoreView;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.model.OrderAmountNumModel;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderListDropDownModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.OrderSpecialFoodModel;
import com.zalnolia.talrarix.model.OrderTicketModel;
import com.zalnolia.talrarix.model.OrderTrainModel;
import com.zalnolia.talrarix.personcenter.order.activity.ServiceOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderActivity;
import com.zalnolia.talrarix.personcenter.order.adapter.OrderListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import recycler.RecyclerItem;
import app.text.OrderHelper;
import order.status.OrderStatusHelper;

/**
 * Acts as the OrderDropDownView of its presenter, so each loaded page arrives in showDropDown and
 * each failed request in showDropDownError.
 */
public class OrderFragment extends BaseFragment<OrderBundlePresenter> implements OrderDropDownView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_view_records)
    AirButton btnViewRecords;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_parent)
    View titleParent;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;

    /**
     * queryType 1 is the normal list (fetchData), 2 is the older-records query
     * (clickThreeMonthsOrderS) and 3 is a single month picked in the picker (loadOrdersForMonth).
     * Load-more reuses the current queryType and pageNo, so later pages stay on the same query.
     * pageNo goes back to 1 whenever queryType is set.
     */
    private int queryType = 1, pageNo = 1;
    /**
     * Holds the order rows, the load-more item and the optional older-records footer; it is
     * created in initData.
     */
    private OrderListAdapter orderListAdapter;
    /**
     * Shared by the adapter, which receives it at construction, and by this fragment, which forces
     * it shown and posts the picked month to it.
     */
    private TitleScrollListener<OrderListModel> titleListener;
    /**
     * Read from the Bundle in initData and passed to every loadBundle call; month picks write
     * begin and end dates into it, and refreshes on 10003 bundles clear them.
     */
    private OrderBundleModel bundleModel;

    /**
     * Sends one click analytics event for a tapped order, picked by host activity. A
     * ServiceOrderActivity with a non-ticket order gets a service event, a TicketOrderActivity
     * with a ticket order gets a flight event, and any other pairing sends nothing. The whole body
     * is in a try block whose catch ignores any exception, so a missing field or an empty list
     * drops the event without stopping the caller from opening the detail.
     */
    private void trackServiceOrderClick(OrderListModel orderListModel) {
        try {
            if (getHostActivity() instanceof ServiceOrderActivity && !OrderHelper.isTicketType(orderListModel.getREGISTER_TYPE())) {
                // Starts empty and is filled by at most one branch below; a register type with no
                // branch that sets it, such as 50, is still tracked with an empty action name.
                String actionName = "";
                if (orderListModel.getREGISTER_TYPE() == 24) {
                    // Meals of every detail are joined with no separator, so details with meals A
                    // and B give AB.
                    for (OrderSpecialFoodModel specialFoodModel : orderListModel.getDetails()) {
                        actionName += specialFoodModel.getMeals();
                    }
                } else if (orderListModel.getREGISTER_TYPE() == 28) {
                    actionName = orderListModel.getSTART_ADDR() + orderListModel.getEND_ADDR();
                } else if (orderListModel.getREGISTER_TYPE() == 19) actionName = orderListModel.getHOTEL_NAME();
                else if (orderListModel.getREGISTER_TYPE() == 16) {
                    actionName = orderListModel.getPRODUCT_DETAIL();
                } else if (orderListModel.getREGISTER_TYPE() == 17) {
                    actionName = orderListModel.getLEAVE_TERMINAL();
                } else if (orderListModel.getREGISTER_TYPE() == 15 || orderListModel.getREGISTER_TYPE() == 30 || orderListModel.getREGISTER_TYPE() == 31 || orderListModel.getREGISTER_TYPE() == 35 || orderListModel.getREGISTER_TYPE() == 7 || orderListModel.getREGISTER_TYPE() == 8 || orderListModel.getREGISTER_TYPE() == 5) {
                    actionName = orderListModel.getSERVICE_DES();
                } else if (orderListModel.getREGISTER_TYPE() == 6) {
                    // Text order depends on IS_SEND: with S the service description comes first,
                    // then a dash, the airport name and the terminal; otherwise airport name and
                    // terminal come first and the description follows the dash.
                    if (StringUtils.isEqual(orderListModel.getIS_SEND(), "S")) {
                        actionName = orderListModel.getSERVICE_DES() + "-" + AppConfigHolder.getAppConfig().getAirportName
                                (orderListModel.getDEPARTURE_AIRPORT()) + orderListModel.getORG_TERMINAL();
                    } else {
                        actionName = AppConfigHolder.getAppConfig().getAirportName
                                (orderListModel.getDEPARTURE_AIRPORT()) + orderListModel.getORG_TERMINAL() +
                                "-" + orderListModel.getSERVICE_DES();
                    }
                } else if (orderListModel.getREGISTER_TYPE() == 20 || orderListModel.getREGISTER_TYPE() == 25 || orderListModel.getREGISTER_TYPE() == 21) {
                    // Formatted passenger name, a dash, then the gender text resolved against the
                    // current context.
                    actionName = TicketUtils.formatPassengerName(orderListModel
                            .getPASSENGER_NAME()) + "-" + GenderLayout.formatGender(getContext(), orderListModel.getGENDER());
                } else if (orderListModel.getREGISTER_TYPE() == 14) {
                    actionName = "额外行李1件";
                } else if (orderListModel.getREGISTER_TYPE() == 3 || orderListModel.getREGISTER_TYPE() == 23 || orderListModel.getREGISTER_TYPE() == 36) {
                    actionName = "升舱至" + orderListModel.getNEW_SEAT() + " " + orderListModel.getSEAT_CLASS();
                } else if (orderListModel.getREGISTER_TYPE() == 4 || orderListModel.getREGISTER_TYPE() == 18 || orderListModel.getREGISTER_TYPE() == 29 || orderListModel
                        .getREGISTER_TYPE() == 47) {
                    actionName = "座位号" + orderListModel.getNEW_SEAT();
                } else if (orderListModel.getREGISTER_TYPE() == 34) {
                    // A blank or null NEW_SEAT leaves only the name followed by a trailing dash.
                    actionName = TicketUtils.formatPassengerName(orderListModel.getPASSENGER_NAME()) + "-" + (!StringUtils.isEmptyOrNull(orderListModel.getNEW_SEAT()) ? orderListModel.getNEW_SEAT() : "");
                } else if (orderListModel.getREGISTER_TYPE() == 37 || orderListModel.getREGISTER_TYPE() == 38 || orderListModel.getREGISTER_TYPE() == 39 || orderListModel.getREGISTER_TYPE() == 40 || orderListModel.getREGISTER_TYPE() == 41 || orderListModel.getREGISTER_TYPE() == 42) {
                    // In this group only 40 uses its own SERVICETYPE text; the other five types
                    // share one fixed label.
                    if (orderListModel.getREGISTER_TYPE() == 40) {
                        actionName = orderListModel.getSERVICETYPE();
                    } else {
                        actionName = "托运电动轮椅";
                    }
                } else if (orderListModel.getREGISTER_TYPE() == 32 || orderListModel.getREGISTER_TYPE() == 33 || orderListModel.getREGISTER_TYPE() == 44
                        || orderListModel.getREGISTER_TYPE() == 45 || orderListModel.getREGISTER_TYPE() == 46 || orderListModel.getREGISTER_TYPE() == 48) {
                    if (orderListModel.getREGISTER_TYPE() == 32) {
                        // When per-item counts exist they are summed, so NUM values 2 and 1 give
                        // DEPNAME-ARRNAME-3 followed by the unit character; with no list or an
                        // empty one the formatted TOTALNUM is used instead.
                        if (orderListModel.getAMOUNTANDNUM() != null && orderListModel.getAMOUNTANDNUM().size() > 0) {
                            int nums = 0;
                            for (OrderAmountNumModel orderAmountNumModel : orderListModel.getAMOUNTANDNUM()) {
                                nums += orderAmountNumModel.getNUM();
                            }
                            actionName = orderListModel.getDEPNAME() + "-" + orderListModel.getARRNAME() + "-" + nums + "张";
                        } else {
                            actionName = orderListModel.getDEPNAME() + "-" + orderListModel.getARRNAME() + "-" + TextHelper.formatDecimal(orderListModel.getTOTALNUM()) + "张";
                        }
                    } else if (orderListModel.getREGISTER_TYPE() == 33) {
                        actionName = "学生候补券";
                    } else if (orderListModel.getREGISTER_TYPE() == 44) {
                        // SUB_TYPE goes through TextHelper.trimTrailingZeros before being compared
                        // with 1 to 4; any other value leaves actionName empty.
                        if (StringUtils.isEqual(TextHelper.trimTrailingZeros(orderListModel.getSUB_TYPE()), "1")) {
                            actionName = "E行卡购卡";
                        } else if (StringUtils.isEqual(TextHelper.trimTrailingZeros(orderListModel.getSUB_TYPE()), "2")) {
                            actionName = "E行卡充值";
                        } else if (StringUtils.isEqual(TextHelper.trimTrailingZeros(orderListModel.getSUB_TYPE()), "3")) {
                            actionName = "E购卡购卡";
                        } else if (StringUtils.isEqual(TextHelper.trimTrailingZeros(orderListModel.getSUB_TYPE()), "4")) {
                            actionName = "E购卡充值";
                        }
                    } else if (orderListModel.getREGISTER_TYPE() == 45) {
                        // Name and coupon count are joined with no separator before the unit
                        // character.
                        actionName = TicketUtils.formatPassengerName(orderListModel
                                .getPASSENGER_NAME()) + orderListModel.getCOUPON_NUM() + "次";
                    } else if (orderListModel.getREGISTER_TYPE() == 46) {
                        actionName = orderListModel.getSERVICE_DES();
                    } else if (orderListModel.getREGISTER_TYPE() == 48) {
                        actionName = TicketUtils.formatPassengerName(orderListModel.getPASSENGER_NAME());
                    }
                } else if (orderListModel.getREGISTER_TYPE() == 50) {
                    // 综合险
                    StringBuffer strFlightNo = new StringBuffer();
                    StringBuffer strAirlineCode = new StringBuffer();
                    StringBuffer strFlightPath = new StringBuffer();
                    StringBuffer strDeptDate = new StringBuffer();
                    StringBuffer strSeatClass = new StringBuffer();
                    // Builds five parallel strings with one entry per TRAVELLIST leg and a slash
                    // before every entry except the first, so two legs give values like X/Y with
                    // no trailing slash. These feed a separate event that is sent before the
                    // general service event below.
                    for (int i = 0; i < orderListModel.getTRAVELLIST().size(); i++) {
                        OrderTicketModel order = orderListModel.getTRAVELLIST().get(i);
                        if (i > 0) {
                            strFlightNo.append("/");
                            strAirlineCode.append("/");
                            strFlightPath.append("/");
                            strDeptDate.append("/");
                            strSeatClass.append("/");
                        }
                        strFlightNo.append(order.getREAL_AIRLINECODE() + order.getREAL_FLIGHTNUMER());
                        strAirlineCode.append(order.getREAL_AIRLINECODE());
                        strFlightPath.append(order.getDEPARTURE_AIRPORT() + "-" + order.getARRIVAL_AIRPORT());
                        strDeptDate.append(order.getDEPARTURE_DATE());
                        strSeatClass.append(order.getSEAT_CLASS());
                    }
                    AnalyticsUtils.trackEventWithPartsSimple("AllRisksOrder_Click",
                            "综合险订单页",
                            "AllRisksOrder_Click4",
                            strFlightNo.toString(),
                            strAirlineCode.toString(),
                            strFlightPath.toString(),
                            strDeptDate.toString(),
                            strSeatClass.toString(),
                            orderListModel.getINSURANCENUM(),
                            orderListModel.getTOTALPRICE(),
                            "");
                }
                // Sent for every non-ticket order in a ServiceOrderActivity, carrying the register
                // type as text, the status, the formatted total price and the action name built
                // above.
                AnalyticsUtils.trackEventWithPartsSimple("ServiceOrderPage_Click", "服务订单页",
                        "ServiceOrder_Click", String.valueOf(orderListModel.getREGISTER_TYPE()), orderListModel.getREGISTER_STATUS(), TextHelper.formatDecimal(orderListModel
                                .getTOTALPRICE()), actionName);
            } else if (getHostActivity() instanceof TicketOrderActivity && OrderHelper.isTicketType(orderListModel.getREGISTER_TYPE())) {
                // RELA_ORDER_TYPE 56 or 57 marks an order with train legs; SHOWFIRST then puts
                // those legs before the flight legs when it is 1 or after them when it is 0, and
                // any other SHOWFIRST value leaves them out.
                boolean haveTrains = StringUtils.equalsAny(orderListModel.getRELA_ORDER_TYPE(), "56", "57");
                StringBuilder orderContent = new StringBuilder();
                StringBuilder strFlightPath = new StringBuilder();
                if (haveTrains && StringUtils.isEqual(orderListModel.getSHOWFIRST(), "1") && orderListModel.getTRAINLIST() != null && orderListModel
                        .getTRAINLIST()
                        .size() > 0) {
                    for (OrderTrainModel order : orderListModel.getTRAINLIST()) {
                        strFlightPath.append(order.getDEPARTURE_AIRPORT());
                        strFlightPath.append("-").append(order.getARRIVAL_AIRPORT()).append("/");
                        orderContent.append(order.getCARRIER_CODE()).append(order.getFLIGHT_NO()).append("-");
                    }
                }
                // Each flight leg adds carrier code, flight number and a dash to one builder and
                // departure, dash, arrival and a slash to the other, so leg XX123 from AAA to BBB
                // adds XX123- and AAA-BBB/.
                if (orderListModel.getTRAVELLIST() != null && orderListModel.getTRAVELLIST().size() > 0) {
                    for (OrderTicketModel order : orderListModel.getTRAVELLIST()) {
                        orderContent.append(order.getCARRIER_CODE()).append(order.getFLIGHT_NO()).append("-");
                        strFlightPath.append(order.getDEPARTURE_AIRPORT()).append("-").append(order.getARRIVAL_AIRPORT()).append("/");
                    }
                }
                if (haveTrains && StringUtils.isEqual(orderListModel.getSHOWFIRST(), "0") && orderListModel.getTRAINLIST() != null && orderListModel
                        .getTRAINLIST()
                        .size() >
                        0) {
                    for (OrderTrainModel order : orderListModel.getTRAINLIST()) {
                        strFlightPath.append(order.getDEPARTURE_AIRPORT());
                        strFlightPath.append("-").append(order.getARRIVAL_AIRPORT()).append("/");
                        orderContent.append(order.getCARRIER_CODE()).append(order.getFLIGHT_NO()).append("-");
                    }
                }
                String eventAction = haveTrains ? "空铁联运" : "机票";
                // Drops the separator left by the last leg, turning AAA-BBB/ into AAA-BBB. With no
                // legs both builders are empty, substring(0, -1) throws, and the catch below drops
                // the event.
                String flightPath = new StringBuilder(strFlightPath.substring(0, strFlightPath.length() - 1)).toString();
                String flightOrder = new StringBuilder(orderContent.substring(0, orderContent.length() - 1)).toString();
                OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderListModel.getREGISTER_TYPE(), getContext(), orderListModel.getREGISTER_STATUS(), String
                        .valueOf(orderListModel.getSUB_TYPE()), "");
                AnalyticsUtils.trackEventWithParts("FlightOrderPage_Click", "机票订单页",
                        "FlightOrder_Click", AnalyticsUtils.newWholeItiEvent(flightPath), "客票票面",
                        eventAction, flightPath, flightOrder, orderStatusModel.getStatusName());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the go-to-pay event for a ticket order shown in a TicketOrderActivity. It builds the
     * same path and flight strings, in the same train-first or train-last order, as the ticket
     * branch of trackServiceOrderClick; only the event names and label differ. Any exception,
     * including the one thrown when there are no legs, is swallowed so payment still starts.
     */
    private void trackFlightOrderPayClick(OrderListModel orderListModel) {
        try {
            if (getHostActivity() instanceof TicketOrderActivity && OrderHelper.isTicketType(orderListModel.getREGISTER_TYPE())) {
                boolean haveTrains = StringUtils.equalsAny(orderListModel.getRELA_ORDER_TYPE(), "56", "57");
                StringBuilder orderContent = new StringBuilder();
                StringBuilder strFlightPath = new StringBuilder();
                if (haveTrains && StringUtils.isEqual(orderListModel.getSHOWFIRST(), "1") && orderListModel.getTRAINLIST() != null && orderListModel
                        .getTRAINLIST()
                        .size() > 0) {
                    for (OrderTrainModel order : orderListModel.getTRAINLIST()) {
                        strFlightPath.append(order.getDEPARTURE_AIRPORT());
                        strFlightPath.append("-").append(order.getARRIVAL_AIRPORT()).append("/");
                        orderContent.append(order.getCARRIER_CODE()).append(order.getFLIGHT_NO()).append("-");
                    }
                }
                if (orderListModel.getTRAVELLIST() != null && orderListModel.getTRAVELLIST().size() > 0) {
                    for (OrderTicketModel order : orderListModel.getTRAVELLIST()) {
                        orderContent.append(order.getCARRIER_CODE()).append(order.getFLIGHT_NO()).append("-");
                        strFlightPath.append(order.getDEPARTURE_AIRPORT()).append("-").append(order.getARRIVAL_AIRPORT()).append("/");
                    }
                }
                if (haveTrains && StringUtils.isEqual(orderListModel.getSHOWFIRST(), "0") && orderListModel.getTRAINLIST() != null && orderListModel
                        .getTRAINLIST()
                        .size() >
                        0) {
                    for (OrderTrainModel order : orderListModel.getTRAINLIST()) {
                        strFlightPath.append(order.getDEPARTURE_AIRPORT());
                        strFlightPath.append("-").append(order.getARRIVAL_AIRPORT()).append("/");
                        orderContent.append(order.getCARRIER_CODE()).append(order.getFLIGHT_NO()).append("-");
                    }
                }
                String eventAction = haveTrains ? "空铁联运" : "机票";
                String flightPath = new StringBuilder(strFlightPath.substring(0, strFlightPath.length() - 1)).toString();
                String flightOrder = new StringBuilder(orderContent.substring(0, orderContent.length() - 1)).toString();
                OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderListModel.getREGISTER_TYPE(), getContext(), orderListModel.getREGISTER_STATUS(), String
                        .valueOf(orderListModel.getSUB_TYPE()), "");
                AnalyticsUtils.trackEventWithParts("FlightOrderPage_Progress", "机票订单页",
                        "FlightOrder_GoToPay", AnalyticsUtils.newWholeItiEvent(flightPath), "去支付",
                        eventAction, flightPath, flightOrder, orderStatusModel.getStatusName());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds the adapter footer that holds the older-records button, except when the bundle's status
     * is DZF or DCP, where no footer is set. The footer calls clickThreeMonthsOrderS on tap, so it
     * acts like the fragment's own btnViewRecords.
     */
    private void setupViewRecordsFooter() {
        if (!(StringUtils.isEqual(bundleModel.getOrderStatus(), "DZF") || StringUtils.isEqual(bundleModel.getOrderStatus(), "DCP"))) {
            orderListAdapter.setFooter(new RecyclerItem() {
                @Override
                public RecyclerHolder createHolder(ViewGroup parent) {
                    return RecyclerHolder.inflate(parent, R.layout.item_order_view_records);
                }

                @Override
                public void bindHolder(RecyclerHolder holder) {
                    // Runs on each bind, so the footer button text and visibility follow the
                    // bundle type and status at that moment.
                    updateViewRecordsButton(holder.getTextView(R.id.btn_view_records));
                    holder.setOnClickListener(R.id.btn_view_records, view -> onViewRecordsClick(view));
                }

                private void onViewRecordsClick(View v) {
                    clickThreeMonthsOrderS();
                }
            });
        }
    }

    /**
     * Stores the bundle model in the fragment arguments under the key orderBundleModel, the same
     * key initData reads from its Bundle parameter.
     */
    public static OrderFragment newInstance(OrderBundleModel bundleModel) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderBundleModel", bundleModel);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Handles clicks on views inside a list item; type is the register type parsed from the bundle
     * in initData, not the order's own type. The title opens the month picker at the order's
     * month, the pay button tracks and starts payment, and the remaining handled id opens a cancel
     * confirmation whose positive action calls cancelOrder; any other id does nothing.
     */
    private void onItemChildClick(int type, RecyclerHolder holder, View view, OrderListModel order, int position) {
        if (view.getId() == R.id.title_content) {
            if (type == 50) {
                // 综合险订单页—选择日期
                AnalyticsUtils.trackSimpleEvent("AllRisksOrder_Click",
                        "综合险订单页",
                        "AllRisksOrder_Click3"
                        , "选择日期");
            }
            // ACCEPT_DATE is read with the pattern yyyy-MM-dd HH:mm and rewritten as yyyyMM, the
            // form showMonthPicker hands to the picker as its initial month.
            showMonthPicker(DateUtils.formatDate(order.getACCEPT_DATE(), DateUtils.createFormat("yyyy-MM-dd HH:mm"), DateUtils.createFormat("yyyyMM")));
        } else if (view.getId() == R.id.btn_to_pay) {
            // Both tracking calls run before startPaymentDefault, which gets the register type,
            // register number, total price and the whole order.
            AnalyticsUtils.trackEventAsync("DD5");
            trackFlightOrderPayClick(order);
            OrderHelper.startPaymentDefault(getHostActivity(), order.getREGISTER_TYPE(), order.getREGISTER_NUMBER(), order.getTOTALPRICE(), order);
        } else if (view.getId() == R.id.id_7f0a0131) {
            OrderHelper.showDialogWithPrimaryButton(getHostActivity(), getString(R.string.string_cancel_order), dialog ->
                    confirmCancelOrder(order, dialog), OrderFragment::onDialogCancel);
        }
    }

    /**
     * Sets text and visibility of an older-records button by bundle type. 10001 shows it unless
     * the status is DZF or DCP and uses the same three-month text for every register type, 10000
     * picks one of two texts by isGroupFourType without touching visibility, 10002 and 10003 hide
     * it, and any other type leaves it as it was. It is called on the fragment's button by
     * fetchData and on the footer button at each bind.
     */
    private void updateViewRecordsButton(TextView tvViewRecords) {
        if (bundleModel.getType() == 10001) {
            if (StringUtils.isEqual(bundleModel.getOrderStatus(), "DZF") || StringUtils.isEqual(bundleModel.getOrderStatus(), "DCP")) {
                tvViewRecords.setVisibility(View.GONE);
            } else {
                tvViewRecords.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEqual(bundleModel.getRegisterType(), "TICKET")) {
                tvViewRecords.setText(getString(R.string.personal_center_order_ask_3_month));
            } else if (StringUtils.isEqual(bundleModel.getRegisterType(), "SERVICE")) {
                tvViewRecords.setText(getString(R.string.personal_center_order_ask_3_month));
            } else {
                tvViewRecords.setText(getString(R.string.personal_center_order_ask_3_month));
            }
        } else if (bundleModel.getType() == 10000) {
            if (OrderHelper.isGroupFourType(TextHelper.parseIntOrZero(bundleModel.getRegisterType()))) {
                tvViewRecords.setText(getString(R.string.string_view_orders_1));
            } else {
                tvViewRecords.setText(getString(R.string.string_view_orders));
            }
        } else if (bundleModel.getType() == 10002) {
            tvViewRecords.setVisibility(View.GONE);
        } else if (bundleModel.getType() == 10003) {
            tvViewRecords.setVisibility(View.GONE);
        }
    }

    /**
     * Passed as the dialog's negative handler, so that choice runs no extra code.
     */
    private static void onDialogCancel(AlertDialog dialog) {
    }

    /**
     * Calls the cancel API with the order's register number; on success a dialog is shown whose
     * listener reloads page 1 through fetchData, so the list shows the new state. Failures are
     * left to BaseErrorObserver and trigger no reload.
     */
    private void cancelOrder(OrderListModel order) {
        ServiceApi.getInstance().cancelKVProduct(this, order.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                DialogUtils.showSimpleDialogWithListener(getHostActivity(), getString(R.string.safe_code_tip10), dialog ->
                        fetchData());
            }
        });
    }

    /**
     * Opens the year-month picker unless the bundle status is DZF or DCP, bounded by a fixed
     * earliest month and the current month in yyyyMM form. The chosen value goes to
     * loadOrdersForMonth, which treats it as yyyy-MM.
     */
    @SuppressLint("SimpleDateFormat")
    private void showMonthPicker(String yearMonth) {
        if (StringUtils.isEqual(bundleModel.getOrderStatus(), "DZF") || StringUtils.isEqual(bundleModel.getOrderStatus(), "DCP")) {
            return;
        }
        DialogLauncher.showYmDialog(getHostActivity(), yearMonth, "201001", DateUtils.getNowDate(DateUtils.createFormat("yyyyMM")), this::loadOrdersForMonth);
    }

    /**
     * Deletes an order by register number and register type; on success a dialog is shown whose
     * listener calls fetchData to reload page 1.
     */
    private void deleteOrder(String registerNumber, int type) {
        ServiceApi.getInstance().deleteOrderOrService(this, registerNumber, type, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                DialogUtils.showSimpleDialogWithListener(getHostActivity(), getString(R.string.order_record_delete_success), d -> fetchData());
            }
        });
    }

    /**
     * Opens the detail for a tapped item. Tracking runs first, and SOURCE_FLAG and, for 10003
     * bundles, the auth user id are set on the order before startOrderDetail so the detail screen
     * receives them; the type 14 events for statuses 3 and 6 fire after the detail has been
     * started.
     */
    private void onOrderItemClick(RecyclerHolder holder, OrderListModel order, int position) {
        trackServiceOrderClick(order);
        order.setSOURCE_FLAG("1");
        if (bundleModel.getType() == 10003) {
            // For 10003 bundles getWelneDorModel must be non-null, or this click throws.
            order.setAuthUserId(bundleModel.getWelneDorModel().getAUTH_USER_ID());
        }
        OrderHelper.startOrderDetail(getHostActivity(), order);
        if (order.getREGISTER_TYPE() == 14) {
            if (TextHelper.isEqual(order.getREGISTER_STATUS(), "3")) {
                AnalyticsUtils.trackEventAsync("EWXL8");
            } else if (TextHelper.isEqual(order.getREGISTER_STATUS(), "6")) {
                AnalyticsUtils.trackEventAsync("EWXL9");
            }
        }
    }

    /**
     * The title holds a month in the local date format; it is parsed back and rewritten as yyyyMM
     * so the picker opens on the month on display.
     */
    private void onTitleClick(View v) {
        showMonthPicker(DateUtils.formatDate(titleContent.getText().toString(), DateUtils.createLocalDateFormat(), DateUtils.createFormat("yyyyMM")));
    }

    private void confirmCancelOrder(OrderListModel order, AlertDialog dialog) {
        cancelOrder(order);
    }

    private void confirmDeleteOrder(OrderListModel order, AlertDialog dialog) {
        deleteOrder(order.getREGISTER_NUMBER(), order.getREGISTER_TYPE());
    }

    /**
     * Asks for delete confirmation, whose positive action deletes the order, and returns true so
     * the long press counts as handled.
     */
    private boolean onOrderItemLongClick(RecyclerHolder holder, OrderListModel order, int position) {
        DialogUtils.showDialogWithoutTitle(getHostActivity(), getString(R.string.string_order_delete), dialog ->
                confirmDeleteOrder(order, dialog));
        return true;
    }

    /**
     * Switches the list to one calendar month: pins the title visible, sets it to the month,
     * stores the month's first and last day on the shared bundle, then requests page 1 of query 3.
     */
    private void loadOrdersForMonth(String date) {
        // force show title
        titleListener.setForceShown(true);
        try {
            // If the value does not parse as yyyy-MM, the title falls back to the raw string,
            // while the date range below is still built from it.
            Date parseDate = DateUtils.parseDate(date, DateUtils.createFormat("yyyy-MM"));
            titleListener.postTitle(new SimpleDateFormat(getString(R.string.date_format_month)).format(parseDate));
        } catch (Exception e) {
            titleListener.postTitle(date);
        }
        // The range covers the whole month: for a picked value V in a 30-day month, the begin date
        // is V-01 and the end date is V-30.
        bundleModel.setBeginDate(date + "-01")
                .setEndDate(date + "-" + DateUtils.getMaxDayOfMonth("yyyy-MM", date));
        // Later load-more pages stay on the month query until fetchData or
        // clickThreeMonthsOrderS changes queryType.
        pageNo = 1;
        queryType = 3;
        // Page 1 of query 3 with 10 rows; the fields are set first so load-more continues this
        // query.
        presenter.loadBundle(bundleModel, 3, 1, 10, true);
    }

    /**
     * Builds the whole screen from the OrderBundleModel found in the given Bundle; with no Bundle
     * or no model it returns before any views, listeners or the adapter are set up.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        // 沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor());
        // The model is read under orderBundleModel, the key newInstance writes into the arguments.
        bundleModel = savedInstanceState.getParcelable("orderBundleModel");
        if (bundleModel == null) return;

        // The register type is parsed with TextHelper.parseIntOrZero and used for the page name
        // here and for the empty message and child clicks below.
        int serviceType = TextHelper.parseIntOrZero(bundleModel.getRegisterType());
        // Only these combinations set pageName; type 14 also sends an event each time the screen
        // is built.
        if (serviceType == 30 && "YTD".equals(bundleModel.getOrderStatus())) {
            pageName = "KB8";
        } else if (serviceType == 31 && "YTD".equals(bundleModel.getOrderStatus())) {
            pageName = "KTLY8";
        } else if (serviceType == 7 && "YTD".equals(bundleModel.getOrderStatus())) {
            pageName = "XXXS11";
        } else if (serviceType == 14) {
            pageName = "EWXL20";
            AnalyticsUtils.trackEventAsync("EWXL7");
        } else if (serviceType == 4) {
            pageName = "YXZW17";
        }

        // Pull-down refresh is on and pull-up is off; paging comes from the adapter's load-more
        // listener set below, which is why onLoadMore here is empty.
        refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56.0F));
        refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48.0F));
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(true);
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setHeaderView(new AirRefreshView(getHostActivity()));
        refreshLayout.setFooterView(new AirLoadMoreView(getHostActivity()));
        refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only 10003 clears a month range picked earlier. For other types fetchData
                // goes back to query 1 but keeps the begin and end dates still set on the bundle.
                if (bundleModel.getType() == 10003) {
                    bundleModel.setBeginDate("").setEndDate("");
                }
                fetchData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        recyclerView.setNestedScrollingEnabled(true);
        // The presenter is created here, so fetchData and every other loadBundle call depend on
        // initData having run with a model.
        presenter = new OrderListPresenter();
        titleContent.setOnClickListener(this::onTitleClick);
        // Bundle types 10001 and 10003 keep the month title shown from the start; other types
        // leave it to the scroll listener until a month pick forces it on.
        boolean isForceShown = bundleModel.getType() == 10001 || bundleModel.getType() == 10003;
        titleListener = new TitleScrollListener<>(titleParent, titleContent, false, isForceShown);
        orderListAdapter = new OrderListAdapter(titleListener);
        String emptyMessage = "";

        // Types 10000 to 10003 get an empty-state text. For 10000, non-group-four types get a
        // generic text naming the service, group-four types map their own codes, and a group-four
        // code not listed keeps the empty string.
        if (bundleModel.getType() == 10002) {
            emptyMessage = getString(R.string.string_order_no_orders);
        } else if (bundleModel.getType() == 10003) {
            emptyMessage = getString(R.string.string_order_no_orders);
        } else if (bundleModel.getType() == 10001) {
            emptyMessage = getString(R.string.string_order_no_orders);
        } else if (bundleModel.getType() == 10000) {
            if (!OrderHelper.isGroupFourType(TextHelper.parseIntOrZero(bundleModel.getRegisterType()))) {
                emptyMessage = getString(R.string.personal_center_order_no_orders_yet, OrderStatusHelper.getServiceText(getHostActivity(), Integer.valueOf(serviceType)));
            } else if (serviceType == 38) {
                emptyMessage = getString(R.string.str_order_zfkp);
            } else if (serviceType == 37) {
                emptyMessage = getString(R.string.str_order_bjxx);
            } else if (serviceType == 40) {
                emptyMessage = getString(R.string.str_order_dzssbx);
            } else if (serviceType == 39) {
                emptyMessage = getString(R.string.str_order_jpzk);
            } else if (serviceType == 42) {
                emptyMessage = getString(R.string.str_order_tyssxxj);
            } else if (serviceType == 51) {
                emptyMessage = getString(R.string.str_order_zbssbx);
            } else if (serviceType == 41) {
                emptyMessage = getString(R.string.str_order_yld);
            } else if (serviceType == 58) {
                emptyMessage = getString(R.string.str_order_dzjp);
            } else if (serviceType == 59) {
                emptyMessage = getString(R.string.str_order_jpjz);
            }
        }
        // serviceType is captured here, so child clicks see the bundle's register type rather than
        // the tapped order's.
        orderListAdapter.setChildClickListener((holder, view, order, position) -> onItemChildClick(serviceType, holder, view, order, position));
        tvEmptyMessage.setText(emptyMessage);
        orderListAdapter.setItemClickListener((holder, order, position) -> onOrderItemClick(holder, order, position));
        orderListAdapter.setItemLongClickListener((holder, order, position) -> onOrderItemLongClick(holder, order, position));
        // onLoadMore advances pageNo before requesting, while onLoadMoreRetry asks for the current
        // pageNo again, so a failed page is fetched again instead of skipped. Both reuse queryType
        // and pass false as the last argument, while first-page requests pass true.
        orderListAdapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                presenter.loadBundle(bundleModel, queryType, pageNo, 10, false);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.loadBundle(bundleModel, queryType, pageNo, 10, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(orderListAdapter);
        // The empty view starts hidden until a first-page result is known.
        rlEmpty.setVisibility(View.GONE);
    }

    /**
     * Receives a page of results. The queryType parameter is the query of the finished request and
     * decides replace versus append, while the field this.queryType is checked for the records
     * button. A query-1 page with no orders switches to the empty view; anything else shows the
     * list.
     */
    @Override
    public void showDropDown(OrderListDropDownModel data, int queryType, int rowNum) {
        refreshLayout.finishRefresh();
        if (queryType == 1 && (data.getOrderList() == null || data.getOrderList().size() == 0)) {
            rlEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The button is changed only when already visible: after a month query it is hidden,
            // otherwise it stays visible only when ifDropDown is 1.
            if (btnViewRecords.getVisibility() == View.VISIBLE) {
                if (this.queryType == 3) {
                    btnViewRecords.setVisibility(View.GONE);
                } else {
                    btnViewRecords.setVisibility(StringUtils.isEqual(data.getIfDropDown(), "1") ? View.VISIBLE : View.GONE);
                }
            }
            orderListAdapter.clearData();
        } else {
            rlEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // When ifDropDown is 1, load-more is removed and the older-records footer is added in
            // its place; otherwise the footer is removed and an empty later page marks load-more
            // as failed.
            if (StringUtils.isEqual(data.getIfDropDown(), "1")) {
                // setup 查看往期订单
                orderListAdapter.removeLoadMore();
                setupViewRecordsFooter();
            } else {
                orderListAdapter.removeFooter();
                if (data.getOrderList() == null || data.getOrderList().size() == 0) {
                    orderListAdapter.loadMoreFailed();
                }
            }
            if (queryType == 1) {
                // Only a non-empty list reaches here for query 1. A page shorter than rowNum is
                // taken as the last, so with rowNum 10 a page of 7 removes load-more and a page of
                // 10 installs the load-more item; the page then replaces the adapter data and the
                // list scrolls to the top. Later pages are appended.
                if (data.getOrderList().size() < rowNum) {
                    orderListAdapter.removeLoadMore();
                } else {
                    orderListAdapter.setLoadMoreAdapter(LayoutStateItemFactory.create(2131560384, 2131560385, 2131560383));
                }
                orderListAdapter.setData2(data.getOrderList());
                recyclerView.smoothScrollToPosition(0);
            } else {
                orderListAdapter.addDataList(data.getOrderList());
            }
        }

        // On first pages only, when the bundle's register type equals the service text for 4, an
        // event records one value for a short or missing list and another for a full page.
        if (queryType == 1) {
            if (data.getOrderList() == null || data.getOrderList().size() < rowNum) {
                if (bundleModel.getRegisterType().equals(OrderStatusHelper.getServiceText(getHostActivity(), 4)))
                    AnalyticsUtils.trackEventWithValue("YXZW6", "无");

            } else {
                if (bundleModel.getRegisterType().equals(OrderStatusHelper.getServiceText(getHostActivity(), 4)))
                    AnalyticsUtils.trackEventWithValue("YXZW6", "有");
            }
        }
    }

    /**
     * Ends the refresh spinner, then clears the list when a first page fails or marks load-more as
     * failed for later pages, which lets onLoadMoreRetry ask for the same pageNo again.
     */
    @Override
    public void showDropDownError(Throwable e, int queryType, int rowNum) {
        refreshLayout.finishRefresh();
        if (queryType == 1) {
            orderListAdapter.clearData();
        } else {
            orderListAdapter.loadMoreFailed();
        }
    }

    /**
     * Bound to the fragment's button and also called from the footer. After host- and
     * type-specific analytics, it switches to query 2, removes the footer and current items, and
     * requests page 1, so the older-records results replace the list.
     */
    @OnClick(R.id.btn_view_records)
    public void clickThreeMonthsOrderS() {
        if (getHostActivity() instanceof ServiceOrderActivity) {
            AnalyticsUtils.trackSimpleEvent("ServiceOrderPage_Click", "服务订单页",
                    "ServiceOrder_Click", "查看3个月前的订单");
        } else if (getHostActivity() instanceof TicketOrderActivity) {
            AnalyticsUtils.trackSimpleEvent("FlightOrderPage_Click", "机票订单页",
                    "FlightOrder_Click", "返回");
        }
        // These events fire only for bundle type 10000 whose register type equals the service text
        // of 30, 31, 6, 8 or 7, checked in that order, so at most one is sent.
        if (bundleModel.getType() == 10000 && bundleModel.getRegisterType().equals(OrderStatusHelper.getServiceText(getHostActivity(), 30))) {
            AnalyticsUtils.trackEventAsync("KB34");
        } else if (bundleModel.getType() == 10000 && bundleModel.getRegisterType().equals(OrderStatusHelper.getServiceText(getHostActivity(), 31))) {
            AnalyticsUtils.trackEventAsync("KTLY34");
        } else if (bundleModel.getType() == 10000 && bundleModel.getRegisterType().equals(OrderStatusHelper.getServiceText(getHostActivity(), 6))) {
            AnalyticsUtils.trackEventAsync("LCZC34");
        } else if (bundleModel.getType() == 10000 && bundleModel.getRegisterType().equals(OrderStatusHelper.getServiceText(getHostActivity(), 8))) {
            AnalyticsUtils.trackEventAsync("XXS32");
        } else if (bundleModel.getType() == 10000 && bundleModel.getRegisterType().equals(OrderStatusHelper.getServiceText(getHostActivity(), 7))) {
            AnalyticsUtils.trackEventAsync("ZZZS52");
        }
        queryType = 2;
        orderListAdapter.removeFooter();
        orderListAdapter.clearData();
        pageNo = 1;
        presenter.loadBundle(bundleModel, queryType, 1, 10, true);
    }

    /**
     * Returns the live model, including begin and end dates changed by month picks and by
     * refreshes.
     */
    public OrderBundleModel getBundleModel() {
        return bundleModel;
    }

    /**
     * Reloads page 1 of the normal query: hides the empty view, resets the paging fields, updates
     * the records button for the bundle type, then requests 10 rows. Pull-to-refresh and the
     * cancel and delete success dialogs reload through here.
     */
    @Override
    public void fetchData() {
        rlEmpty.setVisibility(View.GONE);
        pageNo = 1;
        queryType = 1;
        updateViewRecordsButton(btnViewRecords);
        presenter.loadBundle(bundleModel, queryType, pageNo, 10, true);
    }
}
