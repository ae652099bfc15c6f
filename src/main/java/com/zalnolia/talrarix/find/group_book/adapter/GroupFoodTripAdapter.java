/*
 * Shows a sectioned meal-selection list in which header rows describe a flight segment and item
 * rows pair a passenger with a chosen meal. Tapping a passenger who has a meal clears it. Tapping
 * one without a meal records the row and opens the meal picker, and setSelectedFood later writes
 * into the recorded row. The host activity is cast to FoodStateListener and is told whether any
 * row has a meal. assignFoodToPassengers copies the meals from the rows into per-segment passenger
 * groups by matching the trip index and the person id.
 */
package com.zalnolia.talrarix.find.group_book.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFoodTripModel;
import com.zalnolia.talrarix.model.ticket_group.GroupPassengerFoodModel;

import java.util.List;

import app.passenger.FlagChecks;
import app.norvitec.FenvaRaHelper;

public class GroupFoodTripAdapter extends BaseSectionQuickAdapter<GroupFoodTripModel, BaseViewHolder> {
    /**
     * Receives true when at least one row in the data has a non-null passengerFood, false
     * otherwise.
     */
    public interface FoodStateListener {
        void onFoodStateChanged(boolean isFoodSelected);
    }

    private Activity activity;
    private FoodStateListener listener;
    /**
     * Starts at -1 and is set only by a passenger tap, so setSelectedFood needs a tap before it is
     * called.
     */
    private int selectedPosition = -1;

    // Tells the host whether any passenger has a meal chosen
    private void notifyFoodPresence() {
        // Stops at the first row with a meal, so the answer is true as soon as any row has one.
        boolean includesFood = false;
        for (GroupFoodTripModel model : getData()) {
            if (model.passengerFood != null) {
                includesFood = true;
                break;
            }
        }
        listener.onFoodStateChanged(includesFood);
    }

    public GroupFoodTripAdapter(Activity activity, List data) {
        // First id is the item layout and second the section header layout; the activity must
        // implement FoodStateListener or the cast throws ClassCastException.
        super(2131559992, 2131559993, data);
        this.activity = activity;
        listener = (FoodStateListener) activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupFoodTripModel item) {
        TextView passengerTv = helper.getView(R.id.line1_tv);
        TextView mealTv = helper.getView(R.id.meal_tv);

        PassengerModel mPassengerModel = item.passengerModel;
        MealServiceModel itemFood = item.passengerFood;

        // Last name and first name are joined with no separator.
        passengerTv.setText(mPassengerModel.getTicketLastName() + mPassengerModel.getTicketFirstName());
        // A row with a meal shows its name with a left icon and notifies the host during binding.
        // A row without a meal shows empty text with a right icon and sends no notification.
        if (itemFood != null) {
            mealTv.setText(item.passengerFood.getMEAL_NAME());
            mealTv.setCompoundDrawablesWithIntrinsicBounds(2131233455,
                    0, 0, 0);
            notifyFoodPresence();
        } else {
            mealTv.setText("");
            mealTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233333
                    , 0);
        }

        // The infant tag is visible only when the passenger type counts as infant.
        helper.setGone(R.id.lap_infant_tag_tv, FlagChecks.isInfant(mPassengerModel.getRealPassengerType()));
        // The click uses the meal captured at this bind, so a tap acts on the state shown when the
        // row was last bound.
        helper.itemView.setOnClickListener(v -> onPassengerClick(helper, itemFood, item, v));

