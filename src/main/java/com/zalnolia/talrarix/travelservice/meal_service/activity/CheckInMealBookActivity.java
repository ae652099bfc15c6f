/*
 * Lets a checked-in passenger confirm a meal order. The boarding pass and the chosen meal arrive
 * as intent extras. handleIntent copies the pass into a TravelModel for the flight card, gives the
 * meal to the meal card, and lets the contact form decide whether the submit button is enabled.
 * Pressing submit hands the pass, meal and contact to CheckInMealPresenter, and the
 * showMemberNumber callback opens the success screen with the same pass and meal. onActivityResult
 * fills the contact form when a picked contact comes back, and the lifecycle overrides only wrap
 * the superclass calls with instrumentation hooks.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceMealLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.checkin.CheckInBoardingPassBean;

import app.meal.MealBaseView;

import app.meal2.CheckInMealPresenter;

@NBSInstrumented
public class CheckInMealBookActivity extends MvpBaseActivity<CheckInMealPresenter> implements MealBaseView {

    @BindView(R.id.meal_layout)
    TravelServiceMealLayout mealLayout;
    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    @BindView(R.id.btn_transact)
    AirButton btn_transact;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    /**
     * Set once in handleIntent and reused unchanged by the submit click and by showMemberNumber,
     * so both use the same pass and meal.
     */
    private CheckInBoardingPassBean boardingPass;
    private MealServiceModel mealModel;
    /**
     * Built only from boardingPass; it feeds the flight card and nothing else reads it.
     */
    private TravelModel travelModel;

    /**
     * The extra keys "boardingMap" and "bean" must match what handleIntent reads back. The pass is
     * read with getSerializableExtra, and the meal is cast to Parcelable and read with
     * getParcelableExtra, so a MealServiceModel that is not Parcelable fails at this cast.
     */
    public static void start(Context context, CheckInBoardingPassBean pass, MealServiceModel mealModel) {
        context.startActivity(new Intent(context, CheckInMealBookActivity.class)
                .putExtra("boardingMap", pass)
                .putExtra("bean", (Parcelable) mealModel));
    }


    @Override
    public void showMemberNumber(String memberNumber) {
        // View callback from the presenter. It forwards the member number it receives, together
        // with the stored boardingPass and mealModel, to the success screen.
        CheckInMealSuccessActivity.launch(this, memberNumber, boardingPass, mealModel);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_meal_book;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar is set up before anything reads the extras, so the title shows even if later
        // steps throw.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.meal_service));

        // The presenter is created and attached here and nowhere else, so it exists only after
        // handleIntent has run; onViewClick depends on this.
        presenter = new CheckInMealPresenter();
        presenter.attachView(this);
        boardingPass = (CheckInBoardingPassBean) intent.getSerializableExtra("boardingMap");
        mealModel = intent.getParcelableExtra("bean");

        mealLayout.setMealModel(mealModel);

        travelModel = new TravelModel();
        travelModel.setDeparturedate(StringUtils2.toSafeString(boardingPass.getFlightDate()));
        String timeStr = StringUtils2.toSafeString(boardingPass.getFlightTime());
        // characters 11..16 hold the HH:mm part of the flight time
        travelModel.setDeparturetime(TextHelper.emptyIfBlank(timeStr).length() >= 16 ? timeStr.substring(11, 16) : "--");
        travelModel.setDepartureairportname(StringUtils2.toSafeString(boardingPass.getOrg()));
        travelModel.setArrivalairportname(StringUtils2.toSafeString(boardingPass.getDst()));
        travelModel.setDepartureterminal(StringUtils2.toSafeString(boardingPass.getFromTerminal()));
        travelModel.setArrivalterminal(StringUtils2.toSafeString(boardingPass.getToTerminal()));
        // fltNO shorter than two characters leaves the airline code empty. For example, "XY123"
        // splits into airline code "XY" and flight number "123".
        String flightNo = StringUtils2.toSafeString(boardingPass.getFltNO());
        // the first two characters of the flight number are the airline code
        travelModel.setAirlinecode(flightNo.length() >= 2 ? flightNo.substring(0, 2) : "");
        // A one-character value such as "7" passes through whole as the flight number, because
        // only lengths of two or more are split.
        travelModel.setFlightnumber(flightNo.length() >= 2 ? flightNo.substring(2, flightNo.length()) : flightNo);
        travelModel.setGivenname(StringUtils2.toSafeString(boardingPass.getPsrName()));
        travelModel.setCabinName(StringUtils2.toSafeString(boardingPass.getTourClass()));
        travelModel.setPlaneCompanyName(StringUtils2.toSafeString(boardingPass.getPlaneCompanyName()));
        travelModel.setPlaneStyle(StringUtils2.toSafeString(boardingPass.getPlaneStyle()));
        travelModel.setPlaneSizeName(StringUtils2.toSafeString(boardingPass.getPlaneSizeName()));
        travelModel.setMealCodeName(StringUtils2.toSafeString(boardingPass.getMealCodeName()));
        travelModel.setArrivaldate(StringUtils2.toSafeString(boardingPass.getArrivaldate()));
        travelModel.setArrivaltime(StringUtils2.toSafeString(boardingPass.getArrivaltime()));
        // Unlike the other fields, this one passes through TextHelper.emptyIfBlank instead of
        // StringUtils2.toSafeString.
        travelModel.setFormatTime(TextHelper.emptyIfBlank(boardingPass.getFltTime()));

        // The email field is made visible before the listener is attached, so its content takes
        // part in the validity check below.
        contactLayout.setEmailVisibility(View.VISIBLE);
        flightLayout.setTravelModel(travelModel);
        flightLayout.setPassengerNameTitle(getString(R.string.travel_passenger));
        // Every content change in the contact form re-runs refreshSubmitState, so the button
        // follows the form's validity from then on.
        contactLayout.setAirOnContentListener(this::refreshSubmitState);
    }

    /**
     * The content argument is ignored; the state comes only from contactLayout.isValid(), so any
     * field edit re-checks the whole form.
     */
    private void refreshSubmitState(String content) {
        btn_transact.setEnabled(contactLayout.isValid());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The superclass call comes first so base-class result handling is not skipped.
        super.onActivityResult(requestCode, resultCode, data);
        // request 90 returns the picked contact
        if (90 == requestCode && RESULT_OK == resultCode && data != null) {
            // The picked contact travels under the "data" extra and replaces whatever the contact
            // form held.
            CommonContactsModel model = data.getParcelableExtra("data");
            contactLayout.setContactsModel(model);
        }
    }


    @OnClick({R.id.btn_transact})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_transact:
                // The contact is read from the form at click time, so edits made after picking a
                // contact are included.
                presenter.submitMealRegistration(boardingPass, mealModel, contactLayout.getContactsModel());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end hook fires after it, so the
        // measured span covers the superclass work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then defers to the default handling, so back-key behaviour is
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Same begin/super/end pattern as onResume and onStart: each hook pair brackets only the
        // superclass call.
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
        // The stop is reported before super.onStop, and there is no end hook, unlike the other
        // lifecycle methods.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
