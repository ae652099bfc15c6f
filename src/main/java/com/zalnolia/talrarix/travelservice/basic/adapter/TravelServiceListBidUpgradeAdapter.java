package com.zalnolia.talrarix.travelservice.basic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelModel;

public class TravelServiceListBidUpgradeAdapter extends CommonAdapter<TravelModel> {

    @Override
    protected int getLayoutId3() {
        return 2131560078;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, TravelModel item, int position) {
        // 左右城市平分可用宽度
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the widths are set once per
                // bind after layout.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The city texts split the card width less 66dp evenly. Example: a 900px card at
                // density 2 loses 132px, leaving 768px, so each text gets at most 384px.
                int maxText = holder.itemView.getWidth() - DensityUtils.dpToPx(66f);
                holder.getTextView(2131365937).setMaxWidth(maxText / 2);
                holder.getTextView(2131365337).setMaxWidth(maxText / 2);
            }
        });

        String ticketNumber = item.getTicketNumber();
        try {
            // substring throws when the ticket number is null or shorter than three characters,
            // and the empty catch then keeps the number unchanged.
            String coffcode = ticketNumber.substring(0, 3);
            if (StringUtils.contentEquals2(coffcode, "999")) {
                // Example: "9990001112223" becomes "999-0001112223"; any other prefix leaves the
                // number as is.
                ticketNumber = "999-" + ticketNumber.substring(3);
            }
        } catch (Exception e) {
        }

        holder.setText(2131367529, holder.getString(2131825695) + " " + ticketNumber);
        boolean isFirst;
        // The ticket-number line shows only on a group's first ticket, and isFirst also selects
        // the top margin and background below.
        if (item.isFirstTicket()) {
            isFirst = true;
            holder.setVisibility(2131367529, View.VISIBLE);
        } else {
            isFirst = false;
            holder.setVisibility(2131367529, View.GONE);
        }

        // 出发归属地
        holder.setText(2131365937, item.getDepartureCity());
        // 到达归属地
        holder.setText(2131365337, item.getArrivalCity());
        holder.setText(2131365900, FlightTextUtils.getDayOffsetText(holder.getContext(), item.getDeparturedate(), item.getArrivaldate()));

        // 起点和终点机场名称
        holder.setText(2131365935, item.getDepartureAirPort() + item.getDepartureterminal());
        holder.setText(2131365336, item.getArrivalAirPort() + item.getArrivalterminal());
        // 起飞和降落时间
        holder.setText(2131365945, item.getDeparturetime());
        holder.setText(2131365351, item.getArrivaltime());

        holder.setText(2131366228, item.getFlightInfo());
        holder.setText(2131365938, item.getDepartureDateFormat(holder.getContext()));

        // Both clickable children are registered with the item and position on every bind, even
        // when the upgrade block hides them.
        bindChildClick(holder, 2131362257, item, position);
        bindChildClick(holder, 2131366534, item, position);

        boolean isLast;
        if (item.isLastTicket()) {
            //最后一程
            isLast = true;
            // The last ticket hides 2131368064, and every other ticket shows it; no direct flag is
            // consulted here.
            holder.setVisibility(2131368064, View.GONE);
        } else {
            isLast = false;
            holder.setVisibility(2131368064, View.VISIBLE);
        }

        //设置外边距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        int defaultDefaultMargin = DensityUtils.dpToPx(7.5f);
        // With 7.5dp margins, only the first card of a group gets a top margin and only the last a
        // bottom margin, so consecutive cards join into one block.
        if (isFirst && isLast) {
            layoutParams.setMargins(defaultDefaultMargin, defaultDefaultMargin, defaultDefaultMargin, defaultDefaultMargin);
            holder.setBackgroundResource(2131363220, 2131231377);
        } else if (isFirst) {
            //顶部
            layoutParams.setMargins(defaultDefaultMargin, defaultDefaultMargin, defaultDefaultMargin, 0);
            holder.setBackgroundResource(2131363220, 2131231381);
        } else if (isLast) {
            //底部
            layoutParams.setMargins(defaultDefaultMargin, 0, defaultDefaultMargin, defaultDefaultMargin);
            holder.setBackgroundResource(2131363220, 2131231378);
        } else {
            layoutParams.setMargins(defaultDefaultMargin, 0, defaultDefaultMargin, 0);
            holder.setBackgroundResource(2131363220, 2131099730);
        }

        holder.itemView.setLayoutParams(layoutParams);

        if (StringUtils.contentEquals2(item.getUpgFlag(), "1")) {
            // Upgrade flag "1" shows the enabled action and the price view and hides the status
            // label and 2131366534.
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131362257), holder.getView(2131367778));
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131367349), holder.getView(2131366534));
            // The price text is built from a string with a trailing space, a second string and the
            // item's high price, with colour, a 0.7 relative size and bold applied through the
            // builder chain.
            holder.setText(2131367778, TextBuilderUtils.fromSequence(holder.getString(2131826029) + " ")
                    .setRelativeSize(0.7f).setText(holder.getString(2131825332)).setForegroundColor(ResourceUtils.getColor2(2131100243)).setRelativeSize(0.7f)
                    .setText(item.getHighPrice()).setForegroundColor(ResourceUtils.getColor2(2131100243)).setBold().build());
            holder.setEnabled(2131362257, true);
        } else if (StringUtils.contentEquals2(item.getUpgFlag(), "2")) {
            // Flags "2" to "6" hide the action and the price view and show the status label plus
            // 2131366534, differing only in label text and background.
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257), holder.getView(2131367778));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131825758);
            holder.setBackgroundResource(2131367349, 2131231334);
        } else if (StringUtils.contentEquals2(item.getUpgFlag(), "3")) {
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257), holder.getView(2131367778));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131821090);
            holder.setBackgroundResource(2131367349, 2131231335);
        } else if (StringUtils.contentEquals2(item.getUpgFlag(), "4")) {
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257), holder.getView(2131367778));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131825580);
            holder.setBackgroundResource(2131367349, 2131231336);
        } else if (StringUtils.contentEquals2(item.getUpgFlag(), "5")) {
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257), holder.getView(2131367778));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131821084);
            holder.setBackgroundResource(2131367349, 2131231334);
        } else if (StringUtils.contentEquals2(item.getUpgFlag(), "6")) {
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257), holder.getView(2131367778));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131825897);
            holder.setBackgroundResource(2131367349, 2131231333);
        } else {
            // Any other upgrade flag, including null, shows only the status label with its default
            // text and background.
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349));
            ViewUtils3.setViewsVisibility(View.GONE,
                    holder.getView(2131362257)
                    , holder.getView(2131367778)
                    , holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131823235);
            holder.setBackgroundResource(2131367349, 2131231333);
        }
    }
}
