/*
 * Lets a user add travel companions to a check-in, either by ticking groups from a passenger list
 * the presenter loads or by typing a name and certificate number into a form. The caller passes
 * flights and already-added person groups as serializable extras. The presenter decides whether
 * any flight is foreign and, for logged-in users, calls back showPassengerList with candidate
 * groups. Chosen groups are returned under the "passengers" extra as a list of person lists, and
 * the trip is capped at four groups. With a foreign flight, each group first goes through a
 * foreign check screen, and selectedIndex or personList records which path to resume when that
 * result comes back with a birthday.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.checkin.adapter.CheckInAddPersonAdapter;
import com.zalnolia.talrarix.checkin.contract.view.CheckInView;
import com.zalnolia.talrarix.checkin.presenter.CheckInAddPersonPresenter;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.common.widget.textview.LeftRedLineTextView;
import com.zalnolia.talrarix.model.PassengerModel;
import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppSelectActivity;
import app.permission.PermissionUtils;
import app.prompt.PromptType;
import app.ticket2.TicketBookHelper;
import app.user.UserSession;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts at once as the list's item-click listener, the presenter's view and the text-change and
 * menu listener of both input fields.
 */
@NBSInstrumented
@SuppressWarnings("unchecked")
public class CheckInAddPersonActivity extends MvpBaseActivity<CheckInAddPersonPresenter> implements BaseQuickAdapter.OnItemClickListener, CheckInView, BaseAirEditText.TextChangeListener {
    @BindView(R.id.et_checkin_add_person_cert)
    public AirEditText et_checkin_add_person_cert;
    @BindView(R.id.recycler_view_checkin_add_person)
    public RecyclerView recycler_view_checkin_add_person;
    @BindView(R.id.ll_add_travel_has_order_person)
    public View ll_add_travel_has_order_person;
    @BindView(R.id.et_checkin_add_person_name)
    public AirEditText et_checkin_add_person_name;
    @BindView(R.id.ll_add_for_registernum)
    public LeftRedLineTextView ll_add_for_registernum;
    @BindView(R.id.ll_add_for_tiecket)
    public LeftRedLineTextView ll_add_for_tiecket;
    @BindView(R.id.view_tag)
    public View view_tag;
    @BindView(R.id.bt_dialog_conn_travel_submit)
    public Button bt_dialog_conn_travel_submit;
    @BindView(R.id.ll_parent_checkin_add_person)
    public View ll_parent_checkin_add_person;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    //是否为外航
    private boolean isForeignPassenger = false;
    /**
     * Flights of the check-in, read from the "flight" extra and handed unchanged to the presenter
     * and the foreign check screen.
     */
    private List<CheckInFlightModel> flightList;
    /**
     * Groups already on the trip; their count is checked against the limit of four before anything
     * is returned.
     */
    private List<List<CheckInPersonModel>> personGroups;
    /**
     * Typed group waiting for a foreign check result; null when a list row is the one waiting
     * instead.
     */
    private List<CheckInPersonModel> personList;
    /**
     * Name, certificate number and birthday of the passenger last picked from the saved list; the
     * birthday is forwarded only while the fields still match the first two.
     */
    private String passengerName;
    private String identityNo;
    private String birthday;
    /**
     * Row of the list awaiting a foreign check result, or -1 when no row is.
     */
    private int selectedIndex = -1;
    /**
     * Stays null until showPassengerList runs, which is why the submit and register-number paths
     * check it before use.
     */
    private CheckInAddPersonAdapter adapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.mvp_layout_checin_add_person;
    }

    /**
     * Starts this screen for a result with request code 99; the casts throw if either list is not
     * Serializable at runtime.
     */
    public static void start(Activity activity, List<CheckInFlightModel> checkInFlightModelList, List<List<CheckInPersonModel>> personGroups) {
        Intent intent = new Intent(activity, CheckInAddPersonActivity.class);
        intent.putExtra("flight", (Serializable) checkInFlightModelList);
        intent.putExtra("person", (Serializable) personGroups);
        activity.startActivityForResult(intent, 99);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.add_travel_companion));

        // The presenter is attached before the extras are read because hasForeignFlight and
        // loadPassengers are called on it right after.
        presenter = new CheckInAddPersonPresenter();
        presenter.attachView(this);

        flightList = (List<CheckInFlightModel>) intent.getSerializableExtra("flight");
        personGroups = (List<List<CheckInPersonModel>>) intent.getSerializableExtra("person");
        // Computed once; it decides for both the list and the form whether a group passes through
        // the foreign check before being returned.
        isForeignPassenger = presenter.hasForeignFlight(flightList);


        // Only logged-in users get a passenger list loaded; otherwise the content is shown at
        // once, because no list callback will reveal it.
        if (UserSession.isLogin()) {
            UserInfo userInfo = UserSession.getUserInfo();
            presenter.loadPassengers(flightList, personGroups, userInfo.getUserId(), userInfo.getMId());
        } else {
            ll_parent_checkin_add_person.setVisibility(View.VISIBLE);
        }

        // Routes each field's menu buttons to onFirstMenuClick and onSecondMenuClick.
        et_checkin_add_person_name.setMenuButtonClickLis(this);
        et_checkin_add_person_cert.setMenuButtonClickLis(this);

        if (UserSession.isLogin()) {
            et_checkin_add_person_name.setAfterText(getString(R.string.choice_flight_man), 0);
        }
    }

    @OnClick({R.id.bt_dialog_conn_travel_submit, R.id.ll_add_for_tiecket, R.id.ll_add_for_registernum})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_conn_travel_submit:
                // The ticked rows are submitted only when the list container and the list are both
                // visible and a row is ticked; in any other state the typed form is used.
                if (ll_add_travel_has_order_person.getVisibility() == View.VISIBLE && recycler_view_checkin_add_person.getVisibility() == View.VISIBLE && adapter != null && adapter.hasSelection()) {
                    submitSelected();
                } else {
                    // Four groups already on the trip is the cap, so a new typed person is refused
                    // before the form is even validated.
                    if (personGroups.size() >= 4) {
                        showTipDialog(PromptType.DIALOG, getString(R.string.trip_add_peer_more_person));
                        return;
                    }
                    submitNewPerson();
                }
                break;
            case R.id.ll_add_for_registernum:
                // Switches to list mode; the button follows whether a row is still ticked, because
                // the adapter keeps its ticks across mode switches.
                recycler_view_checkin_add_person.setVisibility(View.VISIBLE);
                et_checkin_add_person_cert.setVisibility(View.GONE);
                et_checkin_add_person_name.setVisibility(View.GONE);
                if (adapter != null && adapter.hasSelection()) {
                    bt_dialog_conn_travel_submit.setEnabled(true);
                } else {
                    bt_dialog_conn_travel_submit.setEnabled(false);
                }
                // The drop-down icon is shown on the tab not in use and removed from the one just
                // chosen.
                ll_add_for_tiecket.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_xiala, 0);
                ll_add_for_registernum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case R.id.ll_add_for_tiecket:
                ll_add_for_registernum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_xiala, 0);
                ll_add_for_tiecket.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                recycler_view_checkin_add_person.setVisibility(View.GONE);
                et_checkin_add_person_cert.setVisibility(View.VISIBLE);
                et_checkin_add_person_name.setVisibility(View.VISIBLE);
                // Recomputes the button from the two fields, since list mode may have left it
                // enabled for a ticked row.
                onTextChange(-1, "");
                break;
            default:
                break;
        }

    }

    @Override
    public void showPassengerList(List<List<CheckInPersonModel>> list) {
        view_tag.setVisibility(View.GONE);
        et_checkin_add_person_cert.setVisibility(View.GONE);
        et_checkin_add_person_name.setVisibility(View.GONE);
        ll_add_travel_has_order_person.setVisibility(View.VISIBLE);
        ll_parent_checkin_add_person.setVisibility(View.VISIBLE);
        // A new adapter replaces any earlier one, dropping its ticks.
        adapter = new CheckInAddPersonAdapter(R.layout.item_checkin_add_person, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_checkin_add_person.setLayoutManager(layoutManager);
        recycler_view_checkin_add_person.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        ll_add_for_tiecket.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_xiala, 0);
    }

    @Override
    public void onPersonConfirmed(List<CheckInPersonModel> checkInPersonModels) {
        if (!isForeignPassenger) {
            Intent intent = new Intent();
            List<List<CheckInPersonModel>> list = new ArrayList<>();
            list.add(checkInPersonModels);
            intent.putExtra("passengers", (Serializable) list);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            selectedIndex = -1;
            this.personList = checkInPersonModels;
            List<List<CheckInPersonModel>> list = new ArrayList<>();
            list.add(checkInPersonModels);
            CheckInForeignActivity.startCheckIn(1, this, flightList, list, false);
        }
    }

    @Override
    public void showContent() {
        ll_parent_checkin_add_person.setVisibility(View.VISIBLE);
    }

    /**
     * 提交选中的同行人
     */
    public void submitSelected() {
        // Example: with 3 groups already on the trip, ticking 1 row gives 4 and returns; ticking 2
        // gives 5 and shows the limit dialog, keeping the screen open.
        List<List<CheckInPersonModel>> res = adapter.getSelectedItems();
        if ((res.size() + personGroups.size()) > 4) {
            showTipDialog(PromptType.DIALOG, getString(R.string.trip_add_peer_more_person));
        } else {
            Intent intent = new Intent();
            intent.putExtra("passengers", (Serializable) res);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 提交新的同行人
     */
    public void submitNewPerson() {
        // Cleared so a later foreign check result is matched to the typed person, not to a row
        // tapped earlier.
        selectedIndex = -1;
        String name = et_checkin_add_person_name.getContentText();
        String cert = et_checkin_add_person_cert.getContentText();
        // Both fields must pass their own checks first; only numbers longer than 15 characters are
        // also tested as ID card numbers, so a 15-character value skips that test.
        if (et_checkin_add_person_name.checkInput() && et_checkin_add_person_cert.checkInput()) {
            if (cert.length() > 15 && !ValidationUtils.isIdCard(cert)) {
                et_checkin_add_person_cert.setErrorText(getString(R.string.credential_error));
                return;
            }
            // The picked birthday is sent only when a picked name and number exist and both fields
            // still equal them; editing either field sends an empty birthday.
            if (!StringUtils.isEmpty(passengerName) && !StringUtils.isEmpty(identityNo)) {
                if (name.equals(passengerName) && cert.equals(identityNo)) {
                    presenter.addPerson(flightList, personGroups, name, cert, StringUtils.normalize(birthday));
                } else {
                    presenter.addPerson(flightList, personGroups, name, cert, "");
                }
            } else {
                presenter.addPerson(flightList, personGroups, name, cert, "");
            }
        }
    }


    public void onSelectionCleared(int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a ticked row unticks it, and the button stays enabled only if another row is
        // still ticked.
        if (this.adapter.isSelected(position)) {
            this.adapter.toggleSelect(position);
            if (this.adapter.hasSelection()) {
                bt_dialog_conn_travel_submit.setEnabled(true);
            } else {
                bt_dialog_conn_travel_submit.setEnabled(false);
            }
        } else {
            // On a foreign flight the tapped row is not ticked yet: its index is remembered, its
            // group alone goes to the foreign check, and the tick is applied in onActivityResult
            // once a birthday returns.
            if (isForeignPassenger) {
                selectedIndex = position;
                personList = null;
                List<List<CheckInPersonModel>> list = new ArrayList<>();
                list.add(this.adapter.getItem(position));
                CheckInForeignActivity.startCheckIn(1, this, flightList, list, false);
            } else {
                this.adapter.toggleSelect(position);
                bt_dialog_conn_travel_submit.setEnabled(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving the screen as it was.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // passenger picked from the saved passenger list
            case 4:
                // Only the first returned passenger is used, with the certificate found by its
                // selected card id. The name is last name then first name with no separator, and
                // the same strings fill the fields so submitNewPerson can compare them.
                List<PassengerModel> passengerList = (List<PassengerModel>) data.getSerializableExtra("passengerList");
                PassengerModel.IdentityInfosBean identityInfosBean = TicketBookHelper.findIdentityById(passengerList.get(0).getIdentityInfos(), passengerList.get(0).getSelectCardId());
                passengerName = passengerList.get(0).getTicketLastName() + passengerList.get(0).getTicketFirstName();
                identityNo = identityInfosBean.getIdentityNo();
                birthday = passengerList.get(0).getBirthday();
                et_checkin_add_person_name.setContentText(passengerList.get(0).getTicketLastName() + passengerList.get(0).getTicketFirstName());
                et_checkin_add_person_cert.setContentText(identityInfosBean.getIdentityNo());
                break;
            // birthday returned from the foreign passenger check
            case 99:
                if (data.getBooleanExtra("result", false)) {
                    String birth = data.getStringExtra("birthday");
                    // A set selectedIndex means a list row was checked: its first person gets the
                    // birthday and the row is ticked. Otherwise a typed group in personList is
                    // returned with the birthday on its first person. A false result changes
                    // nothing.
                    if (selectedIndex != -1) {
                        ((List<CheckInPersonModel>) adapter.getData().get(selectedIndex)).get(0).birthday = birth;
                        adapter.toggleSelect(selectedIndex);
                        bt_dialog_conn_travel_submit.setEnabled(true);
                    } else if (personList != null) {
                        Intent intent = new Intent();
                        List<List<CheckInPersonModel>> list = new ArrayList<>();
                        personList.get(0).birthday = birth;
                        list.add(personList);
                        intent.putExtra("passengers", (Serializable) list);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChange(int id, String text) {
        // The id and text are ignored; the button is enabled only while both fields hold input,
        // e.g. a name with an empty number leaves it disabled.
        bt_dialog_conn_travel_submit.setEnabled(et_checkin_add_person_name.hasInput() && et_checkin_add_person_cert.hasInput());
    }

    @Override
    public void onFirstMenuClick(int listenerId) {
        onMenuItemClick(0);
    }

    @Override
    public void onSecondMenuClick(int listenerId) {
        onMenuItemClick(1);
    }

    /**
     * Index 0 opens the ticket passenger selection screen with an empty bundle; index 1 asks for
     * camera permission before opening the camera.
     */
    public void onMenuItemClick(int index) {
        switch (index) {
            case 0:
                TicketOppSelectActivity.start(this, new Bundle());
                break;
            case 1:
                // requestCameraPermission is passed as the callback to run after the permission
                // request.
                PermissionUtils.requestCameraPermission(this, this::requestCameraPermission);
                break;
            default:
                break;
        }
    }

    private void requestCameraPermission() {
        // The launch is posted to the main looper rather than run inside the permission callback.
        new Handler(Looper.getMainLooper()).post(this::startCamera);
    }

    private void startCamera() {
        launchCamera();
    }

    public void launchCamera() {
        String fileName = "/refund" + System.currentTimeMillis() + ".jpg";
        File dir = new File(AppFileUtils.getPhotoDir());
        // The photo directory is created when missing; if that fails a toast is shown and the
        // camera is not opened.
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showToast("请检查存储卡状态");
            return;
        }
        CameraActivity.newInstance(CheckInAddPersonActivity.this, new File(AppFileUtils.getPhotoDir(), fileName).getAbsolutePath(),
                true, "ScanIDCardFront", 99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so it covers the base class setup, and creation is
        // marked as ended after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Like the other lifecycle overrides below, this only wraps the super call between
        // instrumentation begin and end calls.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, and no end call follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
