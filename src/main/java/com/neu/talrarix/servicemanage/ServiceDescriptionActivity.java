/*
 * Shows a screen of service-rule cards and, when a card is tapped, opens ChooseSeatServiceActivity
 * with an int "type" that identifies the card, passing along whatever order data this screen was
 * launched with. onCreate sets the layout, then initListener titles each card and registers this
 * activity as the click listener. parseIntent then copies the incoming extras into orderInfo,
 * specialServiceInfo, publicInfoList, method and extras. onClick reads those fields to pick one of
 * three forwarding modes: an order passed as OrderInfo, an order passed as OrderInfo1, or neither,
 * where only method "SpecialService" enables the cards. The other lifecycle overrides wrap their
 * super calls with NBS instrumentation calls.
 */
package com.neu.talrarix.servicemanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.talrarix.model.ServiceOrderList;
import com.neu.talrarix.model.ServiceOrderPublicInfo;
import com.neu.talrarix.model.SpecialServiceList;
import com.neu.airchina.personalcenter.view.ServiceDescriptView;
import com.neu.airchina.servicemanage.ChooseSeatServiceActivity;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;

/**
 * Acts as its own OnClickListener for every card and for the action-bar back area, so all
 * navigation goes through the single onClick dispatch on view id.
 */
@NBSInstrumented
public class ServiceDescriptionActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit traceUnit;
    /**
     * Set only by parseIntent from the OrderInfo extra; when non-null, onClick uses it ahead of
     * specialServiceInfo.
     */
    private ServiceOrderList orderInfo = null;
    /**
     * Set only when OrderInfo is absent and OrderInfo1 is present, so at most one of this field
     * and orderInfo is non-null.
     */
    private SpecialServiceList specialServiceInfo = null;
    /**
     * Starts as an empty list, so an outgoing PulicInfo extra still carries a list when the
     * launcher omitted one; parseIntent replaces the whole list if the extra exists.
     */
    private ArrayList<ServiceOrderPublicInfo> publicInfoList = new ArrayList<ServiceOrderPublicInfo>();
    /**
     * Empty by default, which fails the "SpecialService" test in onClick; only that exact value
     * enables the cards when no order was passed.
     */
    private String method = "";
    /**
     * The whole incoming bundle, re-attached to most outgoing intents. It is null only if the
     * launching intent had no extras. No putExtras(extras) call can then be reached, because each
     * such branch needs an order extra or a "SpecialService" method extra.
     */
    private Bundle extras = null;
    /**
     * Found in initView on the action bar's custom view, not in the content layout.
     */
    private LinearLayout actionBarLeft;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts first, so the layout inflation below falls inside the measured creation
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout must be set before initListener, which looks the cards up with findViewById;
        // without it those lookups return null and the first setTitle call throws.
        setContentView(R.layout.service_description_layout);
        super.onCreate(savedInstanceState);
        // initListener runs before parseIntent. This is safe because the listeners read the parsed
        // fields only when a click happens, not when they are registered.
        initListener();
        parseIntent();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        // actionBar is inherited from BaseActivity. Its custom view must contain
        // tv_actionbar_title and layout_actionbar_left, or the calls below fail on null.
        actionBar = getBaseActionBar();
        View customView = actionBar.getCustomView();
        TextView tvTitle = (TextView) customView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getResources().getString(R.string.service_description));
        actionBarLeft = (LinearLayout) customView.findViewById(R.id.layout_actionbar_left);
        // The back area uses this activity as its listener, so its clicks reach onClick, where
        // every branch handles layout_actionbar_left by finishing.
        actionBarLeft.setOnClickListener(this);
        actionBarLeft.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListener() {
        // Each id must exist in service_description_layout as a ServiceDescriptView; a missing id
        // gives null and a NullPointerException at its setTitle call below.
        ServiceDescriptView pcv_choose_seat = (ServiceDescriptView) findViewById(R.id.pcv_choose_seat);
        ServiceDescriptView pcv_two_class_meals = (ServiceDescriptView) findViewById(R.id.pcv_two_class_meals);
        ServiceDescriptView pcv_shuttle_bus = (ServiceDescriptView) findViewById(R.id.pcv_shuttle_bus);
        ServiceDescriptView pcv_transit_hotel = (ServiceDescriptView) findViewById(R.id.pcv_transit_hotel);
        ServiceDescriptView pcv_special_meals = (ServiceDescriptView) findViewById(R.id.pcv_special_meals);
        ServiceDescriptView pcv_transit_lounge = (ServiceDescriptView) findViewById(R.id.pcv_transit_lounge);
        ServiceDescriptView self_drive_opportunity = (ServiceDescriptView) findViewById(R.id.self_drive_opportunity);
        ServiceDescriptView pcv_upgrade = (ServiceDescriptView) findViewById(R.id.pcv_upgrade);
        // 套餐预定
        ServiceDescriptView pcv_package_book = (ServiceDescriptView) findViewById(R.id.pcv_package_book);

        ServiceDescriptView pcv_air_transport = (ServiceDescriptView) findViewById(R.id.pcv_air_transport);

        // Titles come from string resources. The first seven use getResources().getString and the
        // last three use the shorter getString, which returns the same resource text.
        pcv_choose_seat.setTitle(getResources().getString(R.string.pcv_choose_seat_rule));
        pcv_two_class_meals.setTitle(getResources().getString(R.string.pcv_two_class_meals_rule));
        pcv_shuttle_bus.setTitle(getResources().getString(R.string.pcv_shuttle_bus_rule));
        pcv_transit_hotel.setTitle(getResources().getString(R.string.pcv_transit_hotel_rule));
        pcv_special_meals.setTitle(getResources().getString(R.string.pcv_special_meals_rule));
        pcv_transit_lounge.setTitle(getResources().getString(R.string.pcv_transit_lounge_rule));
        self_drive_opportunity.setTitle(getResources().getString(R.string.pcv_self_drive_opportunity));
        pcv_upgrade.setTitle(getString(R.string.UpgradeRules));
        pcv_package_book.setTitle(getString(R.string.rule_package_book));
        pcv_air_transport.setTitle(getString(R.string.rule_air_transport));

        // All ten cards share this activity as listener, and onClick tells them apart by view id.
        // A new card needs its id added to each switch in onClick that should handle it.
        pcv_choose_seat.setOnClickListener(this);
        pcv_two_class_meals.setOnClickListener(this);
        pcv_shuttle_bus.setOnClickListener(this);
        pcv_transit_hotel.setOnClickListener(this);
        pcv_special_meals.setOnClickListener(this);
        pcv_transit_lounge.setOnClickListener(this);
        self_drive_opportunity.setOnClickListener(this);
        pcv_upgrade.setOnClickListener(this);
        pcv_package_book.setOnClickListener(this);
        pcv_air_transport.setOnClickListener(this);
    }

    /**
     * Reads the launching intent once. OrderInfo is checked first, so if both order extras are
     * present only OrderInfo is used and specialServiceInfo stays null.
     */
    public void parseIntent() {
        Intent intent = getIntent();
        extras = intent.getExtras();
        if (intent.hasExtra("OrderInfo")) {
            orderInfo = (ServiceOrderList) intent.getSerializableExtra("OrderInfo");
        }
        else if (intent.hasExtra("OrderInfo1")) {
            specialServiceInfo = (SpecialServiceList) intent.getSerializableExtra("OrderInfo1");
        }
        if (intent.hasExtra("PulicInfo")) {
            // The cast to ArrayList is checked here and throws ClassCastException for any other
            // Serializable. The element type is not checked, so wrong elements would fail only
            // when they are used.
            publicInfoList = (ArrayList<ServiceOrderPublicInfo>) intent.getSerializableExtra("PulicInfo");
        }
        if (intent.hasExtra("method")) {
            // getStringExtra returns null if the key holds a non-string value. onClick then treats
            // that like the empty default, because both the isEmpty and the equals tests reject
            // it.
            method = intent.getStringExtra("method");
        }
    }

    @Override
    public void onClick(View v) {
        // This enter call and the matching onClickEventExit at the end cover every path, since no
        // branch returns early.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Three modes, chosen by which field parseIntent filled: orderInfo first, then
        // specialServiceInfo, then neither.
        if (orderInfo != null) {
            switch (v.getId()) {
                // Card-to-type mapping used by all three branches: choose seat 0, two-class meals
                // 1, shuttle bus 2, transit hotel 3, special meals 4, transit lounge 5, self drive
                // 6, upgrade 7, package book 8, air transport 15.
                case R.id.pcv_choose_seat:
                    Intent i = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i.putExtra("type", 0);
                    i.putExtra("OrderInfo", orderInfo);
                    i.putExtra("PulicInfo", publicInfoList);
                    // putExtras runs after the explicit putExtra calls, so any key the incoming
                    // extras also hold overwrites the value set above. For example, an incoming
                    // "type" would replace 0 here, and an incoming "method" would reach the next
                    // screen unchanged.
                    i.putExtras(extras);
                    startActivity(i);
                    break;
                case R.id.pcv_two_class_meals:
                    Intent i1 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i1.putExtra("type", 1);
                    i1.putExtra("OrderInfo", orderInfo);
                    i1.putExtra("PulicInfo", publicInfoList);
                    i1.putExtras(extras);
                    startActivity(i1);
                    break;
                case R.id.pcv_shuttle_bus:
                    Intent i2 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i2.putExtra("type", 2);
                    i2.putExtra("OrderInfo", orderInfo);
                    i2.putExtra("PulicInfo", publicInfoList);
                    i2.putExtras(extras);
                    startActivity(i2);
                    break;
                case R.id.pcv_transit_hotel:
                    Intent i3 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i3.putExtra("type", 3);
                    i3.putExtra("OrderInfo", orderInfo);
                    i3.putExtra("PulicInfo", publicInfoList);
                    i3.putExtras(extras);
                    startActivity(i3);
                    break;
                case R.id.pcv_special_meals:
                    Intent i4 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i4.putExtra("type", 4);
                    i4.putExtra("OrderInfo", orderInfo);
                    i4.putExtra("PulicInfo", publicInfoList);
                    i4.putExtras(extras);
                    startActivity(i4);
                    break;
                case R.id.pcv_transit_lounge:
                    Intent i5 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i5.putExtra("type", 5);
                    i5.putExtra("OrderInfo", orderInfo);
                    i5.putExtra("PulicInfo", publicInfoList);
                    i5.putExtras(extras);
                    startActivity(i5);
                    break;
                case R.id.self_drive_opportunity:
                    Intent i6 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i6.putExtra("type", 6);
                    i6.putExtra("OrderInfo", orderInfo);
                    i6.putExtra("PulicInfo", publicInfoList);
                    i6.putExtras(extras);
                    startActivity(i6);
                    break;
                case R.id.pcv_upgrade:
                    Intent i7 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i7.putExtra("type", 7);
                    i7.putExtra("OrderInfo", orderInfo);
                    i7.putExtra("PulicInfo", publicInfoList);
                    i7.putExtras(extras);
                    startActivity(i7);
                    break;
                // 套餐预定
                case R.id.pcv_package_book:
                    // Unlike the other cards, package booking forwards neither the order, the
                    // public info nor the incoming extras; the next screen gets only type 8 and
                    // method "SpecialService".
                    Intent i8 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i8.putExtra("type", 8);
                    i8.putExtra("method", "SpecialService");
                    startActivity(i8);
                    break;
                // Reached through actionBarLeft, registered in initView; it closes the screen
                // whatever order data is held.
                case R.id.layout_actionbar_left:
                    finish();
                    break;
                case R.id.pcv_air_transport:
                    Intent i9 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i9.putExtra("type", 15);
                    i9.putExtra("OrderInfo", orderInfo);
                    i9.putExtra("PulicInfo", publicInfoList);
                    // Air transport is the only order case that sets method, but putExtras on the
                    // next line still replaces it if the incoming extras carry a method value.
                    i9.putExtra("method", "SpecialService");
                    i9.putExtras(extras);
                    startActivity(i9);
                    break;
                default:
                    break;
            }
        } else if (specialServiceInfo != null) {
            // Same per-card dispatch as the branch above for an order that arrived as OrderInfo1.
            // The order is forwarded under the same OrderInfo1 key it came in with.
            switch (v.getId()) {
                case R.id.pcv_choose_seat:
                    Intent i = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i.putExtra("type", 0);
                    i.putExtra("OrderInfo1", specialServiceInfo);
                    i.putExtra("PulicInfo", publicInfoList);
                    // As above, copying extras last lets incoming keys win, so OrderInfo1 and
                    // PulicInfo are set again from the incoming bundle.
                    i.putExtras(extras);
                    startActivity(i);
                    break;
                case R.id.pcv_two_class_meals:
                    Intent i1 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i1.putExtra("type", 1);
                    i1.putExtra("OrderInfo1", specialServiceInfo);
                    i1.putExtra("PulicInfo", publicInfoList);
                    i1.putExtras(extras);
                    startActivity(i1);
                    break;
                case R.id.pcv_shuttle_bus:
                    Intent i2 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i2.putExtra("type", 2);
                    i2.putExtra("OrderInfo1", specialServiceInfo);
                    i2.putExtra("PulicInfo", publicInfoList);
                    i2.putExtras(extras);
                    startActivity(i2);

                    break;
                case R.id.pcv_transit_hotel:
                    Intent i3 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i3.putExtra("type", 3);
                    i3.putExtra("OrderInfo1", specialServiceInfo);
                    i3.putExtra("PulicInfo", publicInfoList);
                    i3.putExtras(extras);
                    startActivity(i3);

                    break;
                case R.id.pcv_special_meals:
                    Intent i4 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i4.putExtra("type", 4);
                    i4.putExtra("OrderInfo1", specialServiceInfo);
                    i4.putExtra("PulicInfo", publicInfoList);
                    i4.putExtras(extras);
                    startActivity(i4);

                    break;
                case R.id.pcv_transit_lounge:
                    Intent i5 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i5.putExtra("type", 5);
                    i5.putExtra("OrderInfo1", specialServiceInfo);
                    i5.putExtra("PulicInfo", publicInfoList);
                    i5.putExtras(extras);
                    startActivity(i5);

                    break;
                case R.id.self_drive_opportunity:
                    Intent i6 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i6.putExtra("type", 6);
                    i6.putExtra("OrderInfo1", specialServiceInfo);
                    i6.putExtra("PulicInfo", publicInfoList);
                    i6.putExtras(extras);
                    startActivity(i6);

                    break;
                case R.id.pcv_upgrade:
                    Intent i7 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i7.putExtra("type", 7);
                    i7.putExtra("OrderInfo1", specialServiceInfo);
                    i7.putExtra("PulicInfo", publicInfoList);
                    i7.putExtras(extras);
                    startActivity(i7);

                    break;
                // 套餐预定
                case R.id.pcv_package_book:
                    // As in the first branch, no order data travels with package booking, even
                    // though one is held here.
                    Intent i8 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i8.putExtra("type", 8);
                    i8.putExtra("method", "SpecialService");
                    startActivity(i8);

                    break;
                case R.id.layout_actionbar_left:
                    finish();
                    break;
                case R.id.pcv_air_transport:
                    Intent i9 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                    i9.putExtra("type", 15);
                    i9.putExtra("OrderInfo1", specialServiceInfo);
                    i9.putExtra("PulicInfo", publicInfoList);
                    i9.putExtra("method", "SpecialService");
                    i9.putExtras(extras);
                    startActivity(i9);
                    break;
                default:
                    break;
            }
        } else {
            // This is reached only when neither order extra was given. If method is anything other
            // than "SpecialService", no card click does anything; the action-bar left area still finishes.
            // The isEmpty test adds nothing beyond equals, which is already false for "".
            if (!TextUtils.isEmpty(method) && "SpecialService".equals(method)) {
                switch (v.getId()) {
                    case R.id.pcv_choose_seat:
                        // Without an order, the cards pass only type and method, and method is
                        // "SpecialService" here because of the test above.
                        Intent i = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i.putExtra("type", 0);
                        i.putExtra("method", method);
                        startActivity(i);
                        break;
                    case R.id.pcv_two_class_meals:
                        Intent i1 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i1.putExtra("type", 1);
                        i1.putExtra("method", method);
                        startActivity(i1);
                        break;
                    case R.id.pcv_shuttle_bus:
                        Intent i2 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i2.putExtra("type", 2);
                        i2.putExtra("method", method);
                        startActivity(i2);
                        break;
                    case R.id.pcv_transit_hotel:
                        Intent i3 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i3.putExtra("type", 3);
                        i3.putExtra("method", method);
                        startActivity(i3);
                        break;
                    case R.id.pcv_special_meals:
                        Intent i4 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i4.putExtra("type", 4);
                        i4.putExtra("method", method);
                        startActivity(i4);
                        break;
                    case R.id.pcv_transit_lounge:
                        Intent i5 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i5.putExtra("type", 5);
                        i5.putExtra("method", method);
                        startActivity(i5);
                        break;
                    case R.id.self_drive_opportunity:
                        Intent i6 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i6.putExtra("type", 6);
                        i6.putExtra("method", method);
                        startActivity(i6);
                        break;
                    case R.id.pcv_upgrade:
                        Intent i7 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i7.putExtra("type", 7);
                        i7.putExtra("method", method);
                        startActivity(i7);
                        break;
                    // 套餐预定
                    case R.id.pcv_package_book: {
                        Intent i8 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i8.putExtra("type", 8);
                        i8.putExtra("method", method);
                        startActivity(i8);
                    }
                    break;
                    case R.id.pcv_air_transport:
                        Intent i9 = new Intent(ServiceDescriptionActivity.this, ChooseSeatServiceActivity.class);
                        i9.putExtra("type", 15);
                        i9.putExtra("method", method);
                        // Only air transport re-attaches the incoming extras in this branch.
                        // extras is non-null here because the method extra that enabled this
                        // branch came from it.
                        i9.putExtras(extras);
                        startActivity(i9);
                        break;
                    case R.id.layout_actionbar_left:
                        finish();
                        break;
                    default:
                        break;
                }
            } else if (v.getId() == R.id.layout_actionbar_left) {
                finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initOther() {
        // pageName is inherited from BaseActivity and set to a fixed literal rather than a string
        // resource, so it does not change with the app language.
        pageName = "服务说明首页";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // Records the key press, then returns whatever BaseActivity decides, so back-key handling
        // is unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, e);
    }

    @Override
    protected void onRestart() {
        // The restart and resume overrides place their super call between a begin and an end
        // instrumentation call, so each measured span covers the inherited work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start is reported to the application state monitor before super.onStart and closed with
        // an end call after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop has no matching end call; only the state monitor is told, before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
