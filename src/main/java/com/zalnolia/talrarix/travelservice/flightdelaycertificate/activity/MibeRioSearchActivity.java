/*
 * Collects a passenger's name, ID or ticket number, flight number and departure date, then either
 * queries matching trips or submits a certificate request with contact details and a delay type.
 * Both actions go through MibeRioPresenter.loadDelayInfo. The departure date drives the rest:
 * setFlightDate sets delayStatus and delayTypeIndex, and these decide the button text, whether the
 * delay-type row shows, which fields onTextChange requires, and whether a press searches or opens
 * a confirm dialog. Presenter callbacks continue to MibeRioResultActivity with a trip list or to
 * MibeRioSuccessActivity with a register number. Date, OCR, area-code and contact pickers all
 * report back through callbacks that write into the form fields.
 */
package com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.FightDelaySubmitDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ActivityUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.ShowModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.common.activity.ContactsActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

import app.travel.list.TravelDataView;
import app.callback2.DateViewCallback;
import app.query.QueryBuilder2;
import app.track.MibeRioTracker;
import app.user.UserSession;
import app.ui.popup.ConfirmPopupWindow;
import miberio.MibeRioPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>飞机延误证明的第一步，收集数据，然后查询订单，查询后进入下一步submit</p>
 */
@NBSInstrumented
public class MibeRioSearchActivity extends MvpBaseActivity<MibeRioPresenter> implements TravelDataView, BaseAirEditText.TextChangeListener, DateViewCallback {

