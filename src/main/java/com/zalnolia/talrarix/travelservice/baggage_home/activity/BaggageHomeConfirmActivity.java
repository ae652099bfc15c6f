/*
 * Runs the confirm page for a baggage-to-home delivery order. The query model from the intent
 * fills the flight block and is passed to the presenter. onMakeOrderLoaded, onCouponsLoaded and
 * onPaymentRequired are the view callbacks that feed results back. The user edits baggage items,
 * add-on options, a pickup counter, a destination address and a contact. Edits call
 * onContentChanged to decide whether submit is enabled, refreshPrice to recompute the total, or
 * both. Before sending, buildCreateOrderModel copies the form into createOrderModel, which also
 * keeps the chosen counter between picker openings.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import baggagehome.BaggageHomeConfirmPresenter;
import baggagehome.BaggageHomeConfirmView;
import baggage.presenter.BaggageOrderPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.bottomsheet.BaggageHomeConfirmBaggageLegendDialog;
import com.zalnolia.talrarix.common.bottomsheet.BaggageHomeConfirmDetailDialog;
import com.zalnolia.talrarix.common.bottomsheet.BottomSheetTextDialog;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.travelservice.BaggageHomeFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.FeedBackImageModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeBaggageItemModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeCreateOrderModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeQueryModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.travelservice.baggage_home.adapter.BaggageHomeBaggageAdapter;
import com.zalnolia.talrarix.travelservice.baggage_home.adapter.BaggageHomeInsureAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.text.OrderHelper;
import app.util.HtmlTextHelper;
import coupon2.CouponUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@NBSInstrumented
public class BaggageHomeConfirmActivity extends ActionBarActivity<BaggageHomeConfirmPresenter> implements BaggageHomeConfirmView {

    /**
     * The views below are injected by ButterKnife from the layout returned by getLayoutId4.
     */
    @BindView(R.id.baggage_flight)
    BaggageHomeFlightLayout baggage_flight;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.layout_pay_info)
    TravelServiceCouponLayout layout_pay_info;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_price)
    AirTextView tv_price;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.rec_baggage_home)
    RecyclerView rec_baggage_home;
    @BindView(R.id.cb_rules)
    CheckBox cb_rules;
    @BindView(R.id.tv_rules)
    public TextView tv_rules;
    @BindView(R.id.contactLayout)
    ContactAddLayout contactLayout;
    @BindView(R.id.il_baggage_transport_info_to_address_detail)
    ContactLayout il_baggage_transport_info_to_address_detail;
    @BindView(R.id.cl_baggage_transport_info_from_address)
    TitleContentLayout cl_baggage_transport_info_from_address;
    @BindView(R.id.cl_baggage_transport_info_to_address)
    AddressLayout cl_baggage_transport_info_to_address;
    @BindView(R.id.ll_add_baggage)
    LinearLayout ll_add_baggage;
    @BindView(R.id.rec_baggage_increment_valuation)
    RecyclerView rec_baggage_increment_valuation;
    /**
     * queryModel is read from the intent in handleIntent. It supplies the flight details and is
     * passed to every presenter load and submit.
     */
    BaggageHomeQueryModel queryModel;

    /**
     * makeOrderModel stays null until onMakeOrderLoaded. calculateTotalFee, the counter picker and
     * the order-details button check it first, while buildCreateOrderModel reads serviceFee from
     * it directly.
     */
    BaggageHomeMakeOrderModel makeOrderModel;
    BaggageHomeBaggageAdapter baggageAdapter;
    BaggageHomeInsureAdapter insureAdapter;


    /**
     * 封装提交的数据
     */
    BaggageHomeCreateOrderModel createOrderModel = new BaggageHomeCreateOrderModel();

    /**
     * Sums the price strings of the selected add-ons as BigDecimal. For example, selected prices
     * "5" and "12.5" give 17.5. With nothing selected it returns zero. Each price must parse as a
     * decimal, or the BigDecimal constructor throws NumberFormatException.
     */
    private BigDecimal calculateInsureFee() {
        if (ListUtils.isNotEmpty(insureAdapter.getSelectedItems())) {
            BigDecimal tmpBigDecimal = new BigDecimal("0");
            for (BaggageHomeMakeOrderModel.InsureListDTO insureListDTO : insureAdapter.getSelectedItems()) {
                tmpBigDecimal = tmpBigDecimal.add(new BigDecimal(insureListDTO.price));
            }
            return tmpBigDecimal;
        }
        return new BigDecimal(0);
    }

    /**
     * Fees are charged per baggage item. Without a coupon the total is (serviceFee + add-on fee) ×
     * count, so serviceFee "30", add-ons of 15 and 2 items give (30+15)×2 = 90. With a coupon,
     * only the service part 30×2 = 60 goes through CouponUtils.getRemainingServiceAmount. The
     * add-on part 15×2 = 30 is then added to what that returns, so the coupon never touches add-on
     * cost. The method returns zero before the options load or when the list is empty.
     */
    private BigDecimal calculateTotalFee() {
        int baggageCount = baggageAdapter.getData().size();
        if (makeOrderModel == null || baggageCount <= 0) {
            return BigDecimal.ZERO;
        }
        if (layout_pay_info.hasSelectedCoupon()) {
            BigDecimal baggageFee = new BigDecimal(makeOrderModel.serviceFee).multiply(new BigDecimal(baggageCount));
            return new BigDecimal(CouponUtils.getRemainingServiceAmount(layout_pay_info.getSelectedCoupon(), baggageFee.toPlainString())).add(calculateInsureFee().multiply(new BigDecimal(baggageCount)));
        } else {
            return new BigDecimal(makeOrderModel.serviceFee).add(calculateInsureFee()).multiply(new BigDecimal(baggageCount));
        }
    }

    /**
     * Handles a tap on the link in the rules text. It opens a web page whose address ends with the
     * country code from LocaleUtils, titled with the be_interpreted string. The callback type
     * needs a Unit return, for which null is given.
     */
    private Unit openRulesPage(String s, Integer integer) {
        WebViewActivity.startWithTitle(self(), "https://m.carrier.example/ac/c/invoke/xldjGz@pg" + LocaleUtils.getCountry(), getString(R.string.be_interpreted));
        return null;
    }

    /**
     * The rules checkbox is part of the submit rule, so each toggle re-runs the validation in
     * onContentChanged.
     */
    private void onRulesCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onContentChanged();
    }

    /**
     * Shows the currency prefix followed by the plain-string total and copies that same text into
     * the order title status. The title also shows the item count, such as "x2". Before the
     * options arrive the total reads zero.
     */
    private void refreshPrice() {
        tv_price.setText(getString(R.string.nsd_common_rmb) + calculateTotalFee().toPlainString());
        orderTitleLayout.setTitleRightContentText("x" + baggageAdapter.getData().size());
        orderTitleLayout.setStatusTextAndColor(tv_price.getText(), ResourceUtils.getColor2(R.color.colorAccent));
    }

    /**
     * Only "data" is passed. handleIntent reads it with getParcelableExtra and dereferences it at
     * once, so callers must supply a non-null model.
     */
    public static void start(Context context, BaggageHomeQueryModel queryModel) {
        Intent starter = new Intent(context, BaggageHomeConfirmActivity.class);
        starter.putExtra("data", queryModel);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.layout_baggage_home_confirm;
    }

    /**
     * Copies the current form into the shared createOrderModel just before a submit or the detail
     * dialog, so the sent values match the screen. counter and counterPosition are not set here,
     * because the counter picker writes them. Needs makeOrderModel loaded, since serviceFee is
     * read from it.
     */
    private void buildCreateOrderModel() {
        createOrderModel.province = cl_baggage_transport_info_to_address.getProvince();
        createOrderModel.city = cl_baggage_transport_info_to_address.getCity();
        createOrderModel.region = cl_baggage_transport_info_to_address.getRegion();
        createOrderModel.toDetail = il_baggage_transport_info_to_address_detail.getInputText().toString();
        createOrderModel.contactsModel = contactLayout.getContactsModel();
        createOrderModel.baggageItemModelList = baggageAdapter.getData();
        createOrderModel.insure = insureAdapter.getSelectedItems();
        createOrderModel.insureFee = calculateInsureFee();
        createOrderModel.serviceFee = makeOrderModel.serviceFee;
        createOrderModel.totalFee = calculateTotalFee();
        createOrderModel.selectedCoupon = layout_pay_info.getSelectedCoupon();
    }

    /**
     * Stores the options, then gives the address choices and the add-on list to their widgets. The
     * closing refreshPrice switches the total from zero to the real fee.
     */
    @Override
    public void onMakeOrderLoaded(BaggageHomeMakeOrderModel makeOrderModel) {
        this.makeOrderModel = makeOrderModel;
        cl_baggage_transport_info_to_address.setChooseAddress(makeOrderModel.adressList);
        insureAdapter.setNewData(makeOrderModel.insureList);
        refreshPrice();
    }

    /**
     * Starts the payment flow for the created order, passing the amount as a plain decimal string.
     */
    @Override
    public void onPaymentRequired(String orderNo, BigDecimal paymentAmount) {
        OrderHelper.startPaymentDefault(self(), 62, orderNo, paymentAmount.toPlainString(), null);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.airport_baggage_to_service);
        queryModel = intent.getParcelableExtra("data");
        // presenter is the one that refreshData and both submit paths call.
        presenter = new BaggageOrderPresenter();
        baggage_flight.setFlightInfo(queryModel.flightItemModel.airportName,
                queryModel.flightNumber,
                queryModel.name,
                queryModel.flightArriveTime,
                queryModel.idCardNumber);
        tv_tag.setText(R.string.baggage_pickup);
        layout_pay_info.setLayoutTitle(R.string.confirm_pay_layout_title);
        layout_pay_info.setLayoutTitleTypeface(Typeface.NORMAL);
        layout_pay_info.setLayoutTitleSize(12.0f);
        layout_pay_info.setShowCouponItemCheckedImage(false);
        layout_pay_info.setShowBenefitCard(false);
        tv_seat_chose_book_submit.setText(R.string.confirm_pay);
        tv_order_details.setVisibility(View.VISIBLE);
        contactLayout.setPhoneEditable(false);
        // Renders the rules sentence with its link in the accent colour; tapping the link calls
        // openRulesPage.
        HtmlTextHelper.setTextWithLinks(tv_rules, getString(R.string.data_submitted_through_one_key_identification, getString(R.string.be_interpreted)), ResourceUtils.getColor2(R.color.colorAccent), true,
                (text, integer) -> this.openRulesPage(text, integer));
        rec_baggage_home.setLayoutManager(new LinearLayoutManager(self()));


        // The list starts with one empty baggage item so a form shows at once; ll_add_baggage
        // appends more.
        List<BaggageHomeBaggageItemModel> baggageItemModelList = new ArrayList<>();
        baggageItemModelList.add(new BaggageHomeBaggageItemModel());

        // Edits inside an item re-run the submit validation.
        baggageAdapter = new BaggageHomeBaggageAdapter(this, baggageItemModelList, new BaggageHomeBaggageAdapter.OnChangeListener() {
            @Override
            public void onChange() {
                onContentChanged();
            }
        });
        baggageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting changes both the image rule and the count that multiplies the fees, so
                // validation and price are both refreshed. There is no lower bound: removing the
                // last item empties the list, which fails validation and makes the total zero.
                switch (view.getId()) {
                    case R.id.iv_delete:
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        onContentChanged();
                        refreshPrice();
                        break;
                    case R.id.tv_see_legend:
                        new BaggageHomeConfirmBaggageLegendDialog(self()).expand().show();
                        break;
                }
            }
        });
        rec_baggage_home.setAdapter(baggageAdapter);

        // Add-on options sit in a three-column grid. The adapter starts empty and gets its data in
        // onMakeOrderLoaded.
        rec_baggage_increment_valuation.setLayoutManager(new GridLayoutManager(self(), 3));
        insureAdapter = new BaggageHomeInsureAdapter(null);
        insureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the option's isSelected flag, redraws only that cell and re-prices.
                // Submit validity does not depend on add-ons, so onContentChanged is not called
                // here.
                insureAdapter.getData().get(position).isSelected = !insureAdapter.getData().get(position).isSelected;
                insureAdapter.notifyItemChanged(position);
                refreshPrice();
            }
        });
        rec_baggage_increment_valuation.setAdapter(insureAdapter);

        cb_rules.setOnCheckedChangeListener((buttonView, isChecked) -> this.onRulesCheckedChanged(buttonView, isChecked));
    }

    @Override
    protected void refreshData() {
        // Requests the order options for queryModel; the screen fills in when onMakeOrderLoaded is
        // called.
        presenter.loadMakeOrder(queryModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 90 that carries an intent is used. Its "data"
        // extra is cast to CommonContactsModel and shown in the contact block.
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            contactLayout.setContactsModel((CommonContactsModel) data.getParcelableExtra("data"));
        }
    }

    @Override
    public void onContentChanged() {
        // The framework also calls Activity.onContentChanged when the content view is set, which
        // can happen before the views are bound. The null check skips that early call.
        super.onContentChanged();
        if (tv_seat_chose_book_submit != null) {

            // every baggage item needs at least two picked images
            boolean flagPic = ListUtils.isNotEmpty(baggageAdapter.getData());
            if (flagPic) {
                for (BaggageHomeBaggageItemModel baggageHomeBaggageItemModel : baggageAdapter.getData()) {
                    // Each item starts needing two images, and each entry with an image path
                    // lowers the count. One image leaves 1 and fails the rule, while three leave
                    // -1 and pass. An empty list fails as well.
                    int limit = 2;
                    for (FeedBackImageModel feedBackImageModel : baggageHomeBaggageItemModel.datas) {
                        if (feedBackImageModel.isImagePath()) limit--;
                    }
                    if (limit > 0) {
                        flagPic = false;
                    }
                }
            }


            // Submit is enabled only when the address and contact blocks all validate, every item
            // has two images and the rules box is checked.
            tv_seat_chose_book_submit.setEnabled(
                    cl_baggage_transport_info_to_address.isValid() &&
                            cl_baggage_transport_info_from_address.isValid() &&
                            il_baggage_transport_info_to_address_detail.isValid() &&
                            contactLayout.isValid() &&
                            flagPic && cb_rules.isChecked());
        }
    }

    @OnClick({R.id.ll_add_baggage, R.id.cl_baggage_transport_info_from_address,
            R.id.tv_seat_chose_book_submit, R.id.tv_order_details, R.id.tv_know})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_know:
                new BottomSheetTextDialog(self(),getString(2131821028),R.string.notice)
                        .show();
                break;
            case R.id.ll_add_baggage:
                // The list holds at most five items. With five already present, or before the
                // adapter exists, a limit message is shown instead.
                if (baggageAdapter != null && baggageAdapter.getData().size() < 5) {
                    baggageAdapter.getData().add(new BaggageHomeBaggageItemModel());
                    baggageAdapter.notifyDataSetChanged();
                    onContentChanged();
                    refreshPrice();
                } else {
                    DialogUtils.showMessageOnly(self(), getString(R.string.nsd_mixpage_baggageInfo_limit));
                }
                break;
            case R.id.cl_baggage_transport_info_from_address:
                // The picker opens only after options with a non-empty counter list have loaded.
                // It starts at the last chosen position.
                if (makeOrderModel != null && ListUtils.isNotEmpty(makeOrderModel.counterList)) {
                    SelectorDialogFragment.showWithPosition(self(), getString(R.string.airport_collection_counter), makeOrderModel.counterList, createOrderModel.counterPosition, new SelectorDialogFragment.ItemSelectListener<BaggageHomeMakeOrderModel.CounterListDTO>() {
                        @Override
                        public void onSelect(BaggageHomeMakeOrderModel.CounterListDTO model, int position) {
                            createOrderModel.counter = model;
                            createOrderModel.counterPosition = position;
                            cl_baggage_transport_info_from_address.setContentText(model.name);
                            // Choosing a counter clears the destination address and its detail
                            // text, so the address must be entered again. Validation then runs on
                            // the cleared form.
                            cl_baggage_transport_info_to_address.applyAddress(new ChinaAddressModel(), new ChinaAddressModel(), new ChinaAddressModel());
                            il_baggage_transport_info_to_address_detail.setInputText("");
                            onContentChanged();
                        }
                    });
                }
                break;
            case R.id.tv_order_details:
                // The detail dialog needs the loaded fees, so without options the tap does
                // nothing.
                if (makeOrderModel == null) {
                    break;
                }
                buildCreateOrderModel();
                // The add-on fee is passed as an empty string when createOrderModel.insure is
                // null. The dialog also receives the submit button's enabled state, and its own
                // submit sends the same createOrderModel as the main button.
                new BaggageHomeConfirmDetailDialog(this, makeOrderModel.serviceFee, createOrderModel.insure == null ? "" : createOrderModel.insureFee.toPlainString(),
                        createOrderModel.baggageItemModelList.size(), createOrderModel.selectedCoupon, createOrderModel.totalFee.toPlainString(), tv_seat_chose_book_submit.isEnabled(), new BaggageHomeConfirmDetailDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit() {
                        presenter.submitBaggageOrder(queryModel, createOrderModel);
                    }
                }).expand().show();
                break;
            case R.id.tv_seat_chose_book_submit:
                // Refreshes createOrderModel from the form right before sending; the button is
                // clickable only once onContentChanged has enabled it.
                buildCreateOrderModel();
                presenter.submitBaggageOrder(queryModel, createOrderModel);
                break;
        }
    }

    @Override
    public void onCouponsLoaded(List<CouponServiceUseableModel> modelList) {
        // A coupon change affects only the price, so the listener just re-prices; benefit changes
        // are ignored.
        layout_pay_info.setCouponData(self(), modelList, new TravelServiceCouponLayout.CouponLayoutListener() {
            @Override
            public void onChange() {
                refreshPrice();
            }

            @Override
            public void onBenefitChanged() {

            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base-class setup is timed. The
        // remaining lifecycle overrides wrap their super calls the same way.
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
