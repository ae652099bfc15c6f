/*
 * Shows one month of order statistics: a pay count, a total fee, a total mileage and two donut pie
 * charts that break fee and mileage down by register type. handleIntent sets up the title and the
 * presenter, and refreshData hides the content and asks the presenter for the current month.
 * Results come back through showStatistics, which fills the texts, builds both entry lists, styles
 * both charts and then reveals the content. Tapping the month title opens a year-month picker,
 * whose choice goes through requestByMonth to the same presenter call. The lifecycle overrides
 * only wrap their super calls with NBS tracing events.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.github.mikephil.charting.airpie.AirPieChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.model.OrderStatisticsModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import order.status.OrderStatusHelper;

import app.order3.OrderStatisticsPresenter;
import app.order3.OrderStatisticsView;

import app.presenter.order.OrderStatisticsPresenterImpl;

@NBSInstrumented
public class OrderStatisticsActivity extends ActionBarActivity<OrderStatisticsPresenter> implements OrderStatisticsView {

    /**
     * Shows the pay count through the orders_fly_times format string.
     */
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    /**
     * Hidden by refreshData while data loads, and made visible again only at the end of
     * showStatistics.
     */
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollView;
    /**
     * Holds the displayed month and also opens the month picker when tapped.
     */
    @BindView(R.id.title_content)
    TextView titleContent;

    @BindView(R.id.money_pie_view)
    AirPieChart moneyPieView;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.tv_gross_mileage)
    TextView tvGrossMileage;
    @BindView(R.id.mileage_pie_view)
    AirPieChart mileagePieView;

    /**
     * Starts the screen with no extras, and handleIntent reads nothing from the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OrderStatisticsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_orders_statistics_press3;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.my_account_personal_accout_summary);

        // The presenter is created here, and refreshData and requestByMonth both call it.
        presenter = new OrderStatisticsPresenterImpl();
        titleContent.setText(DateUtils.getNowDate(new SimpleDateFormat(getString(R.string.orders_date_format1))));

        // The picker reads this title back, so whatever is written here must parse with
        // DateUtils.createDefaultDateFormat().
        titleContent.setOnClickListener(this::showMonthPicker);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showStatistics(String month, OrderStatisticsModel model) {
        tvSpeed.setText(getString(R.string.orders_fly_times, model.getPayCount()));
        tvTotalMoney.setText(TextBuilderUtils.fromSequence(getString(R.string.orders_my_order_total_money))
                .setText(" " + getString(R.string.orders_rmb) + model.getTotalFee()).setBold().build());
        tvGrossMileage.setText(TextBuilderUtils.fromSequence(getString(R.string.orders_my_order_total_mileage)).setText
                (" " + model.getTotalmile() + getString(R.string.orders_gongli)).setBold().build());
        // Always 0 for fee labels, while mileage labels put 1 in the same place; it becomes the
        // second comma-separated field of each slice label.
        int flag = 0;
        ArrayList<PieEntry> entries = new ArrayList<>();
        String total = "";
        // A single zero-fee type gets a fixed weight of 1, so the chart draws one full ring
        // instead of nothing; with percent values on, that slice reads 100% and its label amount
        // is 0.
        if (model.getFeeList().size() == 1 && model.getFeeList().get(0).getFEE() == 0) {
            int money = (int) model.getFeeList().get(0).getFEE();
            total = getString(R.string.orders_rmb) + "," + flag + "," + money + "," + OrderStatusHelper.getServiceText(this, model.getFeeList().get(0)
                    .getREGISTER_TYPE()).toString();
            entries.add(new PieEntry(1f, total));
        } else {
            // An empty fee list reaches this branch too: the sum stays 0, no entries are added and
            // the chart gets an empty data set.
            float fee_sum = 0;
            for (int i = 0; i < model.getFeeList().size(); i++) {
                fee_sum += model.getFeeList().get(i).getFEE();
            }
            List<Float> floats = new ArrayList<>();
            for (int i = 0; i < model.getFeeList().size(); i++) {
                float f = model.getFeeList().get(i).getFEE();
                // When several fees are all 0, p is 0/0, which is NaN; NaN < 0.08 is false, so
                // those slices keep a weight of 0.
                float p = f / fee_sum;
                // Example: fees 1000, 50 and 950 give a sum of 2000. The 50 share is 0.025, so its
                // slice becomes 2000*0.08 = 160. The label still shows 50.
                if (p < 0.08) {  //小于一定比例按照百分之八显示
                    f = (float) (fee_sum * 0.08);
                }
                // Raising small slices makes the weights add up to more than fee_sum; in the 1000,
                // 50 and 950 example they total 2110, so the 1000 slice shows about 47.4% rather
                // than 50%.
                floats.add(f);
            }
            // If building a label throws, the remaining entries are skipped, and the ones already
            // added are still charted.
            try {
                for (int i = 0; i < model.getFeeList().size(); i++) {
                    float f = floats.get(i);
                    // The label amount is cut to an int, so a fee of 99.9 is labelled 99, while
                    // the slice weight stays the possibly raised float.
                    int money = (int) model.getFeeList().get(i).getFEE();
                    total = getString(R.string.orders_rmb) + "," + flag + "," + money + "," + OrderStatusHelper.getServiceText(this, model.getFeeList().get(i)
                            .getREGISTER_TYPE()).toString();
                    entries.add(new PieEntry(f, total));
                }
            } catch (Exception ex) {

            }
        }
        // Mileage amounts are also read through getFEE, and they follow the same single-zero and
        // 8% floor rules as fees, with the orders_gongli unit in the label.
        ArrayList<PieEntry> mileEntries = new ArrayList<>();
        //里程为0时不显示明细
        if (model.getMileList().size() == 1 && model.getMileList().get(0).getFEE() == 0) {
            int mile = (int) model.getMileList().get(0).getFEE();
            total = getString(R.string.orders_gongli) + "," + 1 + "," + mile + "," + OrderStatusHelper.getServiceText(this, model.getMileList().get(0)
                    .getREGISTER_TYPE());
            mileEntries.add(new PieEntry(1f, total));
        } else {
            float fee_sum = 0;
            for (int i = 0; i < model.getMileList().size(); i++) {
                fee_sum += model.getMileList().get(i).getFEE();
            }
            List<Float> floats = new ArrayList<>();
            for (int i = 0; i < model.getMileList().size(); i++) {
                float f = model.getMileList().get(i).getFEE();
                float p = f / fee_sum;
                if (p < 0.08) {
                    f = (float) (fee_sum * 0.08);
                }
                floats.add(f);
            }
            try {
                for (int i = 0; i < model.getMileList().size(); i++) {
                    float f = floats.get(i);
                    int money = (int) model.getMileList().get(i).getFEE();
                    total = getString(R.string.orders_gongli) + "," + 1 + "," + money + "," + OrderStatusHelper.getServiceText(this, model.getMileList().get(i)
                            .getREGISTER_TYPE());
                    mileEntries.add(new PieEntry(f, total));
                }
            } catch (Exception ex) {

            }
        }
        // Both charts share one styling routine, and only the mileage chart takes the palette in
        // reverse order, so the two charts start from opposite ends of the colours.
        setupPieChart(moneyPieView, entries, false);
        setupPieChart(mileagePieView, mileEntries, true);
        // The title is rewritten from the month the results belong to, reading it as
        // year-dash-month.
        titleContent.setText(DateUtils.parseDefaultString(month, DateUtils.createFormat("yyyy-MM")));
        nestScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshData() {
        // The content stays hidden until showStatistics runs for the requested month.
        nestScrollView.setVisibility(View.GONE);
        presenter.loadStatistics(DateUtils.getNowDate(DateUtils.createFormat("yyyy-MM")));
    }

    /**
     * Sets up the chart style again on every call and replaces its data, so it can be called
     * repeatedly as months change.
     */
    private void setupPieChart(AirPieChart mMoneyPieView, List<PieEntry> entries, boolean isReverse) {
        mMoneyPieView.setUsePercentValues(true);
        mMoneyPieView.getDescription().setEnabled(false);
        mMoneyPieView.setDragDecelerationFrictionCoef(0.95f);
        // Sixty units of padding on the left and right leave room for the value labels drawn
        // outside the slices.
        mMoneyPieView.setExtraOffsets(60f, 0, 60f, 0);
        mMoneyPieView.setDrawHoleEnabled(true);
        mMoneyPieView.setHoleColor(Color.WHITE);
        mMoneyPieView.setTransparentCircleColor(Color.WHITE);
        mMoneyPieView.setTransparentCircleAlpha(110);
        mMoneyPieView.setHoleRadius(65f);
        mMoneyPieView.setTransparentCircleRadius(55f);
        mMoneyPieView.setDrawCenterText(true);
        // Minus 90 degrees is the same as 270, so the first slice starts at the top of the ring.
        mMoneyPieView.setRotationAngle(-90f);
        mMoneyPieView.setRotationEnabled(true);
        mMoneyPieView.setHighlightPerTapEnabled(true);


        mMoneyPieView.animateY(1400, Easing.EaseInOutQuad);
        // The label text is shown only by the legend, which is turned off further down.
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        // Fourteen colours; with more slices than that, the chart library cycles back through the
        // list by index.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(244, 67, 53));
        colors.add(Color.rgb(232, 30, 100));
        colors.add(Color.rgb(157, 38, 176));
        colors.add(Color.rgb(103, 58, 183));
        colors.add(Color.rgb(63, 81, 181));
        colors.add(Color.rgb(33, 150, 243));
        colors.add(Color.rgb(3, 169, 244));
        colors.add(Color.rgb(2, 188, 212));
        colors.add(Color.rgb(0, 150, 136));
        colors.add(Color.rgb(76, 176, 80));

        colors.add(Color.rgb(139, 195, 74));
        colors.add(Color.rgb(255, 234, 59));
        colors.add(Color.rgb(255, 193, 8));
        colors.add(Color.rgb(255, 151, 1));
        if (isReverse) {
            Collections.reverse(colors);
        }
        dataSet.setColors(colors);

        dataSet.setUsingSliceColorAsValueLineColor(true);
        // Values sit outside their slices, joined by lines in each slice's colour.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // Because percent values are on, the formatter shows each weight as a percentage of the
        // total of all weights, with a percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mMoneyPieView.setData(data);
        // Clears any slice still highlighted from the previous data.
        mMoneyPieView.highlightValues(null);
        mMoneyPieView.invalidate();

        Legend l = mMoneyPieView.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is configured, then turned off, so only the outside value labels name the
        // slices.
        l.setEnabled(false);
    }

    /**
     * Converts the title text from the default date format to yyyyMM as the picker's start value,
     * and allows picks from "200001" up to the current month.
     */
    private void showMonthPicker(View view) {
        DialogLauncher.showYmDialog(self(), DateUtils.formatDate(titleContent.getText().toString(), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("yyyyMM")), "200001", DateUtils.getNowDate(DateUtils.createFormat("yyyyMM"))
                , this::requestByMonth);
    }

    private void requestByMonth(String yearAndMonth) {
        // Every pick is tracked, including ones that are not loaded.
        AnalyticsUtils.trackEventWithValue("DD4", yearAndMonth);
        // Only a value that splits into exactly two parts on "-" is loaded; a value without a dash
        // splits into one part and is dropped.
        if (yearAndMonth.split("-").length == 2) {
            presenter.loadStatistics(yearAndMonth);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the whole create, including
        // any view binding done there, is measured.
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
        // Each lifecycle override reports the activity class name to the NBS monitor before
        // calling super.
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
