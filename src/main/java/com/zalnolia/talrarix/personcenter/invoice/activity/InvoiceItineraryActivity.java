/*
 * An info screen with two numbered sections, electronic invoicing and mailed itinerary, each with
 * a help icon. The electronic-invoice icon opens a notes dialog, and the itinerary icon opens a
 * web page. The static starters open an invoice-notes web page titled with the given title, or
 * with a default string when the title is blank. handleIntent sets the page name and presenter.
 * refreshData sets the title from the "title" intent extra and fills the section texts.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.UserNotesFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import invoice.InvoiceBasePresenter;


@Deprecated
@NBSInstrumented
public class InvoiceItineraryActivity extends ActionBarActivity<InvoiceBasePresenter> {
    @BindView(R.id.tv_electronic_invoice)
    TextView tvElectronicInvoice;
    @BindView(R.id.tv_mailing_itinerary)
    TextView tvMailingItinerary;
    @BindView(R.id.iv_electronic_invoice_question)
    ImageView ivElectronicInvoiceQuestion;
    @BindView(R.id.tv_electronic_invoice_desc)
    TextView tvElectronicInvoiceDesc;
    @BindView(R.id.iv_mailing_itinerary_question)
    ImageView ivMailingItineraryQuestion;
    @BindView(R.id.tv_mailing_itinerary_desc)
    TextView tvMailingItineraryDesc;

    /**
     * Passes an empty title, which startInvoiceNoteWithTitle replaces with the default string.
     */
    public static void startInvoiceNote(Context self) {
        startInvoiceNoteWithTitle(self, "");
    }

    public static void startInvoiceNoteWithTitle(Context context, String title) {
        // The page address takes LocaleUtils.getCountry as its lang parameter. A blank or null
        // title falls back to a string resource.
        WebViewModel model = new WebViewModel("https://m.airline.example/ac/c/invoke/invoiceNote@pg?lang=" + LocaleUtils.getCountry(),
                TextHelper.isBlankOrNull(title) ? context.getString(2131825730) : title);
        WebViewActivity.start(context, model);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558691;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "DZFP1";
        // The fully qualified invoice2 presenter is assigned to a field typed by the imported
        // invoice.InvoiceBasePresenter, so the assignment compiles only if the former is
        // assignable to the latter.
        presenter = new invoice2.InvoiceBasePresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void refreshData() {
        // A missing or blank "title" extra falls back to the same default string used by
        // startInvoiceNoteWithTitle.
        String title = getIntent().getStringExtra("title");
        setTitleText(TextHelper.isBlankOrNull(title) ? getString(2131825730) : title);
        // The "1." and "2." prefixes are joined in code, which is what the SetTextI18n suppression
        // covers.
        tvElectronicInvoice.setText("1." + getString(2131821923));
        tvMailingItinerary.setText("2." + getString(2131822884));
        // The description is set through TextLinkUtils with its default link handling instead of a
        // plain setText.
        TextLinkUtils.getInstance().setDefaultLinkText(self(), tvElectronicInvoiceDesc, getString(2131821926));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_electronic_invoice_question, R.id.iv_mailing_itinerary_question})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_electronic_invoice_question: {// 电子开票
                // The event is tracked before the dialog opens. The dialog uses the section
                // heading as its title.
                AnalyticsTracker.trackEventAsync("DZFP3");
                UserNotesFragment.showSimple(self(), getString(2131821923), getString(2131821927));
                break;
            }
            case R.id.iv_mailing_itinerary_question: { // 邮寄行程单
                // Uses the same lang query scheme as startInvoiceNoteWithTitle, titled with its
                // own string resource.
                WebViewModel m = new WebViewModel("https://m.airline.example/ac/c/invoke/xcd@pg?lang=" + LocaleUtils.getCountry(),
                        getString(2131822676));
                WebViewActivity.start(self(), m);
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Resume the Activity.
     */
    @Override
    public void onResume() {
        // Each lifecycle and key override below only wraps the superclass call in instrumentation
        // hooks.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Create the Activity.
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

    /**
     * Restart the Activity.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Start the Activity.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Stop the Activity.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
