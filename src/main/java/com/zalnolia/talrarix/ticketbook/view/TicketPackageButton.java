/*
 * Shows a switch on the booking confirmation dialog that, when turned on, offers extra baggage
 * packages for each booked trip. If no package prices are held yet, turning the switch on asks the
 * host dialog fragment to query them; otherwise showPackages runs. showPackages calls
 * loadPackageModels, which matches each price model's segments to the booked flight segments by a
 * key built from date, minute-precision time and cities, and keeps one TicketPassengerPkgModel per
 * matching trip. addPackageViews then adds one clickable row per travel package. Tapping a row
 * opens the package detail, and the choices made there come back through setMorePkgModels or
 * setOnePkgModels. setAirEditTextListener must be called first, because the switch handler and the
 * rows both use the stored fragment.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialServiceFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TPackageModel;
import com.zalnolia.talrarix.model.ticket_book.TPassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerPkgModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPkgModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketPkgTripActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback6.Callback;

@NBSInstrumented
public class TicketPackageButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Filled in by the generated binding class; its checked state decides whether packages are
     * shown or cleared.
     */
    @BindView(R.id.switch_package_button)
    SwitchButton switch_package_button;
    @BindView(R.id.view_package_line)
    View view_package_line;
    @BindView(R.id.layout_select_package)
    LinearLayout layout_select_package;

    /**
     * Holds one entry per trip that matched a package price. loadPackageModels rebuilds it, and
     * the rows, the detail screens and the result setters all address entries by their position
     * here.
     */
    public List<TicketPassengerPkgModel> ticketPackageModels = new ArrayList<>();
    /**
     * Price models handed to showPackages. While this is null or empty, turning the switch on
     * starts a price query instead of showing rows.
     */
    private List<GarreTraPriceModel> extraPackageModels;

    /**
     * Host dialog that supplies the activity, the selected mileage, the free baggage list and the
     * special service model. setAirEditTextListener sets it.
     */
    private DialogSpecialServiceFragment dialogFragment;
    /**
     * Refers to the same object as dialogFragment, seen through its update callback; it is told
     * when all packages are reset.
     */
    private Callback packageCallback;

    /**
     * Both constructors inflate and bind the layout, so the view works whether it is created from
     * XML with or without a default style.
     */
    public TicketPackageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketPackageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Removes only the row views; the package models keep their contents.
     */
    private void clearSelectPackages() {
        layout_select_package.removeAllViews();
    }

    /**
     * Clears each model's selection first, then removes the rows, then notifies the callback, so
     * the host sees the models already emptied.
     */
    private void resetPackages() {
        List<TicketPassengerPkgModel> ticketPkgList = getTicketPackageModels();
        if (ListUtils.isNotEmpty(ticketPkgList)) {
            for (int i = 0; i < ticketPkgList.size(); i++) {
                TicketPassengerPkgModel passengerPkgModel = ticketPkgList.get(i);
                passengerPkgModel.clearPassengerPkgInfo();
            }
        }
        clearSelectPackages();
        if (packageCallback != null) {
            packageCallback.onUpdate();
        }
    }

    /**
     * Needs at least one selected passenger, otherwise it shows an alert and returns. For the
     * tapped package it builds one TPassengerModel per passenger, each holding one special-service
     * entry per segment of the trip's price model. With exactly one passenger it opens a web page
     * with those entries; with more it starts the trip package screen.
     */
    private void openPackageDetail(int index) {
        TicketBookConfirmActivity activity = (TicketBookConfirmActivity) dialogFragment.getActivity();
        ViewUtils.hideKeyboard(activity);
        int numberPassengers = activity.getPassengerCount();
        if (numberPassengers == 0) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.to_change));
            return;
        }
        List<TicketPassengerPkgModel> passengerPkgModels = getTicketPackageModels();
        // The break ends the whole loop at the first travel package that already has passengers.
        // For example, with packages [empty, filled, empty], the first is filled with the selected
        // passengers, the loop stops at the second, and the third stays empty.
        for (int i = 0; i < passengerPkgModels.size(); i++) {
            TicketPassengerPkgModel passengerPkgModel = passengerPkgModels.get(i);
            if (passengerPkgModel.isPkgTravel()) {
                if (ListUtils.isNotEmpty(passengerPkgModel.passengerModelList)) {
                    break;
                } else {
                    passengerPkgModel.passengerModelList.addAll(activity.getSelectedPassengers());
                }
            }
        }

        List<TPassengerModel> tPkgPassengerModelList = new ArrayList<>();
        if (ListUtils.isNotEmpty(passengerPkgModels)) {
            TicketPassengerPkgModel passengerPkg = passengerPkgModels.get(index);
            List<PassengerModel> passengerModels = passengerPkg.passengerModelList;
            List<TPackageModel> packageModels = passengerPkg.mTPackageModels;
            GarreTraPriceModel extraPackageModel = passengerPkg.mGarreTraPriceModel;
            if (ListUtils.isNotEmpty(passengerModels)) {
                for (int j = 0; j < passengerModels.size(); j++) {
                    TPackageModel tPackageModel = null;
                    // Passenger j gets package model j only if that many exist. For example, three
                    // passengers with one chosen package gives the package to passenger 0 and null
                    // to passengers 1 and 2.
                    if (ListUtils.isNotEmpty(packageModels) && packageModels.size() > j) {
                        tPackageModel = packageModels.get(j);
                    }
                    List<SpecialServiceInfoModel<TicketPkgModel>> spePkgModelList = new ArrayList<>();
                    if (extraPackageModel != null) {
                        List<GarreTraPriceModel.SegmentList> segmentLists = extraPackageModel.segmentList;
                        // Each entry carries the segment's right index, which loadPackageModels
                        // set to the segment's position in the booked flight list, as well as the
                        // segment's own index.
                        for (GarreTraPriceModel.SegmentList s :
                                segmentLists) {
                            SpecialServiceInfoModel<TicketPkgModel> spePkg
                                    = SpecialServiceInfoModel.convertSpecialPkg(
                                    activity,
                                    passengerPkg.getRealTravelIndex(),
                                    passengerPkg.getPkgPosition(),
                                    s.getSegRightIndex(),
                                    s.getSegIndex(),
                                    activity.getSelectedPassengers().get(j),
                                    j,
                                    tPackageModel,
                                    dialogFragment.getSelectedMileage(),
                                    extraPackageModel
                            );
                            spePkgModelList.add(spePkg);
                        }
                    }
                    tPkgPassengerModelList.add(new TPassengerModel(spePkgModelList));
                }
            }
        }
        // In the single-passenger path only the first passenger's entries are used. Each entry is
        // cloned and its package model is given the comma-joined coupon codes as defaults; if
        // cloning throws, nothing is opened.
        if (1 == numberPassengers) {
            try {
                List<SpecialServiceInfoModel<TicketPkgModel>> models = tPkgPassengerModelList.get(0).getSpecialServiceInfoModels();
                List<SpecialServiceInfoModel<TicketPkgModel>> models1 = new ArrayList<>();
                for (SpecialServiceInfoModel<TicketPkgModel> model :
                        models) {
                    SpecialServiceInfoModel<TicketPkgModel> pkg = (SpecialServiceInfoModel<TicketPkgModel>) model.clone();
                    TicketPkgModel pkgModel = pkg.special_model;
                    if (pkgModel != null) {
                        pkgModel.setDefaultCoupons(getSelectCoupons());
                    }
                    models1.add(model);
                }
                // The page address ends with the country value from LocaleUtils, the same way as
                // the instruction link in onClick.
                String url =
                        "https://m.carrier.example/ac/c/invoke/bookBaggageInstruction@pg" + LocaleUtils.getCountry();
                WebViewModel m = new WebViewModel(url, getContext().getString(R.string.add_baggage_package), "ticketPackage", models1);
                WebViewActivity.start(getContext(), m);
            } catch (CloneNotSupportedException e) {
                // do nothing
            }
        } else {
            // Sends the tapped trip's model and its position. setMorePkgModels later reads a
            // position from the "flightIndex" extra to put a returned model back in the list.
            TicketPkgTripActivity.start(dialogFragment,
                    getTicketPackageModels().get(index),
                    tPkgPassengerModelList,
                    index,
                    dialogFragment.getSelectedMileage(),
                    dialogFragment.getFreeBaggageList(),
                    dialogFragment.getSpecialServiceModel()
            );
        }
    }

    /**
     * Adds a row only for travel packages. Each row's title is the chain of city names along the
     * trip's segments, with names resolved through the app config.
     */
    private void addPackageViews() {
        List<TicketPassengerPkgModel> ticketPkgList = getTicketPackageModels();
        for (int i = 0; i < ticketPkgList.size(); i++) {
            TicketPassengerPkgModel passengerPkgModel = ticketPkgList.get(i);
            if (passengerPkgModel.isPkgTravel()) {
                List<TicketFlightSegModel> flightSegModels = passengerPkgModel.ticketFlightSegModels;
                View pkgItemLayout = View.inflate(getContext(), R.layout.item_pkg_layout, null);
                TextView item_pkg_title = pkgItemLayout.findViewById(R.id.item_pkg_title);
                StringBuilder titleBuilder = new StringBuilder();
                if (ListUtils.isNotEmpty(flightSegModels)) {
                    String preArr = "";
                    // A segment that starts where the previous one arrived adds only its arrival
                    // city. For example, A→B then B→C gives "A - B - C", while A→B then C→D gives
                    // "A - B - C - D". The first segment has a blank preArr, so it gets no leading
                    // separator.
                    for (TicketFlightSegModel segModel : flightSegModels) {
                        String arrCity = AppConfigHolder.getAppConfig().getCityName(segModel.flightArr);
                        if (!TextHelper.isBlankOrNull(preArr)) {
                            titleBuilder.append(" - ");
                        }
                        if (TextHelper.contentEquals3(preArr, segModel.flightDep)) {
                            titleBuilder.append(arrCity);
                        } else {
                            titleBuilder.append(AppConfigHolder.getAppConfig().getCityName(segModel.flightDep) + " - " + arrCity);
                        }
                        preArr = segModel.flightArr;
                    }
                }
                item_pkg_title.setText(titleBuilder);
                // The listener captures the model index i, not the row's position in the layout.
                final int index = i;
                pkgItemLayout.setOnClickListener(v -> onPackageItemClick(index, v));
                layout_select_package.addView(pkgItemLayout);
            }
        }
    }

    private void onPackageItemClick(int index, View view) {
        openPackageDetail(index);
    }

    /**
     * Used as the alert's callback so that the switch goes back to off after a refused toggle.
     */
    private static void uncheckButton(CompoundButton switch_package_button) {
        switch_package_button.setChecked(false);
    }

    /**
     * Joins every non-blank coupon code from the travel packages, each followed by a comma. For
     * example, codes C1 and C2 give "C1,C2,"; with no codes the result is an empty string.
     */
    private String getSelectCoupons() {
        StringBuilder code = new StringBuilder();
        List<TicketPassengerPkgModel> pkgModels = getTicketPackageModels();
        for (TicketPassengerPkgModel m :
                pkgModels) {
            if (m.isPkgTravel()) {
                List<TPackageModel> packageModels = m.mTPackageModels;
                if (ListUtils.isNotEmpty(packageModels)) {
                    for (int i = 0; i < packageModels.size(); i++) {
                        TPackageModel tPackageModel = packageModels.get(i);
                        if (tPackageModel != null && !TextHelper.isBlankOrNull(tPackageModel.couponCode)) {
                            code.append(tPackageModel.couponCode + ",");
                        }
                    }
                }
            }
        }
        return code.toString();
    }

    /**
     * The selected icon appears at the start only when the count text is not blank; the package
     * icon is always shown at the end.
     */
    private void setPkgDrawable(TextView item_pkg_num) {
        boolean isHaveSelect = !TextHelper.isBlankOrNull(item_pkg_num.getText().toString());
        item_pkg_num.setCompoundDrawablesWithIntrinsicBounds(isHaveSelect ? R.drawable.ic_selected : 0,
                0, R.drawable.ic_pkg, 0);
    }


    /**
     * Inflates into this layout, binds the fields and only then registers the listener, because
     * the switch field is null until ButterKnife binds it.
     */
    public void initView(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.current_ticket_package_button, this);
        ButterKnife.bind(this, rootView);
        rootView.setBackgroundResource(R.color.gray_f7f7f8);
        switch_package_button.setOnCheckedChangeListener(this);
    }

    /**
     * Rebuilds the package list from scratch using the price response, the booked flight segments
     * and the "flightTrips" extra of the host activity's intent.
     */
    public void loadPackageModels() {
        List<TicketPassengerPkgModel> pkgModels = getTicketPackageModels();
        pkgModels.clear();
        TicketBookConfirmActivity activity = (TicketBookConfirmActivity) dialogFragment.getHostActivity();

        List<TicketBookTripSegModel> tripSegmentList = activity.getPriceResp().tripSegmentList;
        List<TicketFlightSegModel> flightSegments = activity.getFlightSegments();
        Bundle extras = activity.getIntent().getExtras();
        List<TicketFlightInfoModel> trips = (List<TicketFlightInfoModel>) extras.getSerializable("flightTrips");
        List<GarreTraPriceModel> packPriceModels = getExtraPackageModels();

        // 以附加包各航段的出发日期、时间和城市拼成对照键
        StringBuilder garreTraSegment = new StringBuilder();
        // Maps each segment key to its price model. When two price models share a key, the later
        // one wins.
        Map<String, GarreTraPriceModel> compareMap = new HashMap<>();
        if (ListUtils.isNotEmpty(packPriceModels)) {
            for (GarreTraPriceModel packPriceModel : packPriceModels) {
                List<GarreTraPriceModel.SegmentList> segmentList = packPriceModel.segmentList;
                StringBuilder garreTraStr = new StringBuilder();
                if (ListUtils.isNotEmpty(segmentList)) {
                    for (GarreTraPriceModel.SegmentList sl : segmentList) {
                        String departTime = ObjectUtils.toSafeString(sl.departTime);
                        // Cuts the time to its first five characters, for example "08:30:00"
                        // becomes "08:30", so price and flight times are compared to the minute.
                        // Shorter strings are kept as they are.
                        if (departTime.length() >= 5) {
                            departTime = departTime.substring(0, 5);
                        }
                        String keyExtra = sl.departDate + departTime + sl.departCityCode + sl.arriCityCode;
                        garreTraStr.append(keyExtra);
                        compareMap.put(keyExtra, packPriceModel);
                    }
                }
                String extraStr = garreTraStr.toString();
                if (!TextHelper.isBlankOrNull(extraStr)) {
                    // Each price model's concatenated keys are appended after a comma. Flight
                    // segments are later tested against this joined string with contains.
                    garreTraSegment.append("," + extraStr);
                }
            }
        }
        //若有附加包的行程信息存在
        String endExtraStr = garreTraSegment.toString();
        // When no price model produced a key, the list stays empty and no rows will be added.
        if (!TextHelper.isBlankOrNull(endExtraStr)) {
            int segmentIndex = 0;
            int successPackageCount = 0;
            for (int j = 0; j < trips.size(); j++) {

                TicketFlightInfoModel flightInfoModel = trips.get(j);
                List<TicketFlightSegModel> flightSegmentList = flightInfoModel.flightSegmentList;

                List<TicketFlightSegModel> pkgSegmentList = new ArrayList<>();
                //判断机票行程个数和分段个数成倍关系、若不是则对应不上
                GarreTraPriceModel extraPkg = null;
                boolean isAdd = false;
                // A trip is matched only if the trip count times its segment count equals the
                // total number of segments. For example, two trips of two segments each with four
                // segments in total pass. A one-segment trip plus a two-segment trip with three
                // segments in total fail (2×1=2, 2×2=4), so neither gets a package.
                if (trips.size() * flightSegmentList.size() == flightSegments.size()) {
                    for (int i = 0; i < flightSegmentList.size(); i++) {
                        // segmentIndex counts segments across trips but only advances inside this
                        // branch; segmentIndex - 1 is the segment's position in flightSegments.
                        segmentIndex++;
                        TicketFlightSegModel segModel = flightSegmentList.get(i);
                        String segDate = segModel.flightDepdatePlan;
                        String departTime = ObjectUtils.toSafeString(segModel.flightDeptimePlan);
                        if (departTime.length() >= 5) {
                            departTime = departTime.substring(0, 5);
                        }
                        String keyCompare = segDate + departTime + segModel.flightDep + segModel.flightArr;
                        // Substring test against the joined keys. extraPkg ends up as the price
                        // model of the trip's last matching segment.
                        if (endExtraStr.contains(keyCompare)) {
                            isAdd = true;
                            pkgSegmentList.add(flightSegments.get(segmentIndex - 1));
                            extraPkg = compareMap.get(keyCompare);
                            List<GarreTraPriceModel.SegmentList> packSegmentList = extraPkg.segmentList;
                            // Tags the price segment whose key equals this flight segment's key
                            // with its position in the booked list; openPackageDetail reads it
                            // back with getSegRightIndex.
                            for (int k = 0; k < packSegmentList.size(); k++) {
                                GarreTraPriceModel.SegmentList s = packSegmentList.get(k);
                                String packDepartTime = ObjectUtils.toSafeString(s.departTime);
                                if (packDepartTime.length() >= 5) {
                                    packDepartTime = packDepartTime.substring(0, 5);
                                }
                                String packKey = s.departDate + packDepartTime + s.departCityCode + s.arriCityCode;
                                boolean isEquals = TextHelper.contentEquals3(packKey, keyCompare);
                                if (isEquals) {
                                    int normalIndex = segmentIndex - 1;
                                    s.setSegRightIndex(normalIndex);
                                }
                            }
                        }
                    }
                }
                // Only trips with at least one matched segment get a model. j is the trip's index
                // among all trips, while successPackageCount numbers only the matched trips: 0, 1,
                // 2 and so on.
                if (isAdd) {
                    TicketPassengerPkgModel passengerPkgModel =
                            new TicketPassengerPkgModel(pkgSegmentList, extraPkg, tripSegmentList, j, successPackageCount);
                    ticketPackageModels.add(passengerPkgModel);
                    successPackageCount++;
                }
            }
        }
    }

    /**
     * Shows the divider, rebuilds the models and then adds the rows, in that order, since
     * addPackageViews reads the rebuilt list.
     */
    public void showPackages(List<GarreTraPriceModel> extraPackageModels) {
        this.extraPackageModels = extraPackageModels;
        view_package_line.setVisibility(View.VISIBLE);
        loadPackageModels();
        addPackageViews();
    }

    public List<GarreTraPriceModel> getExtraPackageModels() {
        return extraPackageModels;
    }

    /**
     * Collects the non-null package models of all travel packages in list order; returns an empty
     * list when none are chosen.
     */
    public List<TPackageModel> getPkgModels() {
        List<TPackageModel> tPackageModels = new ArrayList<>();
        List<TicketPassengerPkgModel> ticketPkgList = getTicketPackageModels();
        for (int i = 0; i < ticketPkgList.size(); i++) {
            TicketPassengerPkgModel passengerPkgModel = ticketPkgList.get(i);
            if (passengerPkgModel.isPkgTravel()) {
                List<TPackageModel> pkgModels = passengerPkgModel.mTPackageModels;
                if (ListUtils.isNotEmpty(pkgModels)) {
                    for (int j = 0; j < pkgModels.size(); j++) {
                        TPackageModel tPackageModel = pkgModels.get(j);
                        if (tPackageModel != null) {
                            tPackageModels.add(tPackageModel);
                        }
                    }
                }
            }
        }
        return tPackageModels;
    }

    public List<TicketPassengerPkgModel> getTicketPackageModels() {
        return ticketPackageModels;
    }

    /**
     * @param buttonView 切换开关
     * @param isChecked  切换开关状态
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // When turned on, the outcome depends on the state. With no passengers, an alert is shown
        // and its callback turns the switch back off. With no prices, the fragment is asked to
        // query them. Otherwise the packages are shown. The tracking event fires on every turn-on,
        // whichever branch runs. When turned off, the divider is hidden and all selections are
        // cleared.
        if (isChecked) {
            TicketBookConfirmActivity activity = (TicketBookConfirmActivity) dialogFragment.getActivity();
            if (activity.getPassengerCount() == 0) {
                DialogInfoModel model = new DialogInfoModel(activity.getString(R.string.to_change), false, false);
                DialogUtils.showAlertWithCallback(activity, model, () -> uncheckButton(buttonView));
            } else if (ListUtils.isEmpty(extraPackageModels)) {
                dialogFragment.submitFreeBaggageQuery();
            } else {
                showPackages(extraPackageModels);
            }
            ToastUtils2.trackAdditionalServiceAddClick("额外行李");
        } else {
            view_package_line.setVisibility(View.GONE);
            resetPackages();
        }
    }

    /**
     * The generated binding routes clicks here through a debouncing listener; this opens the
     * baggage instruction page with a title from resources.
     */
    @OnClick(R.id.btn_pkb_instruction)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_pkb_instruction) {
            String url =
                    "https://m.carrier.example/ac/c/invoke/bookBaggageInstruction@pg" + LocaleUtils.getCountry();
            WebViewModel m = new WebViewModel(url, getContext().getString(R.string.i189_the_baggage_of_your_air_china_flight_includes));
            WebViewActivity.start(getContext(), m);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Stores the fragment both as the data source and as the update callback; this must happen
     * before the switch or the rows are used.
     */
    public void setAirEditTextListener(DialogSpecialServiceFragment fragment) {
        this.dialogFragment = fragment;
        this.packageCallback = fragment;
    }

    /**
     * Changes the state through the switch, so the checked-change handler above decides what
     * happens next.
     */
    public void setCheck(boolean hasBaggage) {
        switch_package_button.setChecked(hasBaggage);
    }

    /**
     * Puts the returned model at the "flightIndex" position (0 when the extra is absent). For a
     * travel package it also writes each non-null package's count, followed by a space, into the
     * layout child at that same position; for example, counts 1 and 2 give "1 2 ".
     */
    public void setMorePkgModels(Intent intent) {
        List<TicketPassengerPkgModel> ticketPkgList = getTicketPackageModels();
        int nowPkgFlightIndex = intent.getIntExtra("flightIndex", 0);
        TicketPassengerPkgModel passengerPkgModel = (TicketPassengerPkgModel) intent.getParcelableExtra("ticketPassengerPkgModels");
        ticketPkgList.set(nowPkgFlightIndex, passengerPkgModel);

        if (passengerPkgModel.isPkgTravel()) {
            View view = layout_select_package.getChildAt(nowPkgFlightIndex);
            TextView item_pkg_num = view.findViewById(R.id.item_pkg_num);
            List<TPackageModel> tPackageModels = passengerPkgModel.mTPackageModels;
            StringBuilder builder = new StringBuilder();
            if (ListUtils.isNotEmpty(tPackageModels)) {
                for (int j = 0; j < tPackageModels.size(); j++) {
                    TPackageModel tPackageModel = tPackageModels.get(j);
                    if (tPackageModel != null) {
                        builder.append(tPackageModel.getSelectPkgNum() + " ");
                    }
                }
            }
            item_pkg_num.setText(builder);
            setPkgDrawable(item_pkg_num);
        }
    }

    /**
     * Replaces the package list of the model at the package's flight index with this single
     * package, then updates the row at that same child position.
     */
    public void setOnePkgModels(TPackageModel tPackageModel) {
        List<TicketPassengerPkgModel> passengerPkgModels = getTicketPackageModels();
        if (ListUtils.isNotEmpty(passengerPkgModels)) {
            List<TPackageModel> pkgModels = passengerPkgModels.get(tPackageModel.getPkgFlightIndex()).mTPackageModels;
            pkgModels.clear();
            pkgModels.add(tPackageModel);
        }
        View view = layout_select_package.getChildAt(tPackageModel.getPkgFlightIndex());
        TextView item_pkg_num = view.findViewById(R.id.item_pkg_num);
        item_pkg_num.setText(tPackageModel.getSelectPkgNum());
        setPkgDrawable(item_pkg_num);
    }

    /**
     * Hides the whole panel when packages are not supported, so no switch is shown.
     */
    public void setSupportPkg(boolean supportPkg) {
        setVisibility(supportPkg ? View.VISIBLE : View.GONE);
    }
}
