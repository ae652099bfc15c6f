/*
 * Displays one electronic invoice passed in as a Parcelable under "ele_invoice" and offers three
 * actions on it. initViews fills each labelled text view from the invoice and marks the change and
 * send buttons as selected when the invoice reports "0" for them. onViewClick, reached through the
 * ButterKnife binding class, ignores those marked actions. Otherwise it opens the input screen or
 * the send screen, or hands the PDF link to an outside viewer.
 */
package com.neu.airchina.wallet.electronicinvoice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.model.ElectronicInvoice;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class ElectronicInvoiceDetailsActivity extends BaseButterknifeActivity {
    public NBSTraceUnit traceUnit;

    /**
     * Filled by ElectronicInvoiceDetailsActivity_ViewBinding, which requires every one of these
     * ids in the layout; they are public because the binding class assigns them directly.
     */
    @BindView(R.id.tv_ele_invoice_details_price)
    public TextView tv_ele_invoice_details_price;
    @BindView(R.id.tv_ele_invoice_details_name)
    public TextView tv_ele_invoice_details_name;
    @BindView(R.id.tv_ele_invoice_details_date)
    public TextView tv_ele_invoice_details_date;
    @BindView(R.id.tv_ele_invoice_details_regist_num)
    public TextView tv_ele_invoice_details_regist_num;
    @BindView(R.id.tv_ele_invoice_details_service_type)
    public TextView tv_ele_invoice_details_service_type;
    @BindView(R.id.btn_ele_invoice_change)
    public TextView btn_ele_invoice_change;
    @BindView(R.id.btn_ele_invoice_send)
    public TextView btn_ele_invoice_send;

    /**
     * The invoice being shown; it is read in initViews, and the screen finishes if none was
     * passed.
     */
    private ElectronicInvoice invoice;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_electronic_invoice_details;
    }

    @Override
    protected int getTitleResId() {
        return R.string.electronic_invoice;
    }

    @Override
    protected void initViews() {
        invoice = getIntent().getParcelableExtra("ele_invoice");

        // With no invoice there is nothing to show and every click branch would dereference it, so
        // the screen closes at once.
        if (invoice == null) {
            finish();
            return;
        }

        // The amount is formatted into the ele_invoice_price template and passed through
        // Html.fromHtml, so markup in that template renders as styling rather than literal text.
        tv_ele_invoice_details_price.setText(Html.fromHtml(String.format(getString(R.string.ele_invoice_price), invoice.getJE())));
        // Each remaining line is its label string, one space, then the value; a null value is
        // shown as the text "null".
        tv_ele_invoice_details_name.setText(getString(R.string.ele_invoice_name) + " " + invoice.getGMF_MC());
        tv_ele_invoice_details_date.setText(getString(R.string.ele_invoice_date) + " " + invoice.getKPRQ());
        tv_ele_invoice_details_regist_num.setText(getString(R.string.ele_invoice_regist_num) + " " + invoice.getFPQQLSH());
        tv_ele_invoice_details_service_type.setText(getString(R.string.ele_invoice_service_type) + " " + invoice.getRegist_type_desc());
        // "0" marks the action as unavailable; the selected state is the only visual change, and
        // onViewClick checks the same value again before acting.
        if ("0".equals(invoice.getChange())) {
            btn_ele_invoice_change.setSelected(true);
        }
        if ("0".equals(invoice.getSend())) {
            btn_ele_invoice_send.setSelected(true);
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_ele_invoice_change, R.id.btn_ele_invoice_send, R.id.btn_ele_invoice_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ele_invoice_change:
                // An invoice whose change value is "0" does nothing on tap.
                if ("0".equals(invoice.getChange())) {

                } else {
                    Intent changeIntent = new Intent(context, ElectronicInvoiceInputActivity.class);
                    Bundle bundle = new Bundle();
                    // KPLX is set to "2" on this instance before it is parcelled, so
                    // ElectronicInvoiceInputActivity receives the altered copy; this screen then
                    // finishes and is not returned to.
                    invoice.setKPLX("2");
                    bundle.putParcelable("ele_invoice", invoice);
                    changeIntent.putExtras(bundle);
                    startActivity(changeIntent);
                    finish();
                }
                break;
            case R.id.btn_ele_invoice_send:
                if ("0".equals(invoice.getSend())) {

                } else {
                    // Unlike change, send keeps this screen underneath, so the user comes back to
                    // the details afterwards.
                    Intent sendIntent = new Intent(context, ElectronicInvoiceSendActivity.class);
                    Bundle bundleSend = new Bundle();
                    bundleSend.putParcelable("ele_invoice", invoice);
                    sendIntent.putExtras(bundleSend);
                    startActivity(sendIntent);
                }
                break;
            case R.id.btn_ele_invoice_view:
                // Only a non-empty PDF_URL is opened; the parsed URI goes to whichever app handles
                // ACTION_VIEW for it.
                if (!StringUtils.isEmpty(invoice.getPDF_URL())) {
                    Uri uri = Uri.parse(invoice.getPDF_URL());
                    Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(openUrl);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
