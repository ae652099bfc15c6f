/*
 * Runs the cabin-selection step of a combined air-and-rail trip. handleIntent reads the serialized
 * bundle model and creates the presenter, and refreshData relies on that presenter to query cabins
 * with parameters built from the bundle. The presenter's answer arrives through showPelraVel,
 * which fills ll_content with one info card per segment, then an air cabin picker and a rail cabin
 * picker, then a fare breakdown. Each picker calls back to re-sum the two selected prices into
 * tv_pay_info. Confirming needs a selection in both pickers; it logs an analytics event, stores
 * both choices in the bundle model and opens the booking screen with it.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.train.PelraVelView;
import app.veldelix.TrainCabinPresenter;
import app.util.ToastUtils;
import ticket.TicketVeldeLixParams;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainCabinModel;
import com.zalnolia.talrarix.travelservice.air_train.viewholder.VeldeLixCabinHolder;
import com.zalnolia.talrarix.travelservice.air_train.viewholder.CabinInfoHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implements PelraVelView so the presenter can hand its cabin query result back through
 * showPelraVel.
 */
@NBSInstrumented
public class VeldeLixCabinActivity extends MvpBaseActivity<TrainCabinPresenter> implements PelraVelView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Both holders stay null until showPelraVel builds them. Until then, confirming and
     * re-pricing do nothing.
     */
    private CabinInfoHolder airCabinHolder;
    private CabinInfoHolder trainCabinHolder;

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_air_train_cabin;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.air_train_cabin_title));
        // The key must match the one launch writes; if the extra is absent the cast yields null,
        // which is passed on to the presenter unchanged.
        VeldeLixBundleModel veldelixModel = (VeldeLixBundleModel) getIntent().getSerializableExtra("veldelixModel");
        // The presenter is created here, so refreshData, confirmCabinSelection and showPelraVel
        // all depend on handleIntent having run first.
        presenter = new TrainCabinPresenter();
        presenter.setBundleModel(veldelixModel);
    }

    @Override
    protected void refreshData() {
        VeldeLixBundleModel bundleModel = presenter.getBundleModel();
        // The query result comes back asynchronously through showPelraVel, which builds the
        // pickers the rest of the screen needs.
        presenter.queryTrainCabin(TicketVeldeLixParams.buildFlightParams(bundleModel));
    }

    @OnClick(R.id.tv_pay_confirm)
    public void onclick(View view) {
        // Only the confirm button is wired to this method by the view binding, so the switch has a
        // single case.
        switch (view.getId()) {
            case R.id.tv_pay_confirm:
                confirmCabinSelection();
                break;
        }
    }

    //确认舱位
    private void confirmCabinSelection() {
        if (airCabinHolder != null && trainCabinHolder != null) {
            final PelraVelModel airInfo = airCabinHolder.getSelectedCabin();
            final PelraVelModel trainInfo = trainCabinHolder.getSelectedCabin();
            // Both missing-selection cases show the same toast and return before anything is
            // logged or written into the bundle model.
            if (airInfo == null) {
                ToastUtils.showTextToast("请选择舱位");
                return;
            }
            if (trainInfo == null) {
                ToastUtils.showTextToast("请选择舱位");
                return;
            }
            VeldeLixBundleModel bundleModel = presenter.getBundleModel();
            // Reporting runs before the cabin choices are stored; it reads only the segment lists
            // and the travel model.
            reportBookingInfo(bundleModel);
            bundleModel.setGoAirCabinInfo(airInfo);
            bundleModel.setGoTrainCabinInfo(trainInfo);
            // The same bundle model object the presenter holds is forwarded, now carrying both
            // chosen cabins.
            VeldeLixBookActivity.open(this, bundleModel);
        }
    }

    private void reportBookingInfo(VeldeLixBundleModel bundleModel) {
        StringBuilder sb = new StringBuilder();
        TicketFlightSegModel flightSeg = bundleModel.getGoFlightInfo().flightSegmentList.get(0);
        TicketFlightSegModel trainSeg = bundleModel.getGoTrainInfo().flightSegmentList.get(0);
        // report the leg travelled first as the first leg
        if (!bundleModel.getQryModel().getTravelModel().isStartAir()) {
            flightSeg = trainSeg;
            trainSeg = bundleModel.getGoFlightInfo().flightSegmentList.get(0);
        }
        sb.append("A::" + flightSeg.flightNo);
        sb.append("_B::" + flightSeg.flightDep + "-" + flightSeg.flightArr);
        sb.append("_C::" + flightSeg.flightDepdatePlan);
        sb.append("_D::" + "第1程");
        sb.append("_E::" + trainSeg.flightNo);
        sb.append("_F::" + trainSeg.flightDep + "-" + trainSeg.flightArr);
        sb.append("_G::" + trainSeg.flightDepdatePlan);
        sb.append("_H::" + "第2程");
        sb.append("_I::" + "下一步");
        AnalyticsEvents.trackAirRailCustomItineraryClick(sb.toString());
    }

    //价格变化
    private void onCabinSelectionChanged() {
        // Passed to each CabinInfoHolder as its change callback; a new selection only triggers a
        // price recount.
        updateTotalPrice();
    }

    //计算总价
    private void updateTotalPrice() {
        if (airCabinHolder != null && trainCabinHolder != null) {
            final TicketPriceModel airPrice = airCabinHolder.getSelectedCabin();
            final TicketPriceModel trainPrice = trainCabinHolder.getSelectedCabin();
            // A leg with no selection counts as zero, so the total shows a single leg until both
            // are chosen. The string from toDisplayNumber must parse as a decimal or the
            // BigDecimal constructor throws NumberFormatException. Example: "500.00" and "120.50"
            // add to 620.50, whose text "620.50" is then passed to trimTrailingZeros.
            BigDecimal airAmount = airPrice != null ? new BigDecimal(StringUtils2.toDisplayNumber(airPrice.price)) : BigDecimal.ZERO;
            BigDecimal trainAmount = trainPrice != null ? new BigDecimal(StringUtils2.toDisplayNumber(trainPrice.price)) : BigDecimal.ZERO;
            BigDecimal amount = airAmount.add(trainAmount);
            String value = TextHelper.trimTrailingZeros(amount.toString());
            // The template receives the unit string and the currency-prefixed total; Html.fromHtml
            // renders it, so the resource may carry markup.
            String priceListString = String.format(getString(R.string.text_tax_hint_confirm), getString(R.string.text_yuan), getString(R.string.text_rmb) + value);
            tv_pay_info.setText(Html.fromHtml(priceListString));
        }
    }

    public static void launch(Context context, VeldeLixBundleModel veldelixModel) {
        // Stores the model under "veldelixModel", the same key handleIntent reads.
        ActivityNavigator.startActivityWithSerializable(context, VeldeLixCabinActivity.class, "veldelixModel", veldelixModel);
    }

    //舱位信息
    @Override
    public void showPelraVel(TicketTrainCabinModel model) {
        // Views are appended to ll_content in order: segment cards, then the two pickers, then the
        // fare block.
        VeldeLixBundleModel bundleModel = presenter.getBundleModel();
        List<TicketFlightSegModel> segList = bundleModel.getVeldeLixFlightSegs();
        boolean startAir = bundleModel.isStartAir();
        TicketFlightInfoModel ticketFlightInfoModel = bundleModel.getGoFlightInfo();
        for (int i = 0; i < segList.size(); i++) {
            // && binds tighter than ||, so the first segment is air when the trip starts by air
            // and the second segment is air otherwise; any index from 2 up is treated as rail.
            // Example: startAir false gives i=0 rail and i=1 air.
            boolean isAir = i == 0 && startAir || i == 1 && !startAir;
            // Air cards show remainTime and rail cards show trainRemainTime.
            String timeStr = isAir ? model.remainTime : model.trainRemainTime;
            View cabinView = View.inflate(this, R.layout.item_air_train_cabin_info, null);
            VeldeLixCabinHolder holder = new VeldeLixCabinHolder(cabinView, segList, i, isAir, model.connectTime);
            holder.showDepartDateDesc(timeStr, isAir);
            ll_content.addView(cabinView);
        }
        // Exactly two pickers are built, whatever the segment count; with the same rule one is air
        // and one is rail, so both holder fields are set once the loop ends.
        for (int i = 0; i < 2; i++) {
            boolean isAir = i == 0 && startAir || i == 1 && !startAir;
            CabinInfoHolder cabinInfoHolder;
            View cabinView = View.inflate(this, R.layout.item_air_train_cabin_view, null);
            // Each picker gets the whole cabin model plus the outbound flight info and reports
            // selection changes through the method reference.
            cabinInfoHolder = new CabinInfoHolder(this, cabinView, isAir, model, ticketFlightInfoModel, this::onCabinSelectionChanged);
            ll_content.addView(cabinView);
            if (isAir) {
                airCabinHolder = cabinInfoHolder;
            } else {
                trainCabinHolder = cabinInfoHolder;
            }
        }
        // Runs once both holders exist, so the price line reflects whatever selection the pickers
        // start with.
        updateTotalPrice();
        appendFlightDetails(model);

    }

    /**
     * Adds a fare breakdown block listing one base-fare line per outbound flight segment, plus the
     * ffDesc note when present.
     */
    private void appendFlightDetails(TicketTrainCabinModel model){
        VeldeLixBundleModel bundleModel = presenter.getBundleModel();
        View flightDetails = View.inflate(this, R.layout.layout_air_train_flight_info, null);
        TextView tv_learn_more_detail =flightDetails.findViewById(R.id.tv_learn_more_detail);
        TicketFlightInfoModel ticketFlightInfoModel = bundleModel.getGoFlightInfo();
        String rawGoSegPrice=StringUtils2.toSafeString(model.publishPrice);
        String infChdStr = StringUtils2.toSafeString(model.ffDesc);
        List<TicketFlightSegModel> goSegList = ticketFlightInfoModel.flightSegmentList;
        StringBuffer baseFare = new StringBuffer();
        // publishPrice is read as ";"-separated prices, one per outbound segment in order. If the
        // counts differ, the list is empty or the price is blank, baseFare stays empty and the
        // template gets an empty string. Example: two segments with "500;320" give two lines
        // priced 500 and 320, while "500" alone gives none. split drops trailing empty parts, so
        // "500;320;" still has two entries.
        if (ListUtils.isNotEmpty(goSegList) && !TextHelper.isBlankOrNull(rawGoSegPrice)) {
            String[] array = rawGoSegPrice.split(";");
            if (array.length == goSegList.size()) {
                for (int i = 0; i < goSegList.size(); i++) {
                    TicketFlightSegModel item = goSegList.get(i);
                    String depName = AppConfigHolder.getAppConfig().formatStation(StringUtils2.toSafeString(item.flightDep));
                    String arrName = AppConfigHolder.getAppConfig().formatStation(StringUtils2.toSafeString(item.flightArr));
                    String price = array[i];
                    // A newline goes only between entries, never before the first.
                    if (i>=1){
                        baseFare.append("\n");
                    }
                    baseFare.append(String.format(getString(R.string.text_book_item_flight), depName + " - " + arrName, getString(R.string.text_rmb)+price));
                }
            }
        }
        String priceListStr = String.format(getString(R.string.text_air_book_fare_list), baseFare.toString());
        // The ffDesc note is added on its own line only when it is not blank.
        if (!TextHelper.isBlankOrNull(infChdStr)) {
            priceListStr = priceListStr + "\n" + infChdStr;
        }
        tv_learn_more_detail.setText(priceListStr);
        ll_content.addView(flightDetails);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the measured
        // span, and the end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(key, this.getClass().getName());
        return super.onKeyDown(key, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle overrides, stop records only the state change, with no end
        // marker after super.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
