/*
 * Drives a form for applying for one special travel service, where the integer registerType picks
 * which sections show, which rules link appears, what must be filled before submitting, and which
 * analytics are sent. start() packs registerType and the two models into the Intent, and
 * handleIntent() reads them back, creates the presenter and sets up the views for that type.
 * refreshData() then fills in the passenger and flight fields. Every selection or checkbox change
 * calls onContentChanged(), which enables or disables the submit button. onClick() validates,
 * copies the inputs into serviceModel and hands it to the presenter, and
 * showSpecialServiceSuccess() clears the loading state.
 */
package com.zalnolia.talrarix.travelservice.special_service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.travelservice.SpecialServiceBabyLayout;
import com.zalnolia.talrarix.common.widget.travelservice.SpecialServicePlaneWheelchairLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.SimpleContentModel;
import com.zalnolia.talrarix.model.SpecialServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;

import app.service.view.SpecialServicePresenter;
import app.service.view.SpecialServiceView;

import app.specialservice.presenter.SpecialServiceSubmitPresenter;

import order.status.OrderStatusHelper;

/**
 * Performance-tracing hooks are wrapped around the lifecycle overrides at the end of the class.
 * All of the form behaviour branches on registerType, so adding a type means touching
 * handleIntent, onContentChanged, onClick and the tracking methods together.
 */
