/*
 * Shows one itinerary's details. handleIntent creates the presenter and the list, and stores the
 * order string from the "data" extra and the open type from the "type" extra. refreshData passes
 * that string to the presenter; showDetail then fills the order rows and the header fields taken
 * from the first order. When more than two orders come back, only two are listed until the fold
 * row is tapped. The cancel label opens a confirm dialog that calls presenter.loadDetail.
 * showResult shows an alert whose callback flags both invoice screens for refresh and finishes,
 * returning a result only for the launcher path.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.ItineraryDetailModel;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceDemandActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceHistoryActivity;
import com.zalnolia.talrarix.personcenter.itinerary.adapter.ItineraryMultipleListAdapter;

import java.util.ArrayList;

import app.itinerary.ItineraryDetailBasePresenter;
import app.itinerary.ItineraryDetailView;

import app.itinerary2.ItineraryDetailPresenter;

@NBSInstrumented
public class ItineraryDetailsActivity extends ActionBarActivity<ItineraryDetailBasePresenter> implements ItineraryDetailView {

    @BindView(R.id.rv_layout)
    RecyclerView recyclerView;

    @BindView(R.id.tl_courier_company)
    TitleContentLayout tlCourierCompany;

    @BindView(R.id.tl_username)
    TitleContentLayout tlUsername;

    @BindView(R.id.tl_courier_no)
    TitleContentLayout tlCourierNo;

    @BindView(R.id.tl_mailing_address)
    TitleContentLayout tlMailingAddress;

    @BindView(R.id.tl_time_of_application)
    TitleContentLayout tlTimeOfApplication;

    @BindView(R.id.tl_unfold)
    TitleContentLayout tlUnfold;

    private ItineraryMultipleListAdapter adapter;

    /**
     * Value of the "data" extra; the same string goes to both refreshDetail and loadDetail.
     */
    private String orderData;
    /**
     * 是否展开标识
     */
    private boolean unfolded = false;
    //0正常 1回退
    private int openType = 0;

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.c051_7);
        pageName = "XCD7";
        AnalyticsTracker.trackEventAsync("XCDKEY22");
        AnalyticsTracker.trackEventAsync("orderTitleLayout");
        // The presenter is created here, so refreshData and the dialog callbacks rely on
        // handleIntent having run first.
        presenter = new ItineraryDetailPresenter();

        orderData = intent.getStringExtra("data");
        openType = intent.getIntExtra("type", 0);

        // The adapter starts with no data; rows are supplied later through setData2 in showDetail
        // and toggleUnfold.
        adapter = new ItineraryMultipleListAdapter(3, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);


        tlCourierNo.applyTitleContentLayout();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.a_itinerary_details;
    }

    @Override
    protected void refreshData() {
        // Requests the detail for the order string stored by handleIntent.
        presenter.refreshDetail(orderData);
    }

    /**
     * No "type" extra is added, so openType stays 0 and finishing sets no result.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, ItineraryDetailsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Puts type 1, so finishWithResult returns RESULT_OK with need_finish=true to this launcher's
     * callback.
     */
    public static void startForResult(Context context, String data, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, ItineraryDetailsActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", 1);
        launcher.launch(intent);
    }

    @Override
    public void showDetail(ItineraryDetailModel detailModel) {
        // orders is read without a null check; size() below needs a non-null list.
        ArrayList<ItineraryListModel> orderList = detailModel.orders;
        // The cancel label is shown only when ifCancel is "1"; any other value hides it.
        if (StringUtils2.contentEquals3(detailModel.ifCancel, "1")) {
            rightLabelView.setVisibility(View.VISIBLE);
            rightLabelView.setText(R.string.order_explain_cancel);
            rightLabelView.setOnClickListener(this::showCancelDialog);
        } else {
            rightLabelView.setVisibility(View.GONE);
        }

        // The fold state is reset on every showDetail, so a refreshed detail always starts
        // collapsed with the down arrow.
        contentView2.setVisibility(View.VISIBLE);
        tlUnfold.setContentText(R.string.common_display);
        unfolded = false;
        tlUnfold.setRightIcon(ContextCompat.getDrawable(self(), R.drawable.ic_arrow_down));
        // Example: with 5 orders, rows 0 and 1 are shown, the title is formatted with the count 5,
        // and a tap expands to all 5. With 2 or fewer orders, the fold row is hidden and every
        // order is listed.
        if (orderList.size() > 2) {
            adapter.setData2(orderList.subList(0, 2));
            tlUnfold.setVisibility(View.VISIBLE);
            tlUnfold.setTitleText(getString(R.string.c050_2_1_1, orderList.size()));
            // The listener captures this call's orderList, so toggling always works on the latest
            // detail.
            tlUnfold.setOnClickListener(v -> toggleUnfold(orderList, v));
        } else {
            tlUnfold.setVisibility(View.GONE);
            adapter.setData2(orderList);
        }

        // The header fields come only from the first order. With an empty list they are left
        // unchanged.
        if (orderList.size() > 0) {
            ItineraryListModel listModel = orderList.get(0);
            // Two spaces are appended, and the span offsets are based on this padded length.
            // Example: consignee "Li" becomes "Li  " (length 4). Bold covers 0..4, and a phone of
            // "123" gets the size and colour spans over 4..7. The phone must be non-null because
            // its length bounds those spans.
            String consignee = listModel.getConsignee() + "  ";
            String phone = listModel.getPhone();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(consignee + phone);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, consignee.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 12 with dip=true means 12dp, not raw pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), consignee.length(), consignee.length() + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.txt_4a90e2)), consignee.length(), consignee.length() + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tlUsername.setContentText(spannableString);
            // The courier-number row is hidden when the value is blank or null.
            if (!StringUtils2.isBlankOrNull(listModel.getCourier_NO())) {
                tlCourierNo.setVisibility(View.VISIBLE);
                tlCourierNo.setContentText(listModel.getCourier_NO());
            } else {
                tlCourierNo.setVisibility(View.GONE);
            }


            // Only the postal code after the two-space gap is greyed; the postal code must be
            // non-null for its length to be taken.
            String address = listModel.getAddress() + "  ";
            String postalCode = listModel.getPostal_CODE();
            SpannableStringBuilder spannableString2 = new SpannableStringBuilder(address + postalCode);
            spannableString2.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.txt_999999)), address.length(), address.length() + postalCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tlMailingAddress.setContentText(spannableString2);

            tlTimeOfApplication.setContentText(listModel.getApplication_TIME());
        }
    }

    /**
     * 显示取消弹窗
     */
    private void showCancelDialog(View v) {
        // Takes a View so it can serve directly as the right label's click listener. Dismissing
        // the dialog with cancel does nothing.
        DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.dialog_common_cancel),
                getString(R.string.dialog_common_cancel_order_tips), getString(R.string.dialog_common_cancel_right));
        DialogUtils.showConfirm(self(), infoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                // On confirm, the same order string is sent to presenter.loadDetail.
                presenter.loadDetail(orderData);
            }
        });
    }

    @Override
    public void showResult(Result data) {
        // The Result argument is not read. The alert's callback runs finishWithResult.
        DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.c051_33_1), false, false);
        DialogUtils.showAlertWithCallback(self(), infoModel, this::finishWithResult);
    }

    private void finishWithResult() {
        // Sets the static refresh flags on both invoice activities before this screen closes.
        InvoiceDemandActivity.needRefresh = true;
        InvoiceHistoryActivity.needRefresh = true;
        // A result is set only when opened through startForResult; start callers just see the
        // activity finish.
        if (openType == 1) {
            Intent intent = new Intent();
            intent.putExtra("need_finish", true);
            setResult(RESULT_OK, intent);
        }
        self().finish();
    }

    /**
     * 展开折叠
     */
    private void toggleUnfold(ArrayList<ItineraryListModel> orderList, View view) {
        // subList(0, 2) cannot go out of range here, because this listener is installed only when
        // the list has more than two orders.
        if (unfolded) {
            unfolded = false;
            tlUnfold.setContentText(R.string.common_display);
            tlUnfold.setRightIcon(ContextCompat.getDrawable(self(), R.drawable.ic_arrow_down));
            adapter.setData2(orderList.subList(0, 2));
        } else {
            unfolded = true;
            tlUnfold.setContentText(R.string.common_not_display);
            tlUnfold.setRightIcon(ContextCompat.getDrawable(self(), R.drawable.ic_arrow_up));
            adapter.setData2(orderList);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below wraps its super call with the NBS instrumentation calls
        // for that stage.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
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
