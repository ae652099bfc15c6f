/*
 * Books a one-way trip that joins a flight and a train leg, reusing the generic ticket confirm
 * screen it extends. open() packs a VeldeLixBundleModel plus derived extras into a Bundle and
 * starts the activity; the overrides later read that model back from the intent under
 * "veldelixModel" to draw segment rows, price items, order parameters and pay tracking. Whether
 * the trip starts by air decides which leg fills row 0 and which fills row 1. Train seat choice
 * and the train fare total are both fed from the price response held by the superclass.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixDetailModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixQryModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTravelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.view.TrainSeatLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class VeldeLixBookActivity extends TicketBookConfirmActivity {

    /**
     * Seat picker whose selection is returned by getSelectedSeats; its data is reloaded after
     * cabin names update and whenever the passenger list changes.
     */
    @BindView(R.id.layout_train_seat)
    TrainSeatLayout layout_train_seat;

    @Override
    protected String getBusinessType() {
        return "56";
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        isReady = true;
        cb_agree_instruction.showWithDefaultTitle(this, TextLinkUtils.buildTicketTipsText(this, true));
        tv_toolbar_title.setText(R.string.air_train_book_title);
        layout_ticket_passenger.setTitle(getString(R.string.ticket_passenger_info));
        // Segment rows are rebuilt here, after the titles are set.
        setupFlightArrows();
    }

    @Override
    public double getPayableTotal() {
        // A non-blank price string from the presenter wins over the superclass total; non-numeric
        // text makes parseDouble throw NumberFormatException.
        String total = presenter.getAllPrice();
        if (TextHelper.isBlankOrNull(total)) {
            return super.getPayableTotal();
        }
        return Double.parseDouble(total);
    }

    @Override
    public void updatePayTotal() {
        // The train fare is stored before the superclass runs, so the value is already in place
        // when super.updatePayTotal executes.
        ticketStore.setPayTrainTotalMoney(calcTrainPassengerFare());
        super.updatePayTotal();
    }

    private void setupFlightArrows() {
        tv_ticket_tip.setPadding(DensityUtils2.dp2px(20.0F), DensityUtils2.dp2px(10.0F),
                DensityUtils2.dp2px(20.0F), DensityUtils2.dp2px(10.0F));
        TextLinkUtils.getInstance().setDefaultLinkText(this, tv_ticket_tip,
                getString(R.string.ticket_fare_tip_text));
        // Existing rows are cleared first so the loop below builds the row list anew instead of
        // appending to it.
        ll_flight_info.removeAllViews();
        // The "veldelixModel" extra put by open() is required here and in several overrides.
        // Without it these methods throw NullPointerException.
        VeldeLixBundleModel trainBundle = (VeldeLixBundleModel) getIntent().getSerializableExtra("veldelixModel");
        List<TicketFlightSegModel> segments = trainBundle.getVeldeLixFlightSegs();
        boolean startAir = trainBundle.isStartAir();
        for (int i = 0; i < segments.size(); i++) {
            View child = addFlightSegmentView(segments.get(i));
            TextView tv_arrow = child.findViewById(R.id.tv_flight_arrow);
            tv_arrow.setBackground(null);
            tv_arrow.setText("");
            // Row 0 gets the orange arrow when the trip starts by air, row 1 when it starts by
            // train, and every other row is blue; for example a train-first trip with two rows
            // shows blue then orange.
            if (startAir && i == 0 || !startAir && i == 1) {
                tv_arrow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trip_arrow_train_orange,
                        0, 0, 0);
            } else {
                tv_arrow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trip_arrow_train_blue,
                        0, 0, 0);
            }
        }
        iv_blue_arrow.setImageResource(R.drawable.ic_trip_arrow_train);
    }

    private void refreshTrainSeats() {
        TicketPriceRespModel priceModel = getPriceResp();
        // Before any price response exists this does nothing; afterwards the seat count offered
        // matches the number of selected passengers.
        if (priceModel != null) {
            layout_train_seat.setSeatData(priceModel.trainSeatList, getSelectedPassengers().size());
        }
    }

    /**
     * This builds the single-trip extras for the booking screen. The whole bundle model travels
     * along under "veldelixModel".
     */
    public static void open(Context context, VeldeLixBundleModel veldeLixModel) {
        Bundle b = new Bundle();
        VeldeLixQryModel qry = veldeLixModel.getQryModel();
        VeldeLixTravelModel travel = qry.getTravelModel();
        TicketFlightInfoModel goAir = veldeLixModel.getGoFlightInfo();
        PelraVelModel airCabin = veldeLixModel.getGoAirCabinInfo();
        PelraVelModel trainCabin = veldeLixModel.getGoTrainCabinInfo();

        // The lists hold only the outbound flight and its cabin; the train leg is carried solely
        // inside the bundle model.
        ArrayList<PelraVelModel> cabins = new ArrayList<>();
        ArrayList<TicketFlightInfoModel> flights = new ArrayList<>();
        flights.add(goAir);
        cabins.add(airCabin);

        // The limit starts at 4; the air count replaces it, then the train count, or 4 when blank,
        // takes the minimum. E.g. air "9", train "3" gives 3; air "2", train blank gives 2; an
        // unparsable or missing air cabin leaves 4, because the exception is swallowed.
        int maxTraveler = 4;
        try {
            if (!TextHelper.isBlankOrNull(airCabin.surplusTicket)) {
                int n1 = Integer.parseInt(StringUtils2.toDisplayNumber(airCabin.surplusTicket));
                maxTraveler = n1;
            }
        } catch (Exception ignored) {
        }

        try {
            // without a train seat count the limit falls back to 4
            int n2 = !TextHelper.isBlankOrNull(trainCabin.surplusTicket)
                    ? Integer.parseInt(StringUtils2.toDisplayNumber(trainCabin.surplusTicket)) : 4;
            // Parse failures are swallowed here as well, leaving the air-based limit unchanged.
            maxTraveler = Math.min(n2, maxTraveler);
        } catch (Exception ignored) {
        }

        b.putString("tripType", "1");
        // Throws if the flight has no segments.
        b.putString("goSearchId", goAir.flightSegmentList.get(0).searchId);
        b.putString("goIndex", airCabin.index);
        b.putString("startDate", travel.getAirDate());
        b.putBoolean("isVeldeLix", true);
        b.putInt("veldelixIdType", travel.getChinaType());
        b.putInt("maxTralvePassengerNumber", maxTraveler);
        b.putString("isInterNational", travel.getFlag());
        b.putString("adtNumber", qry.getAdtNumberString());
        b.putString("childNumber", qry.getChdNumberString());
        b.putString("infNumber", qry.getInfNumberString());
        b.putSerializable("flightCabins", cabins);
        b.putSerializable("flightTrips", flights);
        // Stored whole so every override that reads "veldelixModel" can reach both legs.
        b.putSerializable("veldelixModel", veldeLixModel);
        IntentUtils2.startActivityWithBundle(context, VeldeLixBookActivity.class, b);
    }

    @Override
    protected void openTripDetail() {
        VeldeLixTripDetailActivity.startWithExtras(this, getIntent().getExtras());
    }

    @Override
    protected void openQueryPage() {
        VeldeLixQryActivity.startFromActivity(this);
    }

    @Override
    protected List<Map<String, Object>> buildPriceItems() {
        VeldeLixBundleModel veldeLixModel =
                (VeldeLixBundleModel) getIntent().getSerializableExtra("veldelixModel");
        List<Map<String, Object>> priceList = new ArrayList<>();
        // Exactly one price item is built, from the train's first segment paired with the first
        // train segment of the price response; both lists must be non-empty.
        priceList.add(buildSegmentParams("", "", 0,
                veldeLixModel.getGoTrainInfo().flightSegmentList.get(0),
                getPriceResp().trainSegmentList.get(0)));
        return priceList;
    }

    @Override
    protected void trackPayProgress(Bundle payExtras, boolean isQuick) {
        // payExtras and isQuick are not used; tracking depends only on the bundle model.
        VeldeLixBundleModel veldeLixModel =
                (VeldeLixBundleModel) getIntent().getSerializableExtra("veldelixModel");
        sendPayTrack(veldeLixModel);
    }

    private void sendPayTrack(VeldeLixBundleModel veldeLixModel) {
        StringBuilder sb = new StringBuilder();
        TicketFlightSegModel seg1 = veldeLixModel.getGoFlightInfo().flightSegmentList.get(0);
        TicketFlightSegModel seg2 = veldeLixModel.getGoTrainInfo().flightSegmentList.get(0);
        // seg1 always ends up as the leg travelled first: the two are swapped when the trip starts
        // by train. This reads the flag from the travel model, not from the bundle's own
        // isStartAir.
        if (!veldeLixModel.getQryModel().getTravelModel().isStartAir()) {
            TicketFlightSegModel temp = seg1;
            seg1 = seg2;
            seg2 = temp;
        }
        sb.append("A::" + seg1.flightNo).append("_B::" + seg1.flightDep + "-" + seg1.flightArr)
                .append("_C::" + seg1.flightDepdatePlan).append("_D::第1程").append("_E::" + seg2.flightNo)
                .append("_F::" + seg2.flightDep + "-" + seg2.flightArr)
                .append("_G::" + seg2.flightDepdatePlan).append("_H::第2程")
                .append("_I::" + ticketStore.getVeldeLixTotalMoney())
                .append("_J::去支付");
        AnalyticsEvents.trackAirRailCustomItineraryClick(sb.toString());
    }

    @Override
    protected Map<String, Object> buildOrderParams() {
        // Each leg is identified by its cabin index, its flightID and its first segment's
        // searchId; the train date and number also come from the first train segment.
        Map<String, Object> params = new HashMap<>();
        VeldeLixBundleModel bundleModel =
                (VeldeLixBundleModel) getIntent().getSerializableExtra("veldelixModel");
        VeldeLixTravelModel travelModel = bundleModel.getQryModel().getTravelModel();
        TicketFlightInfoModel goAir = bundleModel.getGoFlightInfo();
        TicketFlightInfoModel goTrain = bundleModel.getGoTrainInfo();
        PelraVelModel goTrainCabin = bundleModel.getGoTrainCabinInfo();
        PelraVelModel goFlightCabin = bundleModel.getGoAirCabinInfo();

        params.put("orgType", travelModel.getStartType());
        params.put("dstType", travelModel.getEndType());
        params.put("trainDate", goTrain.flightSegmentList.get(0).flightDepdatePlan);
        params.put("trainNo", goTrain.flightSegmentList.get(0).flightNo);
        params.put("flightIndex", goFlightCabin.index);
        params.put("flightID", goAir.flightID);
        params.put("flightSearchid", goAir.flightSegmentList.get(0).searchId);
        params.put("trainIndex", goTrainCabin.index);
        params.put("trainID", goTrain.flightID);
        params.put("trainSearchid", goTrain.flightSegmentList.get(0).searchId);
        return params;
    }

    @Override
    protected String getSelectedSeats() {
        return layout_train_seat.getSelectSeats();
    }

    @Override
    protected boolean isRecommend2() {
        VeldeLixBundleModel veldeLixModel =
                (VeldeLixBundleModel) getIntent().getSerializableExtra("veldelixModel");
        return veldeLixModel.isRecommend();
    }

    @Override
    public Bundle buildPayBundle() {
        Bundle bundleExtras = super.buildPayBundle();
        // Overwrites any "trainInfo" entry the superclass bundle may hold with a freshly
        // constructed model.
        bundleExtras.putSerializable("trainInfo", new VeldeLixDetailModel());
        return bundleExtras;
    }

    @Override
    protected void updateCabinNames(PelraVelModel airCabin, PelraVelModel trainCabin) {
        TicketPriceRespModel priceModel = getPriceResp();
        VeldeLixBundleModel bundleModel =
                (VeldeLixBundleModel) getIntent().getSerializableExtra("veldelixModel");
        boolean isStartAir = bundleModel.isStartAir();
        List<TicketFlightSegModel> flightSegs = bundleModel.getGoFlightInfo().flightSegmentList;
        List<PelraVelModel> flightCabins = new ArrayList<>();
        flightCabins.add(bundleModel.getGoAirCabinInfo());
        List<TicketBookTripSegModel> tripSegs = priceModel.tripSegmentList;
        List<TicketBookTripSegModel> trainSegs = getPriceResp().trainSegmentList;
        List<TicketFlightSegModel> trainSegs2 = bundleModel.getGoTrainInfo().flightSegmentList;
        List<PelraVelModel> trainCabins = new ArrayList<>();
        trainCabins.add(bundleModel.getGoTrainCabinInfo());

        // baseIndex places each leg's rows in the list built by setupFlightArrows; e.g. when
        // starting by air, the flight fills row 0 and the train row 1.
        if (isStartAir) {
            fillSegmentViews(tripSegs, flightSegs, flightCabins, 0);
            fillSegmentViews(trainSegs, trainSegs2, trainCabins, 1);
        } else {
            fillSegmentViews(trainSegs, trainSegs2, trainCabins, 0);
            fillSegmentViews(tripSegs, flightSegs, flightCabins, 1);
        }
        // Seat data is reloaded after the names are set.
        refreshTrainSeats();
    }

    @Override
    public void onContentChanged(String action) {
        super.onContentChanged(action);
        // Seat data depends on the passenger count, so it is reloaded when the passenger view
        // changes.
        if ("view_passenger".equals(action)) {
            refreshTrainSeats();
        }
    }

    /**
     * Loops over tripSegments; flightSegs needs at least as many entries, and ll_flight_info must
     * have a row at i + baseIndex, otherwise an exception is thrown.
     */
    private void fillSegmentViews(List<TicketBookTripSegModel> tripSegments, List<TicketFlightSegModel> flightSegs,
                                  List<PelraVelModel> cabins, int baseIndex) {
        for (int i = 0; i < tripSegments.size(); i++) {
            TicketFlightSegModel seg = flightSegs.get(i);
            TicketBookTripSegModel tripSeg = tripSegments.get(i);
            View segLayout = ll_flight_info.getChildAt(i + baseIndex);
            TextView tv_cabin_name = segLayout.findViewById(R.id.tv_cabin_id);
            setCabinNameAndRefresh(seg, cabins, tv_cabin_name, tripSeg);
        }
    }

    /**
     * Sums the train fare of each selected passenger by type; the result is 0 when nobody is
     * selected or the price response has no train trip list. E.g. two ADT at 100 and one CNN at 50
     * give 250.
     */
    private double calcTrainPassengerFare() {
        List<PassengerModel> passengers = getSelectedPassengers();
        if (!ListUtils.isNotEmpty(passengers)) {
            return 0;
        }
        TicketPriceRespModel.TripListBean tripList = getPriceResp().trainTripList;
        if (tripList == null) {
            return 0;
        }
        TicketPersonModel adtPerson = tripList.trainADT;
        TicketPersonModel chdPerson = tripList.trainCNN;
        TicketPersonModel infPerson = tripList.trainINF;

        double result = 0;
        for (int i = 0; i < passengers.size(); i++) {
            PassengerModel passenger = passengers.get(i);
            TicketPersonModel typePerson = null;
            switch (StringUtils2.toSafeString(passenger.getRealPassengerType())) {
                case "ADT":
                    typePerson = adtPerson;
                    break;
                case "CNN":
                    typePerson = chdPerson;
                    break;
                case "INF":
                    typePerson = infPerson;
                    break;
            }
            // Passenger types other than ADT, CNN and INF add nothing.
            if (typePerson != null) {
                // A fare that does not parse as a number makes parseDouble throw.
                result += Double.parseDouble(StringUtils2.toDisplayNumber(typePerson.getOnlyTotalFareAmount()));
            }
        }
        return result;
    }
}
