/*
 * A booking form for a service request, built from two parcelable models passed in the Intent.
 * handleIntent fills the flight, contact and option list and attaches the presenter. Choosing an
 * option in the bottom sheet writes it into both the travel model and the adapter, then re-runs
 * onContentChanged, which enables submit only when the form is complete. On submit the remark goes
 * into the first text product, the presenter is called, and its showSuccess callback opens
 * KvCheckInSuccessActivity with the same models.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.common.layout.TipsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetRecyclerMenu;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.special_serivce.KvCheckQryModel;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;
import com.zalnolia.talrarix.travelservice.kvcheckin.adapter.CymeNoAdapter;

import app.cymeno.KvRegisterPresenter;
import seat.KvSeatTracker;
import kvview.KvCheckInBookView;

import java.util.List;

@NBSInstrumented
public class KvCheckInBookActivity extends ActionBarActivity<KvRegisterPresenter> implements KvCheckInBookView {
    @BindView(R.id.flight_layout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    @BindView(R.id.sl_checkin_boarding)
    TitleSwitchLayout slCheckinBoarding;
    @BindView(R.id.tlBoardingHint)
    TipsView tlBoardingHint;
    @BindView(R.id.ilRemark)
    TitleInputLayout ilRemark;
    @BindView(R.id.btn_submit)
    AirButton btnSubmit;
    // Adapters
    private CymeNoAdapter serviceAdapter;
    // Models
    private KvCheckQryModel checkQryModel;
    /**
     * Shared by every handler here; option choices and the remark are written into it before it is
     * submitted.
     */
    private TalviRixModel travelModel;

    @Override
    protected int getLayoutId4() {
        return 2131560705;
    }

    /**
     * The extra keys read here must match those written by start().
     */
    @Override
    protected void handleIntent(Intent intent) {
        backButton.setTag("VIPPaySeatApplyingPage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, backButton, titleView, getString(2131821589));
        checkQryModel = intent.getParcelableExtra("kvCheckQryModel");
        travelModel = intent.getParcelableExtra("talviRixModel");

        // The presenter is attached here, before any click handler is wired, so a submit always
        // finds an attached presenter.
        presenter = new KvRegisterPresenter();
        presenter.attachView(this);

        flightLayout.setData(travelModel.getTicketMap());
        contactLayout.fillWithUserInfo();
        List<TalviRixModel.ButtonProductModel> buttonProductList = travelModel.getButtonProductList();
        // With no button products, the switch is hidden and a hint is shown instead. Otherwise the
        // switch is pre-checked only when the first product's value is exactly "Y".
        if (buttonProductList == null || buttonProductList.size() == 0) {
            slCheckinBoarding.setVisibility(View.GONE);
            tlBoardingHint.setVisibility(View.VISIBLE);
        } else if ("Y".equals(buttonProductList.get(0).getButtonValue())) {
            slCheckinBoarding.setChecked(true);
        }
        btnSubmit.setOnClickListener(this::onSubmitClick);

        serviceAdapter = new CymeNoAdapter(travelModel.getListProductList());
        recyclerView.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * The click is ignored unless the contact layout reports it is valid. The remark replaces the
     * content of the first text product before the presenter receives the model.
     */
    private void onSubmitClick(View view) {
        if (contactLayout.isValid()) {
            KvSeatTracker.trackApplyPage(titleView.getText().toString(), travelModel);

            travelModel.getTextProductList().get(0).setTextContent(ilRemark.getInputTextString());
            presenter.submitRegister(checkQryModel, travelModel, slCheckinBoarding.isSwitchChecked(), contactLayout.getContactsModel());
        }
    }

    /**
     * Opens a picker for the tapped product. The preselected index is the stored options value
     * parsed as an int minus one, so "3" preselects item 2.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        new BottomSheetRecyclerMenu<TalviRixModel.AttrValModel>(this, KvCheckInBookActivity::getOptionLabel)
                .setTitle(travelModel.getListProductList().get(position).getAttrNm())
                .setItems(travelModel.getListProductList().get(position).getAttrValList(), StringUtils2.parseIntOrZero(travelModel.getListProductList().get(position).getOptions()) - 1)
                .setItemClickListener((view1, optionPosition, model) -> onOptionSelected(position, view1, optionPosition, (TalviRixModel.AttrValModel) model))
                .show();
    }

    private static String getOptionLabel(TalviRixModel.AttrValModel model) {
        return model.getAttrValNm();
    }

    /**
     * Writes the choice into the travel model list and into the adapter item alike, then refreshes
     * the list and re-checks whether submit can be enabled.
     */
    private void onOptionSelected(int index, View view, int optionPosition, TalviRixModel.AttrValModel model) {
        travelModel.getListProductList().get(index).setOptionsName(model.getAttrValNm());
        travelModel.getListProductList().get(index).setOptions(model.getAttrValCode());
        serviceAdapter.getItem(index).setOptionsName(model.getAttrValNm());
        serviceAdapter.getItem(index).setOptions(model.getAttrValCode());
        serviceAdapter.notifyDataSetChanged();
        onContentChanged();
    }

    /**
     * Puts both models under the keys that handleIntent reads.
     */
    public static void start(AppCompatActivity activity, KvCheckQryModel checkQryModel, TalviRixModel travelModel) {
        Intent intent = new Intent(activity, KvCheckInBookActivity.class);
        intent.putExtra("kvCheckQryModel", checkQryModel);
        intent.putExtra("talviRixModel", travelModel);
        activity.startActivity(intent);
    }

    /**
     * Returns true for a null or empty list. A single product with a blank code or a blank name
     * returns false.
     */
    public boolean isAllOptionsSelected() {
        if (travelModel.getListProductList() != null) {
            for (int i = 0; i < travelModel.getListProductList().size(); i++) {
                if (StringUtils2.isBlankOrNull(travelModel.getListProductList().get(i).getOptions())
                        || StringUtils2.isBlankOrNull(travelModel.getListProductList().get(i).getOptionsName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs again after every option choice to recompute whether submit is enabled.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The platform calls onContentChanged from setContentView, which can run before the views
        // are bound, so btnSubmit may still be null here.
        if (btnSubmit == null) {
            return;
        }
        boolean contactFilled = contactLayout.isFilled();
        // The remark is only required when option "05" is chosen
        boolean remarkFilled = true;

        // The first product with code "05" decides it. For codes ["01", "05"] the loop stops at
        // the second, and the remark input must be filled.
        if (travelModel.getListProductList() != null && travelModel.getListProductList().size() > 0) {
            for (int i = 0; i < travelModel.getListProductList().size(); i++) {
                if ("05".equals(travelModel.getListProductList().get(i).getOptions())) {
                    remarkFilled = ilRemark.isFilled();
                    break;
                }
            }
        }

        btnSubmit.setEnabled(contactFilled && isAllOptionsSelected() && remarkFilled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result with request code 90 that carries data replaces the contact;
        // any other result leaves it unchanged.
        if (requestCode == 90 && resultCode == RESULT_OK && intent != null) {
            contactLayout.setContactsModel(intent.getParcelableExtra("data"));
        }
    }

    /**
     * needCheckIn picks which of two fixed strings is passed on as the "boarding" text on the
     * success page.
     */
    @Override
    public void showSuccess(String registerNumber, boolean needCheckIn) {
        KvCheckInSuccessActivity.start(this, checkQryModel, travelModel, registerNumber, getString(needCheckIn ? 2131826243 : 2131823231));
    }

    /**
     * Each lifecycle override below wraps the super call with instrumentation calls, with the
     * begin hook before super and the end hook after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
