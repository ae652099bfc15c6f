/*
 * Shows the tickets of one booking, split by passenger. launch() puts a TicketDetailsModel into
 * the intent, and handleIntent() reads it back and builds one ViewPager page per "ADT" traveler of
 * the first ticket. Each page holds a passenger header and a list of the booking's tickets tied to
 * that passenger. A tab indicator bound to the pager shows the passenger names, and tapping a
 * ticket's QR code starts seat check-in for that passenger's ticket number. The lifecycle
 * overrides only surround the base calls with instrumentation hooks.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.presenter.order.OrderDetailPresenter;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.personcenter.order.adapter.TicketOrderListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.constants.AppConstants;

import checkin.CheckInSeatUtils;

import app.viewpager.indicator.NavigatorTitleAdapter;

import navigator.CommonNavigator;

import app.order3.OrderCorePresenter;

@NBSInstrumented
public class TicketOrderListActivity extends ActionBarActivity<OrderCorePresenter> {

    /**
     * The model goes in under the key "data", which handleIntent reads back with
     * getSerializableExtra, so both sides must keep that key.
     */
    public static void launch(Context context, TicketDetailsModel ticketDetailsModel) {
        Intent intent = new Intent(context, TicketOrderListActivity.class);
        intent.putExtra("data", ticketDetailsModel);
        context.startActivity(intent);
    }

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Booking passed in through launch(); every passenger page's adapter is given this same model.
     */
    private TicketDetailsModel ticketDetails;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_order_list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.flight_status_ticket_info);
        // Records "5" under "entranceFrom" on the incoming intent before anything is read from it.
        intent.putExtra("entranceFrom", "5");
        presenter = new OrderDetailPresenter();

        ticketDetails = (TicketDetailsModel) intent.getSerializableExtra("data");
        // With no model or an empty ticket list the method returns before any adapter is set, so
        // the pager stays empty.
        if (ticketDetails == null || ticketDetails.getTicketList() == null || ticketDetails.getTicketList().size() == 0) {
            return;
        }
        // Passengers come only from the first ticket's traveler list; if that list is null, no
        // pages or indicator are set up.
        if (ticketDetails.getTicketList().get(0).getTravelerlist() != null) {
            List<String> names = new ArrayList<>();
            List<View> adapters = new ArrayList<>();
            for (final TicketDetailsModel.PassengerModel transTicket : ticketDetails.getTicketList().get(0).getTravelerlist()) {
                // Only travelers whose type equals "ADT" get a page. Names and views are added in
                // step, so index i of each list describes the same page.
                if (StringUtils.contentEquals2(transTicket.getTravelType(), "ADT")) {
                    // Last name and first name are joined with no separator, and the same text
                    // serves as both the tab title and the header name.
                    names.add(transTicket.getLastName() + transTicket.getFirstName());
                    View view = getLayoutInflater().inflate(R.layout.item_passenger_info, null);
                    TextView tvTravelType = view.findViewById(R.id.tv_travel_type);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    TitleContentLayout identifyText = view.findViewById(R.id.identify_text);
                    ViewUtils3.setStatusStyle(tvTravelType, transTicket.getTravelType());
                    tvName.setText(transTicket.getLastName() + transTicket.getFirstName());
                    identifyText.setTitleAndContent(AppConfigHolder.getAppConfig().getIdentifyTypeName(transTicket.getIdentifyId()), transTicket.getIdentifyNo());

                    // 传入LinearLayoutManager构造函数
                    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(self()));
                    TicketOrderListAdapter ticketOrderListAdapter = new TicketOrderListAdapter();
                    // The lambda captures this iteration's transTicket, so a click on any page
                    // uses the passenger of that page.
                    ticketOrderListAdapter.setChildClickListener((holder, v, model, pos) -> {
                        openTicketDetail(transTicket, holder, v, model, pos);
                    });
                    ticketOrderListAdapter.setPassenger(transTicket);
                    ticketOrderListAdapter.setTicketDetails(ticketDetails);
                    // Every page lists the whole ticket list; setPassenger tells the adapter which
                    // passenger the page is for.
                    ticketOrderListAdapter.setData2(ticketDetails.getTicketList());
                    recyclerView.setAdapter(ticketOrderListAdapter);
                    adapters.add(view);
                }
            }
            ViewAdapter adapter = new ViewAdapter(adapters, names);
            viewPager.setAdapter(adapter);
            CommonNavigator navigator = new CommonNavigator(self());
            navigator.setAdjustMode(true);
            navigator.setAdapter(new NavigatorTitleAdapter(viewPager));
            magicIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
            // Tabs are hidden only when exactly one page was built.
            magicIndicator.setVisibility(names.size() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Acts only on taps on the QR-code view; other child clicks reported by the adapter do
     * nothing.
     */
    private void openTicketDetail(TicketDetailsModel.PassengerModel transTicket, RecyclerHolder holder, View v, TicketDetailsModel.TicketModel model, int pos) {
        if (v.getId() == R.id.iv_qr_code) {
            //航段值机 点击右侧的二维码 直接进入值机界面
            AppConstants.scanState = 2;
            String ticketNumber;
            // Takes the per-segment ticket number at the tapped row's position. If that list is
            // null or shorter than pos, the exception falls back to the passenger's own ticket
            // number; for example, pos 1 with a one-entry list throws IndexOutOfBoundsException
            // and takes the fallback.
            try {
                ticketNumber = transTicket.getTicketNumberModels().get(pos).getTicketNumber();
            } catch (Exception e) {
                ticketNumber = transTicket.getTicketNumber();
            }
            // Writes the same entranceFrom value onto the activity's current intent just before
            // the check-in call.
            getIntent().putExtra("entranceFrom", "5");
            CheckInSeatUtils.loadCheckInSeatsAndShow(this, ticketNumber, model.getTicketImageCouponNumber());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's onCreate work falls inside the
        // trace.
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
        // Like onResume, this brackets the super call with begin/end instrumentation and adds no
        // other behaviour.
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
        // Start and stop are reported to the application state monitor before the super call;
        // onStop has no end hook.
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
