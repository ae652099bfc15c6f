/*
 * Shows a menu of service-order categories and, when a row is tapped, opens the order screen for
 * that category. The row's text is matched against the same resource strings used to build the
 * list, giving a REGISTER_TYPE code and a tracking page name. The code then picks a target
 * activity, which is started with the code, page name and row title as extras. initData attaches
 * the click handler to listView, which initListener creates, so initListener must run first. The
 * lifecycle overrides wrap each super call with NBS agent hooks.
 */
package com.neu.airchina.serviceorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.servicemanage.dravofen.DravofenListActivity;
import com.neu.airchina.serviceorder.baby.BabyPlanOrderListActivity;
import com.neu.airchina.serviceorder.jalnerex.JalneRexListActivity;
import com.neu.airchina.serviceorder.parking.ParkingServiceOrderActivity;
import com.neu.airchina.serviceorder.elvonix.ElvoNixOrderListActivity;
import com.neu.airchina.serviceorder.specialfood.SpecialFoodListActivity;
import com.neu.airchina.serviceorder.wowoyou.WowoyouOrderListActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;

import java.util.Arrays;
import java.util.List;

@NBSInstrumented
public class ChoseServiceOrderActivity extends BaseActivity {
    /**
     * Row list; created in initListener and given its click handler in initData, so initData
     * depends on initListener having run first.
     */
    private ListView listView;
    private ServiceTypeAdapter adapter;

