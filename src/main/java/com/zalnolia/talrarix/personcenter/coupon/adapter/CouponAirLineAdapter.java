/*
 * Shows route segments as start and end labels, each segment being two codes joined by a hyphen,
 * and opens a ticket query for a segment when its row is tapped. setCodeText turns codes into text
 * and uses isInter only for ALL codes.
 */
package com.zalnolia.talrarix.personcenter.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;

import app.ticket2.TicketBookHelper;

public class CouponAirLineAdapter extends CommonAdapter<String> {

    /**
     * Set from the rules model; null, Y, N and any other value each give a different text for ALL
     * codes.
     */
    private String isInter;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_airline;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, String item, int position) {
        try {
            // "A-B" gives start A and end B. A segment without a hyphen throws on index 1, after
            // the start label is already set, and gets no click listener.
            String[] airLine = item.split("-");
            setCodeText(holder.getTextView(R.id.tv_start), isInter, airLine[0]);
            setCodeText(holder.getTextView(R.id.tv_end), isInter, airLine[1]);

            holder.setItemOnClickListener(v -> openTicketQuery(holder, airLine, v));
        } catch (Exception e) {
            // 格式不正确的航段不处理
        }
    }

    private static void openTicketQuery(RecyclerHolder holder, String[] airLine, View v) {
        TicketBookHelper.startCouponQuery(holder.getContext(), new TicketQryModel(airLine[0], airLine[1]));
    }

    public void setCodeText(TextView textView, String isInter, String code) {
        if (StringUtils.contentEquals2(code, "ALL")) {
            if (isInter == null) {
                textView.setText("ALL");
            } else if (StringUtils.contentEquals2(isInter, "Y")) {
                textView.setText(R.string.coupon_area_intl);
            } else if (StringUtils.contentEquals2(isInter, "N")) {
                textView.setText(R.string.coupon_area_domestic);
            } else {
                textView.setText(R.string.hint_airline_all);
            }
        } else if (StringUtils.contentEquals2(code, "D")) {
            textView.setText(R.string.coupon_area_domestic);
        } else if (StringUtils.contentEquals2(code, "I")) {
            textView.setText(R.string.coupon_area_intl);
        } else {
            textView.setText(AppConfigHolder.getAppConfig().getCityName(code));
        }

    }

    public void setIsInter(String isInter) {
        this.isInter = isInter;
    }
}
