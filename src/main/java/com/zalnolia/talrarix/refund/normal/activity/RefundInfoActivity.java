/*
 * Shows the refund confirmation page for an air ticket: the flights and passengers being refunded,
 * fee and mileage breakdowns per passenger type, a contact person, and, for full refunds, a reason
 * list or photo and ticket inputs. handleIntent reads the ticket and fee objects from the intent,
 * creates the presenter and fills every section, then setupRefundViews picks the full-refund
 * layout. Every input change calls onValidChanged, which enables or disables the submit button. A
 * submit tap may first detour to the bank-card page; otherwise a chain of confirm dialogs fills
 * refundConnectModel and calls the presenter, whose JSON reply reaches onJsonResult and either
 * opens the success page or shows an error.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PriceFormatter;
import app.util.DateUtils;
import app.util.ListUtils;

import com.talrarix.base.utils.PhotoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogCameraFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceConnectPerson;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.FeedBackImageModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.refund.RefundConnectModel;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.personcenter.feedback.adapter.FeedBackImageAdapter;
import com.zalnolia.talrarix.refund.normal.adapter.RefundDescAdapter;
import com.zalnolia.talrarix.refund.normal.adapter.RefundFlightAdapter;
import com.zalnolia.talrarix.refund.normal.adapter.RefundInjuredPassengersAdapter;
import com.zalnolia.talrarix.refund.normal.adapter.RefundPassengerAdapter;
import com.zalnolia.talrarix.refund.normal.adapter.RefundReasonAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.refund4.RefundJsonView;

import app.refund5.RefundSubmitPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import org.json.JSONObject;

import app.refund7.RefundTracker;

import app.prompt.PromptType;

import app.permission.PermissionUtils;

/**
 * Refund confirmation page.
 */

@NBSInstrumented
public class RefundInfoActivity extends MvpBaseActivity<RefundSubmitPresenter> implements RefundJsonView, SpecialServiceConnectPerson.ConnectPersonListener, BaseAirEditText.TextChangeListener {


