/*
 * Shows a fare breakdown for an award booking, with one list row per passenger and a footer of
 * totals, and returns RESULT_OK when the user confirms. Every input comes from the launching
 * intent: the passenger list, the per-adult and per-child mileage and tax figures, a domestic
 * flag, and, for international trips, a tax map holding "taxs" and "chdTaxs" item lists. initViews
 * counts adults ("ADT") against all other types and multiplies the per-person figures into the
 * order total. International trips then sum tax items by code across all passengers in
 * bindTaxFees, while domestic trips show one combined tax line. PassengerAdapter applies the same
 * domestic/international split per row, using bindTaxDetails for a single passenger's tax items.
 */
package com.neu.airchina.mileagebook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.base.BasePortraitActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.AwardTransferee;
import com.neu.airchina.ui.StatusBarUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MileageOrderDetailActivity extends BasePortraitActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Lookup table of credential types loaded from AirportManager in initViews. PassengerAdapter
     * resolves each passenger's credential code to a display name through it.
     */
    private List<Map<String, Object>> credentialTypes;
    /**
     * Per-adult mileage and taxes read from the intent, defaulting to 0 when an extra is absent.
     * The total and each adult row multiply or show these per-person values.
     */
    private int adultMileage = 0,
            adultTaxes = 0;
    /**
     * Per-child counterparts of the adult figures. Any passenger whose type is not "ADT" is priced
     * with them.
     */
    private int childMileage, childPrice;// 儿童里程,税费
    /**
     * Starts as true, but initViews overwrites it with the "isChina" extra, which defaults to
     * false, so a missing extra makes the screen render the international layout.
     */
    private boolean chinaFlag = true;   // 国内
    private Context context;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every view it touches comes from
        // findViewById.
        setContentView(R.layout.activity_mileage_order_detail);
        // 状态栏
        StatusBarUtil.setColor(true, this, getResources().getColor(R.color.full_alpha));
        initViews();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        // Must be assigned first: AirportManager, the inflater and PassengerAdapter all use this
        // field further down.
        context = this;
        // A tap on the root container closes the screen just as the back key does, including the
        // exit animation.
        findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView tvHide = (TextView) findViewById(R.id.tv_order_detail_dialog);
        ListView orderLV = (ListView) findViewById(R.id.lv_order_detail);
        // The drawable goes in the right-hand slot, since the argument order is left, top, right,
        // bottom.
        tvHide.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white_d, 0);
        tvHide.setOnClickListener(this);
        Intent intent = getIntent();
        // This extra must be present, because the counting loop and the footer dereference the
        // list without a null check.
        List<AwardTransferee> passList = (List<AwardTransferee>) intent.getSerializableExtra("awardPassengerList");
        credentialTypes = AirportManager.getInstance(context).getCredentials();
        adultTaxes = intent.getIntExtra("oneTaxesTotal", 0);
        adultMileage = intent.getIntExtra("onePeopleMileageTotal", 0);
        // A missing extra counts as international here, whatever the field's initial value.
        chinaFlag = intent.getBooleanExtra("isChina", false);//是否是国内程
        childMileage = intent.getIntExtra("childTotalMileage", 0);
        childPrice = intent.getIntExtra("childTotalPrice", 0);
        TextView tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
        View footerView = LayoutInflater.from(context).inflate(R.layout.item_order_detail_footer, null);
        TextView tvTicketUnitPrice = (TextView) footerView.findViewById(R.id.tv_ticket_unit_price);
        TextView tvBuildFule = (TextView) footerView.findViewById(R.id.tv_build_fule);
        TextView tvMachineFule = (TextView) footerView.findViewById(R.id.tv_machine_fule);
        TextView tvOtherFule = (TextView) footerView.findViewById(R.id.tv_other_fule);
        TextView tvAllStaff = (TextView) footerView.findViewById(R.id.tv_all_staff);
        // The footer is added before setAdapter, which older Android releases require for ListView
        // footers.
        orderLV.addFooterView(footerView);
        orderLV.setAdapter(new PassengerAdapter(context, passList, R.layout.item_mileage_order_detail));
        // 设置成人小孩数量
        int personAdt = 0, personChd = 0;
        for (AwardTransferee awardTransferee : passList) {
            // Only the exact string "ADT" counts as an adult and every other type counts as a
            // child. For example, types ADT, ADT, CHD give personAdt 2 and personChd 1.
            if (awardTransferee.passangerType.equals("ADT")) {
                personAdt++;
            } else {
                personChd++;
            }
        }
        // 里程+税费总数，大人价格和小孩价格都要乘以人数
        String mapadult = String.valueOf(adultMileage * personAdt + childMileage * personChd);
        // Taxes follow the same scheme: 90 per adult and 50 per child for 2 adults and 1 child
        // give 230.
        String costadult = String.valueOf(adultTaxes * personAdt + childPrice * personChd);
        tvOrderAmount.setText(mapadult + getResources().getString(R.string.result_mileage) + " + ¥" + costadult);
        // The ticket line shows the same total mileage as the order amount, not a per-person
        // figure.
        tvTicketUnitPrice.setText(getString(R.string.tip_ticket) + "\n" + mapadult + getResources().getString(R.string.result_mileage));
        // The head count includes both adults and children.
        tvAllStaff.setText(getString(R.string.all_staff_num) + "\n" + passList.size());
        // Argument order matters here. bindTaxFees writes the airport-fee sum into tvMachineFule,
        // the fuel sum into tvBuildFule, and the remaining items into tvOtherFule.
        if (!chinaFlag) {// 国际
            bindTaxFees(tvMachineFule, tvBuildFule, tvOtherFule);
        } else {
            // Domestic trips fill only tvBuildFule, using the same value as costadult. The fuel
            // and other-fee footer views keep whatever the layout gives them.
            tvBuildFule.setText(getString(R.string.other) + "\n¥" + String.valueOf(adultTaxes * personAdt + childPrice * personChd));
        }
        findViewById(R.id.btn_book).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after super.onBackPressed, giving no enter animation and
        // the popu_exit animation on the way out.
        overridePendingTransition(0, R.anim.popu_exit);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_book:// 确认
                // The result is set before finish so the caller receives RESULT_OK. Leaving by
                // back or by the root tap keeps the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(0, R.anim.popu_exit);
                break;
            case R.id.tv_order_detail_dialog:// 点击退出
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Inner adapter that reads the outer fields chinaFlag, adultMileage, adultTaxes, childMileage,
     * childPrice and credentialTypes, so those must be set before the list binds rows.
     */
    private class PassengerAdapter extends BaseListAdapter<AwardTransferee> {
        public PassengerAdapter(Context context, List<AwardTransferee> list, int layoutResId) {
            super(context, list, layoutResId);
        }

        @Override
        public void bindView(ViewHolder viewHolder, AwardTransferee transferee) {
            // Only the first credential in the passenger's list is shown.
            AwardTransferee.CredentialInfos credential = null;
            List<AwardTransferee.CredentialInfos> credentialList = transferee.CredentialInfos;
            if (credentialList != null) {
                if (credentialList.size() > 0) {
                    credential = credentialList.get(0);
                }
            }
            // A passenger with no credential gets no binding at all, and every view in that row
            // keeps its prior content.
            if (credential == null) {
                return;
            }

            TextView tvPName = (TextView) viewHolder.getView(R.id.tv_item_name);
            TextView tvCardType = (TextView) viewHolder.getView(R.id.tv_card_type);
            TextView tvCardNo = (TextView) viewHolder.getView(R.id.tv_card_no);
            TextView tvTicketPrice = (TextView) viewHolder.getView(R.id.tv_ticket_price);
            TextView tvBuildFuelTip = (TextView) viewHolder.getView(R.id.tv_build_fuel_tip);
            TextView tvBuildFuelPrice = (TextView) viewHolder.getView(R.id.tv_build_fuel_price);
            TextView tvMachineFeeTitle = (TextView) viewHolder.getView(R.id.tv_machine_fee_title);
            TextView tvMachineFee = (TextView) viewHolder.getView(R.id.tv_machine_fee);
            TextView tvOtherFeeTitle = (TextView) viewHolder.getView(R.id.tv_other_fee_title);
            TextView tvOtherFee = (TextView) viewHolder.getView(R.id.tv_other_fee);
            StringBuffer nameAndTitle = new StringBuffer();
            if (chinaFlag) {// 国内
                String cnName = StringUtil.toStr(transferee.cnLastName) + StringUtil.toStr(
                        transferee.cnFirstName);
                // Domestic rows show the Chinese name only when the credential type is "C" and the
                // concatenated Chinese name is non-empty. In every other case they fall back to
                // the Latin "LAST/FIRST" form.
                if ("C".equals(StringUtil.toStr(credential.CredentialType)) && !TextUtils.isEmpty(cnName)) {
                    nameAndTitle.append(cnName);
                    tvPName.setText(nameAndTitle.toString());
                } else {
                    nameAndTitle.append(StringUtil.toStr(transferee.lastName));
                    nameAndTitle.append("/");
                    nameAndTitle.append(StringUtil.toStr(transferee.firstName));
                    tvPName.setText(nameAndTitle.toString());
                }
            } else {// 国际,直接获取英文名拼接姓名

                nameAndTitle.append(StringUtil.toStr(transferee.lastName));
                nameAndTitle.append("/");
                nameAndTitle.append(StringUtil.toStr(transferee.firstName));
                tvPName.setText(nameAndTitle.toString());
            }
            // Rows show the per-person mileage, not the multiplied total used in the footer.
            if ("ADT".equals(transferee.passangerType)) {
                tvTicketPrice.setText(adultMileage + getString(R.string.result_mileage));
            } else {
                tvTicketPrice.setText(childMileage + getString(R.string.result_mileage));
            }
            if (!chinaFlag) {// 国际
                // The tax map is re-read from the intent for each international row, and it must
                // be present, because get is called on it without a null check.
                Map<String, Object> taxsMap = (Map<String, Object>) getIntent()
                        .getSerializableExtra("taxsMapInfo");
                List<Map<String, Object>> taxs = null;
                if ("ADT".equals(transferee.passangerType)) {
                    taxs = (List<Map<String, Object>>) taxsMap.get("taxs");
                } else {
                    taxs = (List<Map<String, Object>>) taxsMap.get("chdTaxs");
                }
                // tvMachineFee receives the "CN" sum and tvBuildFuelPrice the "YQ" sum, matching
                // the labels set in bindTaxDetails and just below.
                bindTaxDetails(taxs, tvMachineFeeTitle, tvMachineFee, tvBuildFuelPrice,
                        tvOtherFeeTitle, tvOtherFee);
                tvBuildFuelTip.setText(getString(R.string.string_fuel_fee));
            } else {
                // Domestic rows hide only the machine-fee pair, and the other-fee views keep their
                // layout state.
                tvMachineFeeTitle.setVisibility(View.GONE);
                tvMachineFee.setVisibility(View.GONE);
                if ("ADT".equals(transferee.passangerType)) {
                    tvBuildFuelPrice.setText("¥" + String.valueOf(adultTaxes));
                } else {
                    tvBuildFuelPrice.setText("¥" + String.valueOf(childPrice));
                }
                tvBuildFuelTip.setText(getString(R.string.tip_tax_fuel));
            }
            String type = StringUtil.toStr(credential.CredentialType);
            // The credential type code is resolved to a display name from credentialTypes. When no
            // name is found, the type view is left untouched and the number is cleared.
            String cardName = ListUtils.getNameByCode(credentialTypes, type);
            String cardNo = StringUtil.toStr(credential.CredentialNumber);
            if (!"".equals(cardName) && cardNo != null) {
                tvCardType.setText(cardName);
                tvCardNo.setText(cardNo);
            } else {
                tvCardNo.setText("");
            }

        }
    }

    /**
     * 汇总所有乘客的机场建设费、燃油费和其他税费
     */
    private void bindTaxFees(TextView tvAirPortFees, TextView tvMachineFuleFee,
                             TextView tvOtherFees) {
        // 取出税费信息
        Intent intent = getIntent();
        // The passenger list and tax map are read from the intent again instead of being shared
        // with initViews.
        List<AwardTransferee> passList = (List<AwardTransferee>) intent.getSerializableExtra("awardPassengerList");
        Map<String, Object> taxsmapInfo = (Map<String, Object>) intent
                .getSerializableExtra("taxsMapInfo");
        // Each amount is parsed as a double and truncated to int before it is added, so "35.7"
        // adds 35, and two items of "0.6" add 0.
        int airPortFees = 0, machineFuleFee = 0, otherFees = 0;
        List<Map<String, Object>> taxs = null;
        Map<String, Object> taxItem = null;
        for (int i = 0; i < passList.size(); i++) {
            taxs = null;
            // The type is trimmed here, unlike in the count in initViews, so a value such as "ADT
            // " is an adult for tax sums but a child for the head count.
            if ("ADT".equals(StringUtil.toTrimStr(passList.get(i).passangerType))) {
                taxs = (List<Map<String, Object>>) taxsmapInfo.get("taxs");
            } else {
                taxs = (List<Map<String, Object>>) taxsmapInfo.get("chdTaxs");
            }
            // A missing or empty tax list adds nothing for that passenger.
            if (taxs != null && taxs.size() > 0) {
                for (int j = 0; j < taxs.size(); j++) {
                    taxItem = taxs.get(j);
                    String code = StringUtil.toStr(taxItem.get("code"));
                    // "CN" items go to the airport fee, "YQ" items to fuel, and every other code
                    // to other fees. For example, two adults with items CN 90, YQ 20 and XY 35.7
                    // give airport 180, fuel 40 and other 70.
                    if ("CN".equals(code)) {
                        airPortFees += (int) Double.parseDouble(StringUtil.toTrimStr(taxItem.get("amount")));
                    } else if ("YQ".equals(code)) {
                        machineFuleFee += (int) Double.parseDouble(
                                StringUtil.toTrimStr(taxItem.get("amount")));
                    } else {
                        otherFees += (int) Double.parseDouble(
                                StringUtil.toTrimStr(taxItem.get("amount")));
                    }
                }
            }

        }
        tvAirPortFees.setText(getString(R.string.string_airport_fee) + "\n¥" + airPortFees);
        tvAirPortFees.setVisibility(View.VISIBLE);

        tvOtherFees.setText(
                getString(R.string.string_other_fule) + "\n" + getString(R.string.string_rmb)
                        + otherFees);
        tvOtherFees.setVisibility(View.VISIBLE);
        // Unlike the other two views, this one has its text set but its visibility left unchanged.
        tvMachineFuleFee.setText(
                getString(R.string.string_fuel_fee) + "\n¥" + machineFuleFee);
    }

    /**
     * Sums one passenger's tax items with the same code split and per-item truncation as
     * bindTaxFees. A null or empty list shows ¥0 in all three fields.
     */
    private void bindTaxDetails(List<Map<String, Object>> taxs, TextView tvMachineFeeTitle,
                                TextView tvMachineFee, TextView tvBuildFuelPrice, TextView tvOtherFeeTitle,
                                TextView tvOtherFee) {
        int airPortFees = 0, machineFuleFee = 0, otherFees = 0;
        if (taxs != null && taxs.size() > 0) {
            Map<String, Object> taxItem = null;
            for (int j = 0; j < taxs.size(); j++) {
                taxItem = taxs.get(j);
                String code = StringUtil.toStr(taxItem.get("code"));
                if ("CN".equals(code)) {
                    airPortFees += (int) Double.parseDouble(StringUtil.toTrimStr(taxItem.get("amount")));
                } else if ("YQ".equals(code)) {
                    machineFuleFee += (int) Double.parseDouble(
                            StringUtil.toTrimStr(taxItem.get("amount")));
                } else {
                    otherFees += (int) Double.parseDouble(
                            StringUtil.toTrimStr(taxItem.get("amount")));
                }
            }
        }
        // The airport-fee ("CN") sum goes into the view named tvMachineFee, and both that view and
        // its title are forced visible.
        tvMachineFee.setText("¥" + airPortFees);
        tvMachineFeeTitle.setVisibility(View.VISIBLE);
        tvMachineFee.setVisibility(View.VISIBLE);

        tvOtherFee.setText("¥" + otherFees);
        tvOtherFeeTitle.setVisibility(View.VISIBLE);
        tvOtherFee.setVisibility(View.VISIBLE);
        // The fuel ("YQ") sum lands in tvBuildFuelPrice, whose label the caller sets to the
        // fuel-fee string.
        tvBuildFuelPrice.setText("¥" + machineFuleFee);
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The key press is reported to the agent first, and the base class still decides whether
        // it is consumed.
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }


    @Override
    protected void onRestart() {
        // The restart is bracketed by begin and end markers around the base call so the agent can
        // time it.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    protected void onStart() {
        // The start is reported to the state monitor before the base onStart runs, and the end
        // marker is recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, mirroring onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
