/*
 * Lets the user choose which flight insurances to cancel for a refund and then submits that
 * choice. handleIntent reads the TicketRefundBean, pre-checks every selectable flight, shows the
 * fee total and fills an always-expanded list. Each child click flips a "1"/"0" check flag stored
 * on the flight bean, and updateSummary then works out the totals again. The submit button calls
 * submitInsuranceSelection directly, and the details dialog is given it as its callback. That
 * leads to confirmAndSubmitInsurance, which gathers the checked flights into maps and, after a
 * confirm dialog, hands them to RefundInsurancePresenter; the showToast callback opens
 * RefundInsuranceSuccessActivity.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.RefundInsuranceInfoDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.refund.RefundInsuranceInfoModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import app.refund.adapter.RefundTicketAdapter;

import app.refund4.RefundTextView;

import app.refund5.RefundInsurancePresenter;

import app.prompt.PromptType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 取消保险
 */
public class RefundInsuranceActivity extends MvpBaseActivity<RefundInsurancePresenter> implements RefundTextView {
    /**
     * The views below are assigned by RefundInsuranceActivity_ViewBinding; the public ones are the
     * toolbar parts passed to ToolbarUtils.
     */
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.recycler_view_refund_select_person)
    ExpandableListView recycler_view_refund_select_person;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    /**
     * Read from the "bean" extra in handleIntent and must be non-null there, because
     * getSelectRefundInfos is called on it at once.
     */
    private TicketRefundBean refundBean;
    /**
     * Built over the selected refund infos; the summary, the details dialog and child clicks all
     * read the flight check flags through it.
     */
    private RefundTicketAdapter adapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_refund_select_person;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "TP 5";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.cancel_insurance));
        tv_seat_chose_book_submit.setText(getString(R.string.refund_submit));
        // Enabled at the start because every selectable flight is pre-checked below; if none is
        // selectable it stays enabled, and confirmAndSubmitInsurance simply returns.
        tv_seat_chose_book_submit.setEnabled(true);
        tv_order_details.setVisibility(View.VISIBLE);
        tv_tag.setText(getString(R.string.selected));
        refundBean = (TicketRefundBean) intent.getSerializableExtra("bean");

        // Created and attached before the list and buttons are set up, so presenter is set by the
        // time any confirm reaches submitInsuranceRefund.
        presenter = new RefundInsurancePresenter();
        presenter.attachView(this);

        recycler_view_refund_select_person.setOnGroupClickListener(RefundInsuranceActivity::consumeGroupClick);
        recycler_view_refund_select_person.setDivider(null);
        recycler_view_refund_select_person.setChildDivider(null);

        List<TicketRefundBean.NewRefundTicketInfosBean> newRefundTicketInfos = refundBean.getSelectRefundInfos();

        // Pre-check pass: each selectable flight gets flag "1" and the fee of its first insurance
        // info is added, e.g. two selectable flights with fees 30 and 50 give a total of 80.
        // Non-selectable flights keep whatever flag they already had.
        int total = 0;
        for (int i = 0; i < newRefundTicketInfos.size(); i++) {
            TicketRefundBean.NewRefundTicketInfosBean bean = newRefundTicketInfos.get(i);
            for (int j = 0; j < bean.getNewRefundFlightInfos().size(); j++) {
                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean = bean.getNewRefundFlightInfos().get(j);
                if (isInsuranceSelectable(flightInfosBean)) {
                    flightInfosBean.setInsuranceCheckFlag("1");
                    total += flightInfosBean.getRefundInsuranceInfos().get(0).getINSURANCEFEE();
                }
            }
        }
        // Shown as the rmb string resource followed by the integer total, the same format
        // updateSummary uses.
        tv_price.setText(getString(R.string.rmb) + total);

        adapter = new RefundTicketAdapter(this, newRefundTicketInfos);
        // Inflated without a parent; the remark text keeps its layout visibility unless the tips
        // are non-blank.
        View view = getLayoutInflater().inflate(R.layout.layout_refund_remark, null);
        if (!StringUtils2.isBlankOrNull(refundBean.getTips())) {
            TextView tv_remark = view.findViewById(R.id.tv_remark);
            tv_remark.setText(StringUtils2.emptyIfBlank(refundBean.getTips()));
            tv_remark.setVisibility(View.VISIBLE);
        }
        // The footer is added before setAdapter, the order that older ListView versions require.
        recycler_view_refund_select_person.addFooterView(view);
        recycler_view_refund_select_person.setAdapter(adapter);
        // Groups can only be expanded once the adapter is set; together with consumeGroupClick
        // this keeps them open.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            recycler_view_refund_select_person.expandGroup(i, false);
        }
        recycler_view_refund_select_person.setOnChildClickListener(this::toggleInsuranceCheck);
    }

    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View view) {
        // Both clickable views reach here through the debouncing listeners set up in the binding
        // class.
        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                // The button skips the details dialog and goes straight to the confirm step.
                AnalyticsTracker.trackEventAsync("TP27");
                AnalyticsTracker.trackEventAsync("TPKEY21");
                submitInsuranceSelection();
                break;
            case R.id.tv_order_details:
                AnalyticsTracker.trackEventAsync("TP26");
                // Builds one model per ticket from the adapter's data, using only its checked,
                // selectable flights.
                List<RefundInsuranceInfoModel> lists = new ArrayList<>();
                List<TicketRefundBean.NewRefundTicketInfosBean> beanList = adapter.getTickets();
                for (TicketRefundBean.NewRefundTicketInfosBean bean : beanList) {
                    RefundInsuranceInfoModel model = new RefundInsuranceInfoModel();
                    for (TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean : bean.getNewRefundFlightInfos()) {
                        if (isInsuranceSelectable(flightInfosBean) && "1".equals(flightInfosBean.getInsuranceCheckFlag())) {
                            model.add();
                            model.setPrice(flightInfosBean.getRefundInsuranceInfos().get(0).getINSURANCEFEE());
                            model.setName(bean.getSurname());
                        }
                    }
                    // Tickets with nothing checked are left out of the dialog.
                    if (model.getCount() != 0)
                        lists.add(model);
                }
                // With no checked insurance anywhere, a toast prompt is shown instead of the
                // dialog, and nothing is submitted.
                if (lists.size() == 0) {
                    showMileageDialog(PromptType.TOAST, R.string.refund_select_insurance);
                    return;
                }
                // The dialog is given submitInsuranceSelection as its callback, the same path the
                // submit button takes.
                new RefundInsuranceInfoDialog(this, lists)
                        .setCallback(this::submitInsuranceSelection)
                        .expand()
                        .show();
                break;
        }
    }

    /**
     * The single entry point shared by the submit button and the details dialog callback.
     */
    private void submitInsuranceSelection() {
        confirmAndSubmitInsurance();
    }


    /**
     * The bean goes in as a Serializable extra, matching the getSerializableExtra read in
     * handleIntent.
     */
    public static void start(Context context, TicketRefundBean bean) {
        Intent intent = new Intent(context, RefundInsuranceActivity.class).putExtra("bean", bean);
        context.startActivity(intent);
    }

    // Groups are always expanded; swallow group clicks so they cannot collapse.
    private static boolean consumeGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    /**
     * Ignores clicks on a missing or non-selectable flight. Otherwise it turns "1" into "0" and
     * any other value, null included, into "1". It returns true in every case, so the list does no
     * default child-click handling.
     */
    private boolean toggleInsuranceCheck(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        AnalyticsTracker.trackEventAsync("TP25");
        AnalyticsTracker.trackEventAsync("TPKEY20");
        TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean child = adapter.getChild(groupPosition, childPosition);
        if (child == null || !isInsuranceSelectable(child)) {
            return true;
        }
        if ("1".equals(child.getInsuranceCheckFlag())) {
            child.setInsuranceCheckFlag("0");
        } else {
            child.setInsuranceCheckFlag("1");
        }
        // The adapter is refreshed so the row shows its new state, then the totals are worked out
        // again.
        adapter.notifyDataSetChanged();
        updateSummary();
        return true;
    }

    /**
     * Works out price and checked count from the adapter's flights with the same
     * selectable-and-"1" rule that submission uses. E.g. unchecking the 50 flight of a 30+50 pair
     * leaves price 30 and count 1 with the button enabled; unchecking both disables it.
     */
    public void updateSummary() {
        int price = 0, count = 0;
        List<TicketRefundBean.NewRefundTicketInfosBean> beanList = adapter.getTickets();
        for (TicketRefundBean.NewRefundTicketInfosBean bean : beanList) {
            for (TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean : bean.getNewRefundFlightInfos()) {
                if (isInsuranceSelectable(flightInfosBean)) {
                    if ("1".equals(flightInfosBean.getInsuranceCheckFlag())) {
                        price += flightInfosBean.getRefundInsuranceInfos().get(0).getINSURANCEFEE();
                        count++;
                    }
                }
            }
        }
        tv_seat_chose_book_submit.setEnabled(count != 0);
        tv_price.setText(getString(R.string.rmb) + price);
    }

    /**
     * True only when insuranceFlag is "1" and couponStatus is not "F". E.g. flag "1" with status
     * "F" gives false, and flag "0" gives false whatever the status. A null flag gives false,
     * while flag "1" with a null status gives true.
     */
    public boolean isInsuranceSelectable(TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flight) {
        if ("1".equals(flight.getInsuranceFlag())) {
            return !"F".equals(flight.getCouponStatus());
        }
        return false;
    }

    /**
     * Reads refundBean's list directly rather than the adapter's. It counts and totals the checked
     * selectable flights and builds one map per flight from the fields of its first insurance
     * info.
     */
    private void confirmAndSubmitInsurance() {
        List<TicketRefundBean.NewRefundTicketInfosBean> newRefundTicketInfos = refundBean.getSelectRefundInfos();
        int count = 0;
        int spendTotal = 0;
        List<Map<String, Object>> passengerMaps = new ArrayList<>();
        for (TicketRefundBean.NewRefundTicketInfosBean bean : newRefundTicketInfos) {
            for (TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean : bean.getNewRefundFlightInfos()) {
                if (isInsuranceSelectable(flightInfosBean)) {
                    if (StringUtils.contentEquals2(flightInfosBean.getInsuranceCheckFlag(), "1")) {
                        count++;
                        spendTotal += flightInfosBean.getRefundInsuranceInfos().get(0).getINSURANCEFEE();

                        Map<String, Object> passengerMap = new HashMap<>();
                        passengerMap.put("AssociationID", flightInfosBean.getRefundInsuranceInfos().get(0).getASSOCIATIONID());
                        passengerMap.put("Type", flightInfosBean.getRefundInsuranceInfos().get(0).getTYPE());
                        passengerMap.put("VendorCode", flightInfosBean.getRefundInsuranceInfos().get(0).getVENDORCODE());
                        passengerMap.put("PassengerIDRef", flightInfosBean.getRefundInsuranceInfos().get(0).getPASSENGERIDREF());
                        passengerMap.put("ConfirmationNumber", flightInfosBean.getRefundInsuranceInfos().get(0).getCONFIRMATIONNUMBER());
                        passengerMaps.add(passengerMap);
                    }
                }
            }
        }

        // With nothing checked there is no dialog and no request, and the user gets no message.
        if (count == 0) {
            return;
        }
        AnalyticsTracker.trackEventAsync("TPKEY22");
        // The confirm text is formatted with the count and the total as strings, e.g. "2" and
        // "80".
        DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.refund_insuranceremark, String.valueOf(count),
                String.valueOf(spendTotal)),
                getString(R.string.refund_submit)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                AnalyticsTracker.trackEventAsync("TPKEY23");
                // passengerMaps holds the checks as they were when the dialog was built, not any
                // later state.
                presenter.submitInsuranceRefund(refundBean.getRegisterNumber(), passengerMaps);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void showToast(String refundId, String applyFlowNo) {
        // refundId is passed on as the success screen's "registerNumber" extra, and refundBean's
        // access value as its fromPage, which decides where that screen navigates back to.
        RefundInsuranceSuccessActivity.start(this, refundId, refundBean.getAccess(), applyFlowNo, refundBean.getOrderExtraModel());
    }
}
