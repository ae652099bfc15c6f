/*
 * Binds one segment row of an order list, where each item is either a flight (OrderTicketModel) or
 * a train (OrderTrainModel), and fills the same title, station and time views. Flight rows may
 * also show a horizontal strip of service icons from a nested OrderListTravelServiceAdapter, which
 * is reused across rebinds of the same holder. After each bind, a one-shot layout listener splits
 * the width left beside the filling-in view between the origin and destination names. The showTime
 * flag only changes how flight dates and times are trimmed.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reference.ReferenceDataFacade;

import app.util.SpannedTextFactory;
import app.util.DateUtils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.OrderTicketModel;
import com.zalnolia.talrarix.model.OrderTrainModel;

public class OrderListTicketAdapter extends CommonAdapter<Object> {

    /**
     * When true, flight dates and times are shortened to month-day and hour:minute; train rows are
     * shortened either way.
     */
    boolean showTime = false;

    public OrderListTicketAdapter() {
    }

    public OrderListTicketAdapter(boolean showTime) {
        this.showTime = showTime;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_order_list_ticket;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, Object data, int position) {
        // Registered before the texts are set but run on the next layout pass, so it measures the
        // newly set origin and destination texts and the laid-out item width.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so each bind sizes the row once even though every
                // rebind adds a new listener.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int maxWidth3 = holder.itemView.getWidth()
                        - holder.getView(R.id.tv_filling_in).getWidth()
                        - DensityUtils.dpToPx(10.0F);
                // The split uses character counts, not measured text widths. Example: a maxWidth3
                // of 770 px with a 6-character origin and a 4-character destination gives 462 px
                // and 308 px.
                int orgWidth = holder.getTextView(R.id.tv_org).length(), disWidth = holder.getTextView(R.id.tv_dis).length(), sumWidth = orgWidth + disWidth;
                if (sumWidth > 0) {
                    holder.getTextView(R.id.tv_org).setMaxWidth(orgWidth * maxWidth3 / sumWidth);
                    holder.getTextView(R.id.tv_dis).setMaxWidth(disWidth * maxWidth3 / sumWidth);
                } else {
                    holder.getTextView(R.id.tv_org).setMaxWidth((maxWidth3) / 2);
                    holder.getTextView(R.id.tv_dis).setMaxWidth((maxWidth3) / 2);
                }
            }
        });
        if (data instanceof OrderTicketModel) {
            OrderTicketModel data1 = (OrderTicketModel) data;
            // Title reads carrier icon, carrier code and flight number, then " | " plus the
            // code-share label only when IFSHARE equals "1", then " | " and the cabin name.
            holder.setText3(R.id.tv_flight_name, TextBuilderUtils.fromSequence("image")
                    .setDrawableRes(ResourceUtils.getCompanyIconResId(data1.getCARRIER_CODE()), true)
                    .setText(" ")
                    .setText(data1.getCARRIER_CODE()).setText(data1.getFLIGHT_NO())
                    .setText(StringUtils.contentEquals2(data1.getIFSHARE(), "1") ? " | " + ResourceUtils.getString4(R.string.order_code_shared) : "")
                    .setText(" | " + data1.getCABINNAME())
                    .build());
            holder.setText3(R.id.tv_org, AppConfigHolder.getAppConfig().getAirportName(data1.getDEPARTURE_AIRPORT()) + data1.getORG_TERMINAL());
            if (showTime) {
                StringBuilder str = new StringBuilder();
                // Dates of at least 10 characters drop their first 5, so a "yyyy-MM-dd" value
                // becomes "MM-dd"; shorter or empty values are appended unchanged.
                if (StringUtils.isNotEmpty(data1.getDEPARTURE_DATE()) && data1.getDEPARTURE_DATE().length() >= 10) {
                    str.append(data1.getDEPARTURE_DATE().substring(5));
                } else {
                    str.append(data1.getDEPARTURE_DATE());
                }
                str.append(" ");
                // Times of at least 8 characters keep their first 5, turning "HH:mm:ss" into
                // "HH:mm".
                if (StringUtils.isNotEmpty(data1.getDEPARTURE_TIME()) && data1.getDEPARTURE_TIME().length() >= 8) {
                    str.append(data1.getDEPARTURE_TIME().substring(0, 5));
                } else {
                    str.append(data1.getDEPARTURE_TIME());
                }
                holder.setText3(R.id.tv_org_time, str);
                StringBuilder arrivalStr = new StringBuilder();
                if (StringUtils.isNotEmpty(data1.getARRIVAL_DATE()) && data1.getARRIVAL_DATE().length() >= 10) {
                    arrivalStr.append(data1.getARRIVAL_DATE().substring(5));
                } else {
                    arrivalStr.append(data1.getARRIVAL_DATE());
                }
                arrivalStr.append(" ");
                if (StringUtils.isNotEmpty(data1.getARRIVAL_TIME()) && data1.getARRIVAL_TIME().length() >= 8) {
                    arrivalStr.append(data1.getARRIVAL_TIME().substring(0, 5));
                } else {
                    arrivalStr.append(data1.getARRIVAL_TIME());
                }
                holder.setText3(R.id.tv_dis_time, arrivalStr);
            } else {
                holder.setText3(R.id.tv_org_time, data1.getDEPARTURE_DATE() + " " + data1.getDEPARTURE_TIME());
                holder.setText3(R.id.tv_dis_time, data1.getARRIVAL_DATE() + " " + data1.getARRIVAL_TIME());
            }
            holder.setText3(R.id.tv_dis, AppConfigHolder.getAppConfig().getAirportName(data1.getARRIVAL_AIRPORT()) + data1.getDST_TERMINAL());

            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // Visibility is set on both paths because the holder may have been recycled from a row
            // in the other state.
            if (data1.getServiceOrderList() == null || data1.getServiceOrderList().size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                OrderListTravelServiceAdapter adapter;
                // A recycled holder keeps its nested adapter and horizontal layout manager, so
                // only the data is replaced; a new adapter and manager are created only when none
                // is attached yet.
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof OrderListTravelServiceAdapter) {
                    adapter = (OrderListTravelServiceAdapter) recyclerView.getAdapter();
                } else {
                    adapter = new OrderListTravelServiceAdapter();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                            LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }
                adapter.setData2(data1.getServiceOrderList());
            }
        } else if (data instanceof OrderTrainModel) {
            //火车票
            OrderTrainModel data1 = (OrderTrainModel) data;
            // Train titles use a 12 dp train icon, show a blank carrier code or number as empty
            // text, and add the seat class only when it is non-empty.
            holder.setText3(R.id.tv_flight_name, SpannedTextFactory.create("image")
                    .setDrawableRes(R.drawable.lib_common_ic_travel_train_24dp, true, DensityUtils.dpToPx(12.0F))
                    .setText(" ")
                    .setText(TextHelper.emptyIfBlank(data1.getCARRIER_CODE()))
                    .setText(TextHelper.emptyIfBlank(data1.getFLIGHT_NO()))
                    .setText(StringUtils.isNotEmpty(data1.getSEAT_CLASS()) ? " | " + data1.getSEAT_CLASS() : "")
                    .build());
            holder.setText3(R.id.tv_org, ReferenceDataFacade.instance.getAirportName(data1.getDEPARTURE_AIRPORT(), true));
            // Date and time are joined and reformatted from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm"
            // regardless of showTime.
            holder.setText3(R.id.tv_org_time, DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", data1.getDEPARTURE_DATE() + " " + data1.getDEPARTURE_TIME()));
            holder.setText3(R.id.tv_dis, ReferenceDataFacade.instance.getAirportName(data1.getARRIVAL_AIRPORT(), true));
            holder.setText3(R.id.tv_dis_time, DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm", data1.getARRIVAL_DATE() + " " + data1.getARRIVAL_TIME()));

            // Train rows never show the service strip, which also hides any strip left over from a
            // recycled flight row.
            holder.setVisibility3(R.id.recyclerView, View.GONE);
        }
    }
}
