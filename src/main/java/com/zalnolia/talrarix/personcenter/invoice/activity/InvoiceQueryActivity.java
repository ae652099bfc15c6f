/*
 * Collects an invoice product type, a ticket number and the amount paid, then queries and issues
 * an invoice. Tapping the type row loads the invoice types through InvoiceHelper and opens a
 * selector. The chosen type is stored in selectedType and selectedIndex, it relabels the ticket
 * and amount fields, and the amount is cleared. The query button acts only after all three fields
 * validate. A type whose REGISTER_TYPE is "53" goes through presenter.loadInvoiceType, while any
 * other type goes straight to InvoiceHelper.queryAndIssueInvoice. showInvoiceType sends its three
 * values to that same InvoiceHelper call.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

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
import com.zalnolia.talrarix.common.dialogfragment.UserNotesFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.MoneyDecimalLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.InvoiceTypeModel;

import java.util.ArrayList;

import app.invoice.InvoiceHelper;

import invoice.InvoiceTypePresenter;
import invoice.InvoiceTypeView;

import invoice2.InvoicePaidLoungePresenter;

@NBSInstrumented
public class InvoiceQueryActivity extends ActionBarActivity<InvoiceTypePresenter> implements InvoiceTypeView {

    @BindView(R.id.cl_product_type)
    TitleContentLayout clProductType;
    @BindView(R.id.il_product_ticket_number)
    TicketNumberLayout ilProductTicketNumber;
    @BindView(R.id.il_actual_amount_paid)
    MoneyDecimalLayout ilActualAmountPaid;
    @BindView(R.id.btn_query)
    AirButton btnQuery;

    /**
     * Stays null until the user picks a type. onClick dereferences it after validation, so
     * validating the type row is what has to hold it back while no type is chosen.
     */
    private InvoiceTypeModel selectedType;
    /**
     * Starts at -1 before any choice, and is handed to the selector each time it opens.
     */
    private int selectedIndex = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, InvoiceQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131822917);
        pageName = "DZFP9";
        // The presenter is assigned here as an InvoicePaidLoungePresenter. onClick uses it for
        // register type "53".
        presenter = new InvoicePaidLoungePresenter();
        clProductType.setOnClickListener(this::onTypeClick);
    }

    @Override
    protected void refreshData() {
        // A null callback loads the types without opening anything. Only onTypeClick passes a
        // callback that shows the selector.
        InvoiceHelper.loadInvoiceTypes(this, null);
    }

    @OnClick(R.id.btn_query)
    public void onClick() {
        // Nothing is sent unless the combined check over all three fields passes.
        if (ViewTags.validateAllShowingErrors(clProductType, ilProductTicketNumber, ilActualAmountPaid)) {
            // For example, a REGISTER_TYPE of "53" takes the presenter route, and "52" goes
            // straight to InvoiceHelper. Both routes receive the inputs as plain strings.
            if (TextHelper.contentEquals(selectedType.getREGISTER_TYPE(), String.valueOf(53))) {
                presenter.loadInvoiceType(selectedType, ilProductTicketNumber.getInputText().toString(), ilActualAmountPaid.getInputText().toString());
            } else {
                InvoiceHelper.queryAndIssueInvoice(self(), selectedType, ilProductTicketNumber.getInputText().toString(), ilActualAmountPaid.getInputText().toString());
            }
        }
    }

    private void onTypeClick(View v) {
        // The types are requested on every tap, and the selector opens from the callback with the
        // list that was fetched.
        InvoiceHelper.loadInvoiceTypes(this, this::showTypeSelector);
    }

    private void showTypeSelector(ArrayList<InvoiceTypeModel> invoiceTypeModels) {
        // The lambda's selectedIndex parameter shadows the field. onTypeSelected is what copies it
        // into the field.
        SelectorDialogFragment.showWithPosition(self(), ResourceUtils.getString4(2131824236), invoiceTypeModels, selectedIndex, (invoiceTypeModel, selectedIndex) -> onTypeSelected(invoiceTypeModels, invoiceTypeModel, selectedIndex));
    }

    private void onTypeSelected(ArrayList<InvoiceTypeModel> invoiceTypeModels, InvoiceTypeModel invoiceTypeModel, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // selectedType is taken from the list by index, while the relabelling below uses the
        // callback's model. Both therefore have to refer to the same entry.
        selectedType = invoiceTypeModels.get(selectedIndex);
        // Sub code "01" gives the amount field one title, and any other sub code gives it the
        // other.
        if (StringUtils.contentEquals(invoiceTypeModel.getEMD_SUB_CODE(), "01")) {
            ilActualAmountPaid.setTitleText(2131823964);
        } else {
            ilActualAmountPaid.setTitleText(2131820642);
        }

        // Sub codes "1222", "1224" and "1227" give the ticket field an empty prefix, and all other
        // sub codes get the prefix "999". For example, "1224" leaves no prefix, while "0101" shows
        // "999".
        if (StringUtils.equalsAny(invoiceTypeModel.getEMD_SUB_CODE(), "1222",
                "1224", "1227")) {
            ilProductTicketNumber.setTitleAndPrefix(getString(2131823824), "");
        } else {
            ilProductTicketNumber.setTitleAndPrefix(getString(2131823827), "999");
        }

        // The amount is cleared on every selection, including re-selecting the same type, so an
        // amount typed under the old label is not kept.
        ilActualAmountPaid.setInputText("");
        AnalyticsUtils.trackEventWithValue("DZFP31", invoiceTypeModel.getContent());
        clProductType.setContentText(invoiceTypeModel.getContent());

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged can run before the views are bound. The null check keeps it from
        // touching unbound fields at that point.
        if (btnQuery == null) {
            return;
        }
        // selectedType is checked in addition to isFilled, so typed text alone does not enable the
        // button.
        btnQuery.setEnabled(clProductType.isFilled() && ilProductTicketNumber.isFilled() &&
                ilActualAmountPaid.isFilled() && selectedType != null);
    }

    @Override
    public void showInvoiceType(InvoiceTypeModel invoiceTypeModel, String ticketNumber, String amountPaid) {
        // Takes the type and inputs given to loadInvoiceType and continues with the same issue
        // call as the other branch of onClick.
        InvoiceHelper.queryAndIssueInvoice(self(), invoiceTypeModel, ticketNumber, amountPaid);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558695;
    }


    @OnClick({R.id.ib_product_type_note, R.id.ib_product_ticket_note, R.id.ib_amount_paid_note})
    public void onClick(View v) {
        // The enter and exit calls bracket the whole switch, so each help dialog is opened inside
        // the reported click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ib_product_type_note:
                UserNotesFragment.showSimple(self(), getString(2131823829), getString(2131823830));
                break;
            case R.id.ib_product_ticket_note:
                // This mirrors the label choice in onTypeSelected, so the help text matches the
                // ticket field's current title. With no type chosen, the default text is shown.
                if (selectedType != null && StringUtils.equalsAny(selectedType.getEMD_SUB_CODE(), "1222", "1224", "1227")) {
                    UserNotesFragment.showSimple(self(), getString(2131823824), getString(2131823825));
                } else {
                    UserNotesFragment.showSimple(self(), getString(2131823827), getString(2131823828));
                }
                break;
            case R.id.ib_amount_paid_note:
                UserNotesFragment.showSimple(self(), getString(2131820642), getString(2131820643));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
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
