/*
 * Bottom sheet that shows a refund record's fee breakdown for three passenger groups, plus overall
 * totals. The groups come from feeInfo.getAuditChildFeeResp() through getADT(), getCHD() and
 * getINF(). The constructor only stores the fee bean and the refund type string. All view work
 * happens in prepareContent, which relies on RefundHistoryFeeDialog_ViewBinding having already
 * assigned the view fields. A group's section is made visible only when its count is non-zero, and
 * its mileage block and the mileage part of the total are filled only when refundType equals "3".
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;

public class RefundHistoryFeeDialog extends BaseBottomSheet {
    /**
     * Container for the ADT section. prepareContent only ever makes it visible, so when the ADT
     * count is zero it keeps the visibility it was inflated with.
     */
    @BindView(R.id.cl_refund_adt)
    View cl_refund_adt;

    /**
     * Mileage block for ADT, shown only for refund type "3" and only inside a non-zero ADT
     * section.
     */
    @BindView(R.id.cl_refund_adt_mileage)
    View cl_refund_adt_mileage;

    @BindView(R.id.cl_refund_chd_mileage)
    View cl_refund_chd_mileage;

    @BindView(R.id.cl_refund_chd)
    View cl_refund_chd;

    /**
     * Close icon from the shared sheet layout; prepareContent hides it unconditionally.
     */
    @BindView(R.id.iv_dialog_sheet_checkin_close)
    View iv_dialog_sheet_checkin_close;

    /**
     * ADT money rows for the ticket, fule, cn, other and insurance amounts, each rendered through
     * the common_appraise_value template.
     */
    @BindView(R.id.tv_refund_adt_fee_ticket1)
    TextView tv_refund_adt_fee_ticket1;

    @BindView(R.id.tv_refund_adt_fee_fule1)
    TextView tv_refund_adt_fee_fule1;

    @BindView(R.id.tv_refund_adt_fee_cn1)
    TextView tv_refund_adt_fee_cn1;

    @BindView(R.id.tv_refund_adt_fee_other1)
    TextView tv_refund_adt_fee_other1;

    @BindView(R.id.tv_refund_adt_fee_insurance1)
    TextView tv_refund_adt_fee_insurance1;

    /**
     * Label beside each group's insurance amount. It and the amount share the same positive-amount
     * visibility test.
     */
    @BindView(R.id.tv_refund_adt_fee_insurance_tag)
    TextView tv_refund_adt_fee_insurance_tag;

    @BindView(R.id.tv_refund_chd_fee_insurance_tag)
    TextView tv_refund_chd_fee_insurance_tag;
    @BindView(R.id.tv_refund_chd_fee_ticket1)
    TextView tv_refund_chd_fee_ticket1;

    @BindView(R.id.tv_refund_chd_fee_fule1)
    TextView tv_refund_chd_fee_fule1;

    @BindView(R.id.tv_refund_chd_fee_cn1)
    TextView tv_refund_chd_fee_cn1;

    @BindView(R.id.tv_refund_chd_fee_other1)
    TextView tv_refund_chd_fee_other1;

    @BindView(R.id.tv_refund_chd_fee_insurance1)
    TextView tv_refund_chd_fee_insurance1;



    /**
     * ADT mileage rows. Each value gets the flight_query_mileage string appended as a unit suffix.
     */
    @BindView(R.id.tv_refund_adt_use_mileage1)
    TextView tv_refund_adt_use_mileage1;

    @BindView(R.id.tv_refund_adt_give_mileage1)
    TextView tv_refund_adt_give_mileage1;

    @BindView(R.id.tv_refund_adt_expire_mileage1)
    TextView tv_refund_adt_expire_mileage1;

    @BindView(R.id.tv_refund_adt_refund_mileage1)
    TextView tv_refund_adt_refund_mileage1;



    @BindView(R.id.tv_refund_chd_use_mileage1)
    TextView tv_refund_chd_use_mileage1;

    @BindView(R.id.tv_refund_chd_give_mileage1)
    TextView tv_refund_chd_give_mileage1;

    @BindView(R.id.tv_refund_chd_expire_mileage1)
    TextView tv_refund_chd_expire_mileage1;

    @BindView(R.id.tv_refund_chd_refund_mileage1)
    TextView tv_refund_chd_refund_mileage1;





    /**
     * Grand total. For refund type "3" it also carries the refunded mileage after a " + "
     * separator.
     */
    @BindView(R.id.tv_refund_totle_fee)
    TextView tv_refund_totle_fee;

    /**
     * Shows feeInfo.getTicketRefundFee(), filled for every refund type regardless of passenger
     * counts.
     */
    @BindView(R.id.tv_refund_totle_cn_fee)
    TextView tv_refund_totle_cn_fee;


    /**
     * INF rows mirror the ADT and CHD ones. The INF ticket row is declared separately further down
     * but is filled together with these.
     */
    @BindView(R.id.tv_refund_inf_fee_fule1)
    TextView tv_refund_inf_fee_fule1;

    @BindView(R.id.tv_refund_inf_fee_cn1)
    TextView tv_refund_inf_fee_cn1;

    @BindView(R.id.tv_refund_inf_fee_other1)
    TextView tv_refund_inf_fee_other1;

    @BindView(R.id.tv_refund_inf_fee_insurance1)
    TextView tv_refund_inf_fee_insurance1;

    @BindView(R.id.tv_refund_inf_fee_insurance_tag)
    TextView tv_refund_inf_fee_insurance_tag;



    @BindView(R.id.tv_refund_inf_use_mileage1)
    TextView tv_refund_inf_use_mileage1;

    @BindView(R.id.tv_refund_inf_give_mileage1)
    TextView tv_refund_inf_give_mileage1;

    @BindView(R.id.tv_refund_inf_expire_mileage1)
    TextView tv_refund_inf_expire_mileage1;

    @BindView(R.id.tv_refund_inf_refund_mileage1)
    TextView tv_refund_inf_refund_mileage1;



    @BindView(R.id.tv_refund_inf_fee_ticket1)
    TextView tv_refund_inf_fee_ticket1;




    /**
     * INF section and its mileage block, toggled by the INF count and refund type like the other
     * two groups.
     */
    @BindView(R.id.cl_refund_inf)
    View cl_refund_inf;
    @BindView(R.id.cl_refund_inf_mileage)
    View  cl_refund_inf_mileage;

    /**
     * Source of every displayed number. It must be non-null, and so must getAuditChildFeeResp()
     * and its ADT, CHD and INF beans, because prepareContent dereferences them without checks.
     */
    private RefundHistoryDetailsModel.FeeInfoBean feeInfo ;
    /**
     * Compared through "3".equals, so a null refund type is simply treated as not "3".
     */
    private String refundType;

    /**
     * Stores the arguments without reading them; nothing is validated until prepareContent runs.
     */
    public RefundHistoryFeeDialog(@NonNull AppCompatActivity activity, RefundHistoryDetailsModel.FeeInfoBean feeInfo, String refundType) {
        super(activity);
        this.feeInfo = feeInfo;
        this.refundType = refundType;
    }

    /**
     * The layout must contain every id bound above, because the binding class requires each one.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_refund_history_fee;
    }

    /**
     * Same title resource as RefundHistoryInsuranceDialog uses.
     */
    @Override
    protected int getTitleResId() {
        return R.string.common_bottom_sheet_retundhisstory_instructions_title;
    }

    /**
     * Fills the three passenger sections in the fixed order ADT, CHD, INF, then the two totals.
     * The sections are independent, so any subset can be shown; with all three counts at zero,
     * only the totals are filled.
     */
    @Override
    protected void prepareContent() {
        iv_dialog_sheet_checkin_close.setVisibility(View.GONE);

        // Any non-zero count, including a negative one, shows the section. Exactly zero skips all
        // of its setters.
        if (feeInfo.getAuditChildFeeResp().getADT().getCount() !=0){
            cl_refund_adt.setVisibility(View.VISIBLE);
            // getString(id, arg) formats the template with the amount's String.valueOf text.
            // Html.fromHtml then turns any markup in the template into styled text.
            tv_refund_adt_fee_ticket1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getADT().getTicketShouldAmountSum()))));
            tv_refund_adt_fee_fule1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getADT().getYqAmountSum()))));
            tv_refund_adt_fee_cn1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getADT().getCnAmountSum()))));
            tv_refund_adt_fee_other1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getADT().getOtherTaxexAmountSum()))));
            tv_refund_adt_fee_insurance1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getADT().getInsuranceAmountSum()))));
            tv_refund_adt_fee_insurance1.setVisibility(PriceFormatter.toDoubleStripped(feeInfo.getAuditChildFeeResp().getADT().getInsuranceAmountSum()) > 0 ? View.VISIBLE : View.GONE);
            tv_refund_adt_fee_insurance_tag.setVisibility(PriceFormatter.toDoubleStripped(feeInfo.getAuditChildFeeResp().getADT().getInsuranceAmountSum()) > 0 ? View.VISIBLE : View.GONE);

            // Mileage rows are filled only for refund type "3"; otherwise the block is never made
            // visible.
            if ("3".equals(refundType)){
                cl_refund_adt_mileage.setVisibility(View.VISIBLE);
                // Plain text, not HTML: the value is concatenated with the mileage unit string.
                tv_refund_adt_use_mileage1.setText(feeInfo.getAuditChildFeeResp().getADT().getUseMageAmountSum()+activity.getString(R.string.flight_query_mileage));
                tv_refund_adt_give_mileage1.setText(feeInfo.getAuditChildFeeResp().getADT().getGiveMageAmountSum()+activity.getString(R.string.flight_query_mileage));
                tv_refund_adt_expire_mileage1.setText(feeInfo.getAuditChildFeeResp().getADT().getExpireMageAmountSum()+activity.getString(R.string.flight_query_mileage));
                // Java evaluates + left to right, so the should and give amounts are combined
                // first and the unit is appended last. They are summed if the getters return
                // numbers and joined as text if they return strings; for example, numeric 100 and
                // 20 give 120 followed by the unit.
                tv_refund_adt_refund_mileage1.setText(feeInfo.getAuditChildFeeResp().getADT().getShouldMageAmountSum()+feeInfo.getAuditChildFeeResp().getADT().getGiveMageAmountSum()+activity.getString(R.string.flight_query_mileage));
            }
        }

        // Same steps as the ADT block, read from getCHD() into the chd views.
        if (feeInfo.getAuditChildFeeResp().getCHD().getCount() !=0){
            cl_refund_chd.setVisibility(View.VISIBLE);
            tv_refund_chd_fee_ticket1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getCHD().getTicketShouldAmountSum()))));
            tv_refund_chd_fee_fule1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getCHD().getYqAmountSum()))));
            tv_refund_chd_fee_cn1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getCHD().getCnAmountSum()))));
            tv_refund_chd_fee_other1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getCHD().getOtherTaxexAmountSum()))));
            tv_refund_chd_fee_insurance1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getCHD().getInsuranceAmountSum()))));
            tv_refund_chd_fee_insurance1.setVisibility(PriceFormatter.toDoubleStripped(feeInfo.getAuditChildFeeResp().getCHD().getInsuranceAmountSum()) > 0 ? View.VISIBLE : View.GONE);
            tv_refund_chd_fee_insurance_tag.setVisibility(PriceFormatter.toDoubleStripped(feeInfo.getAuditChildFeeResp().getCHD().getInsuranceAmountSum()) > 0 ? View.VISIBLE : View.GONE);

            if ("3".equals(refundType)){
                cl_refund_chd_mileage.setVisibility(View.VISIBLE);
                tv_refund_chd_use_mileage1.setText(feeInfo.getAuditChildFeeResp().getCHD().getUseMageAmountSum()+activity.getString(R.string.flight_query_mileage));
                tv_refund_chd_give_mileage1.setText(feeInfo.getAuditChildFeeResp().getCHD().getGiveMageAmountSum()+activity.getString(R.string.flight_query_mileage));
                tv_refund_chd_expire_mileage1.setText(feeInfo.getAuditChildFeeResp().getCHD().getExpireMageAmountSum()+activity.getString(R.string.flight_query_mileage));
                tv_refund_chd_refund_mileage1.setText(feeInfo.getAuditChildFeeResp().getCHD().getShouldMageAmountSum()+feeInfo.getAuditChildFeeResp().getCHD().getGiveMageAmountSum()+activity.getString(R.string.flight_query_mileage));
            }
        }

        // Same steps again for getINF() into the inf views, including tv_refund_inf_fee_ticket1.
        if (feeInfo.getAuditChildFeeResp().getINF().getCount() !=0){
            cl_refund_inf.setVisibility(View.VISIBLE);
            tv_refund_inf_fee_ticket1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getINF().getTicketShouldAmountSum()))));
            tv_refund_inf_fee_fule1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getINF().getYqAmountSum()))));
            tv_refund_inf_fee_cn1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getINF().getCnAmountSum()))));
            tv_refund_inf_fee_other1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getINF().getOtherTaxexAmountSum()))));
            tv_refund_inf_fee_insurance1.setText(Html.fromHtml(activity.getString(R.string.common_appraise_value,String.valueOf(feeInfo.getAuditChildFeeResp().getINF().getInsuranceAmountSum()))));
            tv_refund_inf_fee_insurance1.setVisibility(PriceFormatter.toDoubleStripped(feeInfo.getAuditChildFeeResp().getINF().getInsuranceAmountSum()) > 0 ? View.VISIBLE : View.GONE);
            tv_refund_inf_fee_insurance_tag.setVisibility(PriceFormatter.toDoubleStripped(feeInfo.getAuditChildFeeResp().getINF().getInsuranceAmountSum()) > 0 ? View.VISIBLE : View.GONE);

            if ("3".equals(refundType)){
                cl_refund_inf_mileage.setVisibility(View.VISIBLE);
                tv_refund_inf_use_mileage1.setText(feeInfo.getAuditChildFeeResp().getINF().getUseMageAmountSum()+activity.getString(R.string.flight_query_mileage));
                tv_refund_inf_give_mileage1.setText(feeInfo.getAuditChildFeeResp().getINF().getGiveMageAmountSum()+activity.getString(R.string.flight_query_mileage));
                tv_refund_inf_expire_mileage1.setText(feeInfo.getAuditChildFeeResp().getINF().getExpireMageAmountSum()+activity.getString(R.string.flight_query_mileage));
                tv_refund_inf_refund_mileage1.setText(feeInfo.getAuditChildFeeResp().getINF().getShouldMageAmountSum()+feeInfo.getAuditChildFeeResp().getINF().getGiveMageAmountSum()+activity.getString(R.string.flight_query_mileage));
            }
        }

        // String.format with the template fetched through getContext() yields the same formatted
        // text as the getString(id, arg) form used above.
        tv_refund_totle_cn_fee.setText(Html.fromHtml(String.format(getContext().getString(R.string.common_appraise_value), String.valueOf(feeInfo.getTicketRefundFee()))));
        // The grand total follows the same refund type test as the mileage blocks.
        if ("3".equals(refundType)){
            // The money part is formatted first, then " + ", the getShouldRefundMage() value and
            // the mileage unit are appended, and the whole string goes through Html.fromHtml. For
            // example, a sum of 500 and mileage of 300 reads as the formatted 500, then " + 300",
            // then the unit.
            tv_refund_totle_fee.setText(Html.fromHtml(String.format(getContext().getString(R.string.common_appraise_value), String.valueOf(feeInfo.getShouldRefundSum()))+" + "+feeInfo.getShouldRefundMage()+activity.getString(R.string.flight_query_mileage)));
        }else {
            // Other refund types show only the formatted money sum.
            tv_refund_totle_fee.setText(Html.fromHtml(String.format(getContext().getString(R.string.common_appraise_value), String.valueOf(feeInfo.getShouldRefundSum()))));
        }
    }

}
