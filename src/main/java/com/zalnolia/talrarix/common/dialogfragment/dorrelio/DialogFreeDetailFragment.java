/*
 * Shows a bottom-anchored fare breakdown dialog built from Bundle arguments. bindContent counts
 * adult and child passengers, buildTicketDetail folds each group's tax list into a
 * TicketDetailModel, and a PersonHoldView fills one inflated row per group from that model. The
 * ticketTaxTypes list set in bindContent is shared state that buildTicketDetail reads, so it must
 * be assigned before either group is built. show wires the hosting activity in as the
 * PayConfirmListener; the confirm button calls it before dismissing, while the other three close
 * targets only dismiss.
 */
package com.zalnolia.talrarix.common.dialogfragment.dorrelio;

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
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioTaxModel;
import com.zalnolia.talrarix.model.ticket_book.TicketDetailModel;

import app.passenger.FlagChecks;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DialogFreeDetailFragment extends BaseDialogFragment {

    @BindView(R.id.ll_ticket_info)
    LinearLayout ll_ticket_info;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    /**
     * Starts empty, so every tax counts toward otherTaxesPrice when the arguments carry no
     * ticketTax list.
     */
    private List<String> ticketTaxTypes = new ArrayList<>();

    // Taxes whose type is listed in ticketTax are added to the ticket price, all others count as taxes.
    private TicketDetailModel buildTicketDetail(List<DorreLioTaxModel.ADT> datas, String isInternational, int peopleNum, String pasType, int insureTotalPrice) {
        // selectTicketPrice is the base fare used for both adults and children; it reads 0 when
        // the key is absent.
        Bundle arguments = getArguments();
        int ticketPrice = arguments.getInt("selectTicketPrice");
        int ticketTotalPrice = 0;
        int otherTaxesPrice = 0;
        int airportTaxesPrice = 0;
        int oilTaxesPrice = 0;
        int otherTaxesPriceQ = 0;
        // Example with selectTicketPrice 1000, ticketTaxTypes [Q], taxes Q 50, CN 90 and XT 30,
        // isInternational "1" and insurance 20: Q makes ticketTotalPrice 50, CN and XT make
        // otherTaxesPrice 120, ticketPrice becomes 1050 and the order total is 1050 + 120 + 20 =
        // 1190. A null or empty list leaves every sum at 0.
        if (ListUtils.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                DorreLioTaxModel.ADT adt = datas.get(i);
                String taxFeeType = adt.taxFeeType;
                // The display text is parsed as a double and cast, so fractions are dropped toward
                // zero (12.9 becomes 12); text that is not a number makes parseDouble throw.
                int oneTaxFeePrice = (int) Double.parseDouble(ObjectUtils.toDisplayNumber(adt.taxFeePrice));
                if (ticketTaxTypes.contains(taxFeeType)) {
                    ticketTotalPrice = ticketTotalPrice + oneTaxFeePrice;
                } else {
                    otherTaxesPrice = otherTaxesPrice + oneTaxFeePrice;
                }
                // Only when isInternational is "2" are taxes also split into airportTaxesPrice,
                // oilTaxesPrice and otherTaxesPriceQ; these are extra breakdowns of the same taxes
                // and do not change the totals. A CN tax lands in the airport sum even when its
                // type is also in ticketTaxTypes, while other ticket-price types are kept out of
                // otherTaxesPriceQ.
                if ("2".equals(isInternational)) {
                    if ("CN".equals(taxFeeType)) {
                        airportTaxesPrice = airportTaxesPrice + oneTaxFeePrice;
                    } else if (TextHelper.contentEquals3("YQ", taxFeeType)) {
                        oilTaxesPrice = oilTaxesPrice + oneTaxFeePrice;
                    } else if (!ticketTaxTypes.contains(taxFeeType)) {
                        otherTaxesPriceQ = otherTaxesPriceQ + oneTaxFeePrice;
                    }
                }
            }
        }
        ticketPrice = ticketPrice + ticketTotalPrice;
        int orderTotalPrice = ticketPrice + otherTaxesPrice + insureTotalPrice;
        TicketDetailModel detailModel = new TicketDetailModel(peopleNum, orderTotalPrice, ticketPrice, otherTaxesPrice, insureTotalPrice,
                isInternational,
                pasType,
                airportTaxesPrice,
                otherTaxesPriceQ,
                oilTaxesPrice);
        // The sum of ticket-price taxes is also stored on its own; PersonHoldView appends an extra
        // string to the ticket price title when this value is nonzero.
        detailModel.setTaxesQ(ticketTotalPrice);
        return detailModel;
    }

    public static void show(AppCompatActivity activity, Bundle args) {
        ViewUtils.hideKeyboard(activity);
        DialogFreeDetailFragment fragment = new DialogFreeDetailFragment();
        fragment.setArguments(args);
        // The activity must implement PayConfirmListener, otherwise this cast throws
        // ClassCastException before the dialog is shown.
        fragment.setListener((PayConfirmListener) activity);
        fragment.showDialog(activity, DialogFreeDetailFragment.class.getSimpleName());
    }

    private PayConfirmListener listener;

    public void setListener(PayConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = 2131886335;
        Bundle arguments = getArguments();
        // When keys are absent the defaults are "1", empty pay text, a disabled confirm button and
        // no insurance. payPriceInfo and passengerInfo have no default and are dereferenced, so
        // both must be present.
        String isInternational = arguments.getString("isInterNational", "1");
        String payShowInfo = arguments.getString("payShowInfo", "");
        boolean isButtonClickable = arguments.getBoolean("isButtonClickable", false);
        int oneInsureTotalPrice = arguments.getInt("oneInsurePrice", 0);
        DorreLioTaxModel payPriceInfo = (DorreLioTaxModel) arguments.getSerializable("payPriceInfo");
        List<PassengerModel> passengerInfo = (List<PassengerModel>) arguments.getSerializable("passengerInfo");
        // Replaces the shared type list before either buildTicketDetail call reads it.
        if (payPriceInfo.ticketTax != null) {
            ticketTaxTypes = payPriceInfo.ticketTax;
        }
        List<DorreLioTaxModel.ADT> adt = payPriceInfo.ADT;
        List<DorreLioTaxModel.ADT> cnn = payPriceInfo.CNN;
        int adultNumber = 0;
        int childNumber = 0;
        // Passengers that are neither adult nor child are not counted and get no row.
        for (PassengerModel passenger : passengerInfo) {
            if (FlagChecks.isAdult(passenger.getRealPassengerType())) {
                adultNumber++;
            } else if (FlagChecks.isChild(passenger.getRealPassengerType())) {
                childNumber++;
            }
        }
        // Each group with at least one passenger gets its own inflated row, with adults at index 0
        // and children at index 1, ahead of any views already in ll_ticket_info. Both groups
        // receive the same insurance amount.
        if (adultNumber >= 1) {
            TicketDetailModel detailModel = buildTicketDetail(adt,
                    isInternational,
                    adultNumber,
                    "ADT",
                    oneInsureTotalPrice);
            View view = View.inflate(hostActivity, 2131560505, null);
            // The holder binds and fills the view inside its constructor, so the instance itself
            // is not kept.
            new PersonHoldView(view, detailModel);
            ll_ticket_info.addView(view, 0);
        }
        if (childNumber >= 1) {
            TicketDetailModel detailModel = buildTicketDetail(cnn,
                    isInternational,
                    childNumber,
                    "CNN",
                    oneInsureTotalPrice);
            View view = View.inflate(hostActivity, 2131560505, null);
            new PersonHoldView(view, detailModel);
            ll_ticket_info.addView(view, 1);
        }
        // The pay text is parsed as HTML, so its tags are rendered rather than shown as text.
        tv_pay_info.setText(Html.fromHtml(payShowInfo));
        tv_pay_confirm.setEnabled(isButtonClickable);
    }

    public interface PayConfirmListener {
        void onPayConfirm();
    }

    /**
     * Non-static so it can call the fragment's getString; each row is filled once and never
     * updated.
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
        @BindView(R.id.tv_machine_other_price)
        AirHtmlTextView tv_machine_other_price;
        @BindView(R.id.tv_insure_price)
        AirHtmlTextView tv_insure_price;

        public PersonHoldView(View itemView, TicketDetailModel personData) {
            ButterKnife.bind(this, itemView);
            tv_ticket_price.setText(getString(2131825332) + personData.getTicketTotalPrice());
            tv_person_number.setText("×" + personData.personNumber + getString(2131825248));
            // An insurance amount of 0 hides the row instead of showing a zero price.
            if (personData.insureTotalPrice == 0) {
                tv_insure_price.setVisibility(View.GONE);
            } else {
                tv_insure_price.setTextContent(getString(2131825332) + personData.insureTotalPrice);
            }

            if (FlagChecks.isAdult(personData.personType)) {
                tv_person_type.setText(getString(2131820687));
                String pan_q = personData.getTaxesQ() != 0 ? getString(2131822399) : "";
                tv_person_ticket_price.setTextTitle(getString(2131820690) + pan_q);
            } else {
                tv_person_type.setText(getString(2131821309));
                String pan_q = personData.getTaxesQ() != 0 ? getString(2131822399) : "";
                tv_person_ticket_price.setTextTitle(getString(2131821311) + pan_q);
            }
            tv_person_ticket_price.setTextContent(getString(2131825332) + personData.getTicketPrice());
            // International fares show separate airport and oil rows plus a third row for the
            // remaining taxes; otherwise those two rows are hidden and the third row shows
            // taxesChinaNotHaveQ under a different title.
            if ("2".equals(personData.isInternational)) {
                tv_airport_price.setTextContent(getString(2131825332) + personData.taxesOverPrice);
                tv_oil_price.setTextContent(getString(2131825332) + personData.taxesOverOilPrice);
                tv_machine_other_price.setTextTitle(getString(2131823375));
                tv_machine_other_price.setTextContent(getString(2131825332) + personData.taxesOverOtherPrice);
            } else {
                tv_airport_price.setVisibility(View.GONE);
                tv_oil_price.setVisibility(View.GONE);
                tv_machine_other_price.setTextTitle(getString(2131820845));
                tv_machine_other_price.setTextContent(getString(2131825332) + personData.taxesChinaNotHaveQ);
            }
        }
    }

    @OnClick({R.id.tv_pay_confirm, R.id.iv_close, R.id.v_dismiss, R.id.tv_cancel})
    public void onClick(View view) {
        // The enter and exit calls bracket the whole switch, and the click listeners in the
        // binding class wrap their call to this method the same way.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_pay_confirm:
                // Confirm notifies the listener first, and the dialog is dismissed even when no
                // listener is set.
                if (listener != null) {
                    listener.onPayConfirm();
                }
                dismiss();
                break;
            case R.id.v_dismiss:
            case R.id.tv_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    protected int getLayoutId() {
        return 2131559204;
    }

}