    @BindView(R.id.btn_submit_flight_delay_search)
    public Button btn_submit_flight_delay_search;
    @BindView(R.id.et_passanger_last_name)
    public AirEditText et_passanger_last_name;
    @BindView(R.id.et_card_num)
    public AirEditText et_card_num;
    @BindView(R.id.et_flight_num)
    public AirEditText et_flight_num;
    @BindView(R.id.et_flight_date)
    public AirEditText et_flight_date;
    @BindView(R.id.et_passanger_first_name)
    public AirEditText et_passanger_first_name;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.et_flight_delay_type)
    AirEditText et_flight_delay_type;
    @BindView(R.id.et_checkin_add_travel_name)
    AirEditText et_checkin_add_travel_name;
    @BindView(R.id.et_flight_delay_connect_person_phone)
    AirEditText et_flight_delay_connect_person_phone;
    @BindView(R.id.et_flight_delay_connect_email)
    AirEditText et_flight_delay_connect_email;
    @BindView(R.id.ll_flight_delay_type)
    View ll_flight_delay_type;

    private String flightDate;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    /**
     * Holds 0, 1 or 2 and is set only by setFlightDate. With 1 the button runs submitSearch. With
     * 0 or 2 the button opens the confirm dialog, which leads to submitDelayRequest. It stays at
     * its initial 0 when no date is ever applied.
     */
    public int delayStatus = 0;

    /**
     * Index into both delayTypeResIds and delayTypeNames. setFlightDate sets it to -1 while
     * delayStatus is 1; in that state the shown callers never index with it, because the button
     * searches instead of building confirm items, and the type row is hidden.
     */
    public int delayTypeIndex = 0;
    /**
     * delayTypeResIds and delayTypeNames are read with the same index, so both arrays must keep
     * the same length and order. The display string at position i pairs with the request value at
     * position i.
     */
    public int[] delayTypeResIds = new int[]{R.string.flight_type_gansu, R.string.flight_type_airways, R.string.flight_type_central};
    public String[] delayTypeNames = new String[]{"delay", "cancel ", "adjustment"};

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_flight_delay_search;
    }

    @Override
    protected void handleIntent(Intent intent) {

        tv_toolbar_title.setTag("MibeRioSubmitPage_Click");
        ToolbarUtils.setupToolbarWithIcon(this,
                toolbar,
                iv_toolbar_back,
                iv_toolbar_right,
                R.drawable.ic_chat,
                tv_toolbar_title,
                getString(R.string.feedback)
        );
        // submitSearch and submitDelayRequest dereference presenter, so handleIntent must run
        // before either is called.
        presenter = new MibeRioPresenter();
        if (intent.getBooleanExtra("search", false)) {
            // Reads the keys that a caller of start put into searchMap. If the date is blank,
            // setFlightDate is skipped: flightDate stays null and delayStatus and delayTypeIndex
            // keep their initial 0.
            Map<String, Object> map = (Map<String, Object>) intent.getSerializableExtra("searchMap");
            et_passanger_last_name.setContentText(ObjectUtils.toSafeString(map.get("surName")));
            et_passanger_first_name.setContentText(ObjectUtils.toSafeString(map.get("giveName")));
            et_card_num.setContentText(ObjectUtils.toSafeString(map.get("card_num")));
            et_flight_num.setContentText(ObjectUtils.toSafeString(map.get("flight_num")));
            String date = ObjectUtils.toSafeString(map.get("date"));
            if (!TextHelper.isBlankOrNull(date)) {
                setFlightDate(date);
            }
        } else {
            // Today's date gives a day difference of 0 in setFlightDate, so a plain launch starts
            // in search mode (delayStatus 1).
            setFlightDate(DateUtils.getCurrentDate());
        }


        et_passanger_last_name.setMenuButtonClickLis(this);
        et_card_num.setMenuButtonClickLis(this);
        et_flight_num.setMenuButtonClickLis(this);
        et_flight_date.setMenuButtonClickLis(this);
        et_checkin_add_travel_name.setMenuButtonClickLis(this);
        et_flight_delay_connect_person_phone.setMenuButtonClickLis(this);
        et_flight_delay_connect_email.setMenuButtonClickLis(this);

        // Runs the enable check once, after the prefill and after setFlightDate has chosen
        // delayStatus. This makes the button's state match the form before the user types
        // anything.
        onTextChange(0, "");
    }

    /**
     * A non-null searchMap is stored through a Serializable cast, so it must be a serializable
     * Map, as HashMap is. With null, the screen opens empty and handleIntent falls back to today's
     * date.
     */
    public static void start(Context context, Map<String, Object> searchMap) {
        Intent intent = new Intent(context, MibeRioSearchActivity.class);
        if (searchMap != null) {// 需要直接进入查询
            intent.putExtra("searchMap", (Serializable) searchMap);
            intent.putExtra("search", true);
        }
        context.startActivity(intent);
    }

    /**
     * Stops at the first blank field and shows the error on that field only. For example, with
     * last name filled and first name blank, only the first-name error appears and no request is
     * sent.
     */
    private void submitSearch() {
        if (TextHelper.isBlankOrNull(et_passanger_last_name.getContentText())) {
            et_passanger_last_name.setErrorText(getString(R.string.input_msg_please_input_last_name));
            return;
        }
        if (TextHelper.isBlankOrNull(et_passanger_first_name.getContentText())) {
            et_passanger_first_name.setErrorText(getString(R.string.input_msg_please_input_first_name));
            return;
        }
        if (TextHelper.isBlankOrNull(et_card_num.getContentText())) {
            et_card_num.setErrorText(getString(R.string.input_msg_please_input_id_or_ticket_num));
            return;
        }
        if (TextHelper.isBlankOrNull(et_flight_num.getContentText())) {
            et_flight_num.setErrorText(getString(R.string.input_msg_please_input_flight_number));
            return;
        }
        Map<String, Object> params = buildSearchParams();
        // flag "0" marks this call as a trip query. submitDelayRequest sends "1" through the same
        // loadDelayInfo call.
        params.put("flag", "0");
        presenter.loadDelayInfo(params);
    }

    /**
     * Both submit paths start from this map, so every call also fires MibeRioTracker.trackSubmit.
     * departDate is the stored flightDate string, not the labelled text shown in et_flight_date.
     */
    private Map<String, Object> buildSearchParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("flightNo", et_flight_num.getContentText());
        map.put("departDate", flightDate);
        map.put("companyCode", "CA");
        map.put("ticketOrIndentity", et_card_num.getContentText());
        map.put("surName", et_passanger_last_name.getContentText());
        map.put("firstName", et_passanger_first_name.getContentText());
        MibeRioTracker.trackSubmit(tv_toolbar_title.getText().toString(), et_flight_num.getContentText(), flightDate, et_card_num.getContentText());
        return map;
    }

    /**
     * Same checks as submitSearch, then adds the contact fields and delay type with flag "1".
     * Contact fields are not checked here; onTextChange keeps the button disabled until they
     * are filled.
     */
    private void submitDelayRequest() {
        if (TextHelper.isBlankOrNull(et_passanger_last_name.getContentText())) {
            et_passanger_last_name.setErrorText(getString(R.string.input_msg_please_input_last_name));
            return;
        }
        if (TextHelper.isBlankOrNull(et_passanger_first_name.getContentText())) {
            et_passanger_first_name.setErrorText(getString(R.string.input_msg_please_input_first_name));
            return;
        }
        if (TextHelper.isBlankOrNull(et_card_num.getContentText())) {
            et_card_num.setErrorText(getString(R.string.input_msg_please_input_id_or_ticket_num));
            return;
        }
        if (TextHelper.isBlankOrNull(et_flight_num.getContentText())) {
            et_flight_num.setErrorText(getString(R.string.input_msg_please_input_flight_number));
            return;
        }
        Map<String, Object> map = buildSearchParams();
        map.put("flag", "1");
        map.put("connectPerson", et_checkin_add_travel_name.getContentText());
        map.put("connectPhone", et_flight_delay_connect_person_phone.getContentText());
        // The phone field's front text holds the area code with a leading plus. "+86" becomes
        // "86".
        map.put("countryCode", et_flight_delay_connect_person_phone.getFrontText().replace("+", ""));
        map.put("email", et_flight_delay_connect_email.getContentText());
        // Only reached from the confirm dialog, which opens only while delayStatus is not 1. So
        // the index is 0 or 1 from status 0 or the popup, or 2 from status 2.
        map.put("delayType", delayTypeNames[delayTypeIndex]);
        presenter.loadDelayInfo(map);

    }

    /* TravelDataView callback */
    @Override
    public void showTravelItems(List<Map<String, Object>> list) {
        // Called by the presenter when a trip query returns. The list goes unchanged to the result
        // screen.
        MibeRioResultActivity.start(this, list);
    }

    /**
     * The picker range runs from one year back (end) to one year ahead (start); setDateRange takes
     * the earlier bound first. The chosen date comes back through onDateView because this activity
     * is passed as the DateViewCallback.
     */
    public void showDatePicker() {
        ViewUtils.hideKeyboard(this);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, 1);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, -1);
        Calendar currentTime = Calendar.getInstance();
        // Without a stored flightDate the picker opens on today. Otherwise flightDate is parsed as
        // yyyy-MM-dd, the format it must have.
        if (flightDate != null) {
            currentTime.setTime(DateUtils.parseDateWithPattern(flightDate, "yyyy-MM-dd"));
        }
        new QueryBuilder2(this, this)
                .setDateRange(end, start)
                .setStartDate(currentTime)
                .setLoopEnabled(false)
                .createResult()
                .show(et_flight_date);
    }

    /**
     * Stores the date, labels the field with "today" or the weekday, then resets delayStatus and
     * delayTypeIndex from how far the date lies from today. Any delay type picked earlier is
     * discarded on each call.
     */
    public void setFlightDate(String date) {
        this.flightDate = date;
        String currentDate = DateUtils.getCurrentDate();
        if (currentDate.equals(date)) {
            et_flight_date.setContentText(date + " " + getString(R.string.today));
        } else {
            et_flight_date.setContentText(date + " " + DateUtils.getWeekdayText(date, getResources()));
        }
        // Branches on the value returned by DateUtils.daysBetween(currentDate, date). A result of
        // -200 takes the first branch, 0 the second, and 10 the third. Every value from -180 to 3
        // lands in the search branch.
        int days = DateUtils.daysBetween(currentDate, date);

        // Status 0 shows an alert and the drop-down icon, and starts on type 0. onViewClick lets
        // the user switch between types 0 and 1.
        if (days < -180) {
            delayStatus = 0;
            DialogUtils.showAlert(this, new DialogInfoModel(getString(R.string.help), getString(R.string.know)));
            delayTypeIndex = 0;
            btn_submit_flight_delay_search.setText(R.string.flight_delay_statement_issued);
            et_flight_delay_type.setAfterDrawable(R.drawable.sel_drop_down);
            et_flight_delay_type.setContentText(getString(delayTypeResIds[delayTypeIndex]));
            ll_flight_delay_type.setVisibility(View.VISIBLE);
        } else if (days < 4) {
            delayStatus = 1;
            delayTypeIndex = -1;
            btn_submit_flight_delay_search.setText(R.string.inquiry);
            ll_flight_delay_type.setVisibility(View.GONE);
        } else {
            delayStatus = 2;
            delayTypeIndex = 2;
            DialogUtils.showAlert(this, new DialogInfoModel(getString(R.string.flight_delay_search_success_check), getString(R.string.know)));
            et_flight_delay_type.setAfterDrawable(0);
            btn_submit_flight_delay_search.setText(R.string.flight_delay_statement_issued);
            et_flight_delay_type.setContentText(getString(delayTypeResIds[delayTypeIndex]));
            ll_flight_delay_type.setVisibility(View.VISIBLE);
        }

    }

    private void showCountryCode(NationModel nationlity) {
        // Receives the picked nation from PhoneAreaFragment and shows its code with a leading
        // plus. submitDelayRequest strips the plus again.
        et_flight_delay_connect_person_phone.setFrontText("+" + nationlity.nationlityCode);
    }

    public void showIdScanner() {
        // The scanned document's number replaces whatever is in the card field.
        DialogUtils.showOcrDialog(this, "ALL", model -> MibeRioSearchActivity.this.fillCardNumber(model));
    }

    private void fillCardNumber(OcrModel model) {
        et_card_num.setContentText(model.getNo());
    }

    /**
     * Empties the text fields only. flightDate, delayStatus and delayTypeIndex keep their values.
     */
    public void clearForm() {
        et_passanger_first_name.setContentText("");
        et_passanger_last_name.setContentText("");
        et_card_num.setContentText("");
        et_flight_num.setContentText("");
        et_checkin_add_travel_name.setContentText("");
        et_flight_delay_connect_person_phone.setContentText("");
        et_flight_delay_connect_email.setContentText("");
    }


    @OnClick({R.id.btn_submit_flight_delay_search, R.id.et_flight_date, R.id.iv_toolbar_right, R.id.reference_layout, R.id.et_flight_delay_type})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_flight_delay_search:
                // The analytics event fires on every press, in both branches.
                AnalyticsUtils.trackEventAsync("HYC6");
                if (delayStatus == 1) {// 点击查询
                    submitSearch();
                } else { // 点击提交
                    // In the non-search states, nothing is sent until the user confirms the
                    // summary built by buildConfirmItems. The confirm then runs onDelayConfirmed.
                    new FightDelaySubmitDialog(this, buildConfirmItems())
                            .setConfirmListener(this::onDelayConfirmed)
                            .expand()
                            .keepExpanded()
                            .show();
                }
                break;
            case R.id.et_flight_date:
                showDatePicker();
                break;
            case R.id.et_flight_delay_type:
                ViewUtils.hideKeyboard(this);
                // delayTypeIndex is 0 or 1 only in status 0, so the popup opens only there. The
                // index it returns goes to onDelayTypeSelected.
                if (delayTypeIndex == 0 || delayTypeIndex == 1) {// only the first two types can be chosen
                    new ConfirmPopupWindow(this, "", getString(R.string.flight_type_gansu), getString(R.string.flight_type_airways))
                            .setSelectedIndex(delayTypeIndex)
                            .setOnSelectListener(this::onDelayTypeSelected)
                            .showAtBottom(et_flight_delay_type);
                }
                break;
            case R.id.iv_toolbar_right:
                ActivityUtils.showOnlineServiceDialog(this);
                break;
        }
    }

    @Override
    public void onFirstMenuClick(int type) {
        // Type 4 opens the area-code picker, and its result goes to showCountryCode.
        if (type == 4) {
            PhoneAreaFragment.show(this, this::showCountryCode);
        }
    }

    @Override
    public void onTextChange(int type, String data) {
        // In search mode, last name, card number, flight number and date must be non-blank.
        // Otherwise the three contact fields are required as well. First name is not part of
        // either check; submitSearch and submitDelayRequest report it instead.
        if (delayStatus == 1) {// 查询
            boolean btnGeted = !TextHelper.isBlankOrNull(et_passanger_last_name.getContentText()) && !TextHelper.isBlankOrNull(et_card_num.getContentText())
                    && !TextHelper.isBlankOrNull(et_flight_num.getContentText()) & !TextHelper.isBlankOrNull(et_flight_date.getContentText());

            btn_submit_flight_delay_search.setEnabled(btnGeted);
        } else {
            boolean btnEnable = !TextHelper.isBlankOrNull(et_passanger_last_name.getContentText()) && !TextHelper.isBlankOrNull(et_card_num.getContentText())
                    && !TextHelper.isBlankOrNull(et_flight_num.getContentText()) & !TextHelper.isBlankOrNull(et_flight_date.getContentText())
                    && !TextHelper.isBlankOrNull(et_checkin_add_travel_name.getContentText()) && !TextHelper.isBlankOrNull(et_flight_delay_connect_person_phone.getContentText()) &&
                    !TextHelper.isBlankOrNull(et_flight_delay_connect_email.getContentText());
            btn_submit_flight_delay_search.setEnabled(btnEnable);
        }
    }

    @Override
    public void onSecondMenuClick(int type) {
        // Type 1 opens the date picker, 2 the ID scanner and 3 the contact list, or login when
        // signed out. Other values do nothing.
        switch (type) {
            case 1:
                showDatePicker();
                break;
            case 2:
                showIdScanner();
                break;
            case 3:
                // 联系人
                Bundle bundle = new Bundle();
                // Contacts open with request code 4, which onActivityResult handles. Without
                // UserSession.isLogin() login starts instead, and the user must tap again
                // afterwards.
                if (UserSession.isLogin()) {
                    ContactsActivity.startWithEvent(this, 4, "");
                } else {
                    LoginActivity.startLoginForResult(this);
                }
                break;
        }
    }

    @Override
    public void onDateView(Date date, View view) {
        // The picked date is formatted and sent through setFlightDate, so choosing a date can
        // change delayStatus and the button mode.
        setFlightDate(DateUtils.formatDate(date));
    }

    @Override
    public void showRegisterNumber(String number) {
        // Called after a successful certificate request. The text fields are cleared once the
        // success screen has been started.
        MibeRioSuccessActivity.start(this, number);
        clearForm();
    }

    public List<ShowModel> buildConfirmItems() {
        List<ShowModel> items = new ArrayList<>();

        // Last and first name are joined without a separator. For example, "Li" and "Ming" show as
        // "LiMing".
        items.add(new ShowModel(getString(R.string.flight_delay_passenger_name),
                et_passanger_last_name.getContentText() + et_passanger_first_name.getContentText()));

        items.add(new ShowModel(getString(R.string.id_card_no), et_card_num.getContentText()));

        items.add(new ShowModel(getString(R.string.flight_no), et_flight_num.getContentText()));

        items.add(new ShowModel(getString(R.string.flight_delay_statement_date), flightDate));

        // Relies on delayTypeIndex being 0, 1 or 2. That holds while delayStatus is 0 or 2, the
        // only states in which onViewClick builds these items.
        items.add(new ShowModel(getString(R.string.delay_type), getString(delayTypeResIds[delayTypeIndex])));

        items.add(new ShowModel(getString(R.string.contacts_person), et_checkin_add_travel_name.getContentText()));

        // Shows the area code, a space, then the number, for example "+86 " followed by the
        // digits.
        items.add(new ShowModel(getString(R.string.tel_no), et_flight_delay_connect_person_phone.getFrontText() + " " + et_flight_delay_connect_person_phone.getContentText()));

        items.add(new ShowModel(getString(R.string.register_phone_email), et_flight_delay_connect_email.getContentText()));

        return items;
    }


    private void onDelayConfirmed() {
        submitDelayRequest();
    }

    /**
     * position comes from the two-entry popup, so it is 0 or 1 and valid for both type arrays.
     */
    private void onDelayTypeSelected(final View view, final int position, Map map) {
        this.delayTypeIndex = position;
        et_flight_delay_type.setContentText(getString(delayTypeResIds[position]));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results leave the form untouched. Only request code 4, the contact
        // list, is handled; any other code is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 4) {
            CommonContactsModel model = data.getParcelableExtra("data");
            et_checkin_add_travel_name.setContentText(model.getContactLastName() + model.getContactFirstName());
            et_flight_delay_connect_person_phone.setContentText(model.getContactPhone());
            // A contact without an area code gets "+86" as its prefix.
            et_flight_delay_connect_person_phone.setFrontText("+" + (TextHelper.isBlankOrNull(model.getAreaCode()) ? "86" : model.getAreaCode()));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the traced
        // span. activityCreateEndIns closes it afterwards.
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
        // Each lifecycle override brackets its super call with begin and end hooks, so the
        // measured time covers the base class's work.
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
        // Start and stop report to NBSApplicationStateMonitor before calling super.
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
