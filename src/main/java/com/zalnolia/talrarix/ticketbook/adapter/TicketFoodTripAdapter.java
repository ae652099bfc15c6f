/*
 * Lays out a sectioned list where header rows describe a flight segment and item rows show one
 * passenger with up to two meal slots. Tapping a slot records the row and slot in clickedPosition
 * and clickedType and opens meal selection with a status string from getFoodStatus; a later
 * updateFoodSelection call writes the chosen meal into that remembered row, so the tap must come
 * first. getFoodStatus rebuilds the per-segment meal lists through loadPassengerFoodModel, which
 * refills the object carried in the activity's intent from the rows' current meals.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TickeFoodTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;

import java.util.List;

import app.ticket2.TicketBookHelper;

/**
 * 机票餐食航段适配器
 */

public class TicketFoodTripAdapter extends BaseSectionQuickAdapter<TickeFoodTripModel, BaseViewHolder> {

    /**
     * Adapter position of the row whose meal control was last tapped; updateFoodSelection and
     * onRemoveSecondFood index getData() with it, so a tap must set it first, as -1 would fail the
     * lookup.
     */
    private int clickedPosition = -1;
    /**
     * Slot of the last tap: 0 for the first meal, 1 for the second, -1 after a removal;
     * updateFoodSelection routes a meal to the second slot only when this is 1.
     */
    private int clickedType = -1;
    private final Activity activity;

    public TicketFoodTripAdapter(Activity activity, List<TickeFoodTripModel> data) {
        super(R.layout.ticket2_item_order_list_3, R.layout.ticket2_item_order_list_head_one, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TickeFoodTripModel tickeFoodTripModel) {
        // Container for the whole second-meal entry; its visibility and click handler are set
        // further down.
        final View secondView = holder.getView(R.id.orderOrderSecondFood);

        TextView tvName = holder.getView(R.id.tvOrdersAdapterPassengerName);

        TextView tvFirstFoodTitle = holder.getView(R.id.tvFoodTitle);
        TextView tvFirstFoodName = holder.getView(R.id.tvFoodName);
        ImageView imgFirstFoodCancel = holder.getView(R.id.imgFoodCancel);

        TextView tvTwoFoodNameTitle = holder.getView(R.id.orderFoodTwoName);
        TextView tvSecondFoodTitle = holder.getView(R.id.tvSecondFoodTitle);
        TextView tvSecondFoodName = holder.getView(R.id.tvSecondFoodName);
        ImageView imgSecondFoodCancel = holder.getView(R.id.imgSecondFoodCancel);

        final PassengerModel passengerModel = tickeFoodTripModel.passengerModel;
        final PassengerFoodModel passengerFoodModel = tickeFoodTripModel.passengerFood;
        final PassengerFoodModel passengerFoodTwoModel = tickeFoodTripModel.passengerFoodTwo;
        // Stays false unless a first meal is selected, so an empty first slot never hides the
        // second-meal entry.
        boolean isSpecialFood = false;

        // Rows are recycled, so every text, icon and visibility below is set on both branches to
        // keep another passenger's meal from showing.
        tvTwoFoodNameTitle.setText("");
        tvName.setText(passengerModel.getTicketLastName() + passengerModel.getTicketFirstName());
        if (passengerFoodModel != null && passengerFoodModel.isSelected()) {
            isSpecialFood = passengerFoodModel.isSelectedSpecial();
            tvFirstFoodTitle.setText(passengerFoodModel.getMealTitle());
            tvFirstFoodName.setText(passengerFoodModel.getMealName());
            tvFirstFoodName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            imgFirstFoodCancel.setVisibility(View.VISIBLE);
        } else {
            tvFirstFoodTitle.setText("");
            tvFirstFoodName.setText("");
            // With no meal chosen, the slot shows a right arrow instead of a name and hides its
            // cancel button.
            tvFirstFoodName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_book_arrow_right, 0);
            imgFirstFoodCancel.setVisibility(View.GONE);
        }

        if (passengerFoodTwoModel != null && passengerFoodTwoModel.isSelected()) {
            tvSecondFoodTitle.setText(passengerFoodTwoModel.getMealTitle());
            tvSecondFoodName.setText(passengerFoodTwoModel.getMealName());
            tvSecondFoodName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            imgSecondFoodCancel.setVisibility(View.VISIBLE);
        } else {
            tvSecondFoodTitle.setText("");
            tvSecondFoodName.setText("");
            tvSecondFoodName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_book_arrow_right, 0);
            imgSecondFoodCancel.setVisibility(View.GONE);
        }

