/*
 * Binds one itinerary ticket into a recycler row: a flight line built from carrier code, flight
 * number, an optional shared-flight label and a cabin note, then departure and arrival airport
 * labels with terminal and date-time. Airport codes are turned into names through the app config,
 * and the raw code stays when that lookup throws. A one-shot global-layout listener then splits
 * the row's free width between the two airport labels by text length.
 */
package com.zalnolia.talrarix.personcenter.itinerary.adapter;

import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ItineraryTicketModel;
import app.util.ContextExtensionsKtKt;

public class ItineraryTicketAdapter extends CommonAdapter<ItineraryTicketModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.adapter_itinerary_ticket;
    }

    @Override
    protected void convertItem(final RecyclerHolder recyclerHolder, ItineraryTicketModel baseBean, int index) {
        // Split the free width between both airport names in proportion to their text length
        recyclerHolder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Free width is the row width minus the middle view and a 10dp margin converted to
                // pixels.
                int layoutWidth = recyclerHolder.itemView.getWidth() - recyclerHolder.getView(R.id.lay_middle).getWidth() - DensityUtils.dpToPx(10.0F);
                int deportLength = recyclerHolder.getTextView(R.id.tv_airport_dpt).length();
                int destinationLength = recyclerHolder.getTextView(R.id.tv_airport_des).length();
                int nameLength = deportLength + destinationLength;
                if (nameLength > 0) {
                    // Multiplying before dividing keeps integer precision: with 300px free, a
                    // departure length of 4 and an arrival length of 8 give 100px and 200px.
                    recyclerHolder.getTextView(R.id.tv_airport_dpt).setMaxWidth(layoutWidth * deportLength / nameLength);
                    recyclerHolder.getTextView(R.id.tv_airport_des).setMaxWidth(layoutWidth * destinationLength / nameLength);
                } else {
                    // Both labels are empty here, so each gets half and the division by zero above
                    // is avoided.
                    recyclerHolder.getTextView(R.id.tv_airport_dpt).setMaxWidth(layoutWidth / 2);
                    recyclerHolder.getTextView(R.id.tv_airport_des).setMaxWidth(layoutWidth / 2);
                }
                // Removing itself makes the split run once per bind instead of on every later
                // layout pass.
                recyclerHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        //航司 icon
        recyclerHolder.setImageResource(R.id.img_airline, ContextExtensionsKtKt.getCompanyIconResId(baseBean.getCARRIER_CODE()));
        //航班号：如CA100
        StringBuilder carrier = new StringBuilder(baseBean.getCARRIER_CODE() + baseBean.getFLIGHT_NO());
        // The label is added only when the flag is exactly "1".
        if (StringUtils.contentEquals2(baseBean.getIfCodeSharing(), "1")) {//是否共享航班
            carrier.append(" | ");
            carrier.append(ResourceUtils.getString4(2131821449));
        }
        if (!StringUtils.isEmptyOrNull(baseBean.getCabin_des())) {//舱位说明
            carrier.append(" | ");
            carrier.append(baseBean.getCabin_des());
        }
        recyclerHolder.setText(R.id.tv_flight, carrier.toString());
        //起飞
        String depart = baseBean.getDEPARTURE_AIRPORT();
        try {
            // If the lookup throws, for example by returning null, depart keeps the airport code.
            depart = AppConfigHolder.getAppConfig().getAirportByCode(depart).airPortName;
        } catch (Exception e) {

        }
        // The terminal is appended directly, with no separator.
        recyclerHolder.setText(R.id.tv_airport_dpt, depart + baseBean.getORG_TERMINAL());
        recyclerHolder.setText(R.id.tv_time_dpt, baseBean.getDEPARTURE_DATE() + " " + baseBean.getDEPARTURE_TIME());
        //到达
        String arrive = baseBean.getARRIVAL_AIRPORT();
        try {
            arrive = AppConfigHolder.getAppConfig().getAirportByCode(arrive).airPortName;
        } catch (Exception e) {

        }
        recyclerHolder.setText(R.id.tv_airport_des, arrive + baseBean.getDST_TERMINAL());
        recyclerHolder.setText(R.id.tv_time_des, baseBean.getARRIVAL_DATE() + " " + baseBean.getARRIVAL_TIME());
    }
}