    @Override
    protected void initView() {
        // Fills the shared action bar's custom view: sets the screen title and shows the left
        // layout as a back button that just finishes this screen.
        View viewActionBar = super.actionBar.getCustomView();
        ((TextView) viewActionBar.findViewById(R.id.tv_actionbar_title))
                .setText(getString(R.string.pc_service_order));
        LinearLayout layoutBack = (LinearLayout) viewActionBar
                .findViewById(R.id.layout_actionbar_left);
        layoutBack.setVisibility(View.VISIBLE);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The enter and exit hooks bracket the click for the NBS agent, with finish()
                // running between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is set here rather than in initView, so listView can only be looked up from
        // this point on.
        setContentView(R.layout.activity_layout_chose_service_order);
        List<String> list;
        // Locale picks the menu: "zh" gets 16 entries, adding the parking, chuguoliangliang and
        // wowoyou rows and one literal Chinese entry not taken from resources; any other language
        // gets the 12 shared entries.
        if ("zh".equals(LanguageUtil.getLanguage())) {
            list = Arrays.asList(getString(R.string.btn_travel_detail_upgrades_),
                    getString(R.string.choose_seat_text), getString(R.string.string_extra_package),
                    getString(R.string.string_parking_service_order), getString(R.string.chuguoliangliang), getString(R.string.service_order_wowoyou), getString(R.string.string_two_car),
                    getString(R.string.two_class_meals), getString(R.string.air_transport), getString(R.string.transit_lounge),
                    getString(R.string.string_trans_hotel), getString(R.string.string_baby_plan), getString(R.string.service_dravofen),
                    getString(R.string.flight_upgrade), getString(R.string.special_meals), "接送机");
        } else {
            list = Arrays.asList(getString(R.string.btn_travel_detail_upgrades_),
                    getString(R.string.choose_seat_text), getString(R.string.string_extra_package), getString(R.string.string_two_car),
                    getString(R.string.two_class_meals), getString(R.string.air_transport), getString(R.string.transit_lounge),
                    getString(R.string.string_trans_hotel), getString(R.string.string_baby_plan), getString(R.string.service_dravofen),
                    getString(R.string.flight_upgrade), getString(R.string.special_meals));
        }

        listView = (ListView) findViewById(R.id.lv_chose_service_order);
        // Rows appear in list order, but clicks are resolved by row text rather than position, so
        // the two locale lists may order entries differently without breaking routing.
        adapter = new ServiceTypeAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The item is read back as its displayed text; every branch below compares it
                // against a resource string, so the text shown and the text matched must come from
                // the same source.
                String type = (String) parent.getItemAtPosition(position);
                String REGISTER_TYPE = "";
                // Reset on every tap so an earlier tap's code or page name never carries over; the
                // baby-plan branch and the ones after it keep this default page name.
                pageName = "选择服务订单";

                // The first matching branch wins. Example: tapping the seat row gives
                // REGISTER_TYPE "4" and pageName "050501"; "4" has no dedicated target below, so
                // it opens ServiceOrderActivity.
                if (getString(R.string.btn_travel_detail_upgrades_).equals(type)) {
                    REGISTER_TYPE = "3";
                    pageName = "050502";
                } else if (getString(R.string.choose_seat_text ).equals(type)){
                    REGISTER_TYPE = "4";
                    pageName = "050501";
                } else if (getString(R.string.string_extra_package).equals(type)) {
                    REGISTER_TYPE = "14";
                    pageName = "050508";
                } else if (getString(R.string.string_parking_service_order).equals(type)) {
                    REGISTER_TYPE = "17";
                    pageName = "050511";
                } else if (getString(R.string.chuguoliangliang).equals(type)) {
                    REGISTER_TYPE = "16";
                    pageName = "050510";
                } else if (getString(R.string.service_order_wowoyou).equals(type)) {
                    REGISTER_TYPE = "19";
                    pageName = "0505112";
                } else if (getString(R.string.string_two_car).equals(type)) {
                    REGISTER_TYPE = "6";
                    pageName = "050504";
                } else if (getString(R.string.two_class_meals).equals(type)) {
                    REGISTER_TYPE = "5";
                    pageName = "050503";
                } else if (getString(R.string.air_transport).equals(type)) {
                    REGISTER_TYPE = "15";
                    pageName = "050509";
                } else if (getString(R.string.transit_lounge).equals(type)) {
                    REGISTER_TYPE = "8";
                    pageName = "050507";
                } else if (getString(R.string.string_trans_hotel).equals(type)) {
                    REGISTER_TYPE = "7";
                    pageName = "050506";
                } else if (getString(R.string.string_baby_plan).equals(type)) {
                    REGISTER_TYPE = "20";
                } else if (getString(R.string.service_dravofen).equals(type)) {
                    REGISTER_TYPE = "21";
                } else if (getString(R.string.flight_upgrade).equals(type)) {
                    REGISTER_TYPE = "23";
                } else if (getString(R.string.special_meals).equals(type)) {
                    REGISTER_TYPE = "24";
                } else if ("接送机".equals(type)) {
                    REGISTER_TYPE = "28";
                }
                // Reached only when the text matched no branch; the exit hook is called before
                // returning so the enter hook at the top still gets its exit.
                if (StringUtils.isEmpty(REGISTER_TYPE)) {
                    ToastUtil.showToast(ChoseServiceOrderActivity.this,
                            "请选择服务订单类型", Toast.LENGTH_SHORT);
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                } else {
                    Intent intent;
                    // Eight codes have their own screens; the rest (3, 4, 5, 6, 7, 8, 14, 15) all
                    // fall through to ServiceOrderActivity and differ only in the extras passed.
                    if ("17".equals(REGISTER_TYPE)) {
                        intent = new Intent(ChoseServiceOrderActivity.this,
                                ParkingServiceOrderActivity.class);
                    } else if ("16".equals(REGISTER_TYPE)) {
                        // Code 16 goes to ServiceCommodityOrderActivity rather than to the shared
                        // order screen.
                        intent = new Intent(ChoseServiceOrderActivity.this,
                                ServiceCommodityOrderActivity.class);
                    } else if ("19".equals(REGISTER_TYPE)) {
                        intent = new Intent(ChoseServiceOrderActivity.this,
                                WowoyouOrderListActivity.class);
                    } else if ("20".equals(REGISTER_TYPE)) {
                        intent = new Intent(ChoseServiceOrderActivity.this,
                                BabyPlanOrderListActivity.class);
                    } else if ("21".equals(REGISTER_TYPE)) {
                        intent = new Intent(ChoseServiceOrderActivity.this,
                                DravofenListActivity.class);
                    } else if ("23".equals(REGISTER_TYPE)) {
                        intent = new Intent(ChoseServiceOrderActivity.this,
                                JalneRexListActivity.class);
                    } else if ("24".equals(REGISTER_TYPE)) {
                        intent = new Intent(ChoseServiceOrderActivity.this,
                                SpecialFoodListActivity.class);
                    } else if ("28".equals(REGISTER_TYPE)) {
                        intent = new Intent(ChoseServiceOrderActivity.this,
                                ElvoNixOrderListActivity.class);
                    } else {
                        intent = new Intent(ChoseServiceOrderActivity.this,
                                ServiceOrderActivity.class);
                    }
                    // Every target gets the same three extras: the tracking page name, the code,
                    // and the tapped row text to use as its title.
                    intent.putExtra("tdPageName", pageName);
                    intent.putExtra("REGISTER_TYPE", REGISTER_TYPE);
                    intent.putExtra("title", type);
                    startActivity(intent);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Row adapter over the plain title strings: getLayoutId names the row layout and bindView
     * writes the string at the given position into that row's single TextView.
     */
    class ServiceTypeAdapter extends BaseListAdapter<String> {

        public ServiceTypeAdapter(Activity activity, List<String> datas) {
            super(activity, datas);
        }

        @Override
        public void bindView(ViewHolder holder, List<String> data, int position) {
            TextView tvTitle = (TextView) holder.getView(R.id.tv_item_chose_service_order_detail);
            tvTitle.setText(data.get(position));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_chose_service_order;
        }
    }

    @Override
    protected void initOther() {
        // Default tracking names for this screen; the click handler overwrites pageName, so after
        // a tap it holds the last tapped service's value.
        pageName = "选择服务订单";
        tcPageName = "0505";

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the NBS agent, then falls back to normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }
    @Override
    protected void onStart() {
        // The state monitor is told before super.onStart; the start end-marker follows it, and
        // resume and restart get begin and end markers around their super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass()
                .getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass()
                .getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass()
                .getName());
        super.onStop();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass()
                .getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base activity's creation work falls inside
        // the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    public NBSTraceUnit _nbs_trace;
}