        // 仅在可选两份餐食且第一份不是特殊餐食时显示第二份餐食入口
        secondView.setVisibility(tickeFoodTripModel.isTwoFood() && !isSpecialFood ? View.VISIBLE : View.INVISIBLE);

        // Listeners are bound again on each bind so they capture this row's model and the meal
        // objects present at that moment.
        holder.getView(R.id.imgOrdersAdapterEdit).setOnClickListener(view -> onFirstFoodClick(holder, tickeFoodTripModel, view));

        secondView.setOnClickListener(view -> onSecondFoodClick(holder, tickeFoodTripModel, view));

        // Removing the first meal goes through updateFoodSelection(null), which clears both slots
        // of the row, not only the first.
        imgFirstFoodCancel.setOnClickListener(view -> onRemoveFirstFood(passengerFoodModel, holder, view));

        imgSecondFoodCancel.setOnClickListener(view -> onRemoveSecondFood(passengerFoodTwoModel, holder, view));
    }

    private void onFirstFoodClick(BaseViewHolder holder, TickeFoodTripModel tickeFoodTripModel, View view) {
        clickedPosition = holder.getAdapterPosition();
        clickedType = 0;
        // Slot index 0 tells the selection screen which meal is being chosen; computing the status
        // also refills the intent's meal lists as a side effect.
        TicketBookHelper.openMealSelect(tickeFoodTripModel, activity, getFoodStatus(tickeFoodTripModel), 0);
    }

    private void onSecondFoodClick(BaseViewHolder holder, TickeFoodTripModel tickeFoodTripModel, View view) {
        clickedPosition = holder.getAdapterPosition();
        clickedType = 1;
        TicketBookHelper.openMealSelect(tickeFoodTripModel, activity, getFoodStatus(tickeFoodTripModel), 1);
    }

    private void onRemoveFirstFood(PassengerFoodModel passengerFoodModel, BaseViewHolder holder, View view) {
        if (passengerFoodModel != null) {
            clickedPosition = holder.getAdapterPosition();
            // With clickedType at -1, a meal passed to updateFoodSelection afterwards lands in the
            // first slot.
            clickedType = -1;
            updateFoodSelection(null);
        }
    }

    private void onRemoveSecondFood(PassengerFoodModel passengerFoodTwoModel, BaseViewHolder holder, View view) {
        if (passengerFoodTwoModel != null) {
            // The position is read at tap time from the holder, unlike the meal model, which was
            // captured at bind time.
            clickedPosition = holder.getAdapterPosition();
            clickedType = -1;
            // Only the second meal slot of the row is cleared.
            getData().get(clickedPosition).passengerFoodTwo = null;
            notifyItemChanged(clickedPosition);
        }
    }

    /**
     * 获取餐食状态：是否选择餐食，选择特殊餐食
     */
    private String getFoodStatus(TickeFoodTripModel tickeFoodTripModel) {
        // isTwoFood picks which rebuilt list decides the result: when true, the first entry of the
        // first-meal list; when false, the second entry of the second-meal list.
        boolean isTwoChoose = tickeFoodTripModel.isTwoFood();
        String passengerId = tickeFoodTripModel.passengerModel.getPersonId();

        TicketPassengerFoodModel ticketPassengerFoodModel = loadPassengerFoodModel();
        List<PassengerModel> passengerModelList = ticketPassengerFoodModel.passengerModelList;

        // If the list is empty or no passenger shares this row's person id, the loop ends and the
        // method returns an empty string.
        if (ListUtils.isNotEmpty(passengerModelList)) {
            for (int i = 0; i < passengerModelList.size(); i++) {
                if (TextHelper.contentEquals3(passengerModelList.get(i).getPersonId(), passengerId)) {
                    if (isTwoChoose) {
                        List<PassengerFoodModel> passengerFoodList = ticketPassengerFoodModel.getPassengerFoodList();
                        if (ListUtils.isNotEmpty(passengerFoodList)) {
                            PassengerFoodModel passengerFood = passengerFoodList.get(0);
                            // Only an entry without isSelectedChoose decides the result here; for
                            // example, an entry with isSelectedChoose false and isSelectedSpecial
                            // true returns foodSelectSpecial, and one with both false returns an
                            // empty string.
                            if (!passengerFood.isSelectedChoose()) {
                                if (passengerFood.isSelectedSpecial()) {
                                    return "foodSelectSpecial";
                                } else {
                                    return "";
                                }
                            }
                        } else {
                            return "";
                        }
                    } else {
                        List<PassengerFoodModel> passengerTwoFoodList = ticketPassengerFoodModel.getPassengerTwoFoodList();
                        if (ListUtils.isNotEmpty(passengerTwoFoodList)) {
                            if (passengerTwoFoodList.size() < 2) { // 若餐食集合小于2，一定没有选择第二份餐食
                                return "";
                            }
                            PassengerFoodModel passengerFood = passengerTwoFoodList.get(1);
                            if (!passengerFood.isSelectedChoose()) {
                                if (passengerFood.isSelectedSpecial()) {
                                    return "foodSelectSpecial";
                                } else {
                                    return "";
                                }
                            }
                        } else {
                            return "";
                        }
                    }
                    // Reached when the checked entry has isSelectedChoose set; the first passenger
                    // with a matching id ends the search.
                    return "foodSelectChoose";
                }
            }
        }
        return "";
    }

    @Override
    protected void convertHead(BaseViewHolder holder, TickeFoodTripModel tickeFoodTripModel) {

        TextView tvOrderAdapterHeadDate = holder.getView(R.id.tvOrderAdapterHeadDate);
        TextView tvOrderAdapterHeadCabinClass = holder.getView(R.id.tvOrderAdapterHeadCabinClass);
        TextView tvOrderAdapterHeadTripTime = holder.getView(R.id.tvOrderAdapterHeadTripTime);
        TextView tvOrderAdapterBeginTime = holder.getView(R.id.tvOrderAdapterBeginTime);
        TextView tvOrderAdapterHeadEndTime = holder.getView(R.id.tvOrderAdapterHeadEndTime);
        TextView tvOrderAdapterDateCount = holder.getView(R.id.tvOrderAdapterDateCount);
        TextView tvTicketBookInfoStartAirport = holder.getView(R.id.tvTicketOrderStartAirport);
        TextView tvTicketBookInfoEndAirport = holder.getView(R.id.tvTicketOrderEndAirport);
        TextView tvTicketBookAirLineCode = holder.getView(R.id.tvTicketBookAirLineCode);

        //set head visible
        holder.getView(R.id.headLinear).setVisibility(holder.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        TicketBookTripSegModel tripSegModel = tickeFoodTripModel.ticketBookTripSegModel;
        // Characters 0 to 10 are taken as the date part and 11 to 16 as the hour and minute, so
        // departure and arrival strings must lay out the date first, as in yyyy-MM-dd HH:mm.
        String beginDateTime = DateUtils.substringSafe(tripSegModel.departureDate, 0, 10);
        String endDateTime = DateUtils.substringSafe(tripSegModel.arrivalDate, 0, 10);
        String formatBeginDateTime = DateUtils.formatWithWeekday(mContext, beginDateTime);
        String beginTime = DateUtils.substringSafe(tripSegModel.departureDate, 11, 16);
        String endTime = DateUtils.substringSafe(tripSegModel.arrivalDate, 11, 16);

        tvOrderAdapterHeadDate.setText(formatBeginDateTime);//日期
        tvOrderAdapterBeginTime.setText(beginTime);//起飞时间
        tvOrderAdapterHeadEndTime.setText(endTime);//到达时间

        tvOrderAdapterHeadTripTime.setText(TimeFormatUtils.formatHourMinute(tripSegModel.totalFlightDuration));
        // Only the date parts are passed, so the day count ignores the times of day.
        tvOrderAdapterDateCount.setText(DateUtils.formatDayDifference(mContext, beginDateTime, endDateTime));
        // Airport name and terminal are joined with a single space; the destination line below
        // does the same with the arrival terminal.
        tvTicketBookInfoStartAirport.setText(AppConfigHolder.getAppConfig()
                .getAirportName(tripSegModel.originCode) + " " + ObjectUtils.toSafeString(tripSegModel.flightTerminal));
        tvTicketBookInfoEndAirport.setText(AppConfigHolder.getAppConfig()
                .getAirportName(tripSegModel.destinationCode) + " " + ObjectUtils.toSafeString(tripSegModel.flightHTerminal));
        tvTicketBookAirLineCode.setText(tripSegModel.flightNoType);
        tvOrderAdapterHeadCabinClass.setText(tripSegModel.cabinIdName);
        ResourceUtils2.setCompanyIconToView(mContext, tripSegModel.operatingAirline, tvTicketBookAirLineCode);
    }

    /**
     * Reads the TicketPassengerFoodModel passed to the activity under ticketPassengerFoodModels,
     * empties its two meal lists and refills them from the rows; the intent must carry this extra,
     * since the result is used without a null check.
     */
    public TicketPassengerFoodModel loadPassengerFoodModel() {
        TicketPassengerFoodModel ticketPassengerFoodModel =
                activity.getIntent().getParcelableExtra("ticketPassengerFoodModels");

        List<TickeFoodTripModel> dataList = getData();
        TicketBookTripSegModel segModel = ticketPassengerFoodModel.ticketBookTripSegModel;

        List<PassengerFoodModel> passengerFoodList = ticketPassengerFoodModel.getPassengerFoodList();
        List<PassengerFoodModel> passengerTwoFoodList = ticketPassengerFoodModel.getPassengerTwoFoodList();

        // Clearing first makes the lists reflect only the rows' meals at this call, not what
        // earlier calls added.
        passengerFoodList.clear();
        passengerTwoFoodList.clear();

        for (TickeFoodTripModel bean : dataList) {
            TicketBookTripSegModel bookTripSegModel = bean.ticketBookTripSegModel;
            // 只处理当前航段
            if (TextHelper.contentEquals3(segModel.id, bookTripSegModel.id)) {
                // 匹配乘机人并记录其序号
                List<PassengerModel> passengerModelList = ticketPassengerFoodModel.passengerModelList;
                // Each matching row's meals get passengerIndex set to the passenger's position in
                // passengerModelList; lists fill in row order, so entry order need not follow
                // passenger order, and a person id listed twice adds the meal twice with the last
                // index kept.
                for (int i = 0; i < passengerModelList.size(); i++) {
                    String personId = passengerModelList.get(i).getPersonId();
                    if (bean.passengerModel != null && TextHelper.contentEquals3(personId,
                            bean.passengerModel.getPersonId())) {
                        if (bean.passengerFood != null) {
                            bean.passengerFood.setPassengerIndex(i);
                            passengerFoodList.add(bean.passengerFood);
                        }
                        if (bean.passengerFoodTwo != null) {
                            bean.passengerFoodTwo.setPassengerIndex(i);
                            passengerTwoFoodList.add(bean.passengerFoodTwo);
                        }
                    }
                }
            }
        }
        // The same object from the intent is returned after its lists are modified in place.
        return ticketPassengerFoodModel;
    }


    /**
     * 更新选择餐食
     */
    public void updateFoodSelection(PassengerFoodModel passengerFoodModel) {
        List<TickeFoodTripModel> dataList = getData();
        // Needs clickedPosition from an earlier tap or removal; at -1 the lookup fails.
        TickeFoodTripModel tickeFoodTripModel = dataList.get(clickedPosition);

        if (passengerFoodModel != null) {
            // A non-special meal from the second slot fills passengerFoodTwo; any other meal,
            // including a special one picked from the second slot, replaces passengerFood. For
            // example, clickedType 1 with a special meal sets the first slot, and the next bind
            // then hides the second-meal entry.
            if (clickedType == 1 && !passengerFoodModel.isSelectedSpecial()) {
                tickeFoodTripModel.passengerFoodTwo = passengerFoodModel;
            } else {
                tickeFoodTripModel.passengerFood = passengerFoodModel;
            }
        } else {
            // Null clears both slots, so removing the first meal also drops the second.
            tickeFoodTripModel.passengerFood = null;
            tickeFoodTripModel.passengerFoodTwo = null;
        }
        // Only the remembered row is redrawn; other rows keep their current display.
        notifyItemChanged(clickedPosition);
    }

}
