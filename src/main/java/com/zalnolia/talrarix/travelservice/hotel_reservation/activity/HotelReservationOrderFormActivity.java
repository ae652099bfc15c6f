/*
 * Shows one booking as a read-only order form. handleIntent reads the booking record from the
 * "data" extra and writes each value into a TextView by id through setTextById. Along the way it
 * changes '-' to '/' in dates, numbers the guest list, and builds the room summary lines from the
 * hotel_room_info format string. Every value is written once in handleIntent. Apart from that, the
 * class only wraps the lifecycle calls in NBS tracing.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel.DataMapModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.hotel.contract.OrderFormPresenter;

import app.hotel.HotelDetailPresenter;

@NBSInstrumented
public class HotelReservationOrderFormActivity extends ActionBarActivity<OrderFormPresenter> {

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.hotel_order_form);
        presenter = new HotelDetailPresenter();
        // If the extra is missing, data is null and the first read below throws.
        DataMapModel data = (DataMapModel) intent.getSerializableExtra("data");

        setTextById(R.id.tv_order_no, data.getREGISTER_NUMBER());
        // replaceAll runs on the value itself, so a null creation time throws here. Plain fields
        // passed straight to setText are shown as empty when null.
        setTextById(R.id.tv_order_time, data.getCREATE_TIME().replaceAll("-", "/"));
        setTextById(R.id.tv_order_contact_name, data.getCONTACT_USERNAME());
        setTextById(R.id.tv_order_contact_phone, data.getCONTACT_TEL());
        setTextById(R.id.tv_supply_name, data.getSUPPLY_COMPANY_NAME());
        setTextById(R.id.tv_notice_name, data.getOPERATOR_NAME());
        setTextById(R.id.tv_notice_phone, data.getOPERATOR_TEL());
        setTextById(R.id.tv_notice_email, data.getOPERATOR_EMAIL());
        setTextById(R.id.tv_hotel_code, data.getCONFIRM_CODE());
        // The amount is concatenated directly with the literal suffix, with no space between them.
        setTextById(R.id.tv_add_pay, data.getTOTAL_MONEY() + "元");
        setTextById(R.id.tv_cancel_policy, data.getCANCEL_POLICY());
        setTextById(R.id.tv_friendly_tips, data.getFRIENDLY_TIPS());

        setTextById(R.id.tv_order_hotel_name, data.getHOTEL_NAME());
        // '-' becomes '/' inside each date, and the two dates are then joined by a single '-'. A
        // null date throws.
        setTextById(R.id.tv_hotel_check_in_out, data.getCHECK_IN().replaceAll("-", "/") + "-" + data.getCHECK_OUT().replaceAll("-", "/"));
        // Each part goes through TextHelper.emptyIfBlank before formatting. Afterwards every space
        // is removed, including spaces inside the room name.
        String room_info = String.format(getString(R.string.hotel_room_info),
                TextHelper.emptyIfBlank(data.getROOM_NAME()), TextHelper.emptyIfBlank(data.getROOM_COUNT()), TextHelper.emptyIfBlank(data.getSTAY_DAYS())).replaceAll(" ", "");
        setTextById(R.id.tv_hotel_room_info, room_info);

        StringBuilder stringBuilder = new StringBuilder();
        String roomUsernameList = data.getROOM_USERNAME_LIST();
        // Colons are removed, not replaced, so "A:B|C:D" becomes " 1.AB 2.CD". Unlike the modify
        // screen, commas do not split entries here. A null list throws.
        String[] split = roomUsernameList.replaceAll(":", "").split("\\|");
        List<String> list = new ArrayList<>(new ArrayList(Arrays.asList(split)));
        // Each entry gets a leading space and a 1-based number, so the text starts with a space.
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(" ").append(i + 1).append(".").append(list.get(i));
        }
        setTextById(R.id.tv_hotel_room_username_list, stringBuilder.toString());

        // With 2 adults and 1 room, this reads "2", the person_count string, " x 1", then the
        // total_room string.
        setTextById(R.id.tv_total_count, data.getADULT_COUNT() + getString(R.string.person_count) + " x " + data.getROOM_COUNT() + getString(R.string.total_room));

        // A full-width colon follows each label, and the booking phone goes on a second line.
        setTextById(R.id.tv_order_hotel_address, getString(R.string.hotel_address) + "：" +
                data.getHOTEL_ADDRESS() + "\n" + getString(R.string.book_tel) + "：" + data.getHOTEL_TEL());
        setTextById(R.id.tv_remark, data.getREMARK());

        // Same room line as above without spaces, followed by total_hotel_price_2 filled with the
        // total money.
        String format = String.format(getString(R.string.hotel_room_info),
                TextHelper.emptyIfBlank(data.getROOM_NAME()), TextHelper.emptyIfBlank(data.getROOM_COUNT()), TextHelper.emptyIfBlank(data.getSTAY_DAYS()));
        String room_info_2 = format.replaceAll(" ", "") + getString(R.string.total_hotel_price_2, "" + data.getTOTAL_MONEY());
        setTextById(R.id.tv_hotel_room_info_2, room_info_2);
    }

    /**
     * Looks up the view on every call. An id missing from the layout gives null, and setText then
     * throws.
     */
    private void setTextById(int id, String s) {
        TextView textView = findViewById(id);
        textView.setText(s);
    }

    /**
     * Passes the booking record as the Serializable "data" extra that handleIntent casts back.
     */
    public static void start(Context activity, DataMapModel dataMap) {
        Intent intent = new Intent(activity, HotelReservationOrderFormActivity.class);
        intent.putExtra("data", dataMap);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_hotel_order_form;
    }

    /**
     * Each lifecycle override wraps the base call in NBS begin/end hooks and adds nothing else.
     */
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
