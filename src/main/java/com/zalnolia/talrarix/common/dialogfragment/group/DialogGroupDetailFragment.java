/*
 * Bottom-anchored dialog that shows a fare and tax breakdown for each passenger group before
 * payment, and reports confirmation to the host activity. show creates it with an argument bundle
 * and takes the activity as the PayConfirmListener. bindContent reads the bundle, stores the
 * ticket tax types in ticketTaxes, counts adult and child passengers, and for each group present
 * calls buildTicketDetail and fills an inflated row through PersonHoldView. buildTicketDetail
 * relies on ticketTaxes, so bindContent must assign it before building rows. onClick calls the
 * callback only for the confirm button, and every handled id dismisses the dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment.group;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TicketDetailModel;
import com.zalnolia.talrarix.model.ticket_group.GroupTaxModel;

import app.passenger.FlagChecks;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付提示框
 */
@NBSInstrumented
public class DialogGroupDetailFragment extends BaseDialogFragment {

    /**
     * Set through show or setCallback. onClick checks it for null, so the dialog still works
     * without a listener.
     */
    private PayConfirmListener callback;
    /**
     * Tax type codes that count as ticket taxes. It starts empty, so every tax falls into
     * taxesChinaNotHave unless bindContent supplies a list.
     */
    private List<String> ticketTaxes = new ArrayList<>();

    /**
     * 构建某类乘客的票价明细
     */
    private TicketDetailModel buildTicketDetail(List<GroupTaxModel.ADTBean> taxes, String isInternational,
                                                int personNumber, String personType, int insurePrice) {
        // The fare comes from the arguments as an int and is 0 if the key is absent.
        int selectTicketPrice = getArguments().getInt("selectTicketPrice");
        int sumTaxes = 0, taxesChinaNotHave = 0, taxesOverPrice = 0, taxesOverOilPrice = 0, taxesOverOtherPrice = 0;
        if (ListUtils.isNotEmpty(taxes)) {
            for (int i = 0; i < taxes.size(); i++) {
                GroupTaxModel.ADTBean adtInfo = taxes.get(i);
                String type = adtInfo.taxFeeType;
                // Each amount is parsed as a double and cast to int, which truncates the fraction,
                // so 12.9 becomes 12. A non-numeric result throws NumberFormatException.
                int price = (int) Double.parseDouble(ObjectUtils.toDisplayNumber(adtInfo.taxFeePrice));
                if (ticketTaxes.contains(type)) {
                    sumTaxes += price;
                } else {
                    taxesChinaNotHave += price;
                }
                // Only international trips ("2") get the CN, YQ and other split. These sums
                // overlap the two totals above and are not added to them.
                if ("2".equals(isInternational)) {
                    if ("CN".equals(type)) {
                        taxesOverPrice += price;
                    } else if (StringUtils2.contentEquals3("YQ", type)) {
                        // 类型为 YQ 的税费单独统计
                        taxesOverOilPrice += price;
                    } else if (!ticketTaxes.contains(type)) {
                        // 不在机票税费种类中的其他税费
                        taxesOverOtherPrice += price;
                    }
                }
            }
        }
        // For example, with fare 1000, ticketTaxes [CN], taxes CN 50 and YQ 30, and insurance 0:
        // sumTaxes is 50, taxesChinaNotHave is 30 and taxesQ is 50. If international,
        // taxesOverPrice is 50, taxesOverOilPrice is 30 and taxesOverOtherPrice is 0.
        int taxesQ = sumTaxes;
        // From here on sumTaxes includes the fare. In the example it becomes 1050, and the total
        // passed below is 1050 + 30 + 0 = 1080.
        sumTaxes += selectTicketPrice;
        TicketDetailModel ticketDetailModel = new TicketDetailModel(personNumber, sumTaxes + taxesChinaNotHave + insurePrice,
                sumTaxes, taxesChinaNotHave, insurePrice, isInternational, personType,
                taxesOverPrice, taxesOverOtherPrice, taxesOverOilPrice);
        ticketDetailModel.setTaxesQ(taxesQ);
        return ticketDetailModel;
    }

    @BindView(R.id.ll_ticket_info)
    LinearLayout ll_ticket_info;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;

    /**
     * Fills one inflated price row from a TicketDetailModel. It is created in bindContent, and the
     * instance is not kept once the constructor finishes.
     */
    class PersonHoldView {
        @BindView(R.id.tv_person_type)
        TextView tv_person_type;
        @BindView(R.id.tv_ticket_price)
        TextView tv_ticket_price;
        @BindView(R.id.tv_person_number)
        TextView tv_person_number;
        @BindView(R.id.tv_person_ticket_price)
        AirHtmlTextView tv_person_ticket_price;
        @BindView(R.id.tv_airport_price)
        AirHtmlTextView tv_airport_price;
        @BindView(R.id.tv_oil_price)
        AirHtmlTextView tv_oil_price;
        @BindView(R.id.tv_insure_price)
        AirHtmlTextView tv_insure_price;
        @BindView(R.id.tv_machine_other_price)
        AirHtmlTextView tv_machine_other_price;

