package com.zalnolia.talrarix.travelservice.basic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelModel;

public class TravelServiceListAirInsuranceAdapter extends CommonAdapter<TravelModel> {

    @Override
    protected int getLayoutId3() {
        return 2131560077;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, TravelModel item, int position) {
        // 按城市名长度分配左右城市的最大宽度
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener unregisters on its first call, so it runs once after the layout
                // that follows this bind.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Free width is the card width less the stopover city view and 72dp; each city
                // text then gets a share proportional to its character count.
                int maxTextTotal = holder.itemView.getWidth() - holder.getView(2131365975).getWidth() - DensityUtils.dpToPx(72f);
                int leftTextLen = holder.getTextView(2131365937).length();
                int rightTextLen = holder.getTextView(2131365337).length();
                int totalTextLen = leftTextLen + rightTextLen;
                if (totalTextLen > 0) {
                    // Example: with 600px free and city lengths 3 and 5, the left text gets
                    // 600*3/8 = 225px and the right gets 600*5/8 = 375px.
                    holder.getTextView(2131365937).setMaxWidth(maxTextTotal * leftTextLen / totalTextLen);
                    holder.getTextView(2131365337).setMaxWidth(maxTextTotal * rightTextLen / totalTextLen);
                } else {
                    // Two empty texts give a total of zero, so the width is halved to avoid
                    // dividing by zero.
                    holder.getTextView(2131365937).setMaxWidth(maxTextTotal / 2);
                    holder.getTextView(2131365337).setMaxWidth(maxTextTotal / 2);
                }
            }
        });

        String ticketNumber = item.getTicketNumber();
        try {
            // A null ticket number or one shorter than three characters makes substring throw, and
            // the empty catch leaves ticketNumber as it was.
            String coffcode = ticketNumber.substring(0, 3);
            if (StringUtils.contentEquals2(coffcode, "999")) {
                // Only a "999" prefix is changed: "999" followed by the rest becomes "999-"
                // followed by the rest.
                ticketNumber = "999-" + ticketNumber.substring(3);
            }
        } catch (Exception e) {
        }

        holder.setText(2131367529, holder.getString(2131825695) + " " + ticketNumber);
        boolean isFirst;
        // isFirst controls both the ticket-number line here and the top margin and background
        // below.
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

        // 经停
        if (item.isFirstTicket() && StringUtils.contentEquals2("3", item.getDirect_flag())) {
            // The first-ticket test comes before the "2"/"3" test because "3" satisfies both, and
            // a first ticket with "3" must keep its city texts.
            holder.setVisibility(2131365937, View.VISIBLE);
            holder.setVisibility(2131362722, View.VISIBLE);
            holder.setVisibility(2131365337, View.VISIBLE);
            holder.setVisibility(2131362720, View.VISIBLE);
        } else if (StringUtils.contentEquals2("2", item.getDirect_flag()) || StringUtils.contentEquals2("3", item.getDirect_flag())) {
            holder.setVisibility(2131365937, View.GONE);
            holder.setVisibility(2131362722, View.GONE);
            holder.setVisibility(2131365337, View.GONE);
            holder.setVisibility(2131362720, View.GONE);
        } else {
            holder.setVisibility(2131365937, View.VISIBLE);
            holder.setVisibility(2131362722, View.VISIBLE);
            holder.setVisibility(2131365337, View.VISIBLE);
            holder.setVisibility(2131362720, View.VISIBLE);
        }

        // 经停城市
        if (!StringUtils.isEmptyOrNull(item.getDirect_airport_code())) {
            // The arrival city text set earlier is replaced by the stopover leg's arrival city, so
            // the layout listener measures this replacement.
            holder.setText(2131365975, item.getDirectCity());
            holder.setText(2131365337, item.getDirectArrivalCity());
            holder.setVisibility(2131365975, View.VISIBLE);
        } else {
            holder.setVisibility(2131365975, View.GONE);
        }

        // 经停时间
        if (StringUtils.isNotEmpty(item.getDirect_time())) {
            // Example: a stopover time of "1dd3hh" is shown as "1d3h"; the "0d" strip only removes
            // a zero-day part.
            holder.setText(2131365977,
                    holder.getString(2131825861) + " | "
                            + item.getDirectCity() + " "
                            + holder.getString(2131824487) + " "
                            + item.getDirect_time().replace("dd", "d").replace("hh", "h").replace("0d", ""));
        } else {
            holder.setText(2131365977, "");
        }

        // 起点和终点机场名称
        holder.setText(2131365935, item.getDepartureAirPort() + item.getDepartureterminal());
        holder.setText(2131365336, item.getArrivalAirPort() + item.getArrivalterminal());
        // 起飞和降落时间
        holder.setText(2131365945, item.getDeparturetime());
        holder.setText(2131365351, item.getArrivaltime());

        holder.setText(2131366228, item.getFlightInfo());
        holder.setText(2131365938, item.getDepartureDateFormat(holder.getContext()));

        // Both clickable children are registered on every bind, whether or not the insurance block
        // below leaves them visible.
        bindChildClick(holder, 2131362257, item, position);
        bindChildClick(holder, 2131366534, item, position);

        boolean isLast;
        if (item.isLastTicket()) {
            //最后一程
            isLast = true;
            holder.setVisibility(2131363836, View.GONE);
        } else {
            isLast = false;
            // A non-last ticket with no direct flag shows 2131363836 and 2131363535 and hides the
            // stopover-time line.
            if (StringUtils.isEmptyOrNull(item.getDirect_flag())) {
                holder.setVisibility(2131363836, View.VISIBLE);
                holder.setVisibility(2131363535, View.VISIBLE);
                holder.setVisibility(2131365977, View.GONE);
            } else if (StringUtils.contentEquals2("1", item.getDirect_flag())
                    || StringUtils.contentEquals2("2", item.getDirect_flag())) {
                // Direct flags "1" and "2" hide 2131363535 and show the stopover-time line
                // instead.
                holder.setVisibility(2131363836, View.VISIBLE);
                holder.setVisibility(2131363535, View.GONE);
                holder.setVisibility(2131365977, View.VISIBLE);
            } else if (StringUtils.contentEquals2("3", item.getDirect_flag())) {
                holder.setVisibility(2131363836, View.VISIBLE);
                holder.setVisibility(2131363535, View.VISIBLE);
                holder.setVisibility(2131365977, View.GONE);
            } else {
                // An unknown direct flag is handled like a last ticket, so isLast also selects the
                // bottom margin and background below.
                isLast = true;
                holder.setVisibility(2131363836, View.GONE);
            }
        }

        //设置外边距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        int defaultDefaultMargin = DensityUtils.dpToPx(7.5f);
        // First and last together give a single card with margins all round; otherwise the top and
        // bottom margins go only to the first and last cards of the group.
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

        // 状态显示
        String insuranceFlag = item.getInsuranceFlag();
        // Insurance flag "1" shows only the enabled action 2131362257, with no status label.
        if (StringUtils.contentEquals2(insuranceFlag, "1")) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131362257));
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setEnabled(2131362257, true);
        } else if (StringUtils.contentEquals2(insuranceFlag, "2")) {
            // Flags "2", "3", "4" and "8" hide 2131362257 and show the status label plus
            // 2131366534, differing only in label text and background.
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131825758);
            holder.setBackgroundResource(2131367349, 2131231334);
        } else if (StringUtils.contentEquals2(insuranceFlag, "3")) {
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131820886);
            holder.setBackgroundResource(2131367349, 2131231336);
        } else if (StringUtils.contentEquals2(insuranceFlag, "4")) {
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131822086);
            holder.setBackgroundResource(2131367349, 2131231336);
        } else if (StringUtils.contentEquals2(insuranceFlag, "5")) {
            // Flag "5" shows the status label alone, with both actions hidden.
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257), holder.getView(2131366534));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349));
            holder.setTextRes(2131367349, 2131822627);
            holder.setBackgroundResource(2131367349, 2131231334);
        } else if (StringUtils.contentEquals2(insuranceFlag, "8")) {
            ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257));
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349), holder.getView(2131366534));
            holder.setTextRes(2131367349, 2131825610);
            holder.setBackgroundResource(2131367349, 2131231335);
        } else {
            // Any other flag, including null, hides the label and both actions.
            ViewUtils3.setViewsVisibility(View.GONE,
                    holder.getView(2131367349)
                    , holder.getView(2131362257)
                    , holder.getView(2131366534));
        }
    }
}
