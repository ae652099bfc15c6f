/*
 * Lists bookable passengers with their identity documents and frequent flyer cards, and keeps a
 * separate working list of the passengers who have a document chosen. Tapping a document row runs
 * the disOfficer credential check, toggles the choice, writes it into the working list and redraws
 * the row. Each row render recounts adults, children and infants and reports the totals through
 * the listener. syncSelectedPassengers copies choices from the working list onto a newly loaded
 * passenger list and swaps the working entries for the new objects. The launching activity's
 * extras supply the international flag, the pwdMwdType value and the travel date used for
 * age-based passenger types.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogOppCardFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.NullSafeStrings;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;

import app.passenger.FlagChecks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ticket2.TicketBookHelper;

/**
 * 机票预订 - 乘机人信息 适配器
 */
public class TicketPassengerAdapter extends BaseQuickAdapter<PassengerModel, BaseViewHolder> {
    /**
     * Host activity. Its intent extras are read in the constructors and again on every identity
     * render, and it hosts all dialogs.
     */
    private final AppCompatActivity activity;
    /**
     * Working list of passengers with a chosen identity document, matched by person id. It starts
     * as a copy of slist and is kept apart from the displayed rows.
     */
    private final List<PassengerModel> passengers = new ArrayList<>();
    /**
     * Value of the isInterNational extra, "0" when absent. It is passed to fillCardInfo whenever a
     * document is chosen.
     */
    private final String internationalFlag;
    private final PassengerActionListener listener;
    /**
     * Travel date used to derive passenger type by age. It comes from the first trip when a
     * non-empty trip list is passed, otherwise from the startDate extra, otherwise today.
     */
    private String startDate = "";
    /**
     * Raw pwdMwdType extra. When TicketBookHelper.isPwmdType accepts it, choosing a document
     * requires a matching disOfficer credential.
     */
    private String pwdType = "";
    /**
     * Last totals pushed to the listener. Only refreshPassengerCounts updates them, and only when
     * a listener exists.
     */
    private int adultCount = 0;
    private int childCount = 0;
    private int infantCount = 0;
    /**
     * When true, each row's checkbox is made invisible. Only the five-argument constructor and
     * setSelectHidden set it.
     */
    private boolean selectHidden;

    /**
     * slist is copied into the working list, while data becomes the displayed rows. getExtras() is
     * dereferenced directly, so the activity must be started with extras.
     */
    public TicketPassengerAdapter(AppCompatActivity activity, List<PassengerModel> slist, @Nullable List<PassengerModel> data, PassengerActionListener listener) {
        super(R.layout.item_ticket_business_planting, data);
        this.activity = activity;
        this.listener = listener;
        this.passengers.addAll(slist);
        final Bundle intent = activity.getIntent().getExtras();
        final String isInternationalFlag = intent.getString("isInterNational", "0");
        final String pwdMwdType = intent.getString("pwdMwdType");

        // Unchecked cast of the serialized flightqryTrips extra; only the first element's
        // startDate is used.
        List<TicketQryFlightModel> flightQryTrips = (List<TicketQryFlightModel>) intent.getSerializable("flightqryTrips");
        String bookStartDate = intent.getString("startDate", DateUtils.getCurrentDate());
        if (ListUtils.isNotEmpty(flightQryTrips))
            startDate = flightQryTrips.get(0).startDate;
        else
            startDate = bookStartDate;
        internationalFlag = isInternationalFlag;
        pwdType = pwdMwdType;
    }