        // Positions are counted within the section, after its header. Even positions get an 8 dp
        // left margin and odd positions an 8 dp right margin.
        if (positionInSection(helper.getAdapterPosition() - getHeaderLayoutCount()) % 2 == 0) {
            ViewUtils2.setMargins(helper.itemView,
                    DensityUtils2.dp2px(8.0F),
                    0, 0, 0);
        } else {
            ViewUtils2.setMargins(helper.itemView,
                    0, 0,
                    DensityUtils2.dp2px(8.0F),
                    0);
        }
    }

    private int positionInSection(int dataPosition) {
        int count = 0;
        // Walks back from the row before this one until a header or the list start. For data [H,
        // A, B, C], A gets 0, B gets 1 and C gets 2, so A and C take the left margin.
        for (int i = dataPosition - 1; i >= 0 && !getData().get(i).isHeader; i--) {
            count++;
        }
        return count;
    }

    private void onPassengerClick(BaseViewHolder helper, MealServiceModel itemFood, GroupFoodTripModel item, View v) {
        // Recorded before branching so that both the clear and a later selection target this row.
        selectedPosition = helper.getAdapterPosition();
        if (itemFood != null) {
            // Clears the meal and redraws the row, then recomputes presence so the host can
            // receive false once no row has a meal.
            setSelectedFood(null);
            notifyFoodPresence();
        } else {
            FenvaRaHelper.openSpecialFoodSelect(item, activity);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GroupFoodTripModel item) {
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView cabinTv = helper.getView(R.id.cabin_tv);
        TextView startTimeTv = helper.getView(R.id.start_time_tv);
        TextView timeDiffTv = helper.getView(R.id.time_diff_tv);
        TextView endTimeTv = helper.getView(R.id.end_time_tv);
        TextView dateTv = helper.getView(R.id.date_tv);
        TextView takeOffTv = helper.getView(R.id.take_off_tv);
        TextView landTv = helper.getView(R.id.land_tv);
        TextView longTv = helper.getView(R.id.long_tv);
        // The divider is hidden only for the row at adapter position 0.
        helper.getView(R.id.v_line).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        GroupFlightModel.FfListBean.FlightListBean flightModel = item.ticketBookTripSegModel.flightModel;

        String startTimeDate = flightModel.departureDate;
        String endTimeDate = flightModel.arrivalDate;
        String startTime = DateUtils.formatWithWeekday(mContext, startTimeDate);
        String time1 = flightModel.departureTime;
        String time2 = flightModel.arrivalTime;

        timeTv.setText(startTime);
        startTimeTv.setText(time1);
        endTimeTv.setText(time2);

        // totalTime is passed to a minutes formatter for the duration label.
        timeDiffTv.setText(TimeFormatUtils.formatMinutes(flightModel.totalTime));
        dateTv.setText(DateUtils.formatDayDifference(mContext, startTimeDate, endTimeDate));

        // Airport display name plus a space plus the terminal, with toSafeString applied only to
        // the terminal.
        takeOffTv.setText(AppConfigHolder.getAppConfig().getAirportDisplayName(flightModel.org) + " "
                + ObjectUtils.toSafeString(flightModel.orgTerminal));
        landTv.setText(AppConfigHolder.getAppConfig().getAirportDisplayName(flightModel.dst) + " "
                + ObjectUtils.toSafeString(flightModel.dstTerminal));

        longTv.setText(flightModel.flightNoType);
        cabinTv.setText(flightModel.cabinIdName);
        // The operating airline's icon is attached to the flight number view.
        ResourceUtils2.setCompanyIconToView(mContext, flightModel.operatingAirline, longTv);
    }

    public List<GroupPassengerFoodModel> assignFoodToPassengers(List<GroupPassengerFoodModel> passengers) {
        List<GroupFoodTripModel> flights = getData();

        // Each group's meal list is cleared and rebuilt, so repeated calls do not pile up old
        // entries.
        for (GroupPassengerFoodModel passenger : passengers) {
            GroupFlightModel.FfListBean.FlightListBean curFlight =
                    passenger.ticketBookTripSegModel.flightModel;
            List<MealServiceModel> curPassengerMenu = passenger.passengerFoodList;
            curPassengerMenu.clear();

            for (GroupFoodTripModel flight : flights) {
                GroupFlightModel.FfListBean.FlightListBean flight1 =
                        flight.ticketBookTripSegModel.flightModel;
                // Rows belong to a group when their segment's trip index equals the group's. Rows
                // with no passengerModel are skipped. A matching row adds its meal even when it is
                // null, once for every id match, so a person listed twice gets the meal twice.
                if (curFlight.getIndexTripAll() == flight1.getIndexTripAll()) {
                    List<PassengerModel> curPassengers = passenger.passengerModelList;

                    for (int i = 0; i < curPassengers.size(); i++) {
                        String curPersonId = curPassengers.get(i).getPersonId();

                        if (flight.passengerModel != null) {
                            if (StringUtils2.contentEquals3(curPersonId, flight.passengerModel.getPersonId())) {
                                curPassengerMenu.add(flight.passengerFood);
                            }
                        }
                    }
                }
            }
        }

        // Returns the same list it was given, with each group's meal list changed in place.
        return passengers;
    }

    public void setSelectedFood(MealServiceModel selected) {
        // Writes straight into the data at the recorded position and redraws only that row; the
        // host is not notified here.
        getData().get(selectedPosition).passengerFood = selected;
        notifyItemChanged(selectedPosition);
    }
}
