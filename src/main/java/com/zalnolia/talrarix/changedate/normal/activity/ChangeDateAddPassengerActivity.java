/*
 * Lets the user pick which passengers of one itinerary leg take part in a date change, and hands
 * the picked ChangeDateTravelModel list back through start's callback. The presenter created in
 * handleIntent answers loadChangeOptions with either showFlightOptions, a selectable list, or
 * showNoOptions, a form for a passenger name and ticket number. The form goes to checkSelfChange;
 * the view methods showVerifyCode and showTravelList carry the rest: an SMS code dialog leading to
 * mergeTicketList, and a count check before finishing with RESULT_OK. The remaining overrides wrap
 * lifecycle calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.net.ResponseCallback;
import app.net.ResponseMap;

import app.service.Action;

import app.ticket.changedate.ChangeDatePresenter;
import contract.ChangeDateAddPassengerPresenter;
import contract.ChangeDateAddPassengerView;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.NumberLayout;
import com.talrarix.base.common.layout.PassengerLayout;
import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.AirButton;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateAddPassengerAdapter;
import com.zalnolia.talrarix.common.bottomsheet.DialogChangeDadeSmsDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.personcenter.credential.activity.CredentialActivity;

import java.util.ArrayList;

/**
 * 乘机人列表(改签)
 */
@NBSInstrumented
public class ChangeDateAddPassengerActivity extends ActionBarActivity<ChangeDateAddPassengerPresenter> implements ChangeDateAddPassengerView {
    // 滚动列表
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    // 下一步
    @BindView(R.id.btnNext)
    AirButton btnNext;
    // 滚动列表页
    @BindView(R.id.llList)
    LinearLayout llList;
    // 姓名
    @BindView(R.id.tlPassengerName)
    PassengerLayout tlPassengerName;
    // 票号
    @BindView(R.id.tlTicketNo)
    NumberLayout tlTicketNo;
    // 添加按钮
    @BindView(R.id.btnAdd)
    AirButton btnAdd;
    // 提示1
    @BindView(R.id.promptView)
    PromptView promptView;
    // 添加页
    @BindView(R.id.llAdd)
    LinearLayout llAdd;

    // start()传递过来的参数
    private ArrayList<ChangeDateTravelModel> selectedModels;
    // 取价返回的数据
    private ChangeDateCheckPriceModel checkPriceModel;
    // 第几程
    private int index = 0;
    //航程信息
    private ChangeDateTravelModel travelModel;