    /**
     * Same setup as the four-argument constructor, plus the selectHidden flag.
     */
    public TicketPassengerAdapter(AppCompatActivity activity, List<PassengerModel> slist, @Nullable List<PassengerModel> data, PassengerActionListener listener, boolean selectHidden) {
        super(R.layout.item_ticket_business_planting, data);
        this.activity = activity;
        this.listener = listener;
        this.passengers.addAll(slist);
        final Bundle intent = activity.getIntent().getExtras();
        final String isInternationalFlag = intent.getString("isInterNational", "0");
        final String pwdMwdType = intent.getString("pwdMwdType");

        List<TicketQryFlightModel> flightQryTrips = (List<TicketQryFlightModel>) intent.getSerializable("flightqryTrips");
        String bookStartDate = intent.getString("startDate", DateUtils.getCurrentDate());
        if (ListUtils.isNotEmpty(flightQryTrips))
            startDate = flightQryTrips.get(0).startDate;
        else
            startDate = bookStartDate;
        internationalFlag = isInternationalFlag;
        this.selectHidden = selectHidden;
        pwdType = pwdMwdType;
    }

    /**
     * Forwards the checkbox tap to the listener; the adapter's own state does not change here.
     */
    private void onPassengerClick(PassengerModel passenger, View view) {
        if (listener != null) listener.onPassengerSelected(passenger);
    }

    /**
     * Callback from the frequent flyer picker. It stores the chosen card id, redraws the card text
     * in place, and upserts the passenger into the working list so a later sync copies the id
     * back.
     */
    private void onFfCardSelected(PassengerModel passenger, TextView adapter_tv_ff, View view, PassengerModel.CardInfosBean card) {
        passenger.setSelectFFCardId(card.getId());
        bindFfCard(card, adapter_tv_ff, view);
        updateSelectedPassenger(passenger);
    }

    /**
     * Opens the card picker with the current id so the dialog can mark it. The list already holds
     * the id "0" entry that convert inserted for this row.
     */
    private void showFfCardDialog(PassengerModel passenger, TextView adapter_tv_ff, View adapter_rl_ff_card, View view) {
        String old = passenger.getSelectFFCardId();
        List<PassengerModel.CardInfosBean> list = passenger.getCardInfos();
        DialogOppCardFragment.show(activity, old, list, (c) -> onFfCardSelected(passenger, adapter_tv_ff, adapter_rl_ff_card, c));
    }

    /**
     * Validates and toggles one identity document. For a disOfficer booking, the passenger needs a
     * non-blank credential number whose kind equals pwdType. Otherwise an alert is shown (one text
     * for "PWD", another for any other type) and the selection is left unchanged.
     */
    private void onIdentitySelected(PassengerModel passenger, PassengerModel.IdentityInfosBean identity, int position, View view) {
        if (TicketBookHelper.isPwmdType(pwdType)) {
            String disCardNo = NullSafeStrings.toSafeString(passenger.getDisOfficerCredentialNo());
            String disCardKind = NullSafeStrings.toSafeString(passenger.getDisOfficerCredentialKind());
            if (TextHelper.isBlankOrNull(disCardNo)) {
                if ("PWD".equals(pwdType))
                    DialogUtils.showAlertMessage(activity, activity.getString(R.string.passenger_error_dis_card_type));
                else
                    DialogUtils.showAlertMessage(activity, activity.getString(R.string.passenger_error_mwd_card_type));
                return;
            }
            if (!TextHelper.contentEquals(pwdType, disCardKind)) {
                if ("PWD".equals(pwdType))
                    DialogUtils.showAlertMessage(activity, activity.getString(R.string.passenger_error_dis_card_type));
                else
                    DialogUtils.showAlertMessage(activity, activity.getString(R.string.passenger_error_mwd_card_type));
                return;
            }
        }

        // Tapping the already chosen document deselects it by clearing the card id and the cnoren
        // name. Any other document is filled in through fillCardInfo, replacing the previous
        // choice.
        if (TextHelper.contentEquals(passenger.getSelectCardId(), identity.getIdentityId())) {
            passenger.setSelectCardId("");
            passenger.setCnorenName("");
        } else {
            TicketBookHelper.fillCardInfo(passenger, internationalFlag, identity);
        }
        // The working list is updated before the redraw so the recount during the next render sees
        // the new choice. position is the adapter position captured when the row was bound.
        updateSelectedPassenger(passenger);
        notifyItemChanged(position);
    }

