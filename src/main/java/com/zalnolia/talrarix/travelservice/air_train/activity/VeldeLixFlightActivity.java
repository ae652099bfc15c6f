/*
 * Lets the user pick both legs of a combined air-and-rail trip, one list per column, and passes
 * the chosen pair on to VeldeLixCabinActivity. The bundle's isStartAir flag sets the layout: when
 * it is true the left VeldeLixFlightView holds flights and the right holds trains, otherwise the
 * reverse. Each column's listener turns date, filter, sort and selection events into presenter
 * queries, and the query for the right column carries the left column's selection. The
 * TrainTransView callbacks redraw the columns from the response cached in
 * presenter.getFlightResp(), and filtering and sorting run locally over that cache. Next sends a
 * tips query; showTransferMessage then either opens the cabin page at once or shows the tips
 * first.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.StringUtils;
import app.util.ToastUtils;

import com.talrarix.base.air.AirRouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixFlightRespModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTipModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTransCityModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTransModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTravelModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketGoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.travelservice.air_train.fragment.DialogVeldeLixTrans;
import com.zalnolia.talrarix.travelservice.air_train.fragment.DialogVeldelixTip;
import com.zalnolia.talrarix.travelservice.air_train.view.VeldeLixFlightView;
import com.zalnolia.talrarix.travelservice.air_train.view.VeldeLixScrollerView;

import app.train.TrainTransView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.veldelix.VeldeLixListPresenter;

import ticket.TicketVeldeLixParams;

/**
 * 空铁联运选择航班、高铁车次页面
 */