    /**
     * Reads the extras written by start under the same keys; a missing index falls back to 0, the
     * field's initial value. refreshData and every view callback use the presenter assigned here.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.changedate_passengers_title3);
        index = intent.getIntExtra("index", index);
        travelModel = (ChangeDateTravelModel) intent.getSerializableExtra("travelModel");
        checkPriceModel = (ChangeDateCheckPriceModel) intent.getSerializableExtra("data");
        selectedModels = (ArrayList<ChangeDateTravelModel>) intent.getSerializableExtra("selectedModels");

        contentView2.setBackgroundResource(R.color.white);
        presenter = new ChangeDatePresenter();
        // A link tap in the prompt opens CredentialActivity; the listener ignores the id type and
        // position it receives.
        promptView.setUrlClickListener((idType, position) -> {
            CredentialActivity.start(self());
            return null;
        });
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_schedule_change_add_passenger;
    }

    @Override
    protected void refreshData() {
        // The content stays hidden until the presenter answers with showFlightOptions or
        // showNoOptions, and both of those call showContent.
        super.refreshData();
        hideContent();
        presenter.loadChangeOptions(index, travelModel, checkPriceModel);
    }

    @Override
    public void showFlightOptions(ArrayList<ChangeDateTravelModel> models) {
        contentView2.setBackgroundResource(R.color.white);
        llList.setVisibility(View.VISIBLE);
        llAdd.setVisibility(View.GONE);

        // A new adapter is built on each call, so earlier choices reach it only through
        // selectedModels.
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        ChangeDateAddPassengerAdapter adapter = new ChangeDateAddPassengerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData2(models);

        Action updateNextButton = () -> updateNextButton(adapter);
        // The listener is attached before selectMatchingTickets, so any change that call reports
        // also updates the Next button.
        adapter.setSelectionListener(updateNextButton);

        // Preselects the entries matching selectedModels from start, so reopening the page shows
        // the previous choice.
        adapter.selectMatchingTickets(selectedModels);

        btnNext.setOnClickListener(v -> onNextClicked(adapter, v));
        // Run once by hand so the button starts in the right state even when nothing was
        // preselected; it is enabled only while at least one entry is selected.
        updateNextButton.run();
        showContent();
    }

    private void updateNextButton(ChangeDateAddPassengerAdapter adapter) {
        btnNext.setEnabled(adapter.getSelectedModels().size() > 0);
    }

    private void onNextClicked(ChangeDateAddPassengerAdapter adapter, View v) {
        showTravelList(adapter.getSelectedModels(), true);
    }

    @Override
    public void showNoOptions() {
        // The form uses a different background from the list, and only one of the two panels is
        // visible at a time.
        contentView2.setBackgroundResource(R.drawable.bg_view_shape_02);
        llList.setVisibility(View.GONE);
        llAdd.setVisibility(View.VISIBLE);
        TextLayout.bindButtonState(btnAdd, tlPassengerName, tlTicketNo);

        btnAdd.setOnClickListener(view -> submitPassenger(view));
        showContent();
    }

    private void submitPassenger(View view) {
        // Sends the typed name and ticket number with the leg, price data and current selection;
        // the outcome comes back through this activity's view methods.
        presenter.checkSelfChange(index, travelModel, checkPriceModel, tlPassengerName.getTextString(), tlTicketNo.getTextString(), selectedModels);
    }

    @Override
    public void showVerifyCode(ResponseMap responseMap, String areaCode, String phone,
                              ArrayList<ChangeDateTravelModel> models) {
        // The dialog opens with the given area code and phone, but the values the user submits are
        // the ones written into responseMap, together with the code and businessType 6, before
        // mergeTicketList runs. Resend only asks the presenter for a new code.
        new DialogChangeDadeSmsDialog(self(), areaCode, phone).setOnSubmitListener(new DialogChangeDadeSmsDialog.SmsListener() {
            @Override
            public void onSubmit(String areaCode, String phone, String vericode) {
                responseMap.putString("areaCode", areaCode);
                responseMap.putString("phone", phone);
                responseMap.putString("vericode", vericode);
                responseMap.putString("businessType", "6");
                presenter.mergeTicketList(responseMap, travelModel, models);
            }

            @Override
            public void onResend(String areaCode, String phone) {
                presenter.sendSmsCode(areaCode, phone);
            }
        }).expand().show();
    }

    @Override
    public void showTravelList(ArrayList<ChangeDateTravelModel> selectedModels, boolean isAdult) {
        int count = 0;
        for (ChangeDateTravelModel model : selectedModels) {
            if (StringUtils.contentEquals2(model.getTravelerType(), "CHD")) {
                count++;
            }
        }
        // The selection is refused with a dialog, and the page stays open, when it holds more than
        // six entries or more than three with traveler type CHD; five entries with four CHD fail,
        // while six entries with three CHD pass.
        if (selectedModels.size() > 6 || count > 3) {
            DialogUtils.showSimpleDialog(self(), getString(R.string.text_change_date_only_three));
            return;
        }
        Intent intent = new Intent();
        // The result reuses the key data, which on the way in held the price model; start's
        // callback reads the list back from it.
        intent.putExtra("data", selectedModels);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The callback runs only on RESULT_OK, so backing out gives it nothing. On OK the result
     * intent always carries "data", because showTravelList sets it before finishing.
     */
    public static void start(AppCompatActivity self, int index, ChangeDateTravelModel travelModel, ChangeDateCheckPriceModel checkPriceModel,
                             ArrayList<ChangeDateTravelModel> selectedModels, ResponseCallback<ArrayList<ChangeDateTravelModel>> callback) {
        Intent intent = new Intent(self, ChangeDateAddPassengerActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("data",checkPriceModel);
        intent.putExtra("selectedModels", selectedModels);
        AirRouter.startActivityForResult(self, intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                ArrayList<ChangeDateTravelModel> data = (ArrayList<ChangeDateTravelModel>) result.getData().getSerializableExtra("data");
                callback.onResult(data);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the whole creation falls inside it, and the end
        // marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the instrumentation before normal handling, and the super
        // result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start follow one pattern: a begin notice before the super call and
        // an end notice after it.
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
        // Stop only reports to the state monitor before super.onStop, with no end notice.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
