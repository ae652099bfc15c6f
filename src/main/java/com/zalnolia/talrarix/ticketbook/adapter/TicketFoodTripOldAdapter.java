/*
 * Lays out a sectioned list whose header rows describe a flight segment and whose item rows show
 * one passenger, an infant or child tag, and that passenger's special meal. The hosting activity
 * must implement FoodStateListener, since the constructor casts it; dispatchFoodState tells it
 * whether any row holds a meal, both when a row with a special meal is bound and after a removal.
 * Tapping a row records clickedPosition and opens the meal screen, setPassengerFood later writes a
 * meal into that row, and attachPassengerFoods copies all rows' meals into per-segment models.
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
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TickeFoodTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;

import java.util.List;

import app.passenger.FlagChecks;
import app.ticket2.TicketBookHelper;

/**
 * 机票特殊餐食航段适配器
 */

public class TicketFoodTripOldAdapter extends BaseSectionQuickAdapter<TickeFoodTripModel, BaseViewHolder> {

    /**
     * Adapter position of the row last tapped or cleared; setPassengerFood indexes getData() with
     * it, so -1 would fail the lookup.
     */
    private int clickedPosition = -1;
    private final Activity activity;
    /**
     * The same object as activity; a host that does not implement FoodStateListener makes the
     * constructor throw ClassCastException.
     */
    private final FoodStateListener listener;

    public interface FoodStateListener {
        void onFoodStateChanged(boolean foodState);
    }

    public TicketFoodTripOldAdapter(Activity activity, List<TickeFoodTripModel> data) {
        super(R.layout.ticket2_item_order_list_4, R.layout.ticket2_item_order_list_head_one, data);
        this.activity = activity;
        listener = (FoodStateListener) activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TickeFoodTripModel tickeFoodTripModel) {
        TextView tvName = holder.getView(R.id.tvOrdersAdapterPassengerName); //名字
        TextView tvFoodName = holder.getView(R.id.tvFoodName); //餐食名字
        ImageView imgFoodCancel = holder.getView(R.id.imgFoodCancel); //取消按钮
        TextView tvFoodTag = holder.getView(R.id.tvFoodTag);//儿童标记

        final PassengerModel passengerModel = tickeFoodTripModel.passengerModel;
        final PassengerFoodModel passengerFoodModel = tickeFoodTripModel.passengerFood;

        tvName.setText(passengerModel.getTicketLastName() + passengerModel.getTicketFirstName());

        // Only meals flagged special are shown; a non-null meal without the flag looks like an
        // empty slot here, yet still counts in dispatchFoodState.
        if (passengerFoodModel != null && passengerFoodModel.isSelectedSpecial()) {
            tvFoodName.setText(passengerFoodModel.getsFood().getMEAL_NAME());
            tvFoodName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            imgFoodCancel.setVisibility(View.VISIBLE);
            // Runs during binding, so the listener is told again each time a row with a special
            // meal is redrawn.
            dispatchFoodState();
        } else {
            tvFoodName.setText("");
            tvFoodName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ticket_book_arrow_right, 0);
            imgFoodCancel.setVisibility(View.GONE);
        }

        // An infant type is checked first, so it takes precedence over child for the tag text; the
        // tag is hidden for any other type.
        String passengerType = passengerModel.getRealPassengerType();
        if (FlagChecks.isInfant(passengerType)) {
            tvFoodTag.setText(mContext.getString(R.string.infant_ticket));
        } else if (FlagChecks.isChild(passengerType)) {
            tvFoodTag.setText(mContext.getString(R.string.two_year_old_children));
        }
        holder.setGone(R.id.tvFoodTag, !(FlagChecks.isInfant(passengerType) || FlagChecks.isChild(passengerType)));


        // Listeners are bound again on each bind so they capture this row's model and the meal
        // present at that moment.
        holder.itemView.setOnClickListener(view -> onItemDetailClick(holder, tickeFoodTripModel, view));