@NBSInstrumented
public class VeldeLixFlightActivity extends MvpBaseActivity<VeldeLixListPresenter> implements TrainTransView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.layout_flight_left)
    VeldeLixFlightView layout_flight_left;
    @BindView(R.id.layout_flight_right)
    VeldeLixFlightView layout_flight_right;

    /**
     * Its tag holds the ArrayList of VeldeLixTransCityModel set in refreshFlightLists;
     * showTransferDialog and requestFlightPrices read the transfer cities back from this tag.
     */
    @BindView(R.id.tv_right_left)
    TextView tv_right_left;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.scroller_view)
    VeldeLixScrollerView scroller_view;

    /**
     * Index into the list in tv_right_left's tag; -1 means no transfer city, so no transCityCode
     * is sent. refreshFlightLists resets it each time it replaces the tag, which keeps index and
     * list in step.
     */
    private int selectedTransferIndex = -1;

    /**
     * The page opens only through AirRouter.launchWithAction (after login). The model travels as a
     * Serializable under "veldelixModel", the key handleIntent and refreshData read back.
     */
    public static void launch(final AppCompatActivity mContext, final VeldeLixBundleModel veldelixModel) {
        AirRouter.launchWithAction(mContext, () -> {
            IntentUtils2.startActivityWithSerializable(mContext, VeldeLixFlightActivity.class, "veldelixModel", veldelixModel);
            return null;
        }, null);
    }

    /**
     * Builds the presenter and wires both columns; it must run before refreshData, because every
     * isAirFirst() call reads the presenter's bundle.
     */
    @Override
    protected void handleIntent(Intent intent) {
        // The bundle comes from getIntent() rather than the intent parameter, under the key that
        // launch writes.
        VeldeLixBundleModel bundleModel = (VeldeLixBundleModel) getIntent().getSerializableExtra("veldelixModel");
        initToolbar(bundleModel);
        // The presenter has to exist and hold the bundle before the isAirFirst() calls in the
        // setupView arguments below, or those calls would dereference a null presenter.
        presenter = new VeldeLixListPresenter();
        presenter.setBundleModel(bundleModel);
        //初始化左右两边数据,
        layout_flight_left.setupView(this, true, isAirFirst(), new VeldeLixFlightView.FlightActionListener() {
            @Override
            public void onFlightClicked(TicketFlightInfoModel model) {
                requestTrainInfo(model);
            }

            @Override
            public void onDateSelected(String date, boolean isAir) {
                if (isAir) {
                    // Only a date picked in the air calendar resets the presenter's flight retry
                    // state.
                    presenter.resetFlightRetry();
                }
                // A blank date leaves the travel model untouched, but refreshData still runs and
                // reloads with the dates already stored.
                if (!TextHelper.isBlankOrNull(date)) {
                    VeldeLixTravelModel travelModel = presenter.getBundleModel().getQryModel().getTravelModel();
                    // A new first-leg date moves both legs to that day, and the right column's
                    // minimum date becomes the same day.
                    travelModel.setAirDate(date);
                    travelModel.setTrainDate(date);
                    layout_flight_right.setRightMinDate(date);
                }
                refreshData();
            }

            @Override
            public void onFilterChanged(List<TicketFilterModel> filterList, boolean selected) {
                applyFilterList(filterList, layout_flight_left, selected);
                // Filtering can drop the left selection; the right list is then emptied, because
                // its query is built from the left pick.
                if (layout_flight_left.getSelectedModel() == null) {
                    layout_flight_right.refreshFlightList(null, true);
                }
            }

            @Override
            public void onSortChanged(List<TicketFilterModel> sortList, boolean selected) {
                applySortList(sortList, layout_flight_left, selected);

            }

            @Override
            public void onDataChanged() {
                updatePriceSummary();
            }

            @Override
            public void onFlightSelected(TicketFlightInfoModel model, boolean selected, boolean firstSelected) {
                // A first selection only scrolls. Any later pick moves the second leg's date to
                // the arrival date of the picked item's first segment and re-queries the right
                // list.
                if (!firstSelected) {
                    layout_flight_left.refreshFlightData();
                    VeldeLixTravelModel travelModel = presenter.getBundleModel().getQryModel().getTravelModel();
                    String arrDate = model.flightSegmentList.get(0).flightArrdatePlan;
                    if (isAirFirst()) {
                        // When flights come first, the arrival date becomes the train date;
                        // otherwise it becomes the air date.
                        travelModel.setTrainDate(arrDate);
                    } else {
                        travelModel.setAirDate(arrDate);
                    }
                    layout_flight_right.setRightMinDate(arrDate);
                    layout_flight_right.setSelectDate(arrDate);

                    // syncDateSelection(!isAirFirst()) always requests the right column. Air-first
                    // gives isLeft=false with isAir=true, so requestFlightPrices(false) asks for
                    // trains. Train-first gives isLeft=true with isAir=false, so
                    // requestFlightPrices(true) asks for flights.
                    syncDateSelection(!isAirFirst());
                }
                scroller_view.scrollToStart();
            }

            @Override
            public void onRetry() {
                presenter.setSelectedDate("1");
                refreshData();
            }
        });
        // The right column holds the second leg, and its events never reload the left list.
        layout_flight_right.setupView(this, false, isAirFirst(), new VeldeLixFlightView.FlightActionListener() {
            @Override
            public void onFlightClicked(TicketFlightInfoModel model) {
                requestTrainInfo(model);
            }

            @Override
            public void onDateSelected(String date, boolean isAir) {
                if (isAir) {
                    presenter.resetFlightRetry();
                }
                if (!TextHelper.isBlankOrNull(date)) {
                    VeldeLixTravelModel travelModel = presenter.getBundleModel().getQryModel().getTravelModel();
                    // A date chosen here belongs to the second leg: the train date on air-first
                    // trips, the air date otherwise.
                    if (isAirFirst()) {
                        travelModel.setTrainDate(date);
                    } else {
                        travelModel.setAirDate(date);
                    }
                    layout_flight_right.setSelectDate(date);
                }

                // !isAirFirst() is true exactly when the right column lists flights, so only the
                // right column is re-queried.
                requestFlightPrices(!isAirFirst());
            }

            @Override
            public void onFilterChanged(List<TicketFilterModel> filterList, boolean selected) {
                applyFilterList(filterList, layout_flight_right, selected);
            }

            @Override
            public void onSortChanged(List<TicketFilterModel> sortList, boolean selected) {
                applySortList(sortList, layout_flight_right, selected);
            }

            @Override
            public void onDataChanged() {
                updatePriceSummary();
            }

            @Override
            public void onFlightSelected(TicketFlightInfoModel model, boolean selected, boolean firstSelected) {
                layout_flight_right.refreshFlightData();
                // Picking the second leg scrolls to the end, so the right column stays in view.
                scroller_view.scrollToEnd();
            }

            @Override
            public void onRetry() {
                // This retry repeats only the right column's query with the presenter's date reset
                // to "1", whereas the left retry reloads the whole page.
                presenter.setSelectedDate("1");
                requestFlightPrices(!isAirFirst());
            }
        });
        // Seeds the scroll ratio at 0/1 = 0, so the right column does not start as current and the
        // presenter receives 0.
        updateScrollRatio(0, 1);
        // isLeftColumn(true) equals isAirFirst(), so the title text and icon name the kind of list
        // shown on the left, air or train.
        boolean leftColumn = isLeftColumn(true);
        tv_title.setText(getString(leftColumn ? R.string.ticket_book_0048 : R.string.ticket_book_0049));
        tv_title.setCompoundDrawablesWithIntrinsicBounds(leftColumn ? R.drawable.selector_air_icon : R.drawable.selector_train_icon, 0, 0, 0);
        scroller_view.setListener((progress, max) -> onScrollProgress(progress, max));
    }

    @Override
    protected void refreshData() {
        scroller_view.scrollToStart();
        // Dates are read from the bundle stored in the launching intent, not from the presenter's
        // bundle.
        VeldeLixBundleModel bundleModel = (VeldeLixBundleModel) getIntent().getSerializableExtra("veldelixModel");
        VeldeLixTravelModel travelModel = bundleModel.getQryModel().getTravelModel();
        String leftDate, rightDate;
        // Maps travel dates to columns by order: on air-first trips the left calendar shows the
        // air date and the right shows the train date, and on other trips the reverse.
        if (isAirFirst()) {
            leftDate = travelModel.getAirDate();
            rightDate = travelModel.getTrainDate();
        } else {
            leftDate = travelModel.getTrainDate();
            rightDate = travelModel.getAirDate();
        }
        layout_flight_left.setSelectDate(leftDate);
        layout_flight_right.setSelectDate(rightDate);
        presenter.clearFlightResp();
        // requestFlightPrices(isAirFirst()) always asks for the left column: true requests flights
        // when they are on the left, false requests trains when they are on the left.
        requestFlightPrices(isAirFirst());
    }

    @OnClick({R.id.tv_right_left, R.id.tv_next})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_left: {
                showTransferDialog();
                break;
            }
            case R.id.tv_next: {
                submitSearch();
                break;
            }
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_air_train_flight;
    }

    /**
     * flight 点击下一步
     */
    private void submitSearch() {
        // Both columns must have a pick before tips are queried; the toast names whichever leg is
        // missing.
        TicketFlightInfoModel selectedModel = layout_flight_left.getSelectedModel();
        TicketFlightInfoModel selectedModel2 = layout_flight_right.getSelectedModel();
        if (selectedModel == null) {
            showNoSelectionToast(true);
            return;
        }
        if (selectedModel2 == null) {
            showNoSelectionToast(false);
            return;
        }
        // getSelectedFlight(false) is always the air pick and getSelectedFlight(true) the train
        // pick, whatever the column order. Only each pick's first segment feeds the query.
        TicketFlightSegModel flightSegModel = getSelectedFlight(false).flightSegmentList.get(0);
        TicketFlightSegModel trainSegModel = getSelectedFlight(true).flightSegmentList.get(0);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("flightOrg", flightSegModel.flightDep);
        paramsMap.put("flightDst", flightSegModel.flightArr);
        paramsMap.put("flightDate", flightSegModel.flightDepdatePlan);
        paramsMap.put("flightNo", flightSegModel.flightNo);
        paramsMap.put("flightSearchid", flightSegModel.searchId);
        paramsMap.put("trainOrg", trainSegModel.flightDep);
        paramsMap.put("trainDst", trainSegModel.flightArr);
        paramsMap.put("trainDate", trainSegModel.flightDepdatePlan);
        paramsMap.put("trainSearchid", trainSegModel.searchId);
        paramsMap.put("trainNo", trainSegModel.flightNo);
        // The tip texts are handled in showTransferMessage, which decides whether a dialog comes
        // before the cabin page.
        presenter.queryFlightTips(paramsMap);
        // The click is logged with the current selections, independent of how the tips query turns
        // out.
        logFlightInfo(flightSegModel, trainSegModel);
    }

    @Override
    public void showTransferMessage(String flightTips, String trainTips) {
        List<VeldeLixTipModel> veldeLixTipModelList = new ArrayList<>();

        boolean showFlightRule = !TextHelper.isBlankOrNull(flightTips);
        boolean showTrainRule = !TextHelper.isBlankOrNull(trainTips);
        if (!showFlightRule && !showTrainRule) {
            goToCabin();
        } else {
            if (isAirFirst()) {
                if (showFlightRule) {
                    veldeLixTipModelList.add(new VeldeLixTipModel(getString(R.string.ticket_book_0048), flightTips));
                }
                if (showTrainRule) {
                    veldeLixTipModelList.add(new VeldeLixTipModel(getString(R.string.ticket_book_0049), trainTips));
                }
            } else {
                if (showTrainRule) {
                    veldeLixTipModelList.add(new VeldeLixTipModel(getString(R.string.ticket_book_0049), trainTips));
                }
                if (showFlightRule) {
                    veldeLixTipModelList.add(new VeldeLixTipModel(getString(R.string.ticket_book_0048), flightTips));
                }
            }

            DialogVeldelixTip.show(this, veldeLixTipModelList, () -> retryBook());

        }
    }

    /**
     * 转乘城市选择器
     */
    private void showTransferDialog() {
        Object tag = tv_right_left.getTag();
        // Nothing opens until refreshFlightLists has tagged a non-empty city list; an empty list
        // also returns quietly.
        if (tag == null) {
            return;
        }
        // The cast is unchecked; it holds only because refreshFlightLists is the one place that
        // sets this tag.
        ArrayList<VeldeLixTransCityModel> models = (ArrayList<VeldeLixTransCityModel>) tag;
        if (!ListUtils.isNotEmpty(models)) {
            return;
        }
        // The current index preselects a row (-1 preselects none). A choice stores the new index
        // and reloads the page, so the next request carries that city's transCityCode.
        SelectorDialogFragment.showWithPosition(this, getString(R.string.ticket_book_0051), models, selectedTransferIndex, (data, index) -> {
            onTransferCitySelected(data, index);
        });
    }

    /**
     * 联动另一边日期
     */
    private void syncDateSelection(boolean isLeft) {
        // requestFlightPrices(true) asks for flights and false asks for trains. Either branch asks
        // for the right column only when isLeft is the opposite of isAir; otherwise nothing is
        // sent.
        boolean isAir = isAirFirst();
        if (isLeft && !isAir) {
            requestFlightPrices(true);
        } else if (!isLeft && isAir) {
            requestFlightPrices(false);
        }
    }

    /**
     * 是否是机票列
     */
    private boolean isAirColumn(boolean isLeft) {
        // True when the flag matches the order: isLeft=true on an air-first trip gives true, and
        // isLeft=false on a train-first trip also gives true.
        boolean isAirColumn = isLeft && isAirFirst() || !isLeft && !isAirFirst();
        return isAirColumn;
    }

    /**
     * 是否是左列
     */
    private boolean isLeftColumn(boolean isLeft) {
        // Gives the same truth table as isAirColumn, so a flag of true picks the left column on
        // air-first trips and the right column otherwise.
        boolean isLeftColumn = isAirFirst() && isLeft || !isAirFirst() && !isLeft;
        return isLeftColumn;
    }

    /**
     * 是否空铁
     */
    private boolean isAirFirst() {
        // Reads the presenter's bundle, so it fails if called before handleIntent has built the
        // presenter.
        boolean isAirFirst = presenter.getBundleModel().isStartAir();
        return isAirFirst;
    }

    /**
     * 日志
     */
    private void logFlightInfo(TicketFlightSegModel flightSegModel, TicketFlightSegModel trainSegModel) {
        StringBuilder stringBuilder = new StringBuilder();
        // Order comes here from the travel model's isStartAir, not the bundle's. On trips that do
        // not start by air the two segments are swapped, so the A–C slots hold the first leg and
        // the E–G slots the second.
        boolean startAir = presenter.getBundleModel().getQryModel().getTravelModel().isStartAir();
        TicketFlightSegModel temp;
        if (!startAir) {
            temp = flightSegModel;
            flightSegModel = trainSegModel;
            trainSegModel = temp;
        }

        // Produces labelled fields joined by "_", e.g.
        // "A::<no>_B::<dep>-<arr>_C::<date>_D::第1程_E::..._H::第2程_I::下一步".
        final String flightNo = "A::" + flightSegModel.flightNo;
        final String flightDest = "B::" + (flightSegModel.flightDep + "-" + flightSegModel.flightArr);
        final String flightDepdatePlan = "C::" + flightSegModel.flightDepdatePlan;
        final String station = "D::第1程";
        final String trainNO = "E::" + trainSegModel.flightNo;
        final String trainOrder = "F::" + (trainSegModel.flightDep + "-" + trainSegModel.flightArr);
        final String trainDate = "G::" + trainSegModel.flightDepdatePlan;
        final String station2 = "H::第2程";
        final String station3 = "I::下一步";

        stringBuilder.append(flightNo).append("_")
                .append(flightDest).append("_")
                .append(flightDepdatePlan).append("_")
                .append(station).append("_")
                .append(trainNO).append("_")
                .append(trainOrder).append("_")
                .append(trainDate).append("_")
                .append(station2).append("_")
                .append(station3);

        AnalyticsEvents.trackAirRailReserveClick(stringBuilder.toString());
    }

    private void showTransferDialog(String logDesc) {
        // Despite its name this overload shows nothing: it sends a popup analytics event with the
        // dialog text and the trip's "start-end" code pair.
        VeldeLixTravelModel travelModel = presenter.getBundleModel().getQryModel().getTravelModel();
        String flightOrg = travelModel.getStartCode();
        String flightDst = travelModel.getEndCode();
        String xPath = flightOrg + "-" + flightDst;

        AnalyticsEvents.trackAirRailReservePopup(
                logDesc,
                xPath,
                flightOrg,
                flightDst
        );
    }

    private void applyFilterList(List<TicketFilterModel> filterList, VeldeLixFlightView view, boolean isFlightList) {
        // The new filters are stored on the view first, because filterFlights reads them back from
        // the view.
        view.setFilterModelList(filterList);
        filterFlights(isFlightList, view);
    }

    private void applySortList(List<TicketFilterModel> sortList, VeldeLixFlightView view, boolean isFlightList) {
        // Sorting also goes through filterFlights, so active filters are reapplied before the view
        // sorts.
        view.setSortModelList(sortList);
        filterFlights(isFlightList, view);
    }

    private void filterFlights(boolean isFlightList, VeldeLixFlightView layout_flight) {

        List<TicketFilterModel> filterList = layout_flight.getFilterModelList();

        List<TicketFlightInfoModel> flights = new ArrayList<>();
        List<TicketFlightInfoModel> ticketGoInfoList = null;
        VeldeLixFlightRespModel flightResp = presenter.getFlightResp();
        if (isFlightList) {
            TicketGoModel ticketGoModel = flightResp.mTicketGoModel;
            ticketGoInfoList = ticketGoModel.flightInfomationList;
        } else {
            TicketGoModel trainModel = flightResp.mTrainModel;
            ticketGoInfoList = trainModel.trainInfomationList;
        }

        // A missing list is treated as empty, so the column is cleared instead of failing.
        if (ticketGoInfoList == null) {
            ticketGoInfoList = new ArrayList<>();
        }

        if (filterList == null) {//没有过滤内容则显示全部
            flights.addAll(ticketGoInfoList);
        } else {
            String timeFilter = "";
            // Plane type defaults to this string; among the selected plane filters the last one
            // wins.
            String plane = getString(R.string.ticket_book_0189);
            StringBuffer startAirportFilter = new StringBuffer();
            StringBuffer endAirportFilter = new StringBuffer();
            StringBuilder trainFilter = new StringBuilder();
            if (ListUtils.isNotEmpty(filterList)) {
                for (TicketFilterModel filterModel : filterList) {
                    if (filterModel.isSelected) {
                        if (TextHelper.contentEquals(filterModel.filterType, "time")) {
                            if (!TextHelper.isBlankOrNull(filterModel.t)) {
                                String time = filterModel.t;
                                // The all-day label is turned into a full-day range so it can be
                                // parsed like any other period.
                                if (getString(R.string.ticket_book_0076).equals(time)) {
                                    time = "00:00-24:00";
                                }
                                // Periods build up as "start-end;", e.g.
                                // "06:00-12:00;18:00-24:00;".
                                timeFilter = timeFilter + time + ";";
                            }
                        } else if (TextHelper.contentEquals(filterModel.filterType, "plane")) {
                            plane = filterModel.t;
                        } else if (TextHelper.contentEquals(filterModel.filterType, "startAirport")) {
                            // Names are joined with commas and later matched by substring, so a
                            // name contained in another name also matches.
                            startAirportFilter.append(filterModel.t + ",");
                        } else if (TextHelper.contentEquals(filterModel.filterType, "endAirport")) {
                            endAirportFilter.append(filterModel.t + ",");
                        } else if (TextHelper.contentEquals(filterModel.filterType, "train")) {
                            // Train filter values are space-joined; an item passes when its
                            // number's first character appears anywhere in that string.
                            trainFilter.append(filterModel.t + " ");
                        }
                    }
                }
            }

            for (TicketFlightInfoModel model : ticketGoInfoList) {
                boolean isContinue = false;
                if (!TextHelper.isEmptyOrNullText(startAirportFilter)) {
                    // Departure is checked on the first segment, and arrival on the last segment
                    // below.
                    TicketFlightSegModel flightSegModel = model.flightSegmentList.get(0);
                    // Airport codes are turned into names through AppConfigHolder so they can be
                    // compared with the names in the filter.
                    String currentAirportName = AppConfigHolder.getInstance().getAirportName(flightSegModel.flightDep);
                    if (!startAirportFilter.toString().contains(currentAirportName)) {
                        continue;
                    }
                }

                if (!TextHelper.isEmptyOrNullText(endAirportFilter)) {
                    List<TicketFlightSegModel> flightSegmentList = model.flightSegmentList;
                    TicketFlightSegModel flightSegModel = flightSegmentList.get(flightSegmentList.size() - 1);
                    String currentAirportName = AppConfigHolder.getInstance().getAirportName(flightSegModel.flightArr);
                    if (!endAirportFilter.toString().contains(currentAirportName)) {
                        continue;
                    }
                }

                String currentTrainFilter = trainFilter.toString();
                if (!TextHelper.isBlankOrNull(currentTrainFilter)) {
                    String flightNo = model.flightSegmentList.get(0).flightNo;
                    if (!TextHelper.isBlankOrNull(flightNo)) {
                        // Only the first character of the number is matched against the train
                        // filter.
                        flightNo = flightNo.substring(0, 1);
                    }
                    if (!currentTrainFilter.contains(flightNo)) {
                        continue;
                    }
                }

                String[] times = null;
                if (!TextHelper.isBlankOrNull(timeFilter)) {
                    // split drops the trailing empty piece: "06:00-12:00;18:00-24:00;" gives two
                    // periods, each split on "-" into start and end.
                    times = timeFilter.split(";");
                }
                // With no time filter every departure time passes.
                boolean isTimeInclude = times == null;
                if (times != null && times.length >= 1) {
                    // The departure time is reformatted to the hour-minute format used by the
                    // filter periods.
                    String currentTime = DateUtils.parseString(model.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
                    for (String time : times) {
                        String[] periods = time.split("-");
                        // A departure passes when compareDates puts it between a period's start
                        // and end, both ends inclusive; the first matching period is enough.
                        if (!TextHelper.isBlankOrNull(time)
                                && DateUtils.compareDates(currentTime, periods[0], DateUtils.createHourMinuteFormat()) >= 0
                                && DateUtils.compareDates(currentTime, periods[1], DateUtils.createHourMinuteFormat()) <= 0) {
                            isTimeInclude = true;
                            break;
                        }
                    }
                }
                if (isTimeInclude) {
                    // Two plane values keep only items whose first segment has modelFlag "1" or
                    // "0"; any other value keeps the item.
                    if (TextHelper.contentEquals(plane, getString(R.string.ticket_book_0190))) {
                        List<TicketFlightSegModel> flightSegModelList = model.flightSegmentList;
                        isContinue = ListUtils.isNotEmpty(flightSegModelList) && TextHelper.contentEquals(flightSegModelList.get(0).modelFlag, "1");
                    } else if (TextHelper.contentEquals(plane, getString(R.string.ticket_book_0015))) {
                        List<TicketFlightSegModel> flightSegModelList = model.flightSegmentList;
                        isContinue = ListUtils.isNotEmpty(flightSegModelList) && TextHelper.contentEquals(flightSegModelList.get(0).modelFlag, "0");
                    } else {
                        isContinue = true;
                    }

                    if (isContinue) {
                        flights.add(model);
                    }
                }
            }
        }

        // The filtered list goes to the view and is then re-sorted with the view's current sort
        // settings.
        layout_flight.refreshFlightList(flights, false);
        layout_flight.sortFlights();
    }

    private double getTrainFlightTotalFee(final TicketFlightInfoModel leftModel, final TicketFlightInfoModel rightModel) {
        // The left price is required and the right is optional, e.g. "500" + "120.5" = 620.5. A
        // non-numeric lowPrice throws NumberFormatException.
        double totalFee = Double.parseDouble(leftModel.lowPrice) + (rightModel == null ? 0 : Double.parseDouble(rightModel.lowPrice));
        return totalFee;
    }

    private TicketFlightInfoModel getSelectedFlight(boolean isRight) {
        boolean isAir = isAirFirst();
        // false returns the air pick and true the train pick: on air-first trips those are the
        // left and right columns, otherwise the reverse.
        if (!isRight && isAir || isRight && !isAir) {
            return layout_flight_left.getSelectedModel();
        } else {
            return layout_flight_right.getSelectedModel();
        }
    }

    private void goToCabin() {
        // Both picks are expected to be non-null, as submitSearch ensures before the tips query; a
        // missing train pick would fail at setTrain.
        TicketFlightInfoModel leftModel = layout_flight_left.getSelectedModel();
        TicketFlightInfoModel rightModel = layout_flight_right.getSelectedModel();
        VeldeLixBundleModel veldeLixBundleModel = presenter.getBundleModel();
        // Picks are stored by kind, not by column, so the cabin page sees flight and train the
        // same way in both orders.
        if (isAirFirst()) {
            veldeLixBundleModel.setGoFlightInfo(leftModel);
            veldeLixBundleModel.setGoTrainInfo(rightModel);
        } else {
            veldeLixBundleModel.setGoFlightInfo(rightModel);
            veldeLixBundleModel.setGoTrainInfo(leftModel);
        }
        // Marks the train pick as train before the cabin page opens.
        veldeLixBundleModel.getGoTrainInfo().setTrain(true);
        //下一步，获取座位信息，
        VeldeLixCabinActivity.launch(this, veldeLixBundleModel);
    }

    /**
     * toolbar标题更新为航线
     */
    private void initToolbar(VeldeLixBundleModel bundleModel) {
        // The title reads "<start city> - <end city>".
        VeldeLixTravelModel travelModel = bundleModel.getQryModel().getTravelModel();
        String fromName = travelModel.getStartCityName();
        String toName = travelModel.getEndCityName();
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, fromName + " - " + toName);
        tv_right_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drawable_order_down_icon, 0);
        tv_right_left.setText(getString(R.string.ticket_book_0050));
        // The transfer button stays hidden until refreshFlightLists reveals it for a non-empty
        // city list.
        tv_right_left.setVisibility(View.INVISIBLE);
    }

    private void requestFlightPrices(boolean isLeft) {
        // true requests flights, constrained by the train pick when train results are cached;
        // false requests trains, constrained by the flight pick when flight results are cached.
        // The date sent is the air date or the train date to match the kind requested.
        Map<String, Object> map = new HashMap<>();
        VeldeLixFlightRespModel flightResp = presenter.getFlightResp();
        TicketGoModel ticketGoModel = flightResp.mTicketGoModel;
        TicketGoModel trainModel = flightResp.mTrainModel;
        VeldeLixBundleModel bundleModel = presenter.getBundleModel();
        VeldeLixTravelModel travelModel = bundleModel.getQryModel().getTravelModel();
        if (isLeft) {
            // Without a cached train response no train constraint is added, as on the first load
            // after refreshData.
            if (trainModel != null) {
                // Here the train pick is assumed to exist once train results are cached; a missing
                // pick would fail on flightSegmentList.
                TicketFlightInfoModel selectedFlight = getSelectedFlight(true);
                map.put("trainFlightId", trainModel.trainFlightId);
                List<TicketFlightSegModel> segModels = selectedFlight.flightSegmentList;
                map.put("trainSearchid", segModels.get(0).searchId);
                map.put("trainID", selectedFlight.flightID);
                String airDate = travelModel.getAirDate();
                map.put("selectDate", airDate);
            }
        } else {
            if (ticketGoModel != null) {
                TicketFlightInfoModel selectedFlight = getSelectedFlight(false);
                map.put("trainFlightId", ticketGoModel.trainFlightId);
                List<TicketFlightSegModel> segModels = selectedFlight.flightSegmentList;
                map.put("flightSearchid", segModels.get(0).searchId);
                map.put("flightID", selectedFlight.flightID);
                String trainDate = travelModel.getTrainDate();
                map.put("selectDate", trainDate);
            }
        }
        //生成转乘城市代码
        Object tag = tv_right_left.getTag();
        // transCityCode is added only when a city list is tagged and an index is chosen.
        if (tag != null) {
            ArrayList<VeldeLixTransCityModel> transCityModels = (ArrayList<VeldeLixTransCityModel>) tag;
            if (ListUtils.isNotEmpty(transCityModels)) {
                if (selectedTransferIndex >= 0) {
                    map.put("transCityCode", transCityModels.get(selectedTransferIndex).transCityCode);
                }
            }
        }
        //生成组合机票查询参数
        boolean isAirColumn = isAirColumn(isLeft);
        presenter.queryFlightTicket(TicketVeldeLixParams.buildTrainOrderParams(bundleModel, map), isLeft, isAirColumn);
    }

    /**
     * 请求车次信息
     */
    private void requestTrainInfo(TicketFlightInfoModel model) {
        Map<String, Object> map = new HashMap<>();
        // All four values come from the clicked item's first segment.
        map.put("trainNo", model.flightSegmentList.get(0).flightNo);
        map.put("trainDate", model.flightSegmentList.get(0).flightDepdatePlan);
        map.put("trainDep", model.flightSegmentList.get(0).flightDep);
        map.put("trainArr", model.flightSegmentList.get(0).flightArr);
        presenter.queryTrainStations(map);
    }

    private void showPayInfo(String money) {
        // The template is filled with a label and the amount with trailing zeros trimmed, then
        // rendered as HTML, so the template's markup styles the text.
        String formatPayInfo = String.format(getString(R.string.ticket_book_0024), getString(R.string.ticket_book_0257), TextHelper.trimTrailingZeros(money));
        tv_pay_info.setText(Html.fromHtml(formatPayInfo));
    }

    @Override
    public void showTransferList(List<VeldeLixTransModel> transModels) {
        // A null or empty list shows nothing.
        if (ListUtils.isNotEmpty(transModels)) {
            VeldeLixTransModel transModel = new VeldeLixTransModel(getString(R.string.ticket_book_0077),
                    getString(R.string.ticket_book_0040),
                    getString(R.string.alc_attention_0007),
                    getString(R.string.ticket_book_0057));
            // A header row built from four labels is inserted at index 0 of the list passed in,
            // changing the caller's list, before the dialog shows it.
            transModels.add(0, transModel);
            DialogVeldeLixTrans.show(VeldeLixFlightActivity.this, transModels);
        }
    }

    @Override
    public void showTransferFee(Float fee) {
        // The two columns get complementary progress: fee 0.3 gives left 0.7 and right 0.3.
        layout_flight_left.onScrollProgress(1 - fee);
        layout_flight_right.onScrollProgress(fee);
        // An empty right column is refreshed with null so it shows its empty state.
        if (!ListUtils.isNotEmpty(layout_flight_right.getFlightModels())) {
            layout_flight_right.refreshFlightList(null, false);
        }
    }

    @Override
    public void setTransferEnabled(boolean enabled) {
        // true rebinds the air column's adapters and false the train column's, whichever side each
        // is on.
        resetFlightList(enabled);
    }

    @Override
    public void showTransferSearch(String message, int originalFlag, int modifiedFlag, boolean terminateFlag) {
        // A non-blank message is shown as it is. Otherwise originalFlag takes precedence and at
        // most one stock text is chosen, e.g. originalFlag 0 and modifiedFlag 1 on an air-first
        // trip give ticket_book_0059.
        StringBuilder trackBuilder = new StringBuilder();
        if (!TextHelper.isBlankOrNull(message)) {
            trackBuilder.append(message);
        } else {
            if (originalFlag != 0) {
                if (!TextHelper.isBlankOrNull(trackBuilder.toString())) {
                    trackBuilder.append("\n\n");
                }
                if (isAirFirst()) {
                    trackBuilder.append(getString(R.string.ticket_book_0147));
                } else {
                    trackBuilder.append(getString(R.string.ticket_book_0059));
                }
            }

            if (modifiedFlag != 0 && originalFlag == 0) {
                if (!TextHelper.isBlankOrNull(trackBuilder.toString())) {
                    trackBuilder.append("\n\n");
                }
                if (isAirFirst()) {
                    trackBuilder.append(getString(R.string.ticket_book_0059));
                } else {
                    trackBuilder.append(getString(R.string.ticket_book_0147));
                }
            }
        }

        String showTransferInfo = trackBuilder.toString();
        if (!TextHelper.isBlankOrNull(showTransferInfo)) {
            // The alert is shown only when there is text; its confirm callback closes the page
            // only when terminateFlag is set.
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel(showTransferInfo),
                    () -> finishIfConfirmed(terminateFlag));
            // The same text is also logged as a popup event.
            showTransferDialog(showTransferInfo);
        }
    }

    private void onTransferCitySelected(VeldeLixTransCityModel transCityModel, int selectedIndex) {
        // Storing the index before refreshData makes the new request carry the city's
        // transCityCode.
        this.selectedTransferIndex = selectedIndex;
        refreshData();
    }

    private void finishIfConfirmed(boolean terminateFlag) {
        if (terminateFlag) {
            // Closing goes through onBackPressed, so normal back handling applies.
            onBackPressed();
        }
    }

    @Override
    public void showTransferNotice(boolean isLeft, String s) {
        // true targets the air column and false the train column; the date goes to that view with
        // false as its second argument.
        if (isAirColumn(isLeft)) {
            layout_flight_left.onDateSelected(s, false);
        } else {
            layout_flight_right.onDateSelected(s, false);
        }
    }

    @Override
    public void setTransferVisible(boolean hideNotice) {
        // The flag means the air column when true and the train column when false: it rebinds that
        // column, refills it from the matching cached response (hence the inverted
        // refreshFlightLists argument) and scrolls it to its selection.
        resetFlightList(hideNotice);
        refreshFlightLists(!hideNotice);
        updateLeftSelection(hideNotice);
    }

    @Override
    public void setTransferFlag(boolean disableAll) {
        // Clearing the air list clears both columns when flights are on the left, since the right
        // list depends on the left pick; clearing the train list follows the same rule when trains
        // are on the left. Otherwise only the right column is emptied.
        if (disableAll && isAirFirst() || !disableAll && !isAirFirst()) {
            layout_flight_left.refreshFlightList(null, true);
            layout_flight_right.refreshFlightList(null, true);
        } else {
            layout_flight_right.refreshFlightList(null, true);
        }

    }

    /**
     * 刷新机票或者车次列表
     *
     * @param isLeft 是否是左边
     */
    private void refreshFlightLists(boolean isLeft) {
        // true reads the cached train response and false the flight response. The data then goes
        // to the column holding that kind of list, along with its low-price dates, and the current
        // sort and filters are reapplied.
        List<TicketFlightInfoModel> ticketGoInfoList = null;
        List<TicketLowerCalendarModel> lowPriceModels = new ArrayList<>();
        List<VeldeLixTransCityModel> transCityModels = null;
        if (isLeft) {
            TicketGoModel ticketGoModel = presenter.getFlightResp().mTrainModel;
            if (ticketGoModel != null) {
                ticketGoInfoList = ticketGoModel.trainInfomationList;
                lowPriceModels = ticketGoModel.lowPriceList;
                transCityModels = ticketGoModel.transferCityList;
            }
        } else {
            TicketGoModel ticketGoModel = presenter.getFlightResp().mTicketGoModel;
            if (ticketGoModel != null) {
                ticketGoInfoList = ticketGoModel.flightInfomationList;
                lowPriceModels = ticketGoModel.lowPriceList;
                transCityModels = ticketGoModel.transferCityList;
            }
        }

        if (ticketGoInfoList == null) {
            ticketGoInfoList = new ArrayList<>();
        }

        // Train data on a train-first trip, or flight data on an air-first trip, belongs to the
        // left column.
        if (isAirFirst() && !isLeft || !isAirFirst() && isLeft) {
            layout_flight_left.setDates(lowPriceModels);
            layout_flight_left.refreshFlightList(ticketGoInfoList, true);
            if (!ListUtils.isNotEmpty(ticketGoInfoList)) {
                // An empty left list rebinds the right column, because nothing can be picked on
                // the left.
                layout_flight_right.bindAdapters();
            }
            // The index is reset and then set to the first city marked isSelectCity, so a
            // server-side preselection is honoured and a stale index from an earlier list is
            // dropped.
            selectedTransferIndex = -1;
            //转乘城市，并更新标题
            boolean showTrap = ListUtils.isNotEmpty(transCityModels);
            if (showTrap) {
                for (int i = 0; i < transCityModels.size(); i++) {
                    VeldeLixTransCityModel transCityModel = transCityModels.get(i);
                    if (transCityModel.isSelectCity()) {
                        selectedTransferIndex = i;
                        break;
                    }
                }
            }
            String transCityName = getString(R.string.ticket_book_0050);
            if (selectedTransferIndex >= 0) {
                // The button text becomes the label followed by the chosen station's name.
                transCityName = transCityName + transCityModels.get(selectedTransferIndex).stationName;
            }
            tv_right_left.setText(transCityName);
            // Tag and index are written together here, which is what showTransferDialog and
            // requestFlightPrices rely on.
            tv_right_left.setTag(transCityModels);
            tv_right_left.setVisibility(showTrap ? View.VISIBLE : View.GONE);
            // !isLeft is true exactly when flight data was loaded, so filterFlights reads the
            // matching list from the cached response.
            applySortList(layout_flight_left.getSortModelList(), layout_flight_left, !isLeft);
        } else {
            layout_flight_right.setDates(lowPriceModels);
            layout_flight_right.refreshFlightList(ticketGoInfoList, true);
            applySortList(layout_flight_right.getSortModelList(), layout_flight_right, !isLeft);
        }
        // The right column is shown after any refresh, even one that only filled the left column.
        layout_flight_right.setVisibility(View.VISIBLE);
    }

    public void updateLeftSelection(boolean isLeft) {
        // true scrolls the air column to its selection and false the train column, whichever side
        // each is on.
        if (isAirFirst() && isLeft || !isAirFirst() && !isLeft) {
            layout_flight_left.scrollToSelected(true);
        } else {
            layout_flight_right.scrollToSelected(false);
        }
    }

    private void updatePriceSummary() {
        // The total always includes the left price and adds the right price only when a right item
        // is picked. With no left pick the summary shows "- -" and the scroller is locked.
        TicketFlightInfoModel leftModel = layout_flight_left.getSelectedModel();
        TicketFlightInfoModel rightModel = layout_flight_right.getSelectedModel();
        if (leftModel != null) {
            double trainFlightTotalFee = getTrainFlightTotalFee(leftModel, rightModel);
            showPayInfo(getString(R.string.ticket_book_0061) + StringUtils.normalizeNumber(String.valueOf(trainFlightTotalFee)));
        } else {
            showPayInfo("- -");
        }

        //没选中航班，禁止滑动
        scroller_view.setCanNotScroll(leftModel == null);
    }

    public void resetFlightList(boolean isLeft) {
        // true rebinds the air column and false the train column, using the same mapping as
        // updateLeftSelection.
        if (isAirFirst() && isLeft || !isAirFirst() && !isLeft) {
            layout_flight_left.bindAdapters();
        } else {
            layout_flight_right.bindAdapters();
        }
    }

    private void onScrollProgress(int progress, int max) {
        updateScrollRatio(progress, max);
    }

    private void updateScrollRatio(int progress, int max) {
        // Float division, so a max of 0 gives NaN or Infinity rather than throwing; e.g. 350/500
        // gives 0.7.
        float ratio = progress / (float) max;
        // The right column counts as current from 70% scroll onward.
        layout_flight_right.setCurrentRight(ratio >= 0.7);
        presenter.emitProgress(ratio);
    }

    private void showNoSelectionToast(boolean isLeft) {
        // ticket_book_0035 is shown when the air pick is missing and ticket_book_0036 when the
        // train pick is missing: isLeftColumn(true) on an air-first trip means the left column,
        // which holds flights.
        if (isLeftColumn(isLeft)) {
            ToastUtils.showTextToast(getString(R.string.ticket_book_0035));
        } else {
            ToastUtils.showTextToast(getString(R.string.ticket_book_0036));
        }
    }

    private void retryBook() {
        // The tips dialog's confirm leads into the same step as having no tips.
        goToCabin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end calls from the NBS agent bracket each lifecycle super call so that its
        // duration is traced.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
