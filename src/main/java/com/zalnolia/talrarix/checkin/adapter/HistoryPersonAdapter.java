/*
 * Renders passenger maps as check-in rows, each showing a name, a status chosen by CHECKCODE, the
 * seat, and edit or change-seat actions. The shared personInfo map decides between two modes. When
 * its ifAC value is "Y", every row is listed with a bottom bar. Otherwise the list collapses to
 * its first row, with an expand toggle on the last visible row. Row clicks go to the SeatMapView
 * listener together with personInfo, and the finish button navigates home from the hosting
 * Activity.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.checkin.ui.SeatMapView;
import app.checkin6.CheckInHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.ObjectUtils;

import java.util.List;
import java.util.Map;

public class HistoryPersonAdapter extends BaseDelegateAdapter<Map<String, Object>> {

    private Map<String, Object> personInfo;
    /**
     * Collapse state for the non-ifAC mode, flipped by the expand toggle and read by both
     * getItemCount and convert. It starts false, so only one row shows at first.
     */
    private boolean expanded = false;
    private boolean isTalraRix;
    private SeatMapView listener;

    public HistoryPersonAdapter(Context context, LayoutHelper layoutHelper, int layoutResId, List<Map<String, Object>> data, Map<String, Object> personInfo, SeatMapView listener) {
        super(context, layoutHelper, layoutResId, data);
        this.personInfo = personInfo;
        // Computed once, so a later change to personInfo's ifAC entry does not switch modes.
        // personInfo must be non-null here, or the get call throws.
        this.isTalraRix = "Y".equals(ObjectUtils.toSafeString(personInfo.get("ifAC")));
        this.listener = listener;
    }

    private void onEditPerson(Map map, View view) {
        // Sends the shared personInfo alongside this row's own map, so the listener receives both.
        listener.showSeatDetails(personInfo, map);
    }

    /**
     * Does nothing when personInfo's ediFlag is the string "true". convert greys the change-seat
     * label in that same case, so the greyed look and the ignored click match.
     */
    private void onSeatSelect(Map map, int position, int viewType, View view) {
        if ("true".equals(ObjectUtils.toSafeString(personInfo.get("ediFlag")))) {
            return;
        }
        listener.showSeatPicked(personInfo, map, position, viewType);
    }

    private void onFinishClick(View view) {
        // Casts the adapter's context to Activity, so the adapter must be built with an Activity
        // context or this click throws ClassCastException.
        ActivityNavigator.goHome((Activity) context);
    }

    private void onToggleExpand(View view) {
        expanded = !expanded;
        // A full refresh is needed because the item count itself changes, and both the last row's
        // background and the expand label depend on which row is last.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 1, and this value reaches convert as viewType and is then
        // forwarded to showSeatPicked.
        return 1;
    }

    @Override
    public int getItemCount() {
        // The full list is shown when ifAC is "Y" or the list is expanded. Otherwise at most one
        // row is reported.
        if (isTalraRix) {
            return super.getItemCount();
        }
        if (expanded) {
            return super.getItemCount();
        }
        // Collapsed: only the first row is shown
        return Math.min(1, super.getItemCount());
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, int viewType) {
        // The last visible row gets the drawable background. getItemCount shrinks when collapsed,
        // so with three passengers the last row is position 0 when collapsed and position 2 when
        // expanded.
        if (position == getItemCount() - 1) {
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.attach_bg_white_9);
        } else {
            helper.getView(R.id.ll_item).setBackgroundColor(Color.WHITE);
        }

        Map item = getItem(position);

        // Three layouts follow: "1", "2", and any other value, including a missing key. Each
        // branch sets every view it touches because view holders are recycled and would otherwise
        // keep the previous row's state.
        String checkCode = ObjectUtils.toSafeString(item.get("CHECKCODE"));

        ((TextView) helper.getView(R.id.tv_person_name)).setText(ObjectUtils.toSafeString(item.get("NAME")));
        if ("1".equals(checkCode)) {
            helper.getView(R.id.tv_check_in_select).setSelected(true);
            helper.getView(R.id.tv_seat).setSelected(true);
            ((TextView) helper.getView(R.id.tv_check_in_select)).setText(context.getString(R.string.app_checkin_checked));
            ((TextView) helper.getView(R.id.tv_seat)).setText(CheckInHelper.joinWithSeparator(ObjectUtils.toSafeString(item.get("SELECTEDSEATNO")), ObjectUtils.toSafeString(item.get("extraSeat"))));
            ((TextView) helper.getView(R.id.tv_check_in_select)).setTextColor(ContextCompat.getColor(context, R.color.bt_blue));
            helper.getView(R.id.tv_change_seat).setVisibility(View.VISIBLE);

            ((TextView) helper.getView(R.id.tv_edit)).setSelected(true);
            ((TextView) helper.getView(R.id.tv_edit)).setText(context.getString(R.string.app_alter));
            ((TextView) helper.getView(R.id.tv_check_in_select)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkin_tick, 0, 0, 0);

            ((TextView) helper.getView(R.id.tv_edit)).setOnClickListener(listener -> {
                // The lambda parameter named listener is the clicked view, not the SeatMapView
                // field.
                onEditPerson(item, listener);
            });

            // The change-seat link keeps its click handler even when greyed, and onSeatSelect
            // rechecks the same flag to ignore the click.
            if ("true".equals(ObjectUtils.toSafeString(personInfo.get("ediFlag")))) {
                ((TextView) helper.getView(R.id.tv_change_seat)).setTextColor(ContextCompat.getColor(context, R.color.text_icloud_dis));

            } else {
                ((TextView) helper.getView(R.id.tv_change_seat)).setTextColor(ContextCompat.getColor(context, R.color.text_black));

            }
            ((TextView) helper.getView(R.id.tv_change_seat)).setOnClickListener(listener -> {
                onSeatSelect(item, position, viewType, listener);
            });

        } else if ("2".equals(checkCode)) {
            helper.getView(R.id.tv_check_in_select).setSelected(false);
            helper.getView(R.id.tv_seat).setSelected(false);
            ((TextView) helper.getView(R.id.tv_seat)).setText(CheckInHelper.joinWithSeparator(ObjectUtils.toSafeString(item.get("SELECTEDSEATNO")), ObjectUtils.toSafeString(item.get("extraSeat"))));
            ((TextView) helper.getView(R.id.tv_check_in_select)).setText(context.getString(R.string.ticket_list_value_sign_seat));
            ((TextView) helper.getView(R.id.tv_check_in_select)).setTextColor(ContextCompat.getColor(context, R.color.text_red));
            // Listeners are cleared in this branch and the next, so a recycled holder does not
            // keep the edit and change-seat handlers bound for a "1" row.
            helper.getView(R.id.tv_change_seat).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_edit)).setSelected(false);
            ((TextView) helper.getView(R.id.tv_edit)).setText("");
            ((TextView) helper.getView(R.id.tv_edit)).setOnClickListener(null);
            ((TextView) helper.getView(R.id.tv_change_seat)).setOnClickListener(null);
            ((TextView) helper.getView(R.id.tv_check_in_select)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_in_empty_seat, 0, 0, 0);

        } else {
            helper.getView(R.id.tv_check_in_select).setSelected(false);
            helper.getView(R.id.tv_seat).setSelected(false);
            ((TextView) helper.getView(R.id.tv_seat)).setText("");
            ((TextView) helper.getView(R.id.tv_check_in_select)).setTextColor(ContextCompat.getColor(context, R.color.btn_select4));
            ((TextView) helper.getView(R.id.tv_check_in_select)).setText(context.getString(R.string.app_checkin_selectSeat));
            helper.getView(R.id.tv_change_seat).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_edit)).setSelected(false);
            ((TextView) helper.getView(R.id.tv_edit)).setText(context.getString(R.string.app_checkin_cancel));
            ((TextView) helper.getView(R.id.tv_edit)).setOnClickListener(null);
            ((TextView) helper.getView(R.id.tv_change_seat)).setOnClickListener(null);
            ((TextView) helper.getView(R.id.tv_check_in_select)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_in_pick_seat, 0, 0, 0);

        }
        // In ifAC mode every row shows the bottom bar, with tv_suit_case for "1" rows and tv_done
        // for all others. The expand toggle is hidden because the list never collapses.
        if (isTalraRix) {
            helper.getView(R.id.tv_expand).setVisibility(View.GONE);
            helper.getView(R.id.rl_bottom).setVisibility(View.VISIBLE);
            if ("1".equals(checkCode)) {
                helper.getView(R.id.tv_suit_case).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_done).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_suit_case).setVisibility(View.GONE);
                helper.getView(R.id.tv_done).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.tv_suit_case).setVisibility(View.GONE);
            helper.getView(R.id.tv_done).setVisibility(View.GONE);
            helper.getView(R.id.rl_bottom).setVisibility(View.GONE);
            // The toggle appears only when there is more than one passenger, and only on the
            // current last row. When collapsed with four passengers, row 0 shows the detail label,
            // then 3, then the unit string.
            if (data.size() > 1) {
                if (position == getItemCount() - 1) {
                    helper.getView(R.id.tv_expand).setVisibility(View.VISIBLE);
                    if (expanded) {
                        ((TextView) helper.getView(R.id.tv_expand)).setText(context.getString(R.string.ticket_list_value_arrow_up));
                        ((TextView) helper.getView(R.id.tv_expand)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.top_gray_arrow, 0);
                    } else {
                        ((TextView) helper.getView(R.id.tv_expand)).setText(context.getString(R.string.app_VIP_show_detail) + (data.size() - 1) + context.getString(R.string.ticket_list_value_arrow_unit));
                        ((TextView) helper.getView(R.id.tv_expand)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    }
                } else {
                    helper.getView(R.id.tv_expand).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.tv_expand).setVisibility(View.GONE);
            }
        }
        // Both click handlers are attached on every bind, even while their views are hidden; the
        // visibility set above decides whether they can be tapped.
        helper.getView(R.id.tv_done).setOnClickListener(listener -> {
            onFinishClick(listener);
        });
        helper.getView(R.id.tv_expand).setOnClickListener(listener -> {
            onToggleExpand(listener);
        });
    }
}
