/*
 * Builds the passenger section of the flight booking confirmation screen: a list of passengers
 * chosen for the ticket and a grid of the member's saved passengers. The selected list lives in
 * selectedAdapter's data and the saved grid in defaultAdapter's data. Taps on the grid go through
 * onPassengerSelected, then a fare-mix check or the adult-companion rules in
 * confirmPassengerRules, then toggleDefaultSelection, which edits the selected list. Every change
 * ends in refreshPassengerInfo, which recounts passenger types, redraws the header and resets the
 * UM info. bindActivity must run before anything that touches the adapters or the booking bundle,
 * and setDefaultPassengers fills the grid after that.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.common.decoration.GridOppDecoration;
import com.talrarix.base.model.ticket_book.TicketOneSelfModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.model.MemberRegisterModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketOppCheckModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppChinaAddActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppChinaEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppOverAddActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppOverEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppSelectActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketUmBookActivity;
import com.zalnolia.talrarix.ticketbook.adapter.PassengerDefaultAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.PassengerSelectedAdapter;

import app.passenger.FlagChecks;

import listener.AirEditTextListener;
import callback.ActionCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ticket3.MailingChecks;
import app.ticket2.TicketBookHelper;
import app.user.UserSession;

/**
 * Serves as the listener for taps on selected-list items, for removals from the selected list, and
 * for select and add actions coming from the saved-passenger grid.
 */
