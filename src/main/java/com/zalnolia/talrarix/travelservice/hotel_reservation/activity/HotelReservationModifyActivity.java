/*
 * Lets the user edit a booking's guest names and contact phone and send the change. start opens
 * the screen for a result with request code 9872 and passes the booking details. handleIntent
 * splits the stored guest list into editable first/last name rows and fills the phone field. A
 * confirm tap, wired by the binding class, joins the rows back into "first:last|first:last" form.
 * It sends that string with the register number, order number and phone to changeOrder, and on
 * success closes through ActivityNavigator.finishWithResult.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.api.ServiceApi;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.HotelReservationModifyModel;
import com.zalnolia.talrarix.travelservice.hotel_reservation.adapter.HotelReservationModifyAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class HotelReservationModifyActivity extends ActionBarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.il_phone)
    PhoneLayout ilPhone;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;

    /**
     * Read again in onClick for the register and order numbers, so it must outlive handleIntent.
     */
    private HotelReservationDetailsModel detailsModel;
    private HotelReservationModifyAdapter adapter;

    public static void start(AppCompatActivity activity, HotelReservationDetailsModel detailsModel) {
        Intent intent = new Intent(activity, HotelReservationModifyActivity.class);
        intent.putExtra("detailsModel", detailsModel);
        // The caller matches request code 9872 in its onActivityResult to recognise this screen's
        // result.
        activity.startActivityForResult(intent, 9872);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.hotel_reservation_modify);
        detailsModel = (HotelReservationDetailsModel) intent.getSerializableExtra("detailsModel");

        adapter = new HotelReservationModifyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);

        // If the guest list cannot be read, the list stays empty and the adapter gets no rows.
        List<HotelReservationModifyModel> modifies = new ArrayList<>();
        try {
            String roomUsername = detailsModel.getDataMap().getROOM_USERNAME_LIST();
            // Commas count as '|' here, so "A:B,C:D" and "A:B|C:D" both give two rows, (A,B) and
            // (C,D).
            for (String name : roomUsername.replaceAll(",", "\\|").split("\\|")) {
                try {
                    // An entry with no second part, e.g. "A" or "A:", gets an empty last name. Parts
                    // after a second ':' are dropped. A null list hits the outer catch and leaves
                    // the rows empty.
                    String[] split = name.split(":");
                    modifies.add(new HotelReservationModifyModel(split[0], split.length > 1 ? split[1] : ""));
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
        // Hands the parsed rows, possibly none, to the adapter. onClick later reads the edited
        // values back from the adapter.
        adapter.setData2(modifies);

        // The area-code part of the phone field is hidden, and the stored contact number is shown
        // unchanged.
        ilPhone.getAreaCodeView().setVisibility(View.GONE);
        ilPhone.setInputText(detailsModel.getDataMap().getCONTACT_TEL());
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // Rows (A,B) and (C,"") give "A:B|C:". The rows are always joined with '|', even if the
        // stored list used ','.
        StringBuilder stringBuilder = new StringBuilder();
        for (HotelReservationModifyModel data : adapter.getData()) {
            stringBuilder.append(data.getFirstName());
            stringBuilder.append(":");
            stringBuilder.append(data.getLastName());
            stringBuilder.append("|");
        }
        String room_username_list = stringBuilder.toString();
        // Drops the trailing '|'. With no rows, the empty string is sent as it is.
        if (stringBuilder.length() > 0) {
            room_username_list = room_username_list.substring(0, room_username_list.length() - 1);
        }

        // Only success is handled here, so errors are left to BaseErrorObserver's own handling.
        ServiceApi.getInstance().changeOrder(this, detailsModel.getDataMap().getREGISTER_NUMBER(), detailsModel.getDataMap().getORDER_NO(),
                ilPhone.getPhoneNumber(), room_username_list, new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap responseMap) {
                        // Returns to the caller that started this screen with request code 9872.
                        ActivityNavigator.finishWithResult(self());
                    }
                });
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_hotel_reservation_modify;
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