        public PersonHoldView(View view, TicketDetailModel detailModel) {
            // Fields must be bound before any setText below. The generated PersonHoldView binding
            // throws if the row is missing a view.
            ButterKnife.bind(this, view);
            tv_ticket_price.setText(getString(2131825332) + detailModel.getTicketTotalPrice());
            tv_person_number.setText("×" + detailModel.personNumber + getString(2131825248));
            // A zero insurance amount hides its line entirely rather than showing a zero.
            if (detailModel.insureTotalPrice == 0) {
                tv_insure_price.setVisibility(View.GONE);
            } else {
                tv_insure_price.setTextContent(getString(2131825332) + detailModel.insureTotalPrice);
            }
            String suffix;
            if (FlagChecks.isAdult(detailModel.personType)) {
                tv_person_type.setText(getString(2131820687));
                // The title gets an extra suffix string only when the model's taxesQ is nonzero.
                suffix = detailModel.getTaxesQ() == 0 ? "" : getString(2131822399);
                tv_person_ticket_price.setTextTitle(getString(2131820690) + suffix);
            } else {
                tv_person_type.setText(getString(2131821309));
                suffix = detailModel.getTaxesQ() == 0 ? "" : getString(2131822399);
                tv_person_ticket_price.setTextTitle(getString(2131821311) + suffix);
            }
            tv_person_ticket_price.setTextContent(getString(2131825332) + detailModel.getTicketPrice());
            // International rows show the CN, YQ and other-tax amounts. Other rows hide the first
            // two and show taxesChinaNotHaveQ in the third line under a different title.
            if ("2".equals(detailModel.isInternational)) {
                tv_airport_price.setTextContent(getString(2131825332) + detailModel.taxesOverPrice);
                tv_oil_price.setTextContent(getString(2131825332) + detailModel.taxesOverOilPrice);
                tv_machine_other_price.setTextTitle(getString(2131823375));
                tv_machine_other_price.setTextContent(getString(2131825332) + detailModel.taxesOverOtherPrice);
            } else {
                tv_airport_price.setVisibility(View.GONE);
                tv_oil_price.setVisibility(View.GONE);
                tv_machine_other_price.setTextTitle(getString(2131820845));
                tv_machine_other_price.setTextContent(getString(2131825332) + detailModel.taxesChinaNotHaveQ);
            }
        }
    }

    public interface PayConfirmListener {
        void onPayConfirm();
    }

    /**
     * The activity must implement PayConfirmListener, or the cast throws ClassCastException. The
     * keyboard is hidden before the dialog appears.
     */
    public static void show(AppCompatActivity activity, Bundle bundle) {
        ViewUtils.hideKeyboard(activity);
        DialogGroupDetailFragment dialog = new DialogGroupDetailFragment();
        dialog.setArguments(bundle);
        dialog.setCallback((PayConfirmListener) activity);
        dialog.showIn(activity, DialogGroupDetailFragment.class.getSimpleName());
    }

    public void setCallback(PayConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return 2131559204;
    }

    @Override
    protected void bindContent() {
        // Anchors the dialog to the bottom of the window and sets the animation style field
        // inherited from the base class.
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        Bundle arguments = getArguments();
        // Any value other than "2", including the default "1", takes the non-international path in
        // buildTicketDetail and PersonHoldView.
        String isInternational = arguments.getString("isInterNational", "1");
        String payShowInfo = arguments.getString("payShowInfo", "");
        boolean payEnable = arguments.getBoolean("isButtonClickable", false);
        int oneInsurePrice = arguments.getInt("oneInsurePrice", 0);
        // The bundle must contain payPriceInfo and passengerInfo, since both are dereferenced
        // below without a null check.
        GroupTaxModel payPriceInfo = arguments.getParcelable("payPriceInfo");
        List<PassengerModel> passengers = (List<PassengerModel>) arguments.getSerializable("passengerInfo");
        List<String> ticketTax = payPriceInfo.ticketTax;
        // Keeps the empty default list when no ticketTax list is sent, so that contains checks
        // never see null.
        if (ticketTax != null) {
            this.ticketTaxes = ticketTax;
        }
        List<GroupTaxModel.ADTBean> adtTaxes = payPriceInfo.ADT;
        List<GroupTaxModel.ADTBean> cnnTaxes = payPriceInfo.CNN;
        TicketDetailModel ticketDetailModel;
        int ADTNumber = 0, CNNNumber = 0;
        // Passengers that are neither adult nor child are counted in neither group and get no row.
        for (PassengerModel passenger : passengers) {
            if (FlagChecks.isAdult(passenger.getRealPassengerType())) {
                ADTNumber++;
            } else if (FlagChecks.isChild(passenger.getRealPassengerType())) {
                CNNNumber++;
            }
        }
        if (ADTNumber >= 1) {
            ticketDetailModel = buildTicketDetail(adtTaxes, isInternational, ADTNumber, "ADT", oneInsurePrice);
            View view = View.inflate(hostActivity, 2131560505, null);
            new PersonHoldView(view, ticketDetailModel);
            ll_ticket_info.addView(view, 0);
        }
        if (CNNNumber >= 1) {
            ticketDetailModel = buildTicketDetail(cnnTaxes, isInternational, CNNNumber, "CNN", oneInsurePrice);
            View view = View.inflate(hostActivity, 2131560505, null);
            new PersonHoldView(view, ticketDetailModel);
            // The child row goes right after the adult row if one exists, otherwise first. Both
            // rows sit at the top of ll_ticket_info, ahead of its existing children.
            ll_ticket_info.addView(view, ADTNumber >= 1 ? 1 : 0);
        }
        tv_pay_info.setText(Html.fromHtml(payShowInfo));
        // The confirm button's enabled state comes from the isButtonClickable argument and is
        // false when that argument is absent.
        tv_pay_confirm.setEnabled(payEnable);
    }

    @OnClick({R.id.tv_pay_confirm, R.id.btn_cancel, R.id.iv_close, R.id.withdraw_dismiss_view})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_pay_confirm:
                if (callback != null) {
                    callback.onPayConfirm();
                }
                // Dismissed after the callback returns, so the listener runs while the dialog is
                // still showing.
                dismiss();
                break;
            case R.id.btn_cancel:
            case R.id.iv_close:
            case R.id.withdraw_dismiss_view:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
