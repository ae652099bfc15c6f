/*
 * Binds one row of a review list per flight: airline icon and flight number, ticket, date, times,
 * airports with terminals, and a coloured status badge. A month label appears only where the month
 * differs from the previous row. With months "A, A, B", labels show at positions 0 and 2, so rows
 * of the same month need to be adjacent. The review button follows EVALUATE: "1" shows it enabled
 * and clickable, "2" shows it disabled, and any other value hides it and pulls the card bottom in.
 */
package com.zalnolia.talrarix.travelservice.service_comment.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import androidx.cardview.widget.CardView;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ServiceCommentModel;

/**
 * 服务评价
 */
public class ServiceCommentAdapter extends CommonAdapter<ServiceCommentModel> {

    @Override
    protected int getLayoutId3() {
        return 2131560082;
    }

    @Override
    protected void convertItem(RecyclerHolder viewHolder, ServiceCommentModel item, int position) {
        // Position 0 always gets a label; the short-circuit keeps getItem(-1) from being called.
        if (position == 0 || !StringUtils.contentEquals2(item.getMONTH(), getItem(position - 1).getMONTH())) {
            viewHolder.setText(R.id.tv_month_label, item.getMONTH());
            viewHolder.setVisibility(R.id.tv_month_label, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.tv_month_label, View.GONE);
        }
        // The airline icon comes first, then the code and flight number appended as text.
        viewHolder.setText3(R.id.tv_flight_number, TextBuilderUtils.fromAirlineIcon(item.getAIRLINECODE()).setText(item.getAIRLINECODE()).setText(item.getFLIGHTNUMBER()).build());
        viewHolder.setText(R.id.tv_ticket_number, viewHolder.getString(2131825695)+" "+item.getTICKETNUMBER());
        viewHolder.setText(R.id.tv_departure_date, DateUtils.formatWithWeekday(viewHolder.getContext(), item.getDEPARTUREDATE()));
        // The badge colour comes from a string in the model. If Color.parseColor throws, the
        // exception is swallowed and the badge keeps its current background.
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtils.dpToPx(2.0f));
            drawable.setColor(Color.parseColor(item.getCOLOR()));
            viewHolder.getView(R.id.tv_review_status).setBackground(drawable);
        } catch (Exception e) {
            // ignore
        }
        viewHolder.setText(R.id.tv_review_status, item.getCOUPONSTATUSMSG());
        viewHolder.setText(R.id.tv_departure_time, item.getDEPARTURETIME());
        viewHolder.setText(R.id.tv_arrival_time, item.getAIRPORTTIME());
        // The airport name from the app config and the terminal are joined directly, with no
        // separator.
        viewHolder.setText(R.id.tv_station_departure, AppConfigHolder.getAppConfig().getAirportName(item.getDEPARTURECODE()) + item.getDEPARTURETERMINAL());
        viewHolder.setText(R.id.tv_station_arrival, AppConfigHolder.getAppConfig().getAirportName(item.getAIRPORTCODE()) + item.getARRIVALTERMINAL());

        CardView cardView = viewHolder.getView(R.id.card_view);
        // Only status "1" binds the child click. Status "2" still shows the button but disables
        // it.
        if (StringUtils.contentEquals2(item.getEVALUATE(), "1")) {
            viewHolder.setTextRes(R.id.btn_review, 2131824290);
            viewHolder.setVisibility(R.id.btn_review, View.VISIBLE);
            viewHolder.setVisibility(R.id.v_divider, View.VISIBLE);
            viewHolder.setEnabled(R.id.btn_review, true);
            cardView.setBottomOffset(0);
            bindChildClick(viewHolder, R.id.btn_review, item, position);
        } else if (StringUtils.contentEquals2(item.getEVALUATE(), "2")) {
            viewHolder.setTextRes(R.id.btn_review, 2131822026);
            viewHolder.setVisibility(R.id.btn_review, View.VISIBLE);
            viewHolder.setVisibility(R.id.v_divider, View.GONE);
            viewHolder.setEnabled(R.id.btn_review, false);
            cardView.setBottomOffset(0);
        } else {
            viewHolder.setVisibility(R.id.btn_review, View.GONE);
            viewHolder.setVisibility(R.id.v_divider, View.GONE);
            // With no button, a negative 10 dp bottom offset removes the space the button row
            // would take.
            cardView.setBottomOffset(-DensityUtils.dpToPx(10.0f));
        }
    }
}
