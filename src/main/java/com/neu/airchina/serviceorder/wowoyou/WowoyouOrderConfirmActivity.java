/*
 * Shows a read-only reservation confirmation built entirely from the map passed in the "order"
 * intent extra. initListener checks that map, inflates the layout, and copies each field into a
 * plain TextView through setTextViewText or into a MarqueeTextView through setLoopTextViewText.
 * initView only wires the action-bar title and back button, and initOther sets the page name. The
 * lifecycle overrides wrap the superclass calls with the performance agent's begin and end hooks.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.os.Bundle;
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
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 窝窝游
 * 预约确认信页
 */
@NBSInstrumented
public class WowoyouOrderConfirmActivity extends BaseActivity implements WowoyouPage{
    public NBSTraceUnit traceUnit;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title and back button live in the action bar's custom view, so they are looked up
        // there rather than in the content layout.
        View actionBarView = actionBar.getCustomView();
        TextView tv_actionbar_title = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setText("预约确认单");

        LinearLayout layout_actionbar_left = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        layout_actionbar_left.setVisibility(View.VISIBLE);
        // Tapping the left action-bar area closes the page; the instrumentation enter and exit
        // calls bracket the handler.
        layout_actionbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }

        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initListener() {
        // The caller must put a Serializable map under the "order" key; the unchecked cast relies
        // on that.
        Map<String, Object> orderSuccessMap = (Map<String, Object>) getIntent().getSerializableExtra("order");
        // A missing or empty map closes the page and returns before setContentView, so none of the
        // view lookups below run.
        if (null == orderSuccessMap || orderSuccessMap.isEmpty()) {
            finish();
            return;
        } else {
            // The layout is set only after the map check, so every findViewById in the rest of
            // this method depends on this line having run.
            setContentView(R.layout.activity_layout_wowoyou_order_confirm);
        }

        setTextViewText(R.id.tv_wowoyou_order_confirm_regist_num, StringUtil.valueOf(orderSuccessMap.get("REGISTER_NUMBER")));
        // Every hyphen in the creation time is turned into a slash for display.
        setTextViewText(R.id.tv_wowoyou_order_confirm_create_time, StringUtil.valueOf(orderSuccessMap.get("CREATE_TIME")).replaceAll("-", "/"));
        setTextViewText(R.id.tv_wowoyou_order_confirm_connect_person, StringUtil.valueOf(orderSuccessMap.get("CONTACT_USERNAME")));
        setTextViewText(R.id.tv_wowoyou_order_confirm_connect_phone, StringUtil.valueOf(orderSuccessMap.get("CONTACT_TEL")));

        setTextViewText(R.id.tv_wowoyou_order_confirm_company, StringUtil.valueOf(orderSuccessMap.get("SUPPLY_COMPANY_NAME")));
        setTextViewText(R.id.tv_wowoyou_order_confirm_operator_name, StringUtil.valueOf(orderSuccessMap.get("OPERATOR_NAME")));
        setTextViewText(R.id.tv_wowoyou_order_confirm_operator_phone, StringUtil.valueOf(orderSuccessMap.get("OPERATOR_TEL")));
        setTextViewText(R.id.tv_wowoyou_order_confirm_operator_email, StringUtil.valueOf(orderSuccessMap.get("OPERATOR_EMAIL")));

        setTextViewText(R.id.tv_wowoyou_order_confirm_num, StringUtil.valueOf(orderSuccessMap.get("CONFIRM_CODE")));
        setTextViewText(R.id.tv_wowoyou_order_confirm_num_hotel_phone, StringUtil.valueOf(orderSuccessMap.get("HOTEL_TEL")));
        // The yuan suffix is appended to the amount, so a TOTAL_MONEY of 300 displays as 300元.
        setTextViewText(R.id.tv_wowoyou_order_confirm_pay_amount, StringUtil.valueOf(orderSuccessMap.get("TOTAL_MONEY")) + "元");
        setTextViewText(R.id.tv_wowoyou_order_confirm_cancel_rules, StringUtil.valueOf(orderSuccessMap.get("CANCEL_POLICY")));
        setTextViewText(R.id.tv_wowoyou_order_confirm_trips, StringUtil.valueOf(orderSuccessMap.get("FRIENDLY_TIPS")));

        // The hotel name, stay period, room summary, guest names, guest count, address, remark and
        // amount summary all go to MarqueeTextViews, so they use setLoopTextViewText.
        setLoopTextViewText(R.id.tv_wowoyou_order_confirm_hotel_name, StringUtil.valueOf(orderSuccessMap.get("HOTEL_NAME")));
        // Each date has its own hyphens turned into slashes first, so the single hyphen left joins
        // check-in to check-out.
        setLoopTextViewText(R.id.tv_wowoyou_order_confirm_room_time, StringUtil.valueOf(orderSuccessMap.get("CHECK_IN")).replaceAll("-", "/") + "-" + StringUtil.valueOf(orderSuccessMap.get("CHECK_OUT")).replaceAll("-", "/"));

        String roomName = StringUtils.clean(StringUtil.valueOf(orderSuccessMap.get("ROOM_NAME")));
        String roomCount = StringUtils.clean(StringUtil.valueOf(orderSuccessMap.get("ROOM_COUNT")));
        String stayDays = StringUtils.clean(StringUtil.valueOf(orderSuccessMap.get("STAY_DAYS")));
        // Room name, room count and stay days fill the three placeholders of string_room_desc,
        // then all spaces are removed; the same text is reused in the amount summary below.
        String nameTime = String.format(getString(R.string.string_room_desc), roomName, roomCount, stayDays);
        setLoopTextViewText(R.id.tv_wowoyou_order_confirm_name_time, nameTime.replaceAll(" ", ""));

        // Colons are stripped and the list is split on the pipe character, escaped because split
        // takes a regular expression; "A|B" gives the array A, B.
        String nameList[] = StringUtil.valueOf(orderSuccessMap.get("ROOM_USERNAME_LIST")).replaceAll(":", "").split("\\|");

        String nameListStr = "";
        List<String> nameLists = Arrays.asList(nameList);
        // Each name gets a leading space and its 1-based number, so A and B become " 1.A 2.B".
        for (int i = 0, size = nameLists.size(); i < size; i++) {
            nameListStr = nameListStr + " " + (i + 1) + "." + nameLists.get(i);
        }
        setLoopTextViewText(R.id.tv_wowoyou_order_confirm_person_time, nameListStr);

        // Adult count and room count form one label, so 2 adults and 1 room read as "2大 x 1间".
        setLoopTextViewText(R.id.tv_wowoyou_order_confirm_person_num, StringUtil.valueOf(orderSuccessMap.get("ADULT_COUNT")) + "大" + " x " + StringUtil.valueOf(orderSuccessMap.get("ROOM_COUNT")) + "间");
        setLoopTextViewText(R.id.tv_wowoyou_order_confirm_hotel_addr, StringUtil.valueOf(orderSuccessMap.get("HOTEL_ADDRESS")));
        setLoopTextViewText(R.id.tv_wowoyou_order_confirm_remark, StringUtil.valueOf(orderSuccessMap.get("REMARK")));
        // Reuses the space-free room summary, then appends 共, the total and 元人民币.
        setLoopTextViewText(R.id.tv_wowoyou_order_confirm_order_amount_info, nameTime.replaceAll(" ", "") + "共" + StringUtil.valueOf(orderSuccessMap.get("TOTAL_MONEY")) + "元人民币");

    }

    /**
     * Looks the id up in the current content view; an id absent from the layout makes findViewById
     * return null and setText throw.
     */
    private void setTextViewText(int resId, String content) {
        TextView text = (TextView) findViewById(resId);
        text.setText(content);
    }

    /**
     * The id must refer to a MarqueeTextView in the same layout.
     */
    private void setLoopTextViewText(int resId, String content) {
        MarqueeTextView text = (MarqueeTextView) findViewById(resId);
        text.setText(content);
    }

    @Override
    protected void initOther() {
        // pageName is a base-class field that this page sets when initOther runs.
        pageName = "确定确认单";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the agent
        // measures the superclass's creation; the other lifecycle overrides bracket their
        // superclass calls the same way.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
