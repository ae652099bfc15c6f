/*
 * Reuses the mileage dialog's view fields but fills them from a PNR. bindContent sorts the
 * travellers into adults, children and infants and adds one inflated row per non-empty group to
 * ll_ticket_info, in that order. Each row is priced from its first traveller alone. Confirmation
 * goes to the host activity through hostActivity, not through the parent's listener field, which
 * show leaves unset.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;

import app.passenger.FlagChecks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Price detail of a PNR booking: one row per passenger type with the ticket price and the taxes of
 * the PNR's travellers, and the pay bar. Confirming hands on to the host's onPayConfirm.
 */
@NBSInstrumented
public class DialogPnrDetailFragment extends DialogTicketDetailFragment {

    /**
     * The bundle holds "isInterNational", "payShowInfo", "passengerInfo" (the travellers) and
     * "isButtonClickable". The host must implement OnPayConfirmListener.
     */
    public static void show(AppCompatActivity activity, Bundle bundle) {
        ViewUtils.hideSoftInput(activity);
        DialogPnrDetailFragment dialogFragment = new DialogPnrDetailFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.showIn(activity, DialogPnrDetailFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.pay_style;
        Bundle bundle = getArguments();
        // A missing key is treated as "0", and only "1" switches the tax row title further down.
        String isInternational = bundle.getString("isInterNational", "0");
        List<TicketPnrModel.TraversBean> travelers = (List<TicketPnrModel.TraversBean>) bundle.getSerializable("passengerInfo");
        tv_pay_info.setText(Html.fromHtml(bundle.getString("payShowInfo", "")));
        // Unlike the parent, a missing flag leaves the pay button enabled.
        tv_pay_confirm.setEnabled(bundle.getBoolean("isButtonClickable", true));

        List<TicketPnrModel.TraversBean> adults = new ArrayList<>();
        List<TicketPnrModel.TraversBean> children = new ArrayList<>();
        List<TicketPnrModel.TraversBean> infants = new ArrayList<>();
        // Child is tested before infant, and any traveller matching neither counts as an adult.
        for (TicketPnrModel.TraversBean traveler : travelers) {
            if (FlagChecks.isChild(traveler.Type)) {
                children.add(traveler);
            } else if (FlagChecks.isInfant(traveler.Type)) {
                infants.add(traveler);
            } else {
                adults.add(traveler);
            }
        }
        // Rows are appended in the order adults, children, infants, and an empty group adds
        // nothing.
        addPnrDetailView(adults, getString(R.string.adult), getString(R.string.adult_one_ticket_price), isInternational);
        addPnrDetailView(children, getString(R.string.child), getString(R.string.child_one_ticket_price), isInternational);
        addPnrDetailView(infants, getString(R.string.infant), getString(R.string.baby_mount_inflant_ticket), isInternational);
    }

    /**
     * One row for travellers of one type, priced by the first of them: its base amount and the sum
     * of its tax items.
     */
    private void addPnrDetailView(List<TicketPnrModel.TraversBean> travelers, String typeName, String priceTitle, String isInternational) {
        if (travelers.isEmpty()) {
            return;
        }
        // The other travellers in the group only affect the ×count label; the price comes from
        // this one.
        TicketPnrModel.TraversBean traveler = travelers.get(0);
        // Example: say the base amount converts to "1000.00" and the two tax items to "50" and
        // "30". Tax is then 80, the ticket price shown is 1080, and the two detail lines show 1000
        // and 80, because stripTrailingZeros with toPlainString drops the ".00".
        BigDecimal ticketPrice = new BigDecimal(StringUtils2.toNumberString(traveler.baseAmount));
        BigDecimal tax = BigDecimal.ZERO;
        // Without a tax list the tax stays zero and is shown as 0.
        if (traveler.taxList != null) {
            for (TicketPnrModel.TraversBean.TaxListBean taxItem : traveler.taxList) {
                tax = tax.add(new BigDecimal(StringUtils2.toNumberString(taxItem.TaxFeePrice)));
            }
        }
        // The row is inflated without a parent, so it gets its layout params when ll_ticket_info
        // adds it.
        View view = View.inflate(hostActivity, R.layout.item_ticket_detail, null);
        ((TextView) view.findViewById(R.id.tv_person_type)).setText(typeName);
        ((TextView) view.findViewById(R.id.tv_ticket_price)).setText(getString(R.string.sign_money) + ticketPrice.add(tax).stripTrailingZeros().toPlainString());
        ((TextView) view.findViewById(R.id.tv_person_number)).setText("×" + travelers.size() + getString(R.string.person));
        AirHtmlTextView personPrice = view.findViewById(R.id.tv_person_ticket_price);
        personPrice.setTextTitle(priceTitle);
        personPrice.setTextContent(getString(R.string.sign_money) + ticketPrice.stripTrailingZeros().toPlainString());
        AirHtmlTextView taxPrice = view.findViewById(R.id.tv_machine_other_price);
        // International bookings label the tax line with other_tax, others with tax.
        taxPrice.setTextTitle(getString("1".equals(isInternational) ? R.string.other_tax : R.string.tax));
        taxPrice.setTextContent(getString(R.string.sign_money) + tax.stripTrailingZeros().toPlainString());
        // These fee lines of the shared row layout are not filled from PNR data, so they are
        // hidden.
        view.findViewById(R.id.tv_airport_price).setVisibility(View.GONE);
        view.findViewById(R.id.tv_oil_price).setVisibility(View.GONE);
        view.findViewById(R.id.tv_extraoil_price).setVisibility(View.GONE);
        view.findViewById(R.id.tv_insure_price).setVisibility(View.GONE);
        view.findViewById(R.id.tv_um_price).setVisibility(View.GONE);
        ll_ticket_info.addView(view);
    }

    /**
     * Confirm tells the host and closes; the other views only close.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The host must implement this class's own nested OnPayConfirmListener; otherwise confirm
        // only closes the dialog.
        if (view.getId() == R.id.tv_pay_confirm && hostActivity instanceof OnPayConfirmListener) {
            ((OnPayConfirmListener) hostActivity).onPayConfirm();
        }
        // Every click closes the dialog with dismiss.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnPayConfirmListener {
        void onPayConfirm();
    }
}
