/*
 * Screen for applying to have itinerary documents mailed: it lists the itinerary's entries and
 * collects a recipient name, phone, area, detailed address and postcode. handleIntent reads the
 * ItineraryModel passed by start, fills the list and sets up the fold control. The address form is
 * pre-filled through showMailingInfo, which is called by the presenter and also by
 * onActivityResult when an address is picked on the mailing screen. Submit asks for confirmation,
 * then copies the form into the shared mailingModel and passes it with the itinerary to the
 * presenter. Lifecycle overrides wrap the base calls in instrumentation.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.common.activity.MailingActivity;
import com.zalnolia.talrarix.personcenter.itinerary.adapter.ItineraryMultipleListAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.itinerary.ItineraryBasePresenter;
import app.itinerary.MailingView;
import app.itinerary2.ItineraryApplyPresenter;

/**
 * Implements MailingView, so the presenter calls back into showMailingInfo and showMessage with
 * address data and a tip text.
 */
@NBSInstrumented
public class ItineraryApplyActivity extends ActionBarActivity<ItineraryBasePresenter> implements MailingView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_mailing_address)
    AirButton btnMailingAddress;
    @BindView(R.id.il_userName)
    ContactLayout ilUserName;
    @BindView(R.id.il_phone)
    PhoneLayout ilPhone;
    @BindView(R.id.sl_in_the_area)
    AddressLayout slInTheArea;
    @BindView(R.id.il_detailed_address)
    TitleInputLayout ilDetailedAddress;
    @BindView(R.id.il_postcode)
    NumberLayout ilPostcode;
    @BindView(R.id.btn_submit)
    AirButton btnSubmit;
    @BindView(R.id.tl_unfold)
    TitleContentLayout tlUnfold;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_title)
    TextView tvTipsTitle;
    @BindView(R.id.ll_tips_title)
    LinearLayout ll_tips_title;

    /**
     * True while the full entry list is shown; toggleUnfold flips it.
     */
    private boolean unfolded = false;
    private ItineraryMultipleListAdapter listAdapter;
    private ItineraryModel itineraryModel;
    /**
     * Address being edited; null until the presenter or the mailing screen supplies one, and
     * created on demand in submitMailingInfo.
     */
    private CommonMailingModel mailingModel;

    public static void start(Activity activity, ItineraryModel data) {
        launchIntent(activity, data);
    }

    private static void launchIntent(Context context, ItineraryModel data) {
        Intent intent = new Intent(context, ItineraryApplyActivity.class);
        // handleIntent reads the itinerary back under the same "data" key.
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * A null model leaves every field as it is. A non-null one overwrites the name, phone,
     * postcode, area and detailed address.
     */
    @Override
    public void showMailingInfo(CommonMailingModel data) {
        mailingModel = data;
        if (mailingModel != null) {
            // Last and first names are joined with no separator, so "Li" and "Wei" show as
            // "LiWei".
            ilUserName.setInputText(mailingModel.getContactLastName() + mailingModel.getContactFirstName());
            ilPhone.setAreaCode(mailingModel.getAreaCode());
            ilPhone.setInputText(mailingModel.getContactPhone());
            ilPostcode.setInputText(mailingModel.getAddressZipCode());
            slInTheArea.applyAddressStrings(mailingModel.getProvince(), mailingModel.getProvinceCode(),
                    mailingModel.getCity(), mailingModel.getCityCode(),
                    mailingModel.getRegion(), mailingModel.getRegionCode());
            ilDetailedAddress.setInputText(mailingModel.getAddressDetial());
        }
    }

    /**
     * Reveals the tips block and shows the text as clickable links; setting the movement method is
     * what makes those link spans react to taps.
     */
    @Override
    public void showMessage(String bookCancel) {
        ll_tips_title.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText(TextLinkUtils.buildPrinterBarText(self(), bookCancel));
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId4() {
        return 2131558697;
    }

    /**
     * The presenter is created here, so refreshData and submitMailingInfo rely on this running
     * first.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131822884);
        pageName = "XCD3";
        AnalyticsUtils.trackEventAsync("XCDKEY8");
        presenter = new ItineraryApplyPresenter();
        itineraryModel = intent.getParcelableExtra("data");
        listAdapter = new ItineraryMultipleListAdapter(3, null);
        // The "data" extra must be present; a missing one makes itineraryModel null and this call
        // throws.
        listAdapter.setStatus(itineraryModel.getSourceFlg());
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(listAdapter);
        ilUserName.setPhoneLayout(ilPhone);
        ilUserName.setTitleText(2131820686);
        tlUnfold.setContentText(2131825990);
        // With five entries only entries 0 and 1 are shown, the fold row appears and its title is
        // formatted with 5. With two or fewer entries the whole list is shown and the row is
        // hidden.
        if (itineraryModel.getListModels().size() > 2) {
            // subList is a view backed by the model's list, not a copy.
            listAdapter.setData2(itineraryModel.getListModels().subList(0, 2));
            tlUnfold.setVisibility(View.VISIBLE);
            tlUnfold.setTitleText(getString(2131822673, itineraryModel.getListModels().size()));
            // Registered only in the branch with more than two entries, so toggleUnfold always has
            // at least two to take.
            tlUnfold.setOnClickListener(this::toggleUnfold);
        } else {
            tlUnfold.setVisibility(View.GONE);
            listAdapter.setData2(itineraryModel.getListModels());
        }
    }

    @Override
    protected void refreshData() {
        presenter.refresh();
    }

    /**
     * Request code 1 matches the one passed to MailingActivity in onClick, so only that screen's
     * result fills the form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            CommonMailingModel mailingModel = data.getParcelableExtra("data");
            showMailingInfo(mailingModel);
        }
    }

    // Collapsed state shows only the first two entries
    private void toggleUnfold(View view) {
        // Each branch changes the label text, the arrow icon and the adapter data together, so the
        // row always matches what the list shows.
        if (unfolded) {
            unfolded = false;
            tlUnfold.setContentText(2131825990);
            tlUnfold.setRightIcon(ContextCompat.getDrawable(self(), 2131234093));
            listAdapter.setData2(itineraryModel.getListModels().subList(0, 2));
        } else {
            unfolded = true;
            tlUnfold.setContentText(2131824079);
            tlUnfold.setRightIcon(ContextCompat.getDrawable(self(), 2131233637));
            listAdapter.setData2(itineraryModel.getListModels());
        }
    }

    /**
     * One handler for three views; the binding class routes each view's click here.
     */
    @OnClick({R.id.btn_mailing_address, R.id.btn_submit, R.id.tv_examples})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_mailing_address:
                AnalyticsUtils.trackEventAsync("XCD6");
                AnalyticsUtils.trackEventAsync("XCDKEY9");
                // An empty id is sent when no address is loaded yet.
                MailingActivity.startForResultWithId(self(), 1, mailingModel != null ? mailingModel.getAddressId() : "");

                break;
            case R.id.btn_submit:
                AnalyticsUtils.trackEventAsync("XCD7");
                AnalyticsUtils.trackEventAsync("XCDKEY16");
                // The form is saved only after the user confirms in this dialog; cancelling does
                // nothing.
                DialogInfoModel dialogModel = new DialogInfoModel(getString(2131822674),
                        getString(2131821159), getString(2131821202));
                dialogModel.confirmColorId = 2131099738;
                DialogUtils.showConfirm(this, dialogModel, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onConfirm() {
                        submitMailingInfo();
                    }
                });
                break;

            case R.id.tv_examples:
                // The country code from LocaleUtils is appended as the lang query value.
                WebViewModel model = new WebViewModel("https://m.carrier.example/c/invoke/xcd@pg?lang=" + LocaleUtils.getCountry(), getString(2131822676));
                WebViewActivity.start(self(), model);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reuses the loaded address model so fields not set here, such as its address id, are sent
     * unchanged.
     */
    private void submitMailingInfo() {
        if (mailingModel == null) {
            mailingModel = new CommonMailingModel();
        }
        // Only the name, phone, area and detailed address are checked here; the form is copied and
        // sent only when this returns true.
        if (ViewTags.showInvalidErrors(ilUserName, ilPhone, slInTheArea, ilDetailedAddress)) {
            // The entered name goes into the last-name field only; the first name keeps whatever
            // value the model already had.
            mailingModel.setContactLastName(ilUserName.getInputText().toString());
            mailingModel.setAreaCode(ilPhone.getAreaCode());
            mailingModel.setContactPhone(ilPhone.getInputText().toString());
            // Each of getProvince, getCity and getRegion must return a non-null item here, or
            // these calls throw.
            mailingModel.setProvince(slInTheArea.getProvince().getName());
            mailingModel.setProvinceCode(slInTheArea.getProvince().getCode());
            mailingModel.setCity(slInTheArea.getCity().getName());
            mailingModel.setCityCode(slInTheArea.getCity().getCode());
            mailingModel.setRegion(slInTheArea.getRegion().getName());
            mailingModel.setRegionCode(slInTheArea.getRegion().getCode());
            mailingModel.setAddressZipCode(ilPostcode.getInputText().toString());
            mailingModel.setAddressDetial(ilDetailedAddress.getInputText().toString());

            presenter.sendMailing(itineraryModel, mailingModel);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnSubmit == null) {
            return;
        }
        // Submit is enabled only when all five inputs are non-empty, so the postcode is required
        // here even though the check in submitMailingInfo leaves it out.
        btnSubmit.setEnabled(!StringUtils.isAnyEmpty(ilUserName.getInputText(), ilPhone.getInputText(),
                slInTheArea.getContentText(), ilDetailedAddress.getInputText(), ilPostcode.getInputText()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the instrumentation covers the base class's
        // setup as well.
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