    /**
     * Collects everything sent with the request: contact details, reason, remark, ticket number,
     * speed flag and bank map, plus the reply's message fields passed on to the success page. It
     * is created in handleIntent before any other step writes to it.
     */
    RefundConnectModel refundConnectModel;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.recyclerview_refund_flight)
    RecyclerView recyclerview_refund_flight;
    @BindView(R.id.recyclerview_refund_passenger)
    RecyclerView recyclerview_refund_passenger;
    @BindView(R.id.recycler_view_refund_desc)
    RecyclerView recycler_view_refund_desc;
    @BindView(R.id.ll_parent_refund_desc)
    View ll_parent_refund_desc;
    @BindView(R.id.tv_refund_reason)
    TextView tv_refund_reason;
    @BindView(R.id.recycler_view_guahao)
    RecyclerView recycler_view_guahao;
    /**
     * Contact name and phone form. Its isFormValid result gates the submit button, and
     * isFormValidLoose gates submitRefund.
     */
    @BindView(R.id.refund_connect_person)
    SpecialServiceConnectPerson refund_connect_person;
    @BindView(R.id.tv_refund_tips)
    TextView tv_refund_tips;
    @BindView(R.id.tv_guahao_title)
    AirHtmlFomatTextView tv_guahao_title;
    @BindView(R.id.ll_refund_tips)
    View ll_refund_tips;
    @BindView(R.id.ll_refund_all)
    View ll_refund_all;
    @BindView(R.id.tv_refund_tips_title)
    public TextView tv_refund_tips_title;
    /**
     * Free-text reason, shown only while the last misoperation reason is selected. Its text
     * becomes the remark in fillConnectInfo.
     */
    @BindView(R.id.et_refund_misoperation_reason)
    EditText et_refund_misoperation_reason;
    /**
     * Shows the countdown built from feeInfo's remaining time, given in seconds.
     */
    @BindView(R.id.tv_refund_remaining_time)
    TextView tv_refund_remaining_time;
    @BindView(R.id.ll_parent_time)
    View ll_parent_time;

    /**
     * Remark field for full refunds whose reason needs pictures. Its content is the remark sent
     * for every flow except misoperation.
     */
    @BindView(R.id.et_refund_ticket_remark)
    AirEditText et_refund_ticket_remark;


    /**
     * Manual ticket number entry for the injured-passenger option. Its text is sent as the ticket
     * when no list row is selected.
     */
    @BindView(R.id.et_injured_passengers_ticket)
    AirEditText et_injured_passengers_ticket;

    @BindView(R.id.rv_injured_passengers)
    RecyclerView rv_injured_passengers;

    @BindView(R.id.ll_injured_passengers)
    LinearLayout ll_injured_passengers;

    @BindView(R.id.ll_refund_passenger)
    View ll_refund_passenger;

    @BindView(R.id.cl_refund_adt)
    View cl_refund_adt;

    @BindView(R.id.cl_refund_chd)
    View cl_refund_chd;

    @BindView(R.id.cl_refund_inf)
    View cl_refund_inf;

    @BindView(R.id.tv_adt_count)
    TextView tv_adt_count;

    @BindView(R.id.tv_chd_count)
    TextView tv_chd_count;

    @BindView(R.id.tv_inf_count)
    TextView tv_inf_count;


    @BindView(R.id.cl_refund_adt_mileage)
    View cl_refund_adt_mileage;

    @BindView(R.id.cl_refund_chd_mileage)
    View cl_refund_chd_mileage;

    @BindView(R.id.cl_refund_inf_mileage)
    View cl_refund_inf_mileage;

    @BindView(R.id.tv_refund_adt_fee_cn)
    TextView tv_refund_adt_fee_cn;


    @BindView(R.id.tv_refund_adt_fee_fule)
    TextView tv_refund_adt_fee_fule;

    @BindView(R.id.tv_refund_adt_fee_insurance)
    TextView tv_refund_adt_fee_insurance;

    @BindView(R.id.tv_refund_adt_fee_other)
    TextView tv_refund_adt_fee_other;


    @BindView(R.id.tv_refund_adt_fee_ticket)
    TextView tv_refund_adt_fee_ticket;


    @BindView(R.id.tv_refund_chd_fee_cn)
    TextView tv_refund_chd_fee_cn;


    @BindView(R.id.tv_refund_chd_fee_fule)
    TextView tv_refund_chd_fee_fule;

    @BindView(R.id.tv_refund_chd_fee_insurance)
    TextView tv_refund_chd_fee_insurance;

    @BindView(R.id.tv_refund_chd_fee_other)
    TextView tv_refund_chd_fee_other;


    @BindView(R.id.tv_refund_chd_fee_ticket)
    TextView tv_refund_chd_fee_ticket;


    @BindView(R.id.tv_refund_inf_fee_cn)
    TextView tv_refund_inf_fee_cn;


    @BindView(R.id.tv_refund_inf_fee_fule)
    TextView tv_refund_inf_fee_fule;

    @BindView(R.id.tv_refund_inf_fee_insurance)
    TextView tv_refund_inf_fee_insurance;

    @BindView(R.id.tv_refund_inf_fee_other)
    TextView tv_refund_inf_fee_other;


    @BindView(R.id.tv_refund_inf_fee_ticket)
    TextView tv_refund_inf_fee_ticket;

    /**
     * Holds the per-type fee tables. It is hidden when the price cannot be calculated and shown at
     * the end of bindFeeDetails.
     */
    @BindView(R.id.ll_pass_fee_info)
    View ll_pass_fee_info;

    @BindView(R.id.tv_refund_refund_fee_totle)
    TextView tv_refund_refund_fee_totle;

    @BindView(R.id.cl_refund_mileage_totle)
    View cl_refund_mileage_totle;

    @BindView(R.id.tv_refund_should_refund_fee_totle)
    TextView tv_refund_should_refund_fee_totle;

    @BindView(R.id.tv_refund_meg_user_totle)
    TextView tv_refund_meg_user_totle;

    @BindView(R.id.tv_refund_meg_give_totle)
    TextView tv_refund_meg_give_totle;

    @BindView(R.id.tv_refund_meg_expirt_totle)
    TextView tv_refund_meg_expirt_totle;

    @BindView(R.id.tv_refund_meg_refund_totle)
    TextView tv_refund_meg_refund_totle;


    @BindView(R.id.tv_refund_adt_use_mileage)
    TextView tv_refund_adt_use_mileage;


    @BindView(R.id.tv_refund_adt_give_mileage)
    TextView tv_refund_adt_give_mileage;


    @BindView(R.id.tv_refund_adt_expire_mileage)
    TextView tv_refund_adt_expire_mileage;


    @BindView(R.id.tv_refund_adt_refund_mileage)
    TextView tv_refund_adt_refund_mileage;


    @BindView(R.id.tv_refund_chd_use_mileage)
    TextView tv_refund_chd_use_mileage;


    @BindView(R.id.tv_refund_chd_give_mileage)
    TextView tv_refund_chd_give_mileage;


    @BindView(R.id.tv_refund_chd_expire_mileage)
    TextView tv_refund_chd_expire_mileage;


    @BindView(R.id.tv_refund_chd_refund_mileage)
    TextView tv_refund_chd_refund_mileage;


    @BindView(R.id.tv_refund_inf_use_mileage)
    TextView tv_refund_inf_use_mileage;


    @BindView(R.id.tv_refund_inf_give_mileage)
    TextView tv_refund_inf_give_mileage;


    @BindView(R.id.tv_refund_inf_expire_mileage)
    TextView tv_refund_inf_expire_mileage;


    @BindView(R.id.tv_refund_inf_refund_mileage)
    TextView tv_refund_inf_refund_mileage;


    /**
     * Ticket being refunded, read from the "ticket" extra. It decides the full-refund,
     * misoperation and bank-card branches throughout the page.
     */
    private TicketRefundBean ticketRefund;

    /**
     * Fee quote read from the "fee" extra. It supplies the amounts, tips and remaining time, plus
     * the flags that pick which dialogs run on submit.
     */
    private RefundFeeInfo feeInfo;

    /**
     * Created only for misoperation refunds that still have time left; cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_refund_reason})
    public void onViewClick(View view) {
        // The submit button id leads to onSubmitClick, which runs the tracking and the branching
        // of the submit flow.
        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                onSubmitClick();
                break;
        }
    }

    /**
     * Misoperation reason list. It stays null unless setupRefundViews took the misoperation
     * branch, so every reader checks for null first.
     */
    private RefundReasonAdapter reasonAdapter;

    /**
     * Photo picker data: picture items followed by at most one add slot. It is null in the
     * misoperation branch and whenever the page is not a full refund.
     */
    private FeedBackImageAdapter imageAdapter;

    /**
     * Injured-passenger ticket list, set only when the full-refund option id is 1.
     */
    private RefundInjuredPassengersAdapter injuredPassengersAdapter;

    /**
     * Entry point used by other screens. The extra keys "ticket" and "fee" must match the keys
     * handleIntent reads back.
     */
    public static void startRefundInfo(Context context, TicketRefundBean ticket, RefundFeeInfo feeInfo) {
        context.startActivity(new Intent(context, RefundInfoActivity.class)
                .putExtra("ticket", ticket).putExtra("fee", feeInfo));
    }

    /**
     * Check if any input fields have values
     */
    private boolean hasRefundInput() {
        // Misoperation: a reason must be chosen, and the last of the four reasons (index 3) also
        // needs non-blank text, while indexes 0 to 2 pass on their own. A null reasonAdapter means
        // the branch never ran and counts as no input.
        if (ticketRefund.isMisoperationFlag()) {
            if (this.reasonAdapter == null || -1 == this.reasonAdapter.getSelectedPosition()) {
                return false;
            } else if (this.reasonAdapter.getSelectedPosition() == this.reasonAdapter.getItemCount() - 1) {
                return !TextHelper.isBlankOrNull(et_refund_misoperation_reason.getText().toString());
            } else {
                return true;
            }
        } else {
            // Non-misoperation full refund: without the image adapter there is nothing to check,
            // so the input fails.
            if (imageAdapter == null) {
                return false;
            }

            if (!refundConnectModel.isIllness()) {
                // Not illness: an empty list means the chosen reason needs no picture, so it
                // passes. Otherwise, more than one item means at least one picture sits beside the
                // add slot. Example: [add] gives a count of 1 and fails, while [picture, add]
                // gives 2 and passes.
                return !ListUtils.hasItems(imageAdapter.getData()) || imageAdapter.getItemCount() > 1;
            }

            // Illness: a non-empty picture list holding a single item blocks submission, the same
            // count rule as above.
            if (ListUtils.hasItems(imageAdapter.getData()) && imageAdapter.getItemCount() <= 1) {
                return false;
            }

            // With the picture rule met, the absence of a ticket list means no ticket choice is
            // required.
            if (this.injuredPassengersAdapter == null) {
                return true;
            }

            // A chosen row in the ticket list supplies the ticket number, so the manual field is
            // not needed.
            if (this.injuredPassengersAdapter.getSelectedTicket() != null) {
                return true;
            }

            // Otherwise, the manually typed ticket decides.
            return et_injured_passengers_ticket.isInputValid();
        }
    }

    /**
     * Check if all required fields are filled and launch refund submission flow.
     */
    private void submitRefund() {
        // A failing contact form stops the flow here without showing any dialog.
        if (!this.refund_connect_person.isFormValidLoose()) {
            return;
        }

        // Sub type "6" shows its own warning first. Confirming it continues to the reminder
        // dialog, with the speed flag taken from feeInfo; cancelling ends the flow.
        if ("6".equals(feeInfo.getSubType())) {
            DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.RefundAbovejoinandLoss_Dialog), getString(R.string.RefundAbovejoinandLoss_Dialog_Okbtn)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if ("1".equals(feeInfo.getIfSpeedPopupFlag())) {
                        showSpeedPopup("1");
                    } else {
                        showSpeedPopup("0");
                    }
                }

                @Override
                public void cancel() {

                }
            });
            return;
        }

        // Irr flag "2": the reminder dialog submits directly on confirm, with speed popup "1", and
        // skips the optional speed dialog that showSpeedPopup would open.
        if ("2".equals(feeInfo.getIrrFlag())) {
            trackRefundPoint("TPKEY12", "非自愿");
            DialogInfoModel confirmModel = new DialogInfoModel(getString(R.string.ReturnPage_Popup_Title), getString(R.string.ReturnPage_Popup_Tips), getString(R.string.RefundServiceHintContinue));
            RefundTracker.trackRefundReminderView(ticketRefund, confirmModel.content);
            DialogUtils.showConfirm(this, confirmModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    RefundTracker.trackRefundReminderConfirm(ticketRefund);
                    trackRefundPoint("TP15", "");
                    fillConnectInfo();
                    refundConnectModel.setSpeedPopup("1");
                    // The form is packed by fillConnectInfo just before this call, so the request
                    // carries the input as it stands at confirm time.
                    presenter.submitRefund(refundConnectModel, ticketRefund, feeInfo);
                }

                @Override
                public void cancel() {
                    RefundTracker.trackRefundReminderCancel(ticketRefund);
                }
            });
        } else {
            // All other cases go through the shared reminder. The speed dialog follows only when
            // feeInfo's flag is "1".
            if ("1".equals(feeInfo.getIfSpeedPopupFlag())) {
                // Speed popup enabled
                showSpeedPopup("1");
            } else {
                // Speed popup disabled
                showSpeedPopup("0");
            }
        }
    }

    /**
     * Build default list of image model.
     */
    private List<FeedBackImageModel> buildImageModels() {
        // Starts the picker with a single add slot holding a drawable resource. Tapping it opens
        // the camera dialog, and addImageToAdapter then turns it into a picture.
        List<FeedBackImageModel> list = new ArrayList<>();
        FeedBackImageModel addImageModel = new FeedBackImageModel();
        addImageModel.imageType = FeedBackImageModel.IMAGE_RES;
        addImageModel.resId = R.drawable.add_phone;
        list.add(addImageModel);
        return list;
    }

    /**
     * Build the misoperation refund reason list for selection.
     */
    private List<String> buildReasonList() {
        // Order matters: fillConnectInfo sends the position plus one as the reason code, and the
        // last entry is the one that needs typed text.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.TicketPageOurFault_FlyPage_OurFaultReason_Dialog_MibeRio));
        list.add(getString(R.string.TicketPageOurFault_FlyPage_OurFaultReason_Dialog_FlightCutOut));
        list.add(getString(R.string.TicketPageOurFault_FlyPage_OurFaultReason_Dialog_BigName));
        list.add(getString(R.string.TicketPageOurFault_FlyPage_OurFaultReason_Dialog_Other));
        return list;
    }

    /**
     * Configure the UI depending on whether refund is misoperation or all refund.
     */
    private void setupRefundViews() {
        // Misoperation: shows the reason list and an optional countdown. The tips texts are set
        // here but kept hidden.
        if (ticketRefund.isMisoperationFlag()) {
            RefundTracker.trackReasonSelectMeasure(this.tv_toolbar_title.getText().toString());
            ll_refund_all.setVisibility(View.VISIBLE);
            tv_refund_tips_title.setText(getString(R.string.RebookPage_Title_RefoundTips));
            tv_refund_tips.setText(getString(R.string.TicketPageOurFault_Paper_Title));
            tv_refund_tips_title.setVisibility(View.GONE);
            tv_refund_tips.setVisibility(View.GONE);
            tv_refund_reason.setText(getString(R.string.TicketPageOurFault_FlyPage_ReasonTitle));
            tv_guahao_title.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tv_guahao_title.setText(getString(R.string.TicketPageAllRefund_Title_NeedPreposition, "(" + getString(R.string.TicketPageOurFault_OurFaultdepted_Optional) + ")"));
            // Remaining time is a whole number of seconds; an unparsable or zero value hides the
            // timer. Example: "90" builds a 90000 ms timer that ticks every second, and each tick
            // passes the seconds left (l / 1000) to the formatter.
            if (TextHelper.parseLongOrZero(feeInfo.getRemainingTime()) > 0) {
                ll_parent_time.setVisibility(View.VISIBLE);
                countDownTimer = new CountDownTimer(TextHelper.parseLongOrZero(feeInfo.getRemainingTime()) * 1000L, 1000) {
                    @Override
                    public void onTick(long l) {
                        tv_refund_remaining_time.setText(DateUtils.formatTimeHms(l / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // The final text is written explicitly because the last tick may arrive
                        // before the timer reaches zero.
                        tv_refund_remaining_time.setText("00:00:00");
                    }
                };
                countDownTimer.start();
            } else {
                ll_parent_time.setVisibility(View.GONE);
            }
            recycler_view_guahao.setVisibility(View.VISIBLE);
            // Each row tap goes to onReasonItemClick, which stores the selection and shows or
            // hides the free-text field.
            reasonAdapter = new RefundReasonAdapter(R.layout.item_reason_airline, buildReasonList());
            reasonAdapter.setOnItemClickListener(
                    (adapter, view, position) -> RefundInfoActivity.this.onReasonItemClick(adapter, view, position));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_view_guahao.setLayoutManager(layoutManager);
            recycler_view_guahao.setAdapter(reasonAdapter);
            // Typing in the free-text reason rechecks hasRefundInput, so the button state follows
            // the text.
            et_refund_misoperation_reason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    onValidChanged(false);
                }
            });
        } else {
            // Non-misoperation full refund: an image adapter always exists here, even when its
            // list is cleared further down.
            imageAdapter = new FeedBackImageAdapter(buildImageModels());
            setupImageRecycler(recycler_view_guahao, imageAdapter);
            ll_refund_all.setVisibility(View.VISIBLE);
            // Option id 1 shows the injured-passenger layout. The passenger list is hidden,
            // pictures are optional, and a ticket list appears along with the manual field.
            if (1 == ticketRefund.getSelectOptionId()) {
                ll_refund_passenger.setVisibility(View.GONE);
                ll_injured_passengers.setVisibility(View.VISIBLE);
                this.tv_refund_reason.setText(getString(R.string.TicketPageAHSRRefund_Title));
                imageAdapter.setNewData(buildImageModels());
                this.tv_guahao_title.setText(getString(R.string.TicketPageOurFault_PrepositionDept_Optional));
                // Hide the ticket remark input.
                et_refund_ticket_remark.setVisibility(View.GONE);
                et_refund_ticket_remark.setContentText("");
                et_injured_passengers_ticket.setContentText("");
                recycler_view_guahao.setVisibility(View.VISIBLE);
                tv_refund_tips.setText(getString(R.string.TTcketPageGJPassenger_Paper_ProvideCertes));
                this.tv_refund_tips_title.setText(getString(R.string.RebookPage_Title_RefoundTips));

                // Injured passenger ticket list
                injuredPassengersAdapter = new RefundInjuredPassengersAdapter();
                // Selection changes in the ticket list go to onInjuredTicketSelected.
                injuredPassengersAdapter.setSelectionListener((Boolean selected) -> RefundInfoActivity.this.onInjuredTicketSelected(selected));
                rv_injured_passengers.setLayoutManager(new LinearLayoutManager(self()));
                rv_injured_passengers.setAdapter(this.injuredPassengersAdapter);
                // The injured list shows direct and linked tickets together. The linked ones are
                // appended into feeInfo's own list, so each call of this method adds them again.
                if (feeInfo.getTicketFeeResp() == null) {
                    feeInfo.setTicketFeeResp(new ArrayList<>());
                }
                if (feeInfo.getLinkTicketsFeeResp() != null) {
                    feeInfo.getTicketFeeResp().addAll(feeInfo.getLinkTicketsFeeResp());
                }
                injuredPassengersAdapter.setNewData(feeInfo.getTicketFeeResp());
            } else {
                ll_refund_passenger.setVisibility(View.VISIBLE);
                ll_injured_passengers.setVisibility(View.GONE);
                // Every other option reads its texts and picture rules from the switch option at
                // the selected reason index.
                this.tv_refund_reason.setText(ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getDescription());
                et_injured_passengers_ticket.setVisibility(View.GONE);
                // A count above zero shows the picker with a "(0/n)" title. Zero or an unparsable
                // value hides the picker and clears its data, so hasRefundInput passes on the
                // empty list. Example: "2" gives a title ending in "(0/2)".
                int needPictureCount = PriceFormatter.parseIntFromString(ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getPictureCount());
                if (needPictureCount > 0) {
                    this.tv_guahao_title.setVisibility(View.VISIBLE);
                    recycler_view_guahao.setVisibility(View.VISIBLE);
                    imageAdapter.setNewData(buildImageModels());
                    String reasonDesc = ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getPictureDes();
                    this.tv_guahao_title.setText(String.format(getString(R.string.TicketPageAllRefundPassenger_Photo_AddPhoto), reasonDesc, "(0/" + needPictureCount + ")"));
                    et_refund_ticket_remark.setVisibility(View.VISIBLE);
                    et_refund_ticket_remark.setContentText("");
                } else {
                    this.tv_guahao_title.setVisibility(View.GONE);
                    recycler_view_guahao.setVisibility(View.GONE);
                    imageAdapter.setNewData(null);
                    et_refund_ticket_remark.setVisibility(View.GONE);
                    et_refund_ticket_remark.setContentText("");
                }
                tv_refund_tips_title.setText(getString(R.string.RebookPage_Title_RefoundTips));
                tv_refund_tips.setText(ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getLastDes());
            }
        }

        // Sets the initial button state once the adapters exist.
        onValidChanged(false);
    }

    /**
     * Apply shared configuration to an image picker RecyclerView.
     */
    private void setupImageRecycler(RecyclerView recyclerView, FeedBackImageAdapter adapter) {
        // Two-column grid. Child taps on the photo or delete icons go to onImageChildClick
        // together with this adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseAdapter, v, position) -> RefundInfoActivity.this.onImageChildClick(adapter, baseAdapter, v, position));
    }

    /**
     * Populate fee detail widgets based on current refund fee info.
     */
    private void bindFeeDetails() {
        // These are the same two early exits as the first two price branches in handleIntent. When
        // this method proceeds, it therefore overwrites the price text set there.
        if (!feeInfo.canCalculatePrice()) {
            return;
        }
        // Non-misoperation full refunds show no fee table, and their price stays as handleIntent
        // set it.
        if (ticketRefund.isAllRefund() && "0".equals(ticketRefund.getMisoperationFlag())) {
            return;
        }

        // Each passenger type (ADT, CHD, INF) fills its own block only when present, and every
        // amount is prefixed with the currency string.
        if (feeInfo.hasAdt()) {
            cl_refund_adt.setVisibility(View.VISIBLE);
            tv_adt_count.setText("×" + feeInfo.getAuditChildFeeResp().getADT().getCount());

            tv_refund_adt_fee_ticket.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getADT().getTicketShouldAmountSum());

            tv_refund_adt_fee_fule.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getADT().getYqAmountSum());

            tv_refund_adt_fee_other.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getADT().getOtherTaxexAmountSum());

            tv_refund_adt_fee_insurance.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getADT().getInsuranceAmountSum());

            tv_refund_adt_fee_cn.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getADT().getCnAmountSum());

            // Mileage rows appear only when this type used mileage. The refund cell combines the
            // should-refund and given mileage sums before the unit.
            if (feeInfo.adtHasMileage()) {
                cl_refund_adt_mileage.setVisibility(View.VISIBLE);
                tv_refund_adt_use_mileage.setText(feeInfo.getAuditChildFeeResp().getADT().getUseMageAmountSum() + getString(R.string.PayStrokeUnit));

                tv_refund_adt_give_mileage.setText(feeInfo.getAuditChildFeeResp().getADT().getGiveMageAmountSum() + getString(R.string.PayStrokeUnit));

                tv_refund_adt_expire_mileage.setText(feeInfo.getAuditChildFeeResp().getADT().getExpireMageAmountSum() + getString(R.string.PayStrokeUnit));

                tv_refund_adt_refund_mileage.setText(feeInfo.getAuditChildFeeResp().getADT().getShouldMageAmountSum() + feeInfo.getAuditChildFeeResp().getADT().getGiveMageAmountSum() + getString(R.string.PayStrokeUnit));
            }
        }
        if (feeInfo.hasChd()) {
            cl_refund_chd.setVisibility(View.VISIBLE);
            tv_chd_count.setText("×" + feeInfo.getAuditChildFeeResp().getCHD().getCount());

            tv_refund_chd_fee_ticket.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getCHD().getTicketShouldAmountSum());

            tv_refund_chd_fee_fule.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getCHD().getYqAmountSum());

            tv_refund_chd_fee_other.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getCHD().getOtherTaxexAmountSum());

            tv_refund_chd_fee_insurance.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getCHD().getInsuranceAmountSum());

            tv_refund_chd_fee_cn.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getCHD().getCnAmountSum());


            if (feeInfo.chdMileage()) {
                cl_refund_chd_mileage.setVisibility(View.VISIBLE);
                tv_refund_chd_use_mileage.setText(feeInfo.getAuditChildFeeResp().getCHD().getUseMageAmountSum() + getString(R.string.PayStrokeUnit));

                tv_refund_chd_give_mileage.setText(feeInfo.getAuditChildFeeResp().getCHD().getGiveMageAmountSum() + getString(R.string.PayStrokeUnit));

                tv_refund_chd_expire_mileage.setText(feeInfo.getAuditChildFeeResp().getCHD().getExpireMageAmountSum() + getString(R.string.PayStrokeUnit));

                tv_refund_chd_refund_mileage.setText(feeInfo.getAuditChildFeeResp().getCHD().getShouldMageAmountSum() + feeInfo.getAuditChildFeeResp().getCHD().getGiveMageAmountSum() + getString(R.string.PayStrokeUnit));
            }
        }

        if (feeInfo.hasInf()) {
            cl_refund_inf.setVisibility(View.VISIBLE);
            tv_inf_count.setText("×" + feeInfo.getAuditChildFeeResp().getINF().getCount());

            tv_refund_inf_fee_ticket.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getINF().getTicketShouldAmountSum());

            tv_refund_inf_fee_fule.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getINF().getYqAmountSum());

            tv_refund_inf_fee_other.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getINF().getOtherTaxexAmountSum());

            tv_refund_inf_fee_insurance.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getINF().getInsuranceAmountSum());

            tv_refund_inf_fee_cn.setText(getString(R.string.RMB) + feeInfo.getAuditChildFeeResp().getINF().getCnAmountSum());
            if (feeInfo.infMileage()) {
                cl_refund_inf_mileage.setVisibility(View.VISIBLE);
                tv_refund_inf_use_mileage.setText(feeInfo.getAuditChildFeeResp().getINF().getUseMageAmountSum() + getString(R.string.PayStrokeUnit));

                tv_refund_inf_give_mileage.setText(feeInfo.getAuditChildFeeResp().getINF().getGiveMageAmountSum() + getString(R.string.PayStrokeUnit));

                tv_refund_inf_expire_mileage.setText(feeInfo.getAuditChildFeeResp().getINF().getExpireMageAmountSum() + getString(R.string.PayStrokeUnit));

                tv_refund_inf_refund_mileage.setText(feeInfo.getAuditChildFeeResp().getINF().getShouldMageAmountSum() + feeInfo.getAuditChildFeeResp().getINF().getGiveMageAmountSum() + getString(R.string.PayStrokeUnit));


            }
        }


        // Totals: the fee is shown negated with a leading "-", and the amount due includes mileage
        // when it was used. Example: sums of 1200 and 3000 give the currency string, then
        // "1200+3000", then the unit, without the spaces handleIntent used.
        ll_pass_fee_info.setVisibility(View.VISIBLE);
        tv_refund_refund_fee_totle.setText("-" + getString(R.string.RMB) + feeInfo.REFUND_FEE_SUM);
        if (feeInfo.userMileage()) {
            tv_refund_should_refund_fee_totle.setText(getString(R.string.RMB) + feeInfo.SHOULD_REFUND_SUM + "+" + feeInfo.MEG_AMOUNT + getString(R.string.PayStrokeUnit));
            tv_price.setText(getString(R.string.RMB) + feeInfo.SHOULD_REFUND_SUM + "+" + feeInfo.MEG_AMOUNT + getString(R.string.PayStrokeUnit));
        } else {
            tv_price.setText(getString(R.string.RMB) + feeInfo.SHOULD_REFUND_SUM);
            tv_refund_should_refund_fee_totle.setText(getString(R.string.RMB) + feeInfo.SHOULD_REFUND_SUM);
        }
    }


    /**
     * Handle selection change for misoperation reason list.
     */
    private void onReasonItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tracks the reason text, then stores the selection so hasRefundInput and fillConnectInfo
        // can read it.
        RefundTracker.trackRefundReason(reasonAdapter.getItem(position));
        reasonAdapter.setSelectedPosition(position);
        // Only the last reason needs typed text. Other choices hide the field and the keyboard but
        // leave any typed text in place; fillConnectInfo then sends an empty remark.
        if (position == reasonAdapter.getItemCount() - 1) {
            et_refund_misoperation_reason.setVisibility(View.VISIBLE);
        } else {
            et_refund_misoperation_reason.setVisibility(View.GONE);
            ViewUtils.hideKeyboard(this);
        }
        onValidChanged(true);
    }

    /**
     * Toggle manual ticket input field when injured passenger selection changes.
     */
    private void onInjuredTicketSelected(Boolean selected) {
        // Rechecks the button, then shows the manual ticket field when the flag is true and hides
        // it otherwise.
        onValidChanged(false);
        ViewKt.setVisible(et_injured_passengers_ticket, selected);
    }

    /**
     * Process add/delete actions triggered from the image picker.
     */
    private void onImageChildClick(FeedBackImageAdapter imageAdapterRef, BaseQuickAdapter<?, ?> baseAdapter, View v, int position) {
        switch (v.getId()) {
            case R.id.iv_photo:
                // Tracks the selected option id on every photo tap, before the item type is
                // checked.
                RefundTracker.trackConfirmPassengerSelect(ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getOptionId());
                // A non-path item is the add slot and opens the camera or album dialog; a stored
                // picture opens the preview instead.
                if (!imageAdapterRef.getItem(position).isImagePath()) {
                    AnalyticsUtils.trackEventAsync("TP10");
                    int maxImageCount;
                    // The cap is fixed at five for illness; otherwise it is the option's picture
                    // count, or 0 when that count cannot be parsed.
                    if (refundConnectModel.isIllness()) {
                        // Limit to five images when refunding for illness.
                        maxImageCount = 5;
                    } else {
                        maxImageCount = TextHelper.parseIntOrZero(ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getPictureCount());
                    }
                    DialogLauncher.showCameraDialog(this, new DialogCameraFragment.CameraCallback() {
                        @Override
                        public void onTakePhoto() {
                            // Each source asks for its permission first. The picked file's
                            // absolute path fills the add slot through addImageToAdapter, using
                            // the cap captured above.
                            PermissionUtils.requestCameraPermission(
                                    RefundInfoActivity.this, () -> takePhotoCrop(maxImageCount));
                        }

                        private void takePhotoCrop(int imageCount) {
                            PhotoUtil.pickPhoto(RefundInfoActivity.this, (File file) -> addCapturedImage(imageCount, file));
                        }

                        private void addCapturedImage(int imageCount, File file) {
                            addImageToAdapter(imageAdapter, file.getAbsolutePath(), imageCount);
                        }

                        @Override
                        public void onPickAlbum() {
                            PermissionUtils.requestStoragePermission(
                                    RefundInfoActivity.this, () -> pickAlbumDirect(maxImageCount));
                        }

                        private void pickAlbumDirect(int imageCount) {
                            PhotoUtil.pickPhotoDirect(RefundInfoActivity.this, (File file) -> addPickedImage(imageCount, file));
                        }

                        private void addPickedImage(int imageCount, File file) {
                            addImageToAdapter(imageAdapter, file.getAbsolutePath(), imageCount);
                        }
                    });
                } else {
                    // preview image
                    ImageScaleActivity.startWithTransition(this,
                            ((FeedBackImageModel) imageAdapterRef.getItem(position)).url, v);
                }

                break;
            case R.id.iv_delete:
                // Removing a picture can leave no add slot when the cap had been reached, which
                // the check below repairs.
                imageAdapterRef.remove(position);
                if (ticketRefund.isAllRefund() && !refundConnectModel.isIllness()) {
                    String refundReasonDesc = ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getPictureDes();
                    // The title count covers stored pictures only, never the add slot.
                    tv_guahao_title.setText(String.format(getString(R.string.TicketPageAllRefundPassenger_Photo_AddPhoto), refundReasonDesc, "(" + imageAdapterRef.getImagePathList().size() + "/" + ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getPictureCount() + ")"));
                }
                // Example with a cap of 2: [picture, picture] loses one item, the last remaining
                // item is a picture, so the list becomes [picture, add]. An emptied list also gets
                // the add slot back.
                if (imageAdapterRef.getItemCount() == 0 || imageAdapterRef.getItem(imageAdapterRef.getItemCount() - 1).isImagePath()) {
                    FeedBackImageModel addImageModel = new FeedBackImageModel();
                    addImageModel.imageType = FeedBackImageModel.IMAGE_RES;
                    addImageModel.resId = R.drawable.add_phone;
                    imageAdapterRef.addData(addImageModel);
                }
                // Deleting may drop the list below the picture requirement, so the button is
                // rechecked.
                onValidChanged(false);
                break;
        }
    }

    /**
     * Calls the superclass back handling directly, which skips this class's onBackPressed so the
     * confirm dialog does not open again.
     */
    private void leaveOnConfirm(AlertDialog dialog) {
        super.onBackPressed();
    }

    /**
     * Navigate to success screen with given response payload.
     */
    private void navigateToSuccess(JSONObject body) {
        // Copies the same fields as the success branch of onJsonResult; this runs after the user
        // dismisses the alert.
        refundConnectModel.setMsg(body.optString("msg"));
        refundConnectModel.setPaymentCodeName(body.optString("paymentCodeName"));
        refundConnectModel.setApplyFlowNo(body.optString("applyFlowNo"));
        String registerNumber = body.optString("registerNumber");
        if (!TextHelper.isBlankOrNull(registerNumber)) {
            ticketRefund.setRegisterNumber(registerNumber);
        }
        RefundSuccessActivity.launch(this, refundConnectModel, ticketRefund, feeInfo);
    }


    @Override
    protected int getLayoutId4() {
        // Layout resource for this screen.
        return R.layout.activity_refund_info;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        // Page name and view tag used for tracking.
        pageName = "TP 2";
        iv_toolbar_back.setTag("TicketRefundConfirmPage_Click");
        this.refundConnectModel = new RefundConnectModel();

        // The presenter must exist before getRefundFlightList below and before any submit.
        this.presenter = new RefundSubmitPresenter();
        this.presenter.attachView(this);
        ticketRefund = (TicketRefundBean) intent.getSerializableExtra("ticket");
        feeInfo = (RefundFeeInfo) intent.getSerializableExtra("fee");
        // The title depends on whether the ticket is marked as wrong.
        String title = getString(ticketRefund.isIfWrong() ? R.string.RefundMistakeTicket : R.string.ReturnPage_Title);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, title);
        RefundTracker.trackConfirmPage(ticketRefund, feeInfo);

        LogUtils2.i(JsonUtils.toJsonString(ticketRefund));
        LogUtils2.i(JsonUtils.toJsonString(feeInfo));

        RefundSubmitPresenter refundSubmitPresenter = this.presenter;
        List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> segments = refundSubmitPresenter.getRefundFlightList(ticketRefund);

        // More than one flight segment uses the multi-segment row layout with 10 dp of vertical
        // padding. One segment, or none, uses the plain layout with no padding.
        if (segments.size() > 1) {
            recyclerview_refund_flight.setAdapter(new RefundFlightAdapter(R.layout.adapter_refund_flight_2, segments));
            recyclerview_refund_flight.setPadding(0, DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10));
        } else {
            recyclerview_refund_flight.setAdapter(new RefundFlightAdapter(R.layout.adapter_refund_flight, segments));
            recyclerview_refund_flight.setPadding(0, 0, 0, 0);
        }

        tv_tag.setText(getString(R.string.ReturnPage_Amount));
        tv_seat_chose_book_submit.setText(getString(R.string.ReturnPage_Popup_Tips));
        // Price text has three cases. When no price can be calculated, the pending text and
        // per-flight descriptions are shown; a non-misoperation full refund shows the pending text
        // with no tables; every other refund shows the amount, including mileage when used.
        if (!feeInfo.canCalculatePrice()) {
            tv_price.setText(getString(R.string.TicketPageAllRefund_Title_NeedFuture));
            ll_pass_fee_info.setVisibility(View.GONE);
            recycler_view_refund_desc.setAdapter(new RefundDescAdapter(segments, feeInfo.getFlightResp()));
            ll_parent_refund_desc.setVisibility(View.VISIBLE);
        } else if (ticketRefund.isAllRefund() && "0".equals(ticketRefund.getMisoperationFlag())) {
            tv_price.setText(getString(R.string.TicketPageAllRefund_Title_NeedFuture));
            ll_parent_refund_desc.setVisibility(View.GONE);
            ll_pass_fee_info.setVisibility(View.GONE);
        } else {
            ll_parent_refund_desc.setVisibility(View.GONE);
            if (feeInfo.userMileage()) {
                tv_price.setText(getString(R.string.RMB) + feeInfo.SHOULD_REFUND_SUM + " + " + feeInfo.MEG_AMOUNT + getString(R.string.PayStrokeUnit));
            } else {
                tv_price.setText(getString(R.string.RMB) + feeInfo.SHOULD_REFUND_SUM);
            }

        }
        recyclerview_refund_passenger.setAdapter(new RefundPassengerAdapter(ticketRefund.getSelectRefundInfos()));
        ll_refund_passenger.setVisibility(View.VISIBLE);

        refund_connect_person.setSelectConnectActivity(this);
        refund_connect_person.setConnectPersonInputListerers(this);
        // Contact fields prefer the values stored on the ticket and fall back to the signed-in
        // user's name, area code and phone.
        if (StringUtils.isNotEmpty(ticketRefund.getConnect_person())) {
            this.refund_connect_person.setName(ticketRefund.getConnect_person());
        } else {
            this.refund_connect_person.setName(UserSession.getLocalizedName());
        }

        if (StringUtils.isNotEmpty(ticketRefund.getConnect_phone())) {
            this.refund_connect_person.setPhone(ticketRefund.getConnect_phone());
        } else {
            this.refund_connect_person.setAreaCode(UserSession.getAreaCode());
            this.refund_connect_person.setPhone(UserSession.getPhone());
        }

        // Runs after the price text above because it may replace that text.
        bindFeeDetails();


        // Full refunds store the option id on refundConnectModel before setupRefundViews runs.
        // That method's closing validation reads refundConnectModel.
        if (this.ticketRefund.isAllRefund()) {
            refundConnectModel.setAllRefundType(this.ticketRefund.getSelectOptionId());
            trackRefundPoint("TPKEY11", "非自愿");
            setupRefundViews();
        } else {
            // Partial refunds use only the first selected ticket's irr flag to pick the tracking
            // label "非自愿" or "自愿" and the tips.
            TicketRefundBean.NewRefundTicketInfosBean refundInfo = this.ticketRefund.getSelectRefundInfos().get(0);

            if (refundInfo.isIrrFlag()) {
                trackRefundPoint("TPKEY11", "非自愿");
                tv_refund_tips.setText(TextHelper.emptyIfBlank(feeInfo.refundTips));
                tv_refund_tips_title.setText("");
                tv_refund_tips_title.setVisibility(View.GONE);
            } else {
                trackRefundPoint("TPKEY11", "自愿");
                // Without server tips, a default text and title are shown; when tips are present,
                // the title is hidden.
                if (StringUtils.isEmptyOrNull(feeInfo.refundTips)) {
                    tv_refund_tips.setText(getString(R.string.RefundAmount_TipsContent));
                    tv_refund_tips_title.setText(getString(R.string.RebookPage_Title_RefoundTips));
                    tv_refund_tips_title.setVisibility(View.VISIBLE);
                } else {
                    tv_refund_tips.setText(feeInfo.refundTips);
                    tv_refund_tips_title.setText("");
                    tv_refund_tips_title.setVisibility(View.GONE);
                }

            }
        }

        et_injured_passengers_ticket.setMenuButtonClickLis(this);
        et_refund_ticket_remark.setMenuButtonClickLis(this);
        // Checked last because every branch above may have set the tips text.
        if (TextHelper.isEmptyOrNullText(tv_refund_tips.getText())) {
            ll_refund_tips.setVisibility(View.GONE);
        } else {
            ll_refund_tips.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onTextChange(int listenerId, String text) {
        // Only the injured ticket field is tracked, but every text change rechecks the button.
        if (et_injured_passengers_ticket.listenerId == listenerId) {
            RefundTracker.trackInjuredPassengerSelect();
        }
        onValidChanged(false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1241 carries a chosen contact, while 48 and 99 carry a bank map under
        // different extra keys. Results other than OK change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1241:

                    CommonContactsModel connectPerson = data.getParcelableExtra("data");
                    this.refund_connect_person.setConnectPerson(connectPerson);
                    break;
                case 48:
                    this.refundConnectModel.setBankMap((Map) data.getSerializableExtra("data"));
                    break;
                case 99:
                    this.refundConnectModel.setBankMap((Map) data.getSerializableExtra("bankMap"));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation. Cancel does nothing, and confirm leaves through
        // leaveOnConfirm.
        RefundTracker.trackConfirmBack(this.ticketRefund, this.feeInfo);
        DialogUtils.showColoredDialog(this,
                "", -1,
                getString(R.string.ReturnPage_Popup_Content), ContextCompat.getColor(this, R.color.color_666666),
                getString(R.string.cancel), ContextCompat.getColor(this, R.color.color_3579DE),
                (dialog) -> ignoreDialog(dialog),
                getString(R.string.Confirm), ContextCompat.getColor(this, R.color.dialog_confirm_text),
                (dialog) -> leaveOnConfirm(dialog));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer writes to views after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Determine if refund request can be submitted and update UI accordingly.
     */
    @Override
    public void onValidChanged(boolean checkImages) {
        // Full refunds also need hasRefundInput; other refunds only need a valid contact form.
        if (this.ticketRefund.isAllRefund()) {
            this.tv_seat_chose_book_submit.setEnabled(this.refund_connect_person.isFormValid() && hasRefundInput());
        } else {
            this.tv_seat_chose_book_submit.setEnabled(this.refund_connect_person.isFormValid());
        }
    }


    /**
     * Show the refund reminder; on confirm continue with the speed popup step.
     *
     * @param speedPopup "1" to ask about speed service before submitting
     */
    public void showSpeedPopup(String speedPopup) {
        // Shows the shared reminder. Confirming fills refundConnectModel before handleSpeedPopup
        // runs, so the request carries the current input.
        trackRefundPoint("TPKEY12", "自愿");
        DialogInfoModel confirmModel = new DialogInfoModel(getString(R.string.ReturnPage_Popup_Title), getString(R.string.ReturnPage_Popup_Tips), getString(R.string.RefundServiceHintContinue));

        RefundTracker.trackRefundReminderView(ticketRefund, confirmModel.content);

        DialogUtils.showConfirm(this, confirmModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                RefundTracker.trackRefundReminderConfirm(ticketRefund);
                trackRefundPoint("TP15", "");
                fillConnectInfo();
                handleSpeedPopup(speedPopup);
            }

            @Override
            public void cancel() {
                RefundTracker.trackRefundReminderCancel(ticketRefund);
            }
        });

    }

    /**
     * Pack input values into RefundConnectModel for submission.
     */
    public void fillConnectInfo() {
        // Reads the contact form at confirm time, so edits made before confirming are included.
        refundConnectModel.setAreaCode(refund_connect_person.getAreaCode());
        refundConnectModel.setName(refund_connect_person.getConnectPersonName());
        refundConnectModel.setPhone(refund_connect_person.getConnectPersonPhone());
        // Misoperation full refunds send a reason code: no selection gives "5" with an empty
        // remark, and position p gives p + 1. Example: the third reason (index 2) sends "3", and
        // the last one (index 3) sends "4" together with the typed text.
        if (ticketRefund.isAllRefund() && ticketRefund.isMisoperationFlag()) {
            if (this.reasonAdapter == null || this.reasonAdapter.getSelectedPosition() == -1) {
                this.refundConnectModel.setReason("5");
                this.refundConnectModel.setRemark("");
            } else {
                if (this.reasonAdapter.getSelectedPosition() == this.reasonAdapter.getItemCount() - 1) {
                    this.refundConnectModel.setRemark(et_refund_misoperation_reason.getText().toString());
                    this.refundConnectModel.setReason(String.valueOf(reasonAdapter.getSelectedPosition() + 1));
                } else {
                    this.refundConnectModel.setRemark("");
                    this.refundConnectModel.setReason(String.valueOf(reasonAdapter.getSelectedPosition() + 1));
                }
            }
        } else {
            // All other refunds send the remark field, which setupRefundViews has either cleared
            // or hidden.
            this.refundConnectModel.setRemark(et_refund_ticket_remark.getContentText());
        }

        // A selected injured ticket takes precedence over the manual entry. Otherwise the manual
        // text is sent, which may be empty.
        if (this.injuredPassengersAdapter != null && this.injuredPassengersAdapter.getSelectedTicket() != null) {
            this.refundConnectModel.setTicket(this.injuredPassengersAdapter.getSelectedTicket().getTicketNo());
        } else {
            this.refundConnectModel.setTicket(this.et_injured_passengers_ticket.getContentText());
        }
    }


    /**
     * Decide whether to show speed popup dialog before submitting.
     */
    public void handleSpeedPopup(String speedPopup) {
        // With "1" the user chooses: confirm sends speed "1" and cancel sends "0", and both
        // submit. Any other value submits at once with "0".
        if ("1".equals(speedPopup)) {
            //have speed popup
            DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.RefundRush), getString(R.string.RefundSpeedServiceOptional), getString(R.string.Decision)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    refundConnectModel.setSpeedPopup("1");
                    presenter.submitRefund(refundConnectModel, ticketRefund, feeInfo);
                }

                @Override
                public void cancel() {
                    refundConnectModel.setSpeedPopup("0");
                    presenter.submitRefund(refundConnectModel, ticketRefund, feeInfo);
                }
            });
        } else {
            //Speed popup disabled; submit directly.
            refundConnectModel.setSpeedPopup("0");
            presenter.submitRefund(refundConnectModel, ticketRefund, feeInfo);

        }
    }


    /**
     * Cancel handler for the back dialog; it takes no action, so the user stays on the page.
     */
    private static void ignoreDialog(AlertDialog dialog) {

    }

    public void onDefaultItemSelected(int position) {

    }

    @Override
    public void onJsonResult(String flag, JSONObject json) {
        // The refund message is stored before the code check, so it reaches both the success and
        // error paths.
        String ResAirBound = json.optString("code");
        refundConnectModel.setServiceHint(json.optString("refundMsg"));
        // Code "00000000" copies the reply's message, payment name and flow number, plus the
        // register number when it is not blank, then opens the success page.
        if ("00000000".equals(ResAirBound)) {
            refundConnectModel.setMsg(json.optString("msg"));
            refundConnectModel.setPaymentCodeName(json.optString("paymentCodeName"));
            refundConnectModel.setApplyFlowNo(json.optString("applyFlowNo"));
            String registerNumber = json.optString("registerNumber");
            if (!TextHelper.isBlankOrNull(registerNumber)) {
                ticketRefund.setRegisterNumber(registerNumber);
            }
            RefundSuccessActivity.launch(this, refundConnectModel, ticketRefund, feeInfo);
        } else {
            String message = json.optString("msg");
            // Code "07010006" shows the message and opens the success page only from the alert's
            // callback, through navigateToSuccess.
            if ("07010006".equals(ResAirBound)) {
                DialogUtils.showAlertMessageWithCallback(this, message, () -> navigateToSuccess(json));
            } else {
                // Other codes: a blank message falls back to a fixed warning string, while a
                // non-blank message is shown and sent to analytics.
                if (TextHelper.isBlankOrNull(message)) {
                    showMileageDialog(PromptType.DIALOG, R.string.GoBackWarn);
                } else {
                    showTipDialog(PromptType.DIALOG, message);
                    AnalyticsUtils.trackEventWithValue("TPKEY17", message);
                }
            }
        }
    }

    public void onLimitReached(int maxNum) {

    }

    private void trackRefundPoint(String key, String ext) {
        // Sends one event per flight segment, valued as the departure and arrival airport names
        // from app config joined by "-", with "&" and the label appended when one is given.
        // Example: two segments with the label "自愿" send two events.
        List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> refundInfoList = this.presenter.getRefundFlightList(ticketRefund);
        for (int refundInfoIndex = 0; refundInfoIndex < refundInfoList.size(); refundInfoIndex++) {
            TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean refundInfo = refundInfoList.get(refundInfoIndex);
            String startCode = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(refundInfo.getDepartureAirportCode()));
            String endCode = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(refundInfo.getArrivalAirportCode()));
            if (TextHelper.isBlankOrNull(ext)) {
                AnalyticsUtils.trackEventWithValue(key, startCode + "-" + endCode);
            } else {
                AnalyticsUtils.trackEventWithValue(key, startCode + "-" + endCode + "&" + ext);
            }
        }
    }


    private void onSubmitClick() {
        //Main page submit button track point
        AnalyticsUtils.trackEventAsync("TP13");
        // Tracking runs on every tap, even when the checks below stop the flow.
        trackRefundPoint("TPKEY10", "");

        RefundTracker.trackConfirmRefund(ticketRefund, feeInfo);


        // Bank flag "1" without a bank image sends the user to add a card first; submission waits
        // for a later tap.
        if ("1".equals(ticketRefund.getBankFlag()) && !refundConnectModel.hasBankImage()) {
            checkBankCard();
            return;
        }

        // Non-misoperation full refunds: a failing hasRefundInput stops the flow here without any
        // message.
        if (ticketRefund.isAllRefund() && "0".equals(ticketRefund.getMisoperationFlag())) {
            trackRefundPoint("TPKEY12", "非自愿");
            // Pictures are passed to the presenter separately from the model, so any earlier
            // picture value is cleared first.
            refundConnectModel.setPicture(null);

            if (!hasRefundInput()) {
                return;
            }

            DialogInfoModel confirmModel = new DialogInfoModel(getString(R.string.ReturnPage_Popup_Title), getString(R.string.ReturnPage_Popup_Tips), getString(R.string.RefundServiceHintContinue));
            RefundTracker.trackRefundReminderView(ticketRefund, confirmModel.content);
            DialogUtils.showConfirm(this, confirmModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    RefundTracker.trackRefundReminderConfirm(ticketRefund);
                    fillConnectInfo();
                    // Without stored pictures the refund is submitted plainly. Illness pictures go
                    // in the fourth argument, and other pictures go in the fifth.
                    if (!ListUtils.hasItems(imageAdapter.getImagePathList())) {
                        presenter.submitRefund(refundConnectModel, ticketRefund, feeInfo);
                    } else if (refundConnectModel.isIllness()) {
                        presenter.requestRefundWithPictures(refundConnectModel, ticketRefund, feeInfo, imageAdapter.getImagePathList(), null);
                    } else {
                        presenter.requestRefundWithPictures(refundConnectModel, ticketRefund, feeInfo, null, imageAdapter.getImagePathList());
                    }
                }

                @Override
                public void cancel() {
                    RefundTracker.trackRefundReminderCancel(ticketRefund);
                }

            });
        } else {
            // Misoperation and partial refunds go through submitRefund's contact check and
            // dialogs.
            submitRefund();
        }
    }

    /**
     * Ask the user to add a bank card, then open the add card page.
     */
    public void checkBankCard() {

        AnalyticsUtils.trackEventAsync("TPKEY13");


        DialogConfirmFragment.ConfirmListener listener = new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                RefundTracker.trackAddCardReminderConfirm(ticketRefund);

                //Click "Add Bank Card" track point
                AnalyticsUtils.trackEventAsync("TPKEY14");

                // Opens the add-card page with the ticket, the fee, the bank user name and an
                // empty last argument.
                RefundAddCardInfoActivity.startForTicketRefund(RefundInfoActivity.this, ticketRefund, feeInfo, ticketRefund.getBankUserName(), "");
            }

            @Override
            public void cancel() {
                RefundTracker.trackAddCardReminderCancel(ticketRefund);

            }
        };

        // With bank tips, the user confirms first. Without them, the add-card page opens at once
        // through the same listener, which also records the confirm event.
        if (StringUtils.isNotEmpty(ticketRefund.getRefundBankTips())) {
            RefundTracker.trackAddCardReminderView(ticketRefund, ticketRefund.getRefundBankTips());
            DialogUtils.showConfirm(this, new DialogInfoModel(ticketRefund.getRefundBankTips(), getString(R.string.GoSet)), listener);
        } else {
            listener.onConfirm();
        }
    }

    /**
     * Put the image into the last slot and append a new add slot while below the limit.
     *
     * @param imageAdapterRef adapter
     * @param path            image path
     * @param size            maximum number of images
     */
    public void addImageToAdapter(FeedBackImageAdapter imageAdapterRef, String path, int size) {
        // The last item is the add slot, the only non-picture item, so it is turned into the new
        // picture in place.
        imageAdapterRef.getItem(imageAdapterRef.getItemCount() - 1).imageType = FeedBackImageModel.IMAGE_PATH;
        imageAdapterRef.getItem(imageAdapterRef.getItemCount() - 1).url = path;
        imageAdapterRef.notifyDataSetChanged();

        if (ticketRefund.isAllRefund() && !refundConnectModel.isIllness()) {
            // Update the picture count in the title.
            String refundReasonDesc = ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getPictureDes();
            // At this point every item is a picture, so the item count equals the picture count.
            // Example: with a cap of 3 and one earlier picture, the title ends in "(2/3)".
            tv_guahao_title.setText(String.format(getString(R.string.TicketPageAllRefundPassenger_Photo_AddPhoto), refundReasonDesc, "(" + imageAdapterRef.getItemCount() + "/" + ticketRefund.getSwitchOptionList().get(ticketRefund.getSelectReasonIndex()).getPictureCount() + ")"));
        }

        // Below the cap, a new add slot is appended; at the cap none is added, which stops further
        // adding. Example: with a cap of 3, the third picture gives a count of 3, which is not
        // below 3, so no slot is added.
        if (imageAdapterRef.getItemCount() < size) {
            FeedBackImageModel addImageModel = new FeedBackImageModel();
            addImageModel.imageType = FeedBackImageModel.IMAGE_RES;
            addImageModel.resId = R.drawable.add_phone;
            imageAdapterRef.addData(addImageModel);
        }
        onValidChanged(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation hooks wrap each lifecycle call here and below, with start and end
        // markers placed around the super call they measure.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onFirstMenuClick(int listenerId) {
        // The fields of this screen have no front menu.
    }

    @Override
    public void onSecondMenuClick(int listenerId) {
        // The fields of this screen have no end menu.
    }
}
