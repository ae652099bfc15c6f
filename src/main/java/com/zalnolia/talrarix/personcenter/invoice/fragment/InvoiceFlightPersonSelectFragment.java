/*
 * A dialog lists InvoiceItineraryTicketModel entries so the user can pick tickets and then choose
 * an electronic invoice or itinerary mailing for them. showPersonSelector passes the list through
 * the arguments and sets the listener directly on the instance. bindContent gives the list to the
 * adapter, and the adapter's selection callback recomputes which of the two action buttons is
 * enabled. An action reports the selected tickets to the listener once and closes the dialog.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.CompareUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.zalnolia.talrarix.personcenter.invoice.adapter.InvoiceFlightPersonSelectAdapter;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择乘机人，开具电子发票或邮寄行程单
 */
@NBSInstrumented
public class InvoiceFlightPersonSelectFragment extends BaseDialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_electronic_invoice)
    AirButton btnElectronicInvoice;
    @BindView(R.id.btn_mailing_itinerary)
    AirButton btnMailingItinerary;

    /**
     * Passed directly rather than through the arguments, so it is null on any instance not created
     * by showPersonSelector; onClick checks for that.
     */
    private PersonSelectListener listener;
    private ArrayList<InvoiceItineraryTicketModel> ticketList;
    private InvoiceFlightPersonSelectAdapter personAdapter;
    /**
     * Set by the first action click, so further taps on either action button before the dialog
     * closes do not reach the listener again.
     */
    private boolean submitted = false;

    /**
     * Builds a new list from the adapter's data in display order, keeping only tickets whose
     * isSelected is true. The list is empty when nothing is selected.
     */
    private List<InvoiceItineraryTicketModel> getSelectedTickets() {
        List<InvoiceItineraryTicketModel> res = new ArrayList<>();
        for (InvoiceItineraryTicketModel ticket : personAdapter.getData()) {
            if (ticket.isSelected) res.add(ticket);
        }
        return res;
    }

    /**
     * The numeric id, close_view and cancel only dismiss the dialog, without calling the listener.
     */
    @OnClick({2131368120, R.id.close_view, R.id.btn_mailing_itinerary, R.id.btn_electronic_invoice, R.id.cancel})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.close_view:
            case R.id.cancel:
            case 2131368120:
                dismiss();
                break;
            case R.id.btn_mailing_itinerary:
                if (!submitted) {
                    submitted = true;
                    if (listener != null) listener.onMailItinerary(getSelectedTickets());
                    dismiss();
                }
                break;
            case R.id.btn_electronic_invoice:
                if (!submitted) {
                    submitted = true;
                    if (listener != null) listener.onElectronicInvoice(getSelectedTickets());
                    dismiss();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Passed to the adapter in bindContent and called by it whenever the selection changes.
     */
    private void onSelectionChanged() {
        updateButtonStates();
    }

    /**
     * The dialog is shown under its class's simple name as the tag.
     */
    public static void showPersonSelector(AppCompatActivity activity, ArrayList<InvoiceItineraryTicketModel> ticketList,
                                          PersonSelectListener listener) {
        InvoiceFlightPersonSelectFragment fragment = new InvoiceFlightPersonSelectFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", ticketList);
        fragment.setArguments(bundle);
        fragment.showDialog(activity, InvoiceFlightPersonSelectFragment.class.getSimpleName());
    }

    /**
     * The loop only considers selected tickets, and itineraryOk starts false, so both buttons are
     * disabled when nothing is selected. A selected ticket with haveInvoice or haveItinerary
     * disables both buttons and ends the loop. Otherwise, any ticket whose invoice is "0" disables
     * the invoice button, and any whose itinerary is "0" disables mailing. Example: two tickets
     * with invoice/itinerary "1"/"0" and "1"/"1" give invoice enabled and mailing disabled.
     */
    private void updateButtonStates() {
        boolean invoiceOk = true, itineraryOk = false, mailOk = true;
        for (InvoiceItineraryTicketModel ticket : personAdapter.getData()) {
            if (!ticket.isSelected) continue;
            if (ticket.getInvoiceInformation().haveInvoice || ticket.getItineraryInformations().haveItinerary) {
                itineraryOk = true;
                invoiceOk = mailOk = false;
                break;
            }
            if (CompareUtils.isEqual(ticket.getInvoiceInformation().invoice, "0")) invoiceOk = false;
            if (CompareUtils.isEqual(ticket.getItineraryInformations().itinerary, "0")) {
                mailOk = false;
            }
            itineraryOk = true;
        }
        btnElectronicInvoice.setEnabled(itineraryOk && invoiceOk);
        btnMailingItinerary.setEnabled(itineraryOk && mailOk);
    }

    @Override
    protected int getLayoutId() {
        return 2131559347;
    }

    /**
     * Returns before creating the adapter when there are no arguments. Otherwise the adapter is
     * attached to the RecyclerView first and then filled with setData2.
     */
    @Override
    protected void bindContent() {
        if (getArguments() == null) return;
        ticketList = getArguments().getParcelableArrayList("data");
        personAdapter = new InvoiceFlightPersonSelectAdapter(this::onSelectionChanged);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(personAdapter);
        personAdapter.setData2(ticketList);
    }

    /**
     * Both methods receive the tickets that were selected at the moment of the click.
     */
    public interface PersonSelectListener {
        void onMailItinerary(List<InvoiceItineraryTicketModel> selectTickets);

        void onElectronicInvoice(List<InvoiceItineraryTicketModel> selectTickets);
    }
}
