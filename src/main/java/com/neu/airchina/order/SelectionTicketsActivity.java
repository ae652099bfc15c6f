/*
 * Lists the ticket segments passed in the intent and, when one is tapped, opens the usage
 * conditions for that segment. initListener reads the ticket list, order detail, backNum,
 * orderType and printTicketFlag from the intent. If either of the first two is missing it closes
 * the page before setting the layout or the adapter. isBack is shared by the adapter and the click
 * handler and splits the list at backNum into outbound and return rows. Mileage tickets open a
 * text page with the order's go or back description, and every other ticket opens a web page at
 * the address built by buildConditionUrl.
 */
package com.neu.airchina.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.mileagebook.MileageInfomationActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.neu.talrarix.model.OrderDetail;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 往返、联程订单的使用条件：先选航段（去程/返程），再打开该航段的使用条件。
 * 里程票（printTicketFlag）显示订单的使用说明（去程usedescGo、返程usedescBack），其余打开该航段舱位的使用条件页面
 */
@NBSInstrumented
public class SelectionTicketsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private List<OrderDetail.Ticket> tickets;
    private OrderDetail orderDetail;
    /** 返程从第几段开始（0起），-1为没有返程 */
    private int backNum;
    private String orderType;
    /**
     * Set from the printTicketFlag extra. When true, a tap shows the order's description text
     * instead of a web page.
     */
    private boolean mileageTicket;

    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        ((TextView) actionBarView.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.instructions));
        LinearLayout leftLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initListener() {
        Intent intent = getIntent();
        tickets = (List<OrderDetail.Ticket>) intent.getSerializableExtra("ticketList");
        orderDetail = (OrderDetail) intent.getSerializableExtra("orderDetail");
        // Returns before setContentView, so a missing extra leaves the page without a layout and
        // the adapter never reads a null list.
        if (tickets == null || orderDetail == null) {
            finish();
            return;
        }
        // Defaults to -1 when the extra is absent, which isBack treats as an order with no return
        // leg.
        backNum = intent.getIntExtra("backNum", -1);
        orderType = intent.getStringExtra("orderType");
        mileageTicket = intent.getBooleanExtra("printTicketFlag", false);
        setContentView(R.layout.activity_layout_selection_tickets);
        ListView listView = (ListView) findViewById(R.id.lv_selection_tickets);
        listView.setAdapter(new SegmentAdapter());
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "选择航段";
    }

    private boolean isBack(int position) {
        // Example: with backNum 2 and four segments, positions 0 and 1 are outbound and positions
        // 2 and 3 are return. With backNum -1 every row is outbound.
        return backNum != -1 && position >= backNum;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // position indexes tickets directly, because the adapter shows this same list in the same
        // order and no header rows are added.
        OrderDetail.Ticket ticket = tickets.get(position);
        boolean back = isBack(position);
        if (mileageTicket) {
            // Only the order-level go or back description is passed, so every segment on the same
            // side of backNum shows the same text.
            startActivity(new Intent(this, MileageInfomationActivity.class)
                    .putExtra("result", back ? orderDetail.usedescBack : orderDetail.usedescGo));
        } else {
            Intent web = new Intent(this, WebViewActivity.class);
            web.putExtra("title", getString(R.string.instructions));
            web.putExtra("url", buildConditionUrl(ticket, back));
            web.putExtra("pageName", pageName);
            startActivity(web);
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * 与订单详情页单程的使用条件地址相同，航段、舱位、日期和去返程取所选航段
     */
    private String buildConditionUrl(OrderDetail.Ticket ticket, boolean back) {
        // Expects departureDate to have at least 10 characters and departureTime at least 5. The
        // two parts are joined with no separator, so "yyyy-MM-dd" and "HH:mm" become
        // "yyyy-MM-ddHH:mm".
        String date = ticket.departureDate.substring(0, 10) + ticket.departureTime.substring(0, 5);
        String orderNumber = orderDetail.orderNumber;
        // Order type 27 uses a separate address. It carries only the international flag joined to
        // the date, the booking class, the order number and the language, and it does not say
        // whether the segment is outbound or return.
        if ("27".equals(orderType)) {
            return "https://m.carrier.example/ac/c/invoke/17/300/40/{\"flag\":\"" + orderDetail.internationalFlag
                    + date + "\",\"booking\":\"" + ticket.seatlevel + "\",\"registerNumber\":\"" + orderNumber + "\","
                    + "\"lang\":\"" + TravelUtils.LanguageUtil.getLanguage() + "\"}";
        }
        // A null subType becomes empty, so it never matches 5 or 7 below.
        String subType = orderDetail.subType == null ? "" : orderDetail.subType;
        // International orders (flag 1) use path 3/15/10 unless subType is 5 or 7. Every other
        // case uses 2/41/19.
        String path = orderDetail.internationalFlag == 1 && !"5".equals(subType) && !"7".equals(subType)
                ? "3/15/10" : "2/41/19";
        // out is internationalFlag minus 1, so flag 1 gives 0 and flag 2 gives 1. trip is BACK or
        // GO depending on isBack, and lang is sent empty in this address.
        String url = "https://m.carrier.example/ac/c/invoke/" + path + "/{\"org\":\"" + ticket.departureAirport
                + "\",\"dst\":\"" + ticket.arrivalAirport + "\",\"cabinId\":\"" + ticket.seatlevel
                + "\",\"out\":\"" + (orderDetail.internationalFlag - 1) + "\",\"lang\":\"\",\"type\":\"order\",\"date\":\""
                + date + "\",\"ff_type\":\"2\",\"trip\":\"" + (back ? "BACK" : "GO") + "\",\"acceptDate\":\""
                + orderDetail.acceptDate + "\",\"registerNumber\":\"" + orderNumber + "\"}";
        // The extra query is added only to the 2/41/19 address, and only when subType is 7.
        if ("2/41/19".equals(path) && "7".equals(subType)) {
            url += "?rgistertype=3";
        }
        return url;
    }

    /**
     * 航段：去程/返程、航班号、日期、起降时间与城市
     */
    class SegmentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tickets.size();
        }

        @Override
        public Object getItem(int position) {
            return tickets.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given. The views hidden below are hidden again on
            // every bind, so a recycled row never shows them.
            View v = convertView != null ? convertView : View.inflate(context, R.layout.item_order_details_paid, null);
            OrderDetail.Ticket ticket = tickets.get(position);
            ((TextView) v.findViewById(R.id.tv_travelOrder)).setText(getString(isBack(position) ? R.string.tip_return : R.string.tip_depart));
            v.findViewById(R.id.tv_travel_Num).setVisibility(View.GONE);
            v.findViewById(R.id.lv_passenger).setVisibility(View.GONE);
            v.findViewById(R.id.tv_week).setVisibility(View.GONE);
            v.findViewById(R.id.tv_end_time_space).setVisibility(View.GONE);
            ((TextView) v.findViewById(R.id.tv_flightCom_Number)).setText(ticket.flightCom + ticket.flightNumber);
            ((TextView) v.findViewById(R.id.tv_departure_Date)).setText(ticket.departureDate == null ? ""
                    : ticket.departureDate.substring(0, Math.min(10, ticket.departureDate.length())));
            ((TextView) v.findViewById(R.id.tv_departure_Time)).setText(ticket.departureTime);
            ((TextView) v.findViewById(R.id.tv_arrival_Time)).setText(ticket.arrivalTime);
            // City names are looked up in the airport table by code. An empty code leaves the city
            // view untouched.
            if (!StringUtils.isEmpty(ticket.departureAirport)) {
                ((TextView) v.findViewById(R.id.tv_departure_City)).setText(AirportManager.getInstance(context).getCityName(ticket.departureAirport));
            }
            if (!StringUtils.isEmpty(ticket.arrivalAirport)) {
                ((TextView) v.findViewById(R.id.tv_arrival_City)).setText(AirportManager.getInstance(context).getCityName(ticket.arrivalAirport));
            }
            return v;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the whole creation is measured.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
    }
}
