/*
 * Fills a one-month sign-in calendar grid. setMonthData stores the year-month and a per-day info
 * map, builds the day cells through CalendarBuilder and hands them to the adapter, which rebinds
 * every cell via bindDay. bindDay hides cells outside the month and looks up each day's info under
 * day.toPrice(). A day with info shows either its number with a coloured dot or a red-packet or
 * activity icon whose click shows a toast. Cells with no info fall back to a plain day number, and
 * the today label is set for every cell.
 */
package com.zalnolia.talrarix.personcenter.signactivity.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.calendar.CalendarBuilder;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.calandar.SignUpCalendarModel;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;
import java.util.Map;

/**
 * 去签到月份显示
 */

public class SignUpMonthAdapter extends BaseQuickAdapter<SignUpCalendarModel, BaseViewHolder> {

    public SignUpMonthAdapter(int layoutResId, List<SignUpCalendarModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpCalendarModel item) {
        bindDay(helper, item);
    }


    private String yearMonth;
    /**
     * Keyed by day.toPrice(), and each value is cast to a Map and read for "coinNum", "coinType"
     * and "ifOpen". While it is null, no cell shows sign-in data.
     */
    private Map<String, Object> dayInfoMap;

    protected void bindDay(BaseViewHolder helper, SignUpCalendarModel day) {
        // Cells of neighbouring months stay in the grid but are collapsed with GONE, so only days
        // of the shown month take space.
        if (!day.isCurrentMonth()) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sign_up_calender_day, String.valueOf(day.getDay()));
            // A key that is present but maps to null is treated like a missing key and falls to
            // the no-data branch.
            if (dayInfoMap != null && dayInfoMap.get(day.toPrice()) != null) {
                Map dayInfo = (Map) dayInfoMap.get(day.toPrice());
                String coin = NullSafeUtils.toSafeString(dayInfo.get("coinNum"));
                // An empty or "0" coin count clears the text, so a cell shows "+n" only for a
                // nonzero amount.
                if (StringUtils.isEmpty(coin) || "0".equals(coin)) {
                    helper.setText(R.id.tv_sign_item_day, "");
                } else {
                    helper.setText(R.id.tv_sign_item_day, "+" + coin);
                }
                // "0" keeps the day number with a dot, using a white-text variant for today. "1"
                // and "2" swap the number for an icon, which is closed while ifOpen is "0" and
                // open otherwise. Other values change neither view.
                switch (NullSafeUtils.toSafeString(dayInfo.get("coinType"))) {
                    case "0":
                        helper.getView(R.id.tv_sign_up_calender_day).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_sign_up_calender_day).setVisibility(View.GONE);
                        if (day.isCurrentDay()) {
                            helper.getView(R.id.tv_sign_up_calender_day).setBackgroundResource(R.drawable.point_red1);
                            ((TextView) helper.getView(R.id.tv_sign_up_calender_day)).setTextColor(Color.WHITE);
                        } else {
                            helper.getView(R.id.tv_sign_up_calender_day).setBackgroundResource(R.drawable.point_red2);
                            ((TextView) helper.getView(R.id.tv_sign_up_calender_day)).setTextColor(ContextCompat.getColor(mContext, R.color
                                    .text_drak_gray));
                        }
                        break;
                    case "1":
                        helper.getView(R.id.tv_sign_up_calender_day).setVisibility(View.GONE);
                        helper.getView(R.id.iv_sign_up_calender_day).setVisibility(View.VISIBLE);
                        //收到红包
                        if ("0".equals(NullSafeUtils.toSafeString(dayInfo.get("ifOpen")))) {
                            //没有领过
                            ((ImageView) helper.getView(R.id.iv_sign_up_calender_day))
                                    .setImageResource(R.drawable.sign_hongbao_close);
                        } else {
                            ((ImageView) helper.getView(R.id.iv_sign_up_calender_day))
                                    .setImageResource(R.drawable.sign_hongbao_open);
                        }
                        ((ImageView) helper.getView(R.id.iv_sign_up_calender_day)).setOnClickListener(DotOnclickListener
                                .getDotOnclickListener( view -> {
                            onHongbaoClick(view);

                        }));

                        break;
                    case "2":
                        helper.getView(R.id.tv_sign_up_calender_day).setVisibility(View.GONE);
                        helper.getView(R.id.iv_sign_up_calender_day).setVisibility(View.VISIBLE);
                        if ("0".equals(NullSafeUtils.toSafeString(dayInfo.get("ifOpen")))) {
                            ((ImageView) helper.getView(R.id.iv_sign_up_calender_day))
                                    .setImageResource(R.drawable.sign_activity_close);
                        } else {
                            ((ImageView) helper.getView(R.id.iv_sign_up_calender_day))
                                    .setImageResource(R.drawable.sign_activity_open);
                        }
                        ((ImageView) helper.getView(R.id.iv_sign_up_calender_day)).setOnClickListener(DotOnclickListener
                                .getDotOnclickListener( view -> {
                            onActivityClick(view);

                        }));
                        break;
                }
            } else {//没有数据
                // Resets the background and hides the icon, so a recycled cell that last showed a
                // dot or an icon comes back as a plain day number.
                helper.getView(R.id.tv_sign_up_calender_day).setBackgroundColor(Color.WHITE);
                helper.setText(R.id.tv_sign_item_day, "");
                helper.getView(R.id.tv_sign_up_calender_day).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_sign_up_calender_day).setVisibility(View.GONE);

            }
        }

        // Runs for hidden cells too, so a recycled view's today label is set or cleared whatever
        // month the cell belongs to.
        if (day.isCurrentDay()) {
            helper.setText(R.id.tv_sign_up_calender_today, R.string.today_string);
        } else {
            helper.setText(R.id.tv_sign_up_calender_today, "");
        }
    }

    /**
     * 点击红包图标时提示
     */
    private void onHongbaoClick(View view) {
        ToastUtils.showToast(mContext.getString(R.string.sign_coin_in_fur));
    }

    /**
     * 点击活动图标时提示
     */
    private void onActivityClick(View view) {
        ToastUtils.showToast(mContext.getString(R.string.sign_count_in_activity));
    }

    /**
     * 设置数据的方法
     *
     * @param month      年月，格式为 年-月
     * @param dayInfoMap 每天的签到信息
     */
    public void setMonthData(String month, Map<String, Object> dayInfoMap) {
        // Both fields are assigned before setNewData, because setNewData triggers a rebind of the
        // cells and bindDay reads dayInfoMap during that pass.
        this.yearMonth = month;
        this.dayInfoMap = dayInfoMap;
        String today = DateUtils.getCurrentDate();
        // month must contain a "-". The part before it is parsed as the year and the part after as
        // the month, both through StringUtils.toInt, and a model of today's date is passed along
        // with them.
        String[] date = month.split("-");

        super.setNewData(CalendarBuilder.buildMonthDays(StringUtils.toInt(date[0]), StringUtils.toInt
                (date[1]), CalendarModel.getInstance(today)));
    }

    /**
     * 当前显示的年月
     */
    public String getYearMonth() {
        // Returns the string last passed to setMonthData, or null before the first call.
        return yearMonth;
    }
}
