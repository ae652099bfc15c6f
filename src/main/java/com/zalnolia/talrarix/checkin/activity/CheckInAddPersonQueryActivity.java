/*
 * Takes a passenger name and ID number, which can be typed, copied from a saved passenger, or
 * filled from an OCR result, and asks the presenter to look up that person for check-in on the
 * given flights. A found person comes back through showPassengers and is returned under "persons"
 * as a list holding one group. For an international flight, a birthday is first collected from
 * CheckInForeignActivity and set on the first person. launch passes only a non-empty result to its
 * callback.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import app.checkin.CheckInAddPersonQueryPresenterImpl;
import app.checkin.ui.CheckInConfirmPresenter;
import app.checkin.ui.CheckInConfirmView;
import app.checkin6.CheckInHelper;
import app.net.ResponseCallback;
import app.ticket2.TicketBookHelper;
import app.user.UserSession;
import app.util.ListUtils;

import butterknife.BindView;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.PassengerLayout;
import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.VoucherNoLayout;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppSelectActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@NBSInstrumented
public class CheckInAddPersonQueryActivity extends ActionBarActivity<CheckInConfirmPresenter> implements CheckInConfirmView {
    private List<CheckInFlightModel> flightList;
    private List<List<CheckInPersonModel>> personList;
    /**
     * Starts empty and is sent unchanged with each submit. The birthday gathered for international
     * flights is set on the person, not stored here.
     */
    private String birthday = "";

    @BindView(R.id.tl_passengerName)
    PassengerLayout tlPassengerName;
    @BindView(R.id.tl_voucherNo)
    VoucherNoLayout tlVoucherNo;
    @BindView(R.id.btnAdd)
    AirButton btnAdd;

    @BindView(R.id.promptView)
    PromptView promptView;

    /**
     * Copies the caller's entranceFrom extra. cb runs only through handleSelectResult.
     */
    public static void launch(AppCompatActivity self, List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons, ResponseCallback<List<List<CheckInPersonModel>>> cb) {
        Intent intent = new Intent(self, CheckInAddPersonQueryActivity.class);
        intent.putExtra("flightList", (Serializable) flights);
        intent.putExtra("personList", (Serializable) persons);
        intent.putExtra("entranceFrom", self.getIntent().getStringExtra("entranceFrom"));
        AirRouter.startActivityForResult(self, intent, result -> {
            handleSelectResult(cb, result);
        });
    }

    private static void handleSelectResult(ResponseCallback<List<List<CheckInPersonModel>>> cb, ActivityResult result) {
        // A cancel, a missing intent, or an empty "persons" list leaves cb uncalled.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            List<List<CheckInPersonModel>> data = (List<List<CheckInPersonModel>>) result.getData().getSerializableExtra("persons");
            if (ListUtils.hasItems(data)) {
                cb.onResult(data);
            }
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.MO_YIQI_1054);
        presenter = new CheckInAddPersonQueryPresenterImpl();
        flightList = (List<CheckInFlightModel>) intent.getSerializableExtra("flightList");
        personList = (List<List<CheckInPersonModel>>) intent.getSerializableExtra("personList");
        tlPassengerName.setAddPassengerClickListener(this::openPassengerPicker);
        // The picker for saved passengers is offered only when the session is logged in.
        tlPassengerName.setAddPassengerVisible(UserSession.isLogin());
        tlVoucherNo.setOcrListener(this::onOcrResult);
        TextLayout.bindButtonState(btnAdd, tlPassengerName, tlVoucherNo);
        btnAdd.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Returns kotlin.Unit as the listener type needs, and null is returned for it from Java. The
     * chosen passenger arrives later in fillPassengerFields.
     */
    private Unit openPassengerPicker() {
        TicketOppSelectActivity.launchForResult(self(), this::fillPassengerFields);
        return null;
    }

    private void fillPassengerFields(PassengerModel model) {
        // The last name and first name are joined with no space between them.
        tlPassengerName.setTextText(model.getTicketLastName() + model.getTicketFirstName());
        // The ID number comes from the identity that matches the passenger's selected card ID.
        PassengerModel.IdentityInfosBean bestCard = TicketBookHelper.findIdentityById(model.getIdentityInfos(), model.getSelectCardId());
        tlVoucherNo.setTextText(bestCard.getIdentityNo());
    }

    private Unit onOcrResult(OcrModel model) {
        // Only the name is taken from the OCR result. The ID field keeps its current text.
        tlPassengerName.setTextText(model.getName());
        return null;
    }

    private void onSubmitClick(View v) {
        // Sends the current text of both fields and the birthday field. The presenter answers
        // through showPassengers.
        presenter.submitCheckIn(flightList, personList, tlPassengerName.getTextString(),tlVoucherNo.getTextString(), birthday);
    }

    @Override
    public void showPassengers(List<CheckInPersonModel> data) {
        // The found person list becomes the only group in mData, the list-of-groups shape that
        // callers read from "persons".
        ArrayList<List<CheckInPersonModel>> mData = new ArrayList<>();
        mData.add(data);
        if (CheckInHelper.hasInternationalFlight(flightList)) {
            CheckInForeignActivity.startForBirthday(self(), flightList, mData, (birthday) -> {
                // data is the same list object held in mData, so setting the birthday on data's
                // first person also changes what gets stored.
                applyBirthdayAndSave(data, mData, birthday);
            });
        } else {
            // Domestic flights return the group at once, with no birthday step.
            IntentUtils2.setResultSerializable(self(), "persons", mData);
        }
    }

    private void applyBirthdayAndSave(List<CheckInPersonModel> data, List<List<CheckInPersonModel>> mData, String birthday) {
        data.get(0).birthday = birthday;
        IntentUtils2.setResultSerializable(self(), "persons", (Serializable) mData);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_check_in_add_person_step1;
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