@NBSInstrumented
public class AirTicketPassengeLayout extends ConstraintLayout implements
        BaseQuickAdapter.OnItemClickListener, PassengerSelectedAdapter.PassengerRemoveListener, PassengerDefaultAdapter.PassengerActionListener {

    /**
     * Bundle key under which the selected passenger list is passed to the select and add pages.
     */
    public static String selectPassengerKey = "selectPassengetList";
    /**
     * ButterKnife binds these views in initView, after layout_ticket_passenger is inflated into
     * this layout.
     */
    @BindView(R.id.tv_person_info)
    TextView tv_person_info;
    @BindView(R.id.recycle_view_pass)
    RecyclerView recycle_view_pass;
    @BindView(R.id.recycle_default_passenger)
    RecyclerView recycle_default_passenger;
    /**
     * Holds the membership register section: it supplies getRegisterMap and receives the mileage
     * and passengers in setGiveMileage.
     */
    @BindView(R.id.layout_register_zhiyin)
    TicketRegisterZhiyinLayout layout_register_zhiyin;
    @BindView(R.id.tv_alert_tip)
    TextView tv_alert_tip;
    /**
     * Hidden until showUmInfo runs; its visibility is part of the result of isUmInfoEmpty.
     */
    @BindView(R.id.rl_um_info)
    RelativeLayout rl_um_info;
    @BindView(R.id.tv_um_status)
    TextView tv_um_status;
    @BindView(R.id.tv_add_passenger)
    TextView tv_add_passenger;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Its data list is the selected passenger list itself. It is created in initAdapters, so
     * anything that reads the selected list needs bindActivity to have run first.
     */
    private PassengerSelectedAdapter selectedAdapter;
    /**
     * Holds the saved passengers, with a blank entry appended last by setDefaultPassengers; each
     * entry's PassengerDefault flag marks it as chosen.
     */
    private PassengerDefaultAdapter defaultAdapter;
    private TicketBookConfirmActivity confirmActivity;
    /**
     * The bundle given to bindActivity. This class writes keys into it before opening the select,
     * add and edit pages, and those values stay in it for later launches.
     */
    private Bundle bookingBundle;
    private String umBookNo;
    /**
     * The four counts are rebuilt by refreshPassengerInfo and include only passengers with a
     * selected card id; adtEighteenNumber is the subset of adults whose real age is 18 or more.
     */
    private int childNumber = 0;
    private int adtNumber = 0;
    private int adtEighteenNumber = 0;
    private int infNumber = 0;
    /**
     * Null means the UM form is not filled. setUmInfo stores it, and refreshPassengerInfo sets it
     * back to null after every passenger change.
     */
    private Map<String, Object> umMapInfo = null;
    /**
     * When true, the header shows only the adult count, using the flight_personnel_adt_number
     * text.
     */
    private boolean titleOverridden = false;
    /**
     * The one-self and alienee data are kept so markOneSelfPassengers can relabel the lists after
     * every change.
     */
    private TicketOneSelfModel oneSelfModel;
    private List<TicketOneSelfModel> alieneeInfos;
    /**
     * Set to the bound activity and told "view_passenger" each time the UM status is redrawn.
     */
    private AirEditTextListener callback;

    /**
     * Both constructors inflate and bind the child views right away; adapters wait for
     * bindActivity.
     */
    public AirTicketPassengeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirTicketPassengeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs before an adult is taken out of the booking, either by deselecting in the grid or by
     * removing from the list, and uses the counts as they are before the removal. Only passengers
     * with a real age of 18 or more are checked. If no rule matches, the callback performs the
     * removal. If a rule matches, a dialog appears instead: confirming it opens the select page
     * without this passenger, and cancelling changes nothing. For example, with one adult aged 18
     * or over and one child, removing that adult matches the second rule.
     */
    private void confirmPassengerRules(PassengerModel passengerModel, ActionCallback callback) {
        boolean isAdult = passengerModel.getRealAge() >= 18;
        String message = "";
        // The branches are tested in order. Two adults, three children and one infant also meet
        // the third rule (child plus infant is 4), but this first message wins.
        if (isAdult && getAdtEighteenNumber() == 2 && getChildNumber() == 3 && getInfNumber() == 1) {
            message = getContext().getString(R.string.ticket_book_alert_info_tongxing1);
        } else if (isAdult && getAdtEighteenNumber() == 1 && (getChildNumber() + getInfNumber()) >= 1) {
            message = getContext().getString(R.string.ticket_book_alert_info_tongxing2);
        } else if (isAdult && ((getChildNumber() + getInfNumber()) >= 4 || getInfNumber() >= 2) && getAdtEighteenNumber() == 2) {
            message = getContext().getString(R.string.ticket_book_alert_info_tongxing3);
        }
        if (StringUtils2.isBlankOrNull(message)) {
            callback.onAction();
        } else {
            DialogInfoModel dialogInfoModel = new DialogInfoModel(message,
                    getContext().getString(R.string.ticket_book_alert_info_go),
                    getContext().getString(R.string.ticket_book_thought));
            DialogUtils.showConfirm(confirmActivity, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    openSelectPage(passengerModel);
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * isChecked is true when the passenger is already selected, so only removals pass through the
     * adult rules; additions toggle straight away.
     */
    private void selectWithCheck(final PassengerModel passengerModel, final boolean isChecked) {
        if (isChecked) {
            confirmPassengerRules(passengerModel, () -> selectDirectly(passengerModel));
        } else {
            toggleDefaultSelection(passengerModel);
        }
    }

    /**
     * Flips the grid entry's flag, then mirrors the result into the live selected list. When the
     * passenger is now selected, a copy is added, or it replaces the entry with the same person
     * id; otherwise that entry is removed. Entries in the selected list are copies with no grid
     * flag, so the two lists never share an object.
     */
    private void toggleDefaultSelection(final PassengerModel passengerModel) {
        PassengerModel.PassengerDefault passengerDefault = passengerModel.getDefaultPassenger();
        passengerDefault.setSelected(!passengerDefault.isSelected());

        List<PassengerModel> selectPassengerList = getSelectPassengerList();
        int index = -1;
        for (int i = 0; i < selectPassengerList.size(); i++) {
            if (StringUtils2.contentEquals3(selectPassengerList.get(i).getPersonId(), passengerModel.getPersonId())) {
                index = i;
                break;
            }
        }

        if (passengerModel.isSelectedDefault()) {
            if (index < 0) {
                selectPassengerList.add(copyPassenger(passengerModel));
            } else if (selectPassengerList.size() >= (index + 1)) {
                selectPassengerList.set(index, copyPassenger(passengerModel));
            }
        } else if (index >= 0 && selectPassengerList.size() >= (index + 1)) {
            selectPassengerList.remove(index);
        }
        // Labels are reapplied before the grid is redrawn and the counts are rebuilt, so both
        // views show the updated marks.
        TicketBookHelper.markOneSelfPassengers(selectPassengerList, oneSelfModel, alieneeInfos);
        defaultAdapter.notifyDataSetChanged();
        refreshPassengerInfo(selectPassengerList);
    }

    /**
     * With a null argument, the whole live selected list is sent on. Otherwise a new list is sent
     * that leaves out every entry with the given person id, which lets the adult-rule dialog
     * reopen selection without that passenger. Logged-in users go to the saved-passenger select
     * page, and guests go to the add page.
     */
    public void openSelectPage(PassengerModel deselectPassenger) {
        AnalyticsTracker.trackEventAsync("JPYD27");
        if (UserSession.isLogin()) {
            AnalyticsTracker.trackEventAsync("JPYDKEY20");
        } else {
            AnalyticsTracker.trackEventAsync("JPYDKEY63");
        }
        // The tracking events above fire even when this returns early because no activity or
        // bundle is bound yet.
        if (confirmActivity == null || bookingBundle == null) {
            return;
        }
        List<PassengerModel> selectPassengerList = new ArrayList<>();
        if (deselectPassenger == null) {
            selectPassengerList = getSelectPassengerList();
        } else {
            List<PassengerModel> originPassengers = getSelectPassengerList();
            if (ListUtils.isNotEmpty(originPassengers)) {
                for (PassengerModel passengerModel : originPassengers) {
                    if (!StringUtils2.contentEquals3(passengerModel.getPersonId(), deselectPassenger.getPersonId())) {
                        selectPassengerList.add(passengerModel);
                    }
                }
            }
        }
        // Logged-in users pick from saved passengers; others go straight to the add
        // page.
        if (UserSession.isLogin()) {
            AnalyticsTracker.trackEventAsync("JPYDKEY21");
            TicketPriceRespModel ticketPriceRespModel = confirmActivity.getPriceResp();
            // The three price-response flags are turned into safe strings so the select page can
            // filter the saved passengers for this fare.
            bookingBundle.putString("oppUserFlag", ObjectUtils.toSafeString(ticketPriceRespModel.userFlag));
            bookingBundle.putString("oppAlieneeFlag", ObjectUtils.toSafeString(ticketPriceRespModel.ifAlieneeInfo));
            bookingBundle.putString("oppQryType", ObjectUtils.toSafeString(ticketPriceRespModel.queryPassenger));

            bookingBundle.putSerializable(selectPassengerKey, (Serializable) selectPassengerList);
            bookingBundle.putString("fromType", "bookTicket");
            TicketOppSelectActivity.start(confirmActivity, bookingBundle);
        } else {
            AnalyticsTracker.trackEventAsync("JPYDKEY64");
            openAddPassengerPage(selectPassengerList);
        }
    }

    /**
     * Writes the list and the current adult, child and infant counts so the add page knows the
     * existing mix. An isInterNational value of "0", or no value, opens the domestic form; any
     * other value opens the overseas form with the departure dates.
     */
    private void openAddPassengerPage(List<PassengerModel> selectPassengerList) {
        bookingBundle.putSerializable(selectPassengerKey, (Serializable) selectPassengerList);
        bookingBundle.putInt("adtSelectNumber", adtNumber);
        bookingBundle.putInt("childSelectNumber", childNumber);
        bookingBundle.putInt("infSelectNumber", infNumber);
        String isZhiyin = bookingBundle.getString("isInterNational", "0");
        if ("0".equals(isZhiyin)) {
            TicketOppChinaAddActivity.startWithBundle(confirmActivity, bookingBundle);
        } else {
            List<String> dates = TicketBookHelper.getDepartDates(bookingBundle);
            TicketOppOverAddActivity.startWithBundle(confirmActivity, dates, bookingBundle);
        }
    }

    /**
     * Clears the grid flag of the entry with the same person id, then removes the passenger from
     * the selected list with List.remove(Object), which matches by equals rather than by person
     * id. replaceData with the same list makes the grid draw again before the counts are rebuilt.
     */
    private void removeSelectedPassenger(PassengerModel passengerModel) {
        List<PassengerModel> passengers = defaultAdapter.getData();
        if (ListUtils.isNotEmpty(passengers)) {
            int index = -1;
            for (int i = 0; i < passengers.size(); i++) {
                if (StringUtils2.contentEquals3(passengers.get(i).getPersonId(), passengerModel.getPersonId())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0 && passengers.size() >= (index + 1)) {
                PassengerModel.PassengerDefault defaultPassenger = passengers.get(index).getDefaultPassenger();
                if (defaultPassenger != null) {
                    defaultPassenger.setSelected(false);
                }
            }
        }
        List<PassengerModel> selectPassengerList = getSelectPassengerList();
        selectPassengerList.remove(passengerModel);
        defaultAdapter.replaceData(passengers);
        refreshPassengerInfo(selectPassengerList);
    }

    /**
     * infFlag tells the edit page whether any selected passenger is an infant. The domestic page
     * also gets the child age setting; the overseas page also gets the veldelix id type, with -1
     * when the bundle has none.
     */
    private void openEditPassenger(PassengerModel passengerModel) {
        String isZhiyin = bookingBundle.getString("isInterNational", "0");
        String pwdMwdType = bookingBundle.getString("pwdMwdType");
        List<String> dates = TicketBookHelper.getDepartDates(bookingBundle);
        List<PassengerModel> models = getSelectPassengerList();
        boolean infFlag = false;
        for (PassengerModel model : models) {
            if (FlagChecks.isInfant(model.getRealPassengerType())) {
                infFlag = true;
                break;
            }
        }
        final boolean isVeldeLixFlow = bookingBundle.getBoolean("isVeldeLix", false);
        if ("0".equals(isZhiyin)) {
            String childAge = ObjectUtils.toSafeString(bookingBundle.getString("childAge"));
            TicketOppChinaEditActivity.startWithInfFlag(confirmActivity, pwdMwdType, dates,
                    passengerModel, infFlag, true, childAge, isVeldeLixFlow);
        } else {
            int veldelixIdType = bookingBundle.getInt("veldelixIdType", -1);
            TicketOppOverEditActivity.launchForEditWithOptions(confirmActivity, pwdMwdType, passengerModel, dates, infFlag, false, isVeldeLixFlow, veldelixIdType, true);
        }
    }

    /**
     * Makes a separate object by a JSON round trip and drops the grid flag, so edits to the copy
     * do not touch the grid entry.
     */
    private PassengerModel copyPassenger(PassengerModel passengerModel) {
        PassengerModel copy = JsonUtils.parseObject(JsonUtils.toJsonString(passengerModel), PassengerModel.class);
        copy.setDefaultPassenger(null);
        return copy;
    }

    /**
     * Called from bindActivity once confirmActivity is set, and reads the flags from the
     * activity's intent extras. For a single-traveller fare the selected adapter is built with the
     * opposite flag and gets no item-click listener; refreshPassengerInfo then keeps its
     * checkboxes hidden.
     */
    private void initAdapters() {
        boolean isUm = MailingChecks.isSingleTravellerFare(umBookNo);
        Bundle extras = confirmActivity.getIntent().getExtras();
        String isZhiyin = extras.getString("isInterNational", "0");
        String pwdMwdType = extras.getString("pwdMwdType");

        selectedAdapter = new PassengerSelectedAdapter(new ArrayList<>(), this, !isUm);
        defaultAdapter = new PassengerDefaultAdapter(new ArrayList<>(), this, StringUtils2.contentEquals3(isZhiyin, "1"));
        selectedAdapter.setShowDisOfficerCredential(TicketBookHelper.isPwmdType(pwdMwdType));

        DividerItemDecoration divider = new DividerItemDecoration(confirmActivity, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(confirmActivity, R.drawable.divide_recycle_view);
        divider.setDrawable(drawable);
        recycle_view_pass.addItemDecoration(divider);
        // The grid spacing is 10dp, converted to pixels for this device.
        recycle_default_passenger.addItemDecoration(new GridOppDecoration(DensityUtils2.dp2px(10.0F)));
        recycle_default_passenger.setAdapter(defaultAdapter);
        recycle_view_pass.setAdapter(selectedAdapter);
        if (!isUm) {
            selectedAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * An entry for which isIdentityValid is true is never toggled. The user is asked to edit the
     * identity when there is no upgrade info or it has a blank userFlag; otherwise an alert is
     * shown. For other entries, a candidate list is built from copies of the selected passengers,
     * leaving out this person, with the passenger added when it is not yet chosen. count is +1 for
     * an addition and -1 for a removal, and it is applied to the tally for its type.
     */
    @Override
    public void onPassengerSelected(final PassengerModel passengerModel) {
        boolean isVip = TicketBookHelper.isIdentityValid(passengerModel, bookingBundle);
        if (isVip) {
            TicketPriceRespModel priceRespModel = confirmActivity.getActiveUpgradeInfo();
            if (priceRespModel == null || StringUtils2.isBlankOrNull(priceRespModel.userFlag)) {
                DialogUtils.showConfirmMessage(confirmActivity, getContext().getString(R.string.ticket_book_alert_go_identity),
                        new DialogConfirmFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                openEditPassenger(passengerModel);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
            } else {
                DialogUtils.showAlertMessage(confirmActivity, getContext().getString(R.string.ticket_book_dialog_tip_special_less));
            }
            return;
        }
        List<PassengerModel> selectPassengerList = getSelectPassengerList();
        List<PassengerModel> newPassengerList = new ArrayList<>();
        if (ListUtils.isNotEmpty(selectPassengerList)) {
            for (int i = 0; i < selectPassengerList.size(); i++) {
                PassengerModel passenger = selectPassengerList.get(i);
                if (!StringUtils2.contentEquals3(passenger.getPersonId(), passengerModel.getPersonId())) {
                    newPassengerList.add(copyPassenger(passenger));
                }
            }
        }
        int count = -1;
        if (passengerModel.isSelectedDefault()) {
            count = -1;
        } else {
            // The tapped object itself is added here, not a copy, because this candidate list is
            // used only for the check.
            newPassengerList.add(passengerModel);
            count = 1;
        }
        int passengerCountADT = 0;
        int passengerCountCNN = 0;
        int passengerCountINF = 0;
        // A type other than ADT, CNN or INF leaves all three deltas at 0, so the totals are the
        // current counts.
        switch (passengerModel.getRealPassengerType()) {
            case "ADT":
                passengerCountADT = count;
                break;
            case "CNN":
                passengerCountCNN = count;
                break;
            case "INF":
                passengerCountINF = count;
                break;
        }
        boolean isMark = count == -1;
        // The fare-mix check is skipped only when every total would be zero after the change. For
        // example, with one adult selected, removing that adult gives 1 + (-1) = 0 with no
        // children or infants, so it goes straight to the adult rules. Adding a child to one adult
        // gives 1, 1, 0 and goes through checkAndConfirm.
        if (getAdtNumber() + passengerCountADT == 0 && getChildNumber() + passengerCountCNN == 0 && getInfNumber() + passengerCountINF == 0) {
            selectWithCheck(passengerModel, isMark);
        } else {
            TicketOppCheckModel checkModel = new TicketOppCheckModel(newPassengerList,
                    passengerCountADT + getAdtNumber(), passengerCountCNN + getChildNumber(),
                    passengerCountINF + getInfNumber(), false);
            // Only additions ask the check to raise its alert; removals are checked without it.
            checkModel.setShouldAlert(count >= 0);
            TicketBookHelper.checkAndConfirm(confirmActivity, checkModel, () -> handleSelection(passengerModel, isMark));
        }
    }

    /**
     * Used as the continuation after checkAndConfirm, so the toggle happens only after the user
     * accepts the fare-mix check.
     */
    private void handleSelection(final PassengerModel passengerModel, final boolean isChecked) {
        selectWithCheck(passengerModel, isChecked);
    }

    private void selectDirectly(PassengerModel passengerModel) {
        toggleDefaultSelection(passengerModel);
    }

    /**
     * The body sits between the instrumentation enter and exit calls. The UM entry needs at least
     * one passenger counted by the activity, and it opens the UM page for the activity's first
     * selected passenger with the current UM map.
     */
    @OnClick({R.id.tv_add_passenger, R.id.rl_um_info})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_add_passenger:
                onAddPassenger();
                ToastUtils2.trackPassengerInfoClick("添加乘机人");
                break;
            case R.id.rl_um_info:
                if (confirmActivity.getPassengerCount() == 0) {
                    DialogUtils.showAlertMessage(confirmActivity, confirmActivity.getString(R.string.alufi_var378));
                } else {
                    PassengerModel passengerModel = confirmActivity.getSelectedPassengers().get(0);
                    String deptDate = confirmActivity.getStartDate();
                    TicketUmBookActivity.start(confirmActivity, passengerModel, umMapInfo, deptDate, confirmActivity.getAirBabyInfo());
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Checkbox visibility is set in refreshPassengerInfo, so editing from the list works only
        // when checkboxes are shown.
        if (selectedAdapter.getCheckboxVisible()) {
            PassengerModel passengerModel = (PassengerModel) adapter.getItem(position);
            openEditPassenger(passengerModel);
        }
    }

    @Override
    public void onAddPassenger() {
        openSelectPage(null);
    }

    private void removeDirectly(PassengerModel passengerModel) {
        removeSelectedPassenger(passengerModel);
    }

    /**
     * Removing from the selected list uses the same adult-companion rules as deselecting in the
     * grid.
     */
    @Override
    public void onRemove(final PassengerModel passengerModel) {
        confirmPassengerRules(passengerModel, () -> removeDirectly(passengerModel));
    }

    /**
     * Passengers without a selected card id stay in the list but are not counted. For example,
     * adults aged 30 and 17 with cards plus a child without one give adtNumber 2,
     * adtEighteenNumber 1 and childNumber 0. The header then uses either the adult-only text or
     * the full adult, child and infant text.
     */
    private void refreshPassengerInfo(List<PassengerModel> models) {
        childNumber = 0;
        adtNumber = 0;
        adtEighteenNumber = 0;
        infNumber = 0;
        for (int i = 0; i < models.size(); i++) {
            PassengerModel model = models.get(i);
            if (!StringUtils2.isBlankOrNull(model.getSelectCardId())) {
                String passengerType = model.getRealPassengerType();
                if (FlagChecks.isAdult(passengerType)) {
                    adtNumber++;
                    if (model.getRealAge() >= 18) {
                        adtEighteenNumber++;
                    }
                } else if (FlagChecks.isChild(passengerType)) {
                    childNumber++;
                } else if (FlagChecks.isInfant(passengerType)) {
                    infNumber++;
                }
            }
        }
        String text = "";
        if (titleOverridden) {
            text = confirmActivity.getString(R.string.flight_personnel_adt_number, adtNumber + "");
        } else {
            text = confirmActivity.getString(R.string.flight_personnel, adtNumber + "", childNumber + "", infNumber + "");
        }
        tv_person_info.setText(text);

        // Checkboxes are shown only when the upgrade info has a blank userFlag or a userFlag of
        // "0". With no upgrade info, the earlier setting stays.
        TicketPriceRespModel model = confirmActivity.getActiveUpgradeInfo();
        if (model != null) {
            boolean specialPermission = StringUtils2.isBlankOrNull(model.userFlag) || StringUtils2.contentEquals3(model.userFlag, "0");
            selectedAdapter.setCheckboxVisible(specialPermission);
        }

        // With no item-click listener, as in the single-traveller case, checkboxes are always
        // hidden.
        if (selectedAdapter.getOnItemClickListener() == null) {
            selectedAdapter.setCheckboxVisible(false);
        }
        selectedAdapter.setPassengers(models);
        // Clears the stored UM map and redraws the baggage notice and UM status, so after any
        // passenger change the UM form shows as not filled.
        setUmInfo(null);
    }

    /**
     * An empty map counts as not filled, the same as null. The activity is told after each redraw
     * so it can react to the change.
     */
    private void refreshUmStatus() {
        if (umMapInfo == null || umMapInfo.isEmpty()) {
            tv_um_status.setText(confirmActivity.getString(R.string.fill));
            tv_um_status.setTextColor(ContextCompat.getColor(confirmActivity, R.color.text_normal));
        } else {
            tv_um_status.setText(R.string.completed);
            tv_um_status.setTextColor(ContextCompat.getColor(confirmActivity, R.color.text_point));
        }
        if (callback != null) {
            callback.onContentChanged("view_passenger");
        }
    }

    /**
     * The notice appears only when the price response has addBaggageDesc and a selected
     * passenger's age on the start date is between 18 and 23 inclusive. For example, an age of 23
     * shows it and 24 does not.
     */
    private void refreshBaggageAlert() {
        TicketPriceRespModel model = confirmActivity.getPriceResp();
        boolean isShow = false;
        if (model != null && !StringUtils2.isBlankOrNull(model.addBaggageDesc)) {
            List<PassengerModel> passengerModels = getSelectPassengerList();
            // The baggage notice applies when any passenger is aged 18 to 23 on the departure date
            for (PassengerModel passengerModel : passengerModels) {
                String departDate = confirmActivity.getStartDate();
                int age = DateUtils.calculateAge(passengerModel.getTicketBookBirthday(), departDate);
                if (age >= 18 && age <= 23) {
                    isShow = true;
                    break;
                }
            }
        }
        if (isShow) {
            tv_alert_tip.setText(model.addBaggageDesc);
            tv_alert_tip.setVisibility(VISIBLE);
        } else {
            tv_alert_tip.setVisibility(GONE);
        }
    }

    /**
     * Inflates with this view as the parent, so the layout's children are attached here.
     * ButterKnife binds them before the header gets its default prompt text.
     */
    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_ticket_passenger, this);
        ButterKnife.bind(this, rootView);
        rootView.setBackgroundResource(R.color.white);

        tv_person_info.setText(getContext().getString(R.string.ticket_book_tip_order_passenger));
    }

    /**
     * Returns false before bindActivity has created the adapters, rather than reading a missing
     * list.
     */
    public boolean hasSelectedPassengers() {
        return selectedAdapter != null && ListUtils.isNotEmpty(getSelectPassengerList());
    }

    /**
     * Returns true when the UM section is hidden or a UM map has been set. It returns false only
     * when the section is visible and no map is stored.
     */
    public boolean isUmInfoEmpty() {
        return rl_um_info.getVisibility() != VISIBLE || umMapInfo != null;
    }

    /**
     * Marks every grid entry that matches a given passenger as chosen, with no main passenger id,
     * then relabels the list and rebuilds the counts and the list.
     */
    public void setSelectedPassengers(List<PassengerModel> passengers) {
        syncDefaultPassengers(passengers, "");
        TicketBookHelper.markOneSelfPassengers(passengers, oneSelfModel, alieneeInfos);
        refreshPassengerInfo(passengers);
    }

    /**
     * Must run before other calls. The activity is also stored as the content-change callback. The
     * UM section is shown when isUMBook is "1", and the adapters are built last because they need
     * the activity.
     */
    public void bindActivity(TicketBookConfirmActivity activity, Bundle bundle, String umBookNo) {
        this.callback = activity;
        confirmActivity = activity;
        bookingBundle = bundle;
        this.umBookNo = umBookNo;
        String isUM = bundle.getString("isUMBook");
        if (StringUtils2.contentEquals3(isUM, "1")) {
            showUmInfo();
        }
        initAdapters();
    }

    /**
     * Sets only the flag and the placeholder header; the next refreshPassengerInfo applies the
     * adult-only format.
     */
    public void setCustomTitleMode() {
        titleOverridden = true;
        tv_person_info.setText(getContext().getString(R.string.ticket_book_adt_passenger));
    }

    public void showUmInfo() {
        rl_um_info.setVisibility(VISIBLE);
    }

    public int getAdtEighteenNumber() {
        return adtEighteenNumber;
    }

    public int getAdtNumber() {
        return adtNumber;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public int getInfNumber() {
        return infNumber;
    }

    /**
     * Counts every selected entry, including ones without a card id, so it can differ from the sum
     * of the type counts.
     */
    public int getPassengerSize() {
        return getSelectPassengerList().size();
    }

    public List<MemberRegisterModel> getRegisterMap() {
        return layout_register_zhiyin.getRegisterMap();
    }

    /**
     * Returns the adapter's own data list. Callers and this class change it in place, and
     * toggleDefaultSelection relies on that.
     */
    public List<PassengerModel> getSelectPassengerList() {
        return selectedAdapter.getData();
    }

    public Map<String, Object> getUmMapInfo() {
        return umMapInfo;
    }

    /**
     * A null argument does nothing, and an empty passenger list leaves the grid and the add button
     * as they are. Otherwise each saved passenger starts unchosen, gets its type from its age on
     * the start date, and gets card details from the identity that matches its selected card id. A
     * blank unchosen entry is appended last. Needs bookingBundle, so bindActivity must come first.
     */
    public void setDefaultPassengers(TicketPriceRespModel.PassengerM passengerM) {
        if (passengerM == null) {
            return;
        }
        oneSelfModel = passengerM.getOneSelf();
        alieneeInfos = passengerM.getAlieneeInfos();
        List<PassengerModel> passengers = passengerM.getPassengerInfos();
        if (ListUtils.isNotEmpty(passengers)) {
            String departDate = bookingBundle.getString("startDate");
            String isZhiyin = bookingBundle.getString("isInterNational", "0");
            tv_add_passenger.setVisibility(GONE);
            for (PassengerModel passenger : passengers) {
                passenger.setDefaultPassenger(new PassengerModel.PassengerDefault(false));
                TicketBookHelper.setPassengerTypeByAge(passenger, departDate);
                PassengerModel.IdentityInfosBean defaultIdentity = TicketBookHelper.findIdentityById(passenger.getIdentityInfos(), passenger.getSelectCardId());
                if (defaultIdentity != null) {
                    TicketBookHelper.fillCardInfo(passenger, isZhiyin, defaultIdentity);
                }
            }
            TicketBookHelper.markOneSelfPassengers(passengers, oneSelfModel, alieneeInfos);
            List<PassengerModel> combine = new ArrayList<>();
            combine.addAll(passengers);
            PassengerModel addItem = new PassengerModel();
            addItem.setDefaultPassenger(new PassengerModel.PassengerDefault(false));
            combine.add(addItem);
            defaultAdapter.replaceData(combine);
        }
    }

    public void setGiveMileage(String giveMileage) {
        // With no selected passengers, the mileage is blanked before the register section receives
        // it.
        if (!ListUtils.isNotEmpty(getSelectPassengerList())) {
            giveMileage = "";
        }
        layout_register_zhiyin.setTicketInfo(giveMileage, getSelectPassengerList());
    }

    /**
     * Stored in the shared bundle, where openEditPassenger reads it.
     */
    public void setPwdMwdType(String pwmdType) {
        bookingBundle.putString("pwdMwdType", pwmdType);
    }

    /**
     * A passenger whose id is already selected replaces that entry in place, and the whole
     * selection is reapplied. A new passenger is added to a candidate list and the grid is synced
     * with it as the main id, which leaves its own grid flag unchosen. It is then passed to
     * onPassengerSelected as an addition, so the fare and identity checks still apply. When it is
     * not in the grid, an unchosen copy stands in.
     */
    public void setSelectPassengerInfo(PassengerModel passenger) {
        List<PassengerModel> passengerInfos = getSelectPassengerList();
        boolean isSelected = false;
        for (int i = 0; i < passengerInfos.size(); i++) {
            if (StringUtils2.contentEquals3(passengerInfos.get(i).getPersonId(), passenger.getPersonId())) {
                passengerInfos.set(i, passenger);
                isSelected = true;
                break;
            }
        }

        if (isSelected) {
            TicketBookHelper.markOneSelfPassengers(passengerInfos, oneSelfModel, alieneeInfos);
            setSelectedPassengers(passengerInfos);
        } else {
            List<PassengerModel> passengerInfo = new ArrayList<>();
            passengerInfo.addAll(passengerInfos);
            passengerInfo.add(passenger);
            PassengerModel model = syncDefaultPassengers(passengerInfo, passenger.getPersonId());
            if (model == null) {
                model = copyPassenger(passenger);
                model.setDefaultPassenger(new PassengerModel.PassengerDefault(false));
            }
            onPassengerSelected(model);
        }
    }

    /**
     * Clears every grid flag first. Each grid entry whose person id matches a passenger in the
     * list is then replaced by a copy marked chosen, except the main id, whose copy is marked
     * unchosen and returned. A null list is treated as empty, which leaves every entry unchosen.
     * Returns null when the main id is not in the grid.
     */
    private PassengerModel syncDefaultPassengers(List<PassengerModel> passengers, String mainPassengerId) {
        List<PassengerModel> defaultPassengers = defaultAdapter.getData();
        PassengerModel mainPassenger = null;
        if (passengers == null) {
            passengers = new ArrayList<>();
        }
        if (ListUtils.isNotEmpty(defaultPassengers)) {
            for (int j = 0; j < defaultPassengers.size(); j++) {
                PassengerModel oldPassenger = defaultPassengers.get(j);
                PassengerModel.PassengerDefault defaultSelected = oldPassenger.getDefaultPassenger();
                if (defaultSelected != null) {
                    defaultSelected.setSelected(false);
                }

                for (PassengerModel newPassenger : passengers) {
                    if (StringUtils2.contentEquals3(newPassenger.getPersonId(), oldPassenger.getPersonId())) {
                        PassengerModel copyPassenger = copyPassenger(newPassenger);
                        boolean isMain = StringUtils2.contentEquals3(mainPassengerId, oldPassenger.getPersonId());
                        if (isMain) {
                            mainPassenger = copyPassenger;
                        }
                        copyPassenger.setDefaultPassenger(new PassengerModel.PassengerDefault(!isMain));
                        defaultPassengers.set(j, copyPassenger);
                        break;
                    }
                }
            }
        }
        defaultAdapter.replaceData(defaultPassengers);
        return mainPassenger;
    }

    /**
     * The add button repeats the title after a "+ " prefix, and the header switches to adult-only
     * mode.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
        tv_add_passenger.setText("+ " + title);
        setCustomTitleMode();
    }

    /**
     * Passing null marks the UM form as not filled. The baggage notice is recomputed as well,
     * since this is the refresh step called after every passenger change.
     */
    public void setUmInfo(Map<String, Object> umMapInfo) {
        this.umMapInfo = umMapInfo;
        refreshBaggageAlert();
        refreshUmStatus();
    }
}