        imgFoodCancel.setOnClickListener(view -> onRemoveFood(passengerFoodModel, holder, view));

        // 奇数位置左侧留白，偶数位置右侧留白
        if (holder.getAdapterPosition() % 2 == 1) {
            ViewUtils2.setPadding(holder.itemView, DensityUtils2.dpToPx(8.0F), 0, 0, 0);
        } else {
            ViewUtils2.setPadding(holder.itemView, 0, 0, DensityUtils2.dpToPx(8.0F), 0);
        }

    }

    /**
     * Scans every row and stops at the first with a non-null passengerFood; an empty data list
     * reports false.
     */
    private void dispatchFoodState() {
        boolean hasOne = false;
        for (TickeFoodTripModel model : getData()) {
            if (model.passengerFood != null) {
                hasOne = true;
                break;
            }
        }
        listener.onFoodStateChanged(hasOne);
    }

    private void onItemDetailClick(BaseViewHolder holder, TickeFoodTripModel tickeFoodTripModel, View view) {
        clickedPosition = holder.getAdapterPosition();
        // clickedPosition is stored before opening the screen so a later setPassengerFood targets
        // this row.
        TicketBookHelper.openOldMealSelect(tickeFoodTripModel, activity);
    }

    private void onRemoveFood(PassengerFoodModel passengerFoodModel, BaseViewHolder holder, View view) {
        if (passengerFoodModel != null) {
            clickedPosition = holder.getAdapterPosition();
            // Clears the row and then reports state; if this was the last row holding a meal, the
            // listener receives false.
            setPassengerFood(null);
            dispatchFoodState();
        }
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
     * Handles every segment model passed in: each one's meal list is emptied and refilled from
     * rows with the same segment id, and the same list passed in is returned after its models are
     * modified in place.
     */
    public List<TicketPassengerFoodModel> attachPassengerFoods(List<TicketPassengerFoodModel> ticketPassengerFoodModels) {
        List<TickeFoodTripModel> dataList = getData();
        for (TicketPassengerFoodModel ticketPassengerFoodModel : ticketPassengerFoodModels) {
            TicketBookTripSegModel segModel = ticketPassengerFoodModel.ticketBookTripSegModel;
            List<PassengerFoodModel> passengerFoodList = ticketPassengerFoodModel.getPassengerFoodList();
            passengerFoodList.clear();
            // Every row is visited for each segment model, so the work grows with segments times
            // rows times passengers.
            for (TickeFoodTripModel bean : dataList) {
                TicketBookTripSegModel bookTripSegModel = bean.ticketBookTripSegModel;
                // 只处理当前航段
                if (TextHelper.contentEquals3(segModel.id, bookTripSegModel.id)) {
                    // 匹配乘机人并记录其序号
                    List<PassengerModel> passengerModelList = ticketPassengerFoodModel.passengerModelList;
                    for (int i = 0; i < passengerModelList.size(); i++) {
                        String personId = passengerModelList.get(i).getPersonId();
                        // Matched rows without a passengerFood are skipped. The index recorded is
                        // the passenger's position in that segment's list.
                        if (bean.passengerModel != null && bean.passengerFood != null
                                && TextHelper.contentEquals3(personId, bean.passengerModel.getPersonId())) {
                            bean.passengerFood.setPassengerIndex(i);
                            passengerFoodList.add(bean.passengerFood);
                        }
                    }
                }
            }
        }
        return ticketPassengerFoodModels;
    }


    /**
     * 更新选择餐食
     */
    public void setPassengerFood(PassengerFoodModel passengerFoodModel) {
        List<TickeFoodTripModel> dataList = getData();
        // Needs clickedPosition from an earlier row tap or removal; passing null empties the slot,
        // and only that row is redrawn.
        TickeFoodTripModel tickeFoodTripModel = dataList.get(clickedPosition);
        tickeFoodTripModel.passengerFood = passengerFoodModel;
        notifyItemChanged(clickedPosition);
    }

}
