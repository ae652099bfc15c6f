/*
 * Binds one travel-segment card per TravelModel in a RecyclerView list, using the layout from
 * getLayoutId3 and the base CommonAdapter's convertItem hook. For each item, convertItem fills the
 * route, time, airport, flight and ticket-number texts. It then picks which stopover views to show
 * from the direct flag and the stopover airport code, and sets the card margins and background
 * from the first-ticket and last-ticket flags. Last, it sets the status label and the two action
 * children from the register type, together with its bag, buy or filter flag. A one-shot layout
 * listener splits the free row width between the departure and arrival city texts in proportion to
 * their lengths.
 */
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

public class TravelServiceListAdapter extends CommonAdapter<TravelModel> {

    @Override
    protected int getLayoutId3() {
        return 2131560076;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, TravelModel item, int position) {
        // 按城市名长度分配左右城市的最大宽度
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes the listener fire once per bind; each rebind adds a
                // fresh one, so the widths are recomputed for the new texts.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Free width is the card width minus the stopover city view and a fixed 72dp.
                // Example: a 1000px card, a 200px stopover view and 72dp at density 2 (144px)
                // leave 656px.
                int maxTextTotal = holder.itemView.getWidth() - holder.getView(2131365975).getWidth() - DensityUtils.dpToPx(72f);
                // The lengths are read after layout, once convertItem has returned, so they
                // reflect the final texts, including the stopover arrival city that can replace
                // the arrival city further down.
                int leftTextLen = holder.getTextView(2131365937).length();
                int rightTextLen = holder.getTextView(2131365337).length();
                int totalTextLen = leftTextLen + rightTextLen;
                if (totalTextLen > 0) {
                    // Multiplying before dividing keeps integer precision. With 656px and lengths
                    // 4 and 2, the left text gets 656*4/6 = 437px and the right gets 656*2/6 =
                    // 218px.
                    holder.getTextView(2131365937).setMaxWidth(maxTextTotal * leftTextLen / totalTextLen);
                    holder.getTextView(2131365337).setMaxWidth(maxTextTotal * rightTextLen / totalTextLen);
                } else {
                    // When both texts are empty the proportional split would divide by zero, so
                    // each side gets half instead.
                    holder.getTextView(2131365937).setMaxWidth(maxTextTotal / 2);
                    holder.getTextView(2131365337).setMaxWidth(maxTextTotal / 2);
                }
            }
        });

        String ticketNumber = item.getTicketNumber();
        try {
            // substring throws for a null ticket number or one shorter than three characters; the
            // empty catch then leaves the number as it came.
            String coffcode = ticketNumber.substring(0, 3);
            if (StringUtils.contentEquals2(coffcode, "999")) {
                // Example: "9991234567890" is shown as "999-1234567890"; numbers with any other
                // prefix are shown unchanged.
                ticketNumber = "999-" + ticketNumber.substring(3);
            }
        } catch (Exception e) {
        }

        holder.setText(2131367529, holder.getString(2131825695) + " " + ticketNumber);
        boolean isFirst;
        // The ticket-number line appears only on the first ticket of a group, and isFirst later
        // decides the top margin and background.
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
            // A first ticket with flag "3" keeps both city texts and their companion views. This
            // test must stay ahead of the next one, which also matches "3" and would hide them.
            holder.setVisibility(2131365937, View.VISIBLE);
            holder.setVisibility(2131362722, View.VISIBLE);
            holder.setVisibility(2131365337, View.VISIBLE);
            holder.setVisibility(2131362720, View.VISIBLE);
        } else if (StringUtils.contentEquals2("2", item.getDirect_flag()) || StringUtils.contentEquals2("3", item.getDirect_flag())) {
            // Flag "2", or "3" on a ticket that is not first, hides both city texts and their
            // companion views.
            holder.setVisibility(2131365937, View.GONE);
            holder.setVisibility(2131362722, View.GONE);
            holder.setVisibility(2131365337, View.GONE);
            holder.setVisibility(2131362720, View.GONE);
        } else {
            // Any other flag, including empty or null, shows them.
            holder.setVisibility(2131365937, View.VISIBLE);
            holder.setVisibility(2131362722, View.VISIBLE);
            holder.setVisibility(2131365337, View.VISIBLE);
            holder.setVisibility(2131362720, View.VISIBLE);
        }

        // 经停城市
        if (!StringUtils.isEmptyOrNull(item.getDirect_airport_code())) {
            // With a stopover airport code, the arrival city text set above is overwritten with
            // the stopover leg's arrival city, so this step must run after that one.
            holder.setText(2131365975, item.getDirectCity());
            holder.setText(2131365337, item.getDirectArrivalCity());
            holder.setVisibility(2131365975, View.VISIBLE);
        } else {
            holder.setVisibility(2131365975, View.GONE);
        }

        // 经停时间
        if (StringUtils.isNotEmpty(item.getDirect_time())) {
            // Example: "0dd2hh" becomes "0d2h" and then "2h". The "0d" strip runs after "dd" is
            // collapsed, so "0dd" is removed too. The text is cleared when no stopover time is
            // present.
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

        // Both action children are wired through the base adapter's bindChildClick with the item
        // and position, whatever visibility the status block gives them later.
        bindChildClick(holder, 2131362257, item, position);
        bindChildClick(holder, 2131366534, item, position);

        boolean isLast;
        if (item.isLastTicket()) {
            //最后一程
            isLast = true;
            // The last ticket hides view 2131363836, the view that sits between this card and the
            // next.
            holder.setVisibility(2131363836, View.GONE);
        } else {
            isLast = false;
            if (StringUtils.isEmptyOrNull(item.getDirect_flag())) {
                // An empty or null direct flag shows 2131363836 and 2131363535 and hides the
                // stopover-time line.
                holder.setVisibility(2131363836, View.VISIBLE);
                holder.setVisibility(2131363535, View.VISIBLE);
                holder.setVisibility(2131365977, View.GONE);
            } else if (StringUtils.contentEquals2("1", item.getDirect_flag())
                    || StringUtils.contentEquals2("2", item.getDirect_flag())) {
                // Flags "1" and "2" swap 2131363535 for the stopover-time line, which shows the
                // text built above.
                holder.setVisibility(2131363836, View.VISIBLE);
                holder.setVisibility(2131363535, View.GONE);
                holder.setVisibility(2131365977, View.VISIBLE);
            } else if (StringUtils.contentEquals2("3", item.getDirect_flag())) {
                holder.setVisibility(2131363836, View.VISIBLE);
                holder.setVisibility(2131363535, View.VISIBLE);
                holder.setVisibility(2131365977, View.GONE);
            } else {
                // An unrecognised direct flag ends the group: isLast becomes true, so this card
                // gets the bottom margin and the bottom background.
                isLast = true;
                holder.setVisibility(2131363836, View.GONE);
            }
        }

        //设置外边距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        int defaultDefaultMargin = DensityUtils.dpToPx(7.5f);
        // With 7.5dp margins, a lone card gets all four sides, the first card a top margin, the
        // last a bottom margin and middle cards only side margins, so the stacked items read as
        // one card.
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

        // Setting the params back is what makes the changed margins apply on the next layout pass.
        holder.itemView.setLayoutParams(layoutParams);

        // 状态显示
        if (item.getRegisterType() == 90) {
            // Register type 90 with a bag flag of "Y" shows only the enabled action 2131362257
            // with fixed text; any other bag flag shows only the status label.
            if (StringUtils.contentEquals2(item.getHasBag(), "Y")) {
                ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131367349), holder.getView(2131366534),
                        holder.getView(2131365525));
                ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131362257));
                holder.setEnabled(2131362257, true);

                holder.setTextRes(2131362257, 2131825069);
            } else {
                ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(2131367349));
                ViewUtils3.setViewsVisibility(View.GONE, holder.getView(2131362257), holder.getView(2131366534),
                        holder.getView(2131365525));
                holder.setTextRes(2131367349, 2131823186);
                holder.setBackgroundResource(2131367349, 2131231333);
            }
        } else if (item.getRegisterType() == 61) {
            if (StringUtils.contentEquals2(item.getBuyFlag(), "0")) {
                // Register type 61 follows the buy flag. "0" shows the status label and hides and
                // disables 2131362257.
                holder.setVisibility(2131367349, View.VISIBLE);
                holder.setTextRes(2131367349, 2131823235);
                holder.setBackgroundResource(2131367349, 2131231333);

                holder.setVisibility(2131362257, View.GONE);
                holder.setVisibility(2131366534, View.GONE);
                holder.setEnabled(2131362257, false);
                holder.setVisibility(2131365525, View.GONE);
            } else if (StringUtils.contentEquals2(item.getBuyFlag(), "1")) {
                holder.setVisibility(2131367349, View.GONE);
                // Buy flag "1" shows only the enabled action 2131362257, with no status label.
                holder.setVisibility(2131362257, View.VISIBLE);
                holder.setVisibility(2131366534, View.GONE);
                holder.setEnabled(2131362257, true);
                holder.setVisibility(2131365525, View.GONE);

            } else if (StringUtils.equalsAny(item.getBuyFlag(), "2", "4")) {
                // Buy flags "2" and "4" show the label with a different text and background, and
                // show 2131366534 in place of 2131362257.
                holder.setVisibility(2131367349, View.VISIBLE);
                holder.setTextRes(2131367349, 2131820890);
                holder.setBackgroundResource(2131367349, 2131231336);

                holder.setVisibility(2131362257, View.GONE);
                holder.setVisibility(2131366534, View.VISIBLE);
                holder.setEnabled(2131362257, true);
                holder.setVisibility(2131365525, View.GONE);
            } else if (StringUtils.contentEquals2(item.getBuyFlag(), "3")) {
                // Buy flag "3" keeps the same label as "2" but shows 2131362257 instead of
                // 2131366534.
                holder.setVisibility(2131367349, View.VISIBLE);
                holder.setTextRes(2131367349, 2131820890);
                holder.setBackgroundResource(2131367349, 2131231336);

                holder.setVisibility(2131362257, View.VISIBLE);
                holder.setVisibility(2131366534, View.GONE);
                holder.setEnabled(2131362257, true);
                holder.setVisibility(2131365525, View.GONE);
            } else {
                // Any other buy flag, including null, falls back to the label used for "0" with
                // all actions hidden.
                holder.setVisibility(2131367349, View.VISIBLE);
                holder.setTextRes(2131367349, 2131823235);
                holder.setBackgroundResource(2131367349, 2131231333);

                holder.setVisibility(2131362257, View.GONE);
                holder.setVisibility(2131366534, View.GONE);
                holder.setVisibility(2131365525, View.GONE);
            }
        } else {
            // Every remaining register type follows the filter flag, with the same outcomes as the
            // buy flag for "0", "1" and other values.
            if (StringUtils.contentEquals2(item.getFiter_flag(), "0")) {
                holder.setVisibility(2131367349, View.VISIBLE);
                holder.setTextRes(2131367349, 2131823235);
                holder.setBackgroundResource(2131367349, 2131231333);

                holder.setVisibility(2131362257, View.GONE);
                holder.setVisibility(2131366534, View.GONE);
                holder.setEnabled(2131362257, false);
                holder.setVisibility(2131365525, View.GONE);
            } else if (StringUtils.contentEquals2(item.getFiter_flag(), "1")) {
                holder.setVisibility(2131367349, View.GONE);
                holder.setVisibility(2131362257, View.VISIBLE);
                holder.setVisibility(2131366534, View.GONE);
                holder.setEnabled(2131362257, true);
                holder.setVisibility(2131365525, View.GONE);
            } else if (StringUtils.contentEquals2(item.getFiter_flag(), "2")) {
                holder.setVisibility(2131367349, View.VISIBLE);
                // For filter flag "2", the label text depends on the register type: 61, 524 and 24
                // get one text, and all other types get another.
                if (item.getRegisterType() == 61
                        || item.getRegisterType() == 524
                        || item.getRegisterType() == 24) {
                    holder.setTextRes(2131367349, 2131820890);
                } else {
                    holder.setTextRes(2131367349, 2131822370);
                }
                holder.setBackgroundResource(2131367349, 2131231336);

                holder.setVisibility(2131362257, View.GONE);
                holder.setVisibility(2131366534, View.VISIBLE);
                holder.setEnabled(2131362257, true);
                holder.setVisibility(2131365525, View.GONE);
            } else {
                holder.setVisibility(2131367349, View.VISIBLE);
                holder.setTextRes(2131367349, 2131823235);
                holder.setBackgroundResource(2131367349, 2131231333);

                holder.setVisibility(2131362257, View.GONE);
                holder.setVisibility(2131366534, View.GONE);
                holder.setVisibility(2131365525, View.GONE);
            }
        }
    }
}