@NBSInstrumented
public class SpecialServiceActivity extends ActionBarActivity<SpecialServicePresenter> implements SpecialServiceView {
    @BindView(R.id.rg_animal_method)
    RadioGroup rgAnimalMethod;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.cb_rules)
    CheckBox cbRules;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    @BindView(R.id.tl_order)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.cl_passenger_name)
    TitleContentLayout clPassengerName;
    @BindView(R.id.cl_id_number)
    TitleContentLayout clIdNumber;
    @BindView(R.id.cl_ticket_number)
    TitleContentLayout clTicketNumber;
    @BindView(R.id.sl_checked_wheelchair_type)
    TitleContentLayout slCheckedWheelchairType;
    @BindView(R.id.cl_animal_type)
    ConstraintLayout clAnimalType;
    @BindView(R.id.cl_animal_count)
    TitleContentLayout clAnimalCount;
    @BindView(R.id.rbtn_animal_one)
    RadioButton rbtnAnimalOne;
    @BindView(R.id.rbtn_animal_two)
    RadioButton rbtnAnimalTwo;
    @BindView(R.id.cl_contact)
    ContactAddLayout contactLayout;
    @BindView(R.id.wpv_warm_prompt)
    WarmPromptView warmPromptView;
    @BindView(R.id.tf_flight_layout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.il_baby)
    SpecialServiceBabyLayout babyLayout;
    @BindView(R.id.wheelchair_layout)
    SpecialServicePlaneWheelchairLayout planeWheelchairLayout;
    @BindView(R.id.il_passenger_age)
    NumberLayout ilPassengerAge;

    /**
     * Read once in handleIntent and never changed. A missing extra gives 0, which falls into the
     * generic branches that show only the contact and rules sections.
     */
    private int registerType;
    /**
     * The source of the passenger, ticket, flight and age data and of the option list for types 40
     * and 51; this class only reads it.
     */
    private TravelModel travelModel;
    /**
     * Every selection writes its result into this model, and onClick passes it to the presenter.
     * Most types start by clearing its type code, pet type and description.
     */
    private SpecialServiceModel serviceModel;
    /**
     * Index of the chosen wheelchair reason, where -1 means none. It is passed back to the reason
     * dialog as the preselected row, and the value 2 makes the age input required while the
     * passenger age is blank.
     */
    private int selectedReasonIndex = -1;

    /**
     * The extra keys written here must match the ones handleIntent reads. Both models travel as
     * Parcelable extras.
     */
    public static void start(Context context, int registerType, TravelModel travelModel, SpecialServiceModel serviceModel) {
        Intent intent = new Intent(context, SpecialServiceActivity.class);
        intent.putExtra("registerType", registerType);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The default of 0 matches none of the special branches below.
        registerType = intent.getIntExtra("registerType", 0);
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        // The presenter is created here, so it exists before onClick can call submitServiceOrder.
        presenter = new SpecialServiceSubmitPresenter();
        SpecialServiceActivity thisActivity = this;
        setTitleText(OrderStatusHelper.getServiceText(self(), registerType));
        //埋点
        if (registerType == 38) {
            AnalyticsUtils.trackEvent("TF6");
        } else if (registerType == 37) {
            AnalyticsUtils.trackEvent("TF21");
        } else if (registerType == 40) {
            AnalyticsUtils.trackEvent("TF36");
        } else if (registerType == 39) {
            AnalyticsUtils.trackEvent("TF51");
        } else if (registerType == 42) {
            AnalyticsUtils.trackEvent("TF66");
        } else if (registerType == 41) {
            AnalyticsUtils.trackEvent("TF80");
        }else if (registerType == 58) {
            // Type 58 records a page view instead of the one-off event that the other types fire.
            AnalyticsUtils.trackPageView("ConciergeService_View", "ConciergeConfirmPage", "ConciergeService_2_OrderConfirmPage",
                    AnalyticsUtils.source("全部服务页"), "乘客信息页");
        }
        // The baby section only shows for type 42, which matches the only case where onClick fills
        // serviceModel from it and onContentChanged requires it.
        babyLayout.setVisibility(registerType == 42 ? View.VISIBLE : View.GONE);

        // Ticking or unticking the rules box only re-runs the submit-button check.
        cbRules.setOnCheckedChangeListener((buttonView, isChecked) -> onRulesChecked(buttonView, isChecked));
        orderTitleLayout.setOrderType(registerType);
        // The email field is hidden, so contactLayout.isFilled() is judged without it.
        contactLayout.setEmailShown(false);
        contactLayout.applyHints();

        // Types 40 and 51 only get their option pickers when the special list is non-null and
        // non-empty. Otherwise they drop into the final else branch, where the model fields are
        // cleared and the pickers are hidden.
        if ((registerType == 40 || registerType == 51) && travelModel.getSixSpecialList() != null && travelModel.getSixSpecialList().size() > 0) {
            planeWheelchairLayout.setVisibility(View.GONE);
            ilPassengerAge.setVisibility(View.GONE);

            // specialList holds the display values in the same order as getSixSpecialList(), so a
            // position chosen in a dialog maps straight back to the key at that index.
            ArrayList<SimpleContentModel> specialList = new ArrayList<>();

            for (KeyValueModel k : travelModel.getSixSpecialList()) {
                specialList.add(new SimpleContentModel(k.getValue()));
            }

            if (registerType == 40) {
                orderTitleLayout.setLineAndMoneyVisible(true);
                slCheckedWheelchairType.setVisibility(View.VISIBLE);

                // Tapping the wheelchair type row opens a selector built from specialList.
                slCheckedWheelchairType.setOnClickListener(v -> thisActivity.showWheelchairTypeDialog(specialList, v));

            } else if (registerType == 51) {
                slCheckedWheelchairType.setVisibility(View.GONE);
                clAnimalType.setVisibility(View.VISIBLE);
                clAnimalCount.setVisibility(View.VISIBLE);

                // The first radio button maps to the key at list index 0 and the second to index
                // 1.
                rgAnimalMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if(checkedId == R.id.rbtn_animal_one) {
                            serviceModel.setPetType(travelModel.getSixSpecialList().get(0).getKey());
                        } else if (checkedId == R.id.rbtn_animal_two) {
                            serviceModel.setPetType(travelModel.getSixSpecialList().get(1).getKey());
                        }
                    }
                });

                // Looks for the entry whose key equals the incoming serviceTypeCode, with -1
                // meaning no match. For example, keys [A, B] with code B give index 1.
                int index = -1;

                for (int i = 0; i < travelModel.getSixSpecialList().size(); i++) {
                    KeyValueModel k = travelModel.getSixSpecialList().get(i);

                    if (StringUtils.isEqual(k.getKey(), serviceModel.getServiceTypeCode())) {
                        index = i;
                        break;
                    }
                }

                // get(0) is safe because the branch condition requires at least one entry. With
                // only one entry the second button is hidden.
                rbtnAnimalOne.setText(specialList.get(0).getContent());
                if (specialList.size() > 1) {
                    rbtnAnimalTwo.setText(specialList.get(1).getContent());
                } else {
                    rbtnAnimalTwo.setVisibility(View.GONE);
                }

                // Preselects the matching button and falls back to the first one when there is no
                // match or the match is at index 2 or above. The listener is already attached, so
                // setChecked also sets petType, and the explicit call stores the same key again.
                if(index == 0) {
                    rbtnAnimalOne.setChecked(true);
                    serviceModel.setPetType(travelModel.getSixSpecialList().get(0).getKey());
                } else if (index == 1) {
                    rbtnAnimalTwo.setChecked(true);
                    serviceModel.setPetType(travelModel.getSixSpecialList().get(1).getKey());
                } else {
                    rbtnAnimalOne.setChecked(true);
                    serviceModel.setPetType(travelModel.getSixSpecialList().get(0).getKey());
                }
            }

        } else if (registerType == 59) {    //轮椅原因页面

            // The wheelchair reason flow starts with no type, pet or description, and serviceDes
            // is later filled from the chosen reason text.
            orderTitleLayout.setLineAndMoneyVisible(false);
            slCheckedWheelchairType.setVisibility(View.GONE);
            clAnimalType.setVisibility(View.GONE);
            clAnimalCount.setVisibility(View.GONE);

            // reset serviceModel
            serviceModel.setServiceTypeCode("");
            serviceModel.setPetType("");
            serviceModel.setServiceDes("");

            // The age title is rendered from an HTML string resource. The input stays hidden until
            // onWheelchairReasonSelected picks reason 2 for a passenger whose age is blank.
            ilPassengerAge.setTitleText(Html.fromHtml(getString(R.string.passenger_age)));
            ilPassengerAge.setVisibility(View.GONE);

            planeWheelchairLayout.setVisibility(View.VISIBLE);
            // The reason row opens showWheelchairReasonDialog, which stores its choice in
            // selectedReasonIndex.
            planeWheelchairLayout.setOnReasonClickListener(view -> thisActivity.showWheelchairReasonDialog(view));

        } else if (registerType == 58) {

            orderTitleLayout.setLineAndMoneyVisible(false);
            slCheckedWheelchairType.setVisibility(View.GONE);
            clAnimalType.setVisibility(View.GONE);
            clAnimalCount.setVisibility(View.GONE);

            // Clears the model as the other non-picker branches do, and the age typed by the user
            // is written into serviceDes at submit.
            serviceModel.setServiceTypeCode("");
            serviceModel.setPetType("");
            serviceModel.setServiceDes("");

            planeWheelchairLayout.setVisibility(View.GONE);
            // Clearing the listener keeps the hidden reason row from opening a dialog.
            planeWheelchairLayout.setOnReasonClickListener(null);

            ilPassengerAge.setVisibility(View.VISIBLE);
            // Converts 10 dp and 20 dp into pixels for the ticket row padding, which is only
            // adjusted on this layout.
            int padding10 = DensityUtils.dp2px(10.0F);
            int padding20 = DensityUtils.dp2px(20.0F);
            clTicketNumber.setPadding(padding20, padding10, padding20, padding10);

        } else {
            // Every type not handled above, including 40 or 51 when their list is empty, ends up
            // here with no pickers and an empty model.
            orderTitleLayout.setLineAndMoneyVisible(false);
            slCheckedWheelchairType.setVisibility(View.GONE);
            clAnimalType.setVisibility(View.GONE);
            clAnimalCount.setVisibility(View.GONE);

            // reset serviceModel
            serviceModel.setServiceTypeCode("");
            serviceModel.setPetType("");
            serviceModel.setServiceDes("");

            planeWheelchairLayout.setVisibility(View.GONE);
            planeWheelchairLayout.setOnReasonClickListener(null);

            ilPassengerAge.setVisibility(View.GONE);
        }

        // This title is set for every type, and only type 51 replaces it further down.
        warmPromptView.setTitle(R.string.notes);

        // Stays null for types with no rules link, and null here hides the rules checkbox and
        // text.
        String linkText = null;

        if (registerType == 38) {
            linkText = getString(R.string.check_in_apply_warm_prompt_custom);
            warmPromptView.setWarmPrompt(R.string.please_re_enter_seat_number);
        } else if (registerType == 37) {
            linkText = getString(R.string.check_in_apply_warm_prompt_custom);
            warmPromptView.setWarmPrompt(R.string.please_re_enter_seat_number);
        } else if (registerType == 39 || registerType == 41) {
            warmPromptView.setWarmPrompt("");
        } else if (registerType == 40) {
            warmPromptView.setWarmPrompt(R.string.card_type);
        } else if (registerType == 42) {//婴儿摇篮
            linkText = getString(R.string.bassinette_rule);
            warmPromptView.setWarmPrompt("");
        } else if (registerType == 51) {//小动物运输
            linkText = getString(R.string.animal_rules);
            warmPromptView.showPrompt(getString(R.string.animal_warn), false);
            warmPromptView.setTitle(R.string.pet_travel_remind);
        } else if (registerType == 59) {
            linkText = getString(R.string.wheelchair_reason_tips);
            warmPromptView.setWarmPrompt("");
        }

        // The checkbox and its text share one visibility, so onContentChanged only demands the
        // tick when the rules are actually shown.
        cbRules.setVisibility(StringUtils.isNotEmpty(linkText) ? View.VISIBLE : View.GONE);
        tvRules.setVisibility(StringUtils.isNotEmpty(linkText) ? View.VISIBLE : View.GONE);

        if (StringUtils.isNotEmpty(linkText)) {
            String finalLinkText = linkText;
            // Tapping a link in the rules text calls openApplyPage, which only has a target page
            // for types 37, 38 and 42.
            TextLinkUtils.getInstance().setLinkText(self(), tvRules, finalLinkText,
                    R.color.operate_enable, false, s -> thisActivity.openApplyPage(s));
        }

        // Type 59 sets link text but starts with the rules hidden. onWheelchairReasonSelected
        // shows them again only for reason position 1.
        if (registerType == 59) {
            cbRules.setVisibility(View.GONE);
            tvRules.setVisibility(View.GONE);
        }

        // Sets the button's starting enabled state once all visibility decisions are made.
        onContentChanged();
    }

    @Override
    protected void refreshData() {
        // Fills the read-only passenger and flight rows from travelModel and pre-fills the contact
        // from the user's stored information.
        flightLayout.setTravelModel(travelModel);
        clPassengerName.setContentText(travelModel.getPassengerName());
        clIdNumber.setContentText(travelModel.getCertid());
        clTicketNumber.setContentText(travelModel.getTicketNumber());
        contactLayout.fillWithUserInfo();
        // For type 58 a known age is shown and locked, and a blank age leaves the field empty and
        // editable so that ilPassengerAge.isValid() decides whether the user can submit.
        if(registerType == 58) {
            if(!TextHelper.isBlankOrNull(travelModel.getPassengerAge())) {
                ilPassengerAge.setInputText(travelModel.getPassengerAge());
                ilPassengerAge.setEnabled(false);
            } else {
                ilPassengerAge.setInputText("");
                ilPassengerAge.setEnabled(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 联系人通讯录
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            CommonContactsModel contactsModel = data.getParcelableExtra("data");
            contactLayout.setContactsModel(contactsModel);
        }
    }

    @Override
    public void onBackPressed() {
        // 轮椅
        if(this.registerType == 38){
            AnalyticsUtils.trackButtonClick("TheWheelchairApplyPage_Click","申请书页","Head_Click","返回");
        }else if(this.registerType == 37){//登机轮椅
            AnalyticsUtils.trackButtonClick("BoardingWheelchairApplyPage_Click","申请书页","BoardingWheelchairHead_Click","返回");
        }else if (this.registerType == 40) { //托运电动轮椅
            AnalyticsUtils.trackButtonClick("CheckInWheelchairApplyPage_Click","申请书页","Head_Click","返回");
        } else if (this.registerType == 39) { //听觉障碍旅客
            AnalyticsUtils.trackButtonClick("HearingDisabilityApplyPage_Click","申请书页","Head_Click","返回");
        } else if (this.registerType == 42) {  //婴儿摇篮
            AnalyticsUtils.trackButtonClick("BassinetApplyPage_Click","申请书页","Head_Click","返回");
        } else if (this.registerType == 41){    //视觉残疾
            AnalyticsUtils.trackButtonClick("VisualDisabilityApplyPage_Click","申请书页","Head_Click","返回");
        }else if (this.registerType == 51){    //小动物运输
            AnalyticsUtils.trackButtonClick("PetTransportationPay_Click","小动物运输办理页","Head_Click","返回");
        }
        super.onBackPressed();
    }

    /**
     * Only the sections that matter for the current type are passed to showInvalidErrors, and the
     * others are null. Submission goes ahead only when that call returns true.
     */
    @OnClick(R.id.btn_transact)
    public void onClick() {
        if (ViewTags.showInvalidErrors(registerType == 40 ? slCheckedWheelchairType : null
                , registerType == 42 ? babyLayout : null
                , registerType == 58 ? ilPassengerAge : null
                , registerType == 59 ? planeWheelchairLayout : null
                , contactLayout)) {

            // Copies the baby section's inputs into serviceModel just before submitting, so edits
            // made after earlier checks are still included.
            if (registerType == 42) {
                babyLayout.fillModel(serviceModel);
            }

            if (registerType == 58) {
                // For type 58 the typed age is sent in the service description field.
                serviceModel.setServiceDes(ilPassengerAge.getInputText().toString());
            }

            if (registerType == 59) {
                // For type 59 the typed age goes into its own model field, while serviceDes
                // already holds the reason text.
                serviceModel.setPapassengerAge(ilPassengerAge.getInputText().toString());
            }
            trackApplyClick();

            // Nothing is submitted when getImmersionEnabled() is true. Otherwise loading stays on
            // until showSpecialServiceSuccess clears it.
            if (!getImmersionEnabled()) {
                setLoading(true);
                presenter.submitServiceOrder(registerType, travelModel, serviceModel, contactLayout.getContactsModel());
            }
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Android calls onContentChanged when the content view is set, which can happen before the
        // views are bound, so this returns early while the button field is still null.
        if (btnTransact == null) {
            return;
        }

        // A hidden rules checkbox counts as ticked, so types with no rules text only need their
        // other sections filled.
        boolean cbChecked = cbRules.getVisibility() == View.VISIBLE ? cbRules.isChecked() : true;

        if (registerType == 42) { //婴儿摇篮
            btnTransact.setEnabled(babyLayout.isFilled() && contactLayout.isFilled() && cbChecked);
        } else if (registerType == 40) { //托运电动轮椅
            btnTransact.setEnabled(slCheckedWheelchairType.isFilled() && contactLayout.isFilled() && cbChecked);
        } else if (registerType == 51) { //小动物运输
            btnTransact.setEnabled(contactLayout.isFilled() && cbChecked);
        } else if (registerType == 59) { //原因选择
            // When the third reason (index 2) is chosen and the passenger has no stored age, the
            // age input must also be valid, matching when onWheelchairReasonSelected shows it.
            if (selectedReasonIndex == 2 && TextHelper.isBlankOrNull(travelModel.getPassengerAge())) {
                btnTransact.setEnabled(contactLayout.isFilled() && cbChecked && planeWheelchairLayout.isFilled() && ilPassengerAge.isValid());
            } else {
                btnTransact.setEnabled(contactLayout.isFilled() && cbChecked && planeWheelchairLayout.isFilled());
            }
        } else if (registerType == 58) {
            // The age field is always visible for type 58, so its validity always counts.
            btnTransact.setEnabled(contactLayout.isFilled() && cbChecked && ilPassengerAge.isValid());
        } else {        //听觉残疾人 视觉残疾人 轮椅
            btnTransact.setEnabled(contactLayout.isFilled() && cbChecked);
        }

    }

    /**
     * Handles the rules checkbox change by re-running the enablement check in onContentChanged.
     */
    private void onRulesChecked(CompoundButton buttonView, boolean isChecked) {
        onContentChanged();
    }

    /**
     * Works out the current selection from serviceTypeCode so the dialog opens on it. With no
     * match it gets -1, meaning no row is preselected.
     */
    private void showWheelchairTypeDialog(ArrayList<SimpleContentModel> specialList, View anchor) {
        int position = -1;

        for (int i = 0; i < travelModel.getSixSpecialList().size(); i++) {
            KeyValueModel k = travelModel.getSixSpecialList().get(i);

            if (StringUtils.isEqual(k.getKey(), serviceModel.getServiceTypeCode())) {
                position = i;
                break;
            }
        }

        SpecialServiceActivity thisActivity = this;
        SelectorDialogFragment.showWithPosition(self(), getString(R.string.select_wheelchair_type)
                , specialList, position, (model, p) -> thisActivity.onWheelchairTypeSelected(model, p));
    }

    /**
     * The position indexes getSixSpecialList() directly, which works because specialList was built
     * from it in the same order.
     */
    private void onWheelchairTypeSelected(SimpleContentModel content, int position) {
        slCheckedWheelchairType.setContentText(content.getContent());
        serviceModel.setServiceTypeCode(travelModel.getSixSpecialList().get(position).getKey());
    }

    /**
     * The options come from the layout's reasonOptions field, and the last choice is preselected
     * through selectedReasonIndex.
     */
    private void showWheelchairReasonDialog(View anchor) {
        SpecialServiceActivity thisActivity = this;
        SelectorDialogFragment.showWithPosition(self(), getString(R.string.select_wheelchair_reason)
                , planeWheelchairLayout.reasonOptions, selectedReasonIndex, (model, p) -> thisActivity.onWheelchairReasonSelected(model, p));
    }

    /**
     * The reason text itself is stored as serviceDes, and the index is kept so the dialog can
     * preselect it and onContentChanged can check for index 2.
     */
    private void onWheelchairReasonSelected(SimpleContentModel content, int position) {
        selectedReasonIndex = position;
        planeWheelchairLayout.setContentText(content.getContent());
        serviceModel.setServiceDes(content.getContent());

        // The rules box is unticked on every change, so after switching to reason 1 the user must
        // tick it again. For any other reason it is hidden and so counts as ticked.
        if (position == 1) {
            cbRules.setVisibility(View.VISIBLE);
            tvRules.setVisibility(View.VISIBLE);
            cbRules.setChecked(false);
        } else {
            cbRules.setChecked(false);
            cbRules.setVisibility(View.GONE);
            tvRules.setVisibility(View.GONE);
        }
        // The age input is always cleared, so switching reasons never carries an old age forward,
        // and it is only shown when reason 2 is picked and no age is known.
        if (position == 2 && TextHelper.isBlankOrNull(travelModel.getPassengerAge())) {
            ilPassengerAge.setInputText("");
            ilPassengerAge.setVisibility(View.VISIBLE);
        } else {
            ilPassengerAge.setInputText("");
            ilPassengerAge.setVisibility(View.GONE);
        }
        // Visibility and model changes above alter the enablement rule, so the button state is
        // re-evaluated last.
        onContentChanged();
    }

    /**
     * Builds a page address by appending the locale country to a type-specific base. Types without
     * a base return early and open nothing.
     */
    private void openApplyPage(String url) {
        String linkUrl = "";
        if (registerType == 37) {
            linkUrl = "https://m.talrarix.com.cn/ac/c/invoke/djlymianze@pg" + LocaleUtils.getCountry();
        } else if (registerType == 38) {
            linkUrl = "https://m.talrarix.com.cn/ac/c/invoke/dmlymianze@pg" + LocaleUtils.getCountry();
        } else if (registerType == 42) {
            linkUrl = "https://m.talrarix.com.cn/ac/c/invoke/yeylmianze@pg" + LocaleUtils.getCountry();
        }

        if (StringUtils.isEmptyOrNull(linkUrl)) {
            return;
        }
        WebViewActivity.startWithUrl(self(), linkUrl);
    }

    /**
     * Each type sends a click event with the formatted ticket number, the route as
     * "departure-arrival", the departure date, a service label and the flight as airline code plus
     * number, and most types also send a numbered event.
     */
    private void trackApplyClick() {
        try {
            if (registerType == 40) {
                AnalyticsUtils.trackClick("CheckInWheelchairApplyPage_Click"
                        , "申请书页", "CheckInWheelchairApply_Click"
                        , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                        , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                        , travelModel.getDeparturedate(), "托运电动轮椅"
                        , travelModel.getAirlinecode() + travelModel.getFlightnumber(), "办理");
                AnalyticsUtils.trackEvent("TF39");
            } else if (registerType == 38) {
                AnalyticsUtils.trackClick("TheWheelchairApplyPage_Click"
                        , "申请书页", "TheWheelchairApply_Click"
                        , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                        , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                        , travelModel.getDeparturedate(), "地面轮椅"
                        , travelModel.getAirlinecode() + travelModel.getFlightnumber(), "办理");
                AnalyticsUtils.trackEvent("TF9");
            } else if (registerType == 37) {
                AnalyticsUtils.trackClick("BoardingWheelchairApplyPage_Click"
                        , "申请书页", "Apply_Click"
                        , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                        , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                        , travelModel.getDeparturedate(), "登机轮椅"
                        , travelModel.getAirlinecode() + travelModel.getFlightnumber(), "办理");
                AnalyticsUtils.trackEvent("TF24");
            } else if (registerType == 39) {
                AnalyticsUtils.trackClick("HearingDisabilityApplyPage_Click"
                        , "申请书页", "HearingDisabilityApply_Click"
                        , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                        , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                        , travelModel.getDeparturedate(), "听觉障碍"
                        , travelModel.getAirlinecode() + travelModel.getFlightnumber(), "办理");
                AnalyticsUtils.trackEvent("TF54");
            } else if (registerType == 42) {
                AnalyticsUtils.trackClick("BassinetApplyPage_Click"
                        , "申请书页", "BassinetApply_Click"
                        , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                        , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                        , travelModel.getDeparturedate(), "婴儿摇篮"
                        , travelModel.getAirlinecode() + travelModel.getFlightnumber(), "办理");
                AnalyticsUtils.trackEvent("TF69");
            } else if (registerType == 41) {
                AnalyticsUtils.trackClick("VisualDisabilityApplyPage_Click"
                        , "申请书页", "VisualDisabilityApply_Click"
                        , AnalyticsUtils.formatParam(TicketUtils.formatTicketNumber(travelModel.getTicketNumber()))
                        , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                        , travelModel.getDeparturedate(), "视觉残疾"
                        , travelModel.getAirlinecode() + travelModel.getFlightnumber(), "办理");
                AnalyticsUtils.trackEvent("TF83");
            } else if(registerType == 51){
                // The pet type sent here is the one set by the radio buttons in handleIntent.
                AnalyticsUtils.trackDetailClick("PetTransportationPay_Click"
                        , "小动物运输办理页" , "PetTransportationPay_Click"
                        , travelModel.getAirlinecode() + travelModel.getFlightnumber()
                        , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                        ,  travelModel.getDeparturedate(), serviceModel.getPetType()
                        ,"1", "" , "","办理");
            }else if (registerType == 58) {

                // Type 58 builds its source parameter by chaining the date, departure and arrival,
                // and reports each terminal next to its airport along with the cabin and the typed
                // age.
                AnalyticsUtils.trackClickDetail("ConciergeService_Progress"
                        , "ConciergeConfirmPage" , "ConciergeService_2_OrderConfirm"
                        ,  AnalyticsUtils.source("全部服务页").date(travelModel.getDeparturedate()).departure(travelModel.getDepartureairportname()).arrival(travelModel.getArrivalairportname())
                        , travelModel.getFlightNo()
                        , travelModel.getDepartureairportname() + "-" + travelModel.getDepartureterminal()
                        , travelModel.getArrivalairportname() + "-" + travelModel.getArrivalterminal()
                        , travelModel.getDeparturedate()
                        , travelModel.getCabin()
                        , ilPassengerAge.getInputTextString());
            }

        } catch (Exception e) {
            // tracking failures must not block the application
        }
    }

    @Override
    protected int getLayoutId4() {
        // The layout must contain every view id bound above, because all types share this one
        // layout and hide sections as needed.
        return R.layout.activity_special_service;
    }

    @Override
    public void showSpecialServiceSuccess() {
        // Only the loading indicator is cleared here, and the screen stays open.
        setLoading(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the setup done there, including
        // handleIntent, falls within the measured period.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key press is recorded and then handled by the superclass as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end calls bracket super.onRestart so that only the framework restart is
        // timed.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The resume timing brackets super.onResume in the same way.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The started notice is sent before super.onStart, and the end mark is recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before the framework stop handling runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