    /**
     * A long press asks for confirmation and tells the listener to remove the passenger only on
     * confirm. It returns true to consume the press even without a listener, in which case no
     * dialog appears.
     */
    private boolean onIdentityLongClick(PassengerModel passenger, View view) {
        if (listener != null) DialogUtils.showConfirmMessage(activity, activity.getString(R.string.ticket_alert_remove_passenger), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onPassengerRemoved(passenger);
            }

            @Override
            public void cancel() {
            }
        });
        return true;
    }

    /**
     * Rebuilds the document rows from scratch, because the LinearLayout lives in a reused holder.
     * Each document gets validity flags from checkIdentityValidity using the intent extras; a row
     * with either flag set shows a tip and the expired icon and is disabled. A passenger with no
     * documents gets one row that holds only the prompt text.
     */
    private void renderIdentityInfos(int position, LinearLayout l_card, PassengerModel passenger) {
        l_card.removeAllViews();
        List<PassengerModel.IdentityInfosBean> identityInfos = passenger.getIdentityInfos();
        if (ListUtils.isNotEmpty(identityInfos)) {
            for (PassengerModel.IdentityInfosBean identity : identityInfos) {
                boolean[] r = TicketBookHelper.checkIdentityValidity(passenger, identity, activity.getIntent().getExtras());
                View item = View.inflate(mContext, R.layout.adapter_passenger_card, null);
                TextView a_tt_card = item.findViewById(R.id.adapter_tv_card);
                a_tt_card.setText(identity.getIdentityName() + "   " + TextHelper.maskTail(identity.getIdentityNo()));
                item.setOnClickListener((view) -> onIdentitySelected(passenger, identity, position, view));
                item.setOnLongClickListener((view) -> onIdentityLongClick(passenger, view));

                // When both flags are set, the second one's message wins: {true,true} shows
                // card25, {true,false} shows card26, {false,true} shows card25.
                boolean t1 = r[0], t2 = r[1];
                TextView a_tv_tips = item.findViewById(R.id.adapter_tv_tips);
                if (t1 || t2) {
                    if (t2) a_tv_tips.setText(activity.getString(R.string.ticket_alert_passenger_card25));
                    else a_tv_tips.setText(R.string.ticket_alert_passenger_card26);
                    a_tv_tips.setVisibility(View.VISIBLE);
                    // A disabled row ignores taps and long presses, so an invalid document cannot
                    // be chosen or used to remove the passenger.
                    item.setEnabled(false);
                } else {
                    a_tv_tips.setVisibility(View.GONE);
                }

                // index doubles as the Typeface style: 0 is normal and 1 is bold. Only the chosen
                // valid document is drawn bold.
                int index = 0;
                if (t1 || t2) a_tt_card.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idcard_date_expired, 0, 0, 0);
                else if (TextHelper.contentEquals(passenger.getSelectCardId(), identity.getIdentityId())) {
                    a_tt_card.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idcard_selected, 0, 0, 0);
                    // Totals are recomputed from the whole working list for each valid document
                    // row, so the listener may receive the same totals several times per bind.
                    refreshPassengerCounts();
                    index = 1;
                } else {
                    a_tt_card.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_idcard_unselected, 0, 0, 0);
                    refreshPassengerCounts();
                }
                a_tt_card.setTypeface(Typeface.defaultFromStyle(index));
                l_card.addView(item);
            }
        } else {
            View item = View.inflate(mContext, R.layout.adapter_passenger_card, null);
            TextView a_tt_card = item.findViewById(R.id.adapter_tv_card);
            TextView a_tv_tips = item.findViewById(R.id.adapter_tv_tips);
            a_tt_card.setVisibility(View.GONE);
            a_tv_tips.setText(activity.getString(R.string.ticket_alert_passenger_card));
            l_card.addView(item);
        }
    }

    /**
     * Counts working-list passengers with a non-blank card id by their real passenger type. A type
     * that is not adult, child or infant is not counted. Example: selected passengers typed adult,
     * adult, infant give (2, 0, 1).
     */
    private void refreshPassengerCounts() {
        int adult_count = 0, child_count = 0, infant_count = 0;
        for (int o = 0; o < passengers.size(); o++) {
            PassengerModel c = passengers.get(o);
            if (!TextHelper.isBlankOrNull(c.getSelectCardId())) {
                String type = c.getRealPassengerType();
                if (FlagChecks.isAdult(type))
                    adult_count++;
                else if (FlagChecks.isChild(type))
                    child_count++;
                else if (FlagChecks.isInfant(type))
                    infant_count++;
            }
        }
        // The stored totals change only together with the callback, so without a listener the
        // getters keep returning 0.
        if (listener != null) {
            adultCount = adult_count;
            childCount = child_count;
            infantCount = infant_count;
            listener.onCountsChanged(adult_count, child_count, infant_count);
        }
    }

    /**
     * Upserts by person id. A blank card id removes the passenger's entry; otherwise the first
     * matching entry is replaced or the passenger is appended. Example: with [A, B], B with a card
     * replaces index 1, B without one leaves [A], and C with one gives [A, B, C].
     */
    private void updateSelectedPassenger(PassengerModel p2) {
        int count = -1;
        if (ListUtils.isNotEmpty(passengers)) {
            for (int z = 0; z < passengers.size(); z++) {
                if (TextHelper.contentEquals(p2.getPersonId(), passengers.get(z).getPersonId())) {
                    count = z;
                    break;
                }
            }
        }
        if (TextHelper.isBlankOrNull(p2.getSelectCardId())) {
            if (count >= 0) this.passengers.remove(count);
        } else {
            if (count >= 0) this.passengers.set(count, p2);
            else this.passengers.add(p2);
        }
    }

    private void bindPassengerName(PassengerModel item, TextView a_tv_name, TextView a_tv_self) {
        String cn_name = item.getCnLastName() + item.getCnFirstName();
        String cnoren = item.getCnorenName();
        // The slash is used only when both parts are non-blank. Example: last "X" and first "Y"
        // give "X/Y"; a blank cn name then shows "X/Y", and cn name "Z" shows "Z X/Y".
        String pyName = item.getLastName() + item.getFirstName();
        if (!TextHelper.isBlankOrNull(item.getLastName()) && !TextHelper.isBlankOrNull(item.getFirstName()))
            pyName = item.getLastName() + "/" + item.getFirstName();
        if (TextHelper.isBlankOrNull(cnoren)) {
            if (TextHelper.isBlankOrNull(cn_name))
                cn_name = pyName;
            else if (!TextHelper.isBlankOrNull(pyName))
                cn_name = cn_name + " " + pyName;
            a_tv_name.setText(cn_name);
        } else {
            String cnorenName = item.getCnorenName();
            String fmt = mContext.getString(R.string.ticket_fmt_cnoren_name);
            // With cnoren "CN", the format receives ("", cn name, " " + last/first name);
            // otherwise it receives (cn name + " ", last/first name, ""). The result is parsed as
            // HTML.
            String target = TextHelper.contentEquals(cnorenName, "CN") ? String.format(fmt, "", cn_name, " " + pyName) : String.format(fmt, cn_name + " ", pyName, "");
            a_tv_name.setText(Html.fromHtml(target));
        }
        // The is-self marker shows only when isSelf is exactly "1".
        if (TextHelper.contentEquals(item.getIsSelf(), "1"))
            a_tv_self.setVisibility(View.VISIBLE);
        else a_tv_self.setVisibility(View.GONE);
    }

    /**
     * Shows the chosen frequent flyer card, or hides both views for null. Id "0" is the no-card
     * entry and shows its prompt; any other card shows the company name looked up by its code,
     * plus the number with middle digits masked.
     */
    private void bindFfCard(PassengerModel.CardInfosBean ff2, TextView adapter_tv_ff, View adapter_rl_ff_card) {
        if (ff2 != null) {
            String ffcardNo = ff2.getFfcardNo();
            if (TextHelper.contentEquals(ff2.getId(), "0"))
                adapter_tv_ff.setText(activity.getString(R.string.ticket_error_passenger_call_first2));
            else {
                String ffCompanyCode = ff2.getFfcompanyCode();
                adapter_tv_ff.setText(AppConfigHolder.getAppConfig().getCompanyName(ffCompanyCode) + "  " + TextHelper.maskMiddleDigits(ffcardNo));
            }
            adapter_rl_ff_card.setVisibility(View.VISIBLE);
            adapter_tv_ff.setVisibility(View.VISIBLE);
        } else {
            adapter_rl_ff_card.setVisibility(View.GONE);
            adapter_tv_ff.setVisibility(View.GONE);
        }
    }

    /**
     * Copies choices from the working list onto plist, matched by person id. d2 is tested with
     * String.contains, so for example "101,205" clears passengers 101 and 205 in plist and skips
     * them.
     */
    public void syncSelectedPassengers(List<PassengerModel> plist, String d2) {
        // With nothing selected, every passenger found in d2 is cleared before returning.
        if (!ListUtils.isNotEmpty(passengers)) {
            for (int zz = 0; zz < plist.size(); zz++) {
                PassengerModel t = plist.get(zz);
                if (!TextHelper.isBlankOrNull(d2) && d2.contains(t.getPersonId())) {
                    t.setSelectCardId("");
                    t.setCnorenName("");
                }
            }
            return;
        }
        // The map gives the selected entry for each id and is used for matching below.
        Map<String, PassengerModel> pm2 = new HashMap<>();
        for (PassengerModel pp : passengers) {
            pm2.put(pp.getPersonId(), pp);
        }
        for (int u = 0; u < plist.size(); u++) {
            PassengerModel bookPassenger = plist.get(u);
            if (!TextHelper.isBlankOrNull(d2) && d2.contains(bookPassenger.getPersonId())) {
                bookPassenger.setSelectCardId("");
                bookPassenger.setCnorenName("");
                continue;
            }
            // For a matched passenger, the card ids are copied, the type is recomputed by age
            // against startDate, and card details are refilled from the chosen identity. The
            // working entry is then replaced by the plist object itself.
            if (pm2.containsKey(bookPassenger.getPersonId())) {
                PassengerModel cp = pm2.get(bookPassenger.getPersonId());
                bookPassenger.setSelectCardId(cp.getSelectCardId());
                bookPassenger.setSelectFFCardId(cp.getSelectFFCardId());
                TicketBookHelper.setPassengerTypeByAge(bookPassenger, startDate);
                PassengerModel.IdentityInfosBean card = bookPassenger.getSelectIdentityInfo();
                if (card != null) TicketBookHelper.fillCardInfo(bookPassenger, internationalFlag, card);
                for (int uu = 0; uu < passengers.size(); ++uu) {
                    PassengerModel pp = passengers.get(uu);
                    if (TextHelper.contentEquals(pp.getPersonId(), cp.getPersonId())) {
                        String cnoren = pp.getCnorenName();
                        // The working entry's cnoren name is carried over only when a document is
                        // chosen and the new object still has none after fillCardInfo.
                        if (card != null && !TextHelper.isBlankOrNull(cnoren) && TextHelper.isBlankOrNull(bookPassenger.getCnorenName()))
                            bookPassenger.setCnorenName(cnoren);
                        passengers.set(uu, bookPassenger);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Binds one passenger row: name, documents, frequent flyer card, type style, and the checkbox
     * and card picker listeners.
     */
    @Override
    protected void convert(BaseViewHolder helper, PassengerModel item) {
        ImageView a_iv_cb = helper.getView(R.id.adapter_iv_cb);
        TextView a_tv_name = helper.getView(R.id.adapter_tv_name);
        TextView a_tv_self = helper.getView(R.id.adapter_tv_self);
        LinearLayout l_card = helper.getView(R.id.l_card);
        View adapter_rl_ff_card = helper.getView(R.id.adapter_rl_ff_card);
        TextView adapter_tv_ff = helper.getView(R.id.adapter_tv_ff);

        bindPassengerName(item, a_tv_name, helper.getView(R.id.adapter_tv_is_self));
        this.renderIdentityInfos(helper.getAdapterPosition(), l_card, item);


        String old = item.getSelectFFCardId();
        List<PassengerModel.CardInfosBean> ff = item.getCardInfos();
        if (ListUtils.isNotEmpty(ff)) {
            // the entry with id "0" stands for choosing no frequent flyer card
            if (!TextHelper.contentEquals(ff.get(0).getId(), "0")) {
                // The placeholder goes into the model's own list, so later binds find it at index
                // 0 and do not add another.
                PassengerModel.CardInfosBean f2 = new PassengerModel.CardInfosBean();
                f2.setFfcompanyCodeName(activity.getString(R.string.ticket_error_passenger_call_first2));
                f2.setId("0");
                ff.add(0, f2);
            }

            PassengerModel.CardInfosBean target = null;
            if (!TextHelper.isBlankOrNull(old))
                for (PassengerModel.CardInfosBean c : ff) {
                    if (TextHelper.contentEquals(c.getId(), old)) {
                        target = c;
                        break;
                    }
                }
            // With no stored card id, or one that matches nothing, the first real card after the
            // placeholder becomes the default and is stored. Example: cards [id 7] become [0, 7],
            // and a blank stored id selects 7 and sets selectFFCardId to "7".
            if (target == null) {
                target = ff.get(1);
                item.setSelectFFCardId(target.getId());
            }
            this.bindFfCard(target, adapter_tv_ff, adapter_rl_ff_card);
        } else {
            adapter_rl_ff_card.setVisibility(View.GONE);
            adapter_tv_ff.setVisibility(View.GONE);
        }

        // Type is derived from age only when it is missing, so a type set elsewhere is kept.
        if (TextHelper.isBlankOrNull(item.getRealPassengerType()))
            TicketBookHelper.setPassengerTypeByAge(item, startDate);
        ViewUtils3.setStatusStyle(a_tv_self, item.getRealPassengerType());
        // INVISIBLE keeps the checkbox's space, so rows stay aligned.
        if (this.selectHidden) a_iv_cb.setVisibility(View.INVISIBLE);
        a_iv_cb.setOnClickListener((view) -> onPassengerClick(item, view));
        adapter_tv_ff.setOnClickListener((view) -> showFfCardDialog(item, adapter_tv_ff, adapter_rl_ff_card, view));
    }

    /**
     * Totals from the last recount that ran with a listener.
     */
    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    /**
     * Returns the live working list, not a copy, so callers' changes affect later syncs and
     * upserts.
     */
    public List<PassengerModel> getPassengers() {
        return passengers;
    }

    /**
     * Applies one passenger's choice to the working list, then swaps the displayed rows for o.
     */
    public void updateAndReplace(PassengerModel p2, List<PassengerModel> o) {
        updateSelectedPassenger(p2);
        replaceData(o);
    }

    /**
     * Replaces the working list's contents with slist; the list object returned by getPassengers
     * stays the same.
     */
    public void setPassengers(List<PassengerModel> slist) {
        passengers.clear();
        passengers.addAll(slist);
    }

    public void setSelectHidden(boolean selectHidden) {
        this.selectHidden = selectHidden;
    }

    /**
     * Sync with no ids to clear.
     */
    public void syncPassengers(List<PassengerModel> plist) {
        syncSelectedPassengers(plist, "");
    }

    /**
     * Callbacks to the host: checkbox taps, new per-type totals after each recount, and confirmed
     * removals.
     */
    public interface PassengerActionListener {
        void onPassengerSelected(PassengerModel p);

        void onCountsChanged(int a, int c, int i);

        void onPassengerRemoved(PassengerModel p);
    }
}
