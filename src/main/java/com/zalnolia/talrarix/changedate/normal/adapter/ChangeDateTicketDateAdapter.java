/*
 * Shows a list of dates, each row with a month-day part cut from the date and its weekday. Each
 * row's selected state is set by comparing its date with one stored selected date. setSelectedDate
 * replaces that date and redraws every row.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateSelectDateModel;

import java.util.List;

public class ChangeDateTicketDateAdapter extends BaseQuickAdapter<ChangeDateSelectDateModel, BaseViewHolder> {

    private MvpBaseActivity activity;
    private int selectedIndex = -1;
    private String selectedDate = "";

    public ChangeDateTicketDateAdapter(@Nullable List<ChangeDateSelectDateModel> data, MvpBaseActivity activity, String selectedDate) {
        super(R.layout.cell_change_days_date, data);
        this.activity = activity;
        this.selectedDate = selectedDate;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeDateSelectDateModel item) {
        // Characters 5 to 9 of the date are shown, so the date must be at least ten characters
        // long.
        helper.setText(R.id.tv_day, TextHelper.emptyIfBlank(item.getDate()).substring(5, 10))
                .setText(R.id.tv_week, item.getWeek());
        // The row whose date equals the stored date gets selected state false on its four views,
        // and every other row gets true. The layout's drawables decide how each state looks.
        if (TextHelper.contentEquals3(selectedDate, item.getDate())) {
            helper.getView(R.id.cell_cl_date).setSelected(false);
            helper.getView(R.id.tv_day).setSelected(false);
            helper.getView(R.id.cell_cl_month).setSelected(false);
            helper.getView(R.id.tv_week).setSelected(false);
        } else {
            helper.getView(R.id.cell_cl_date).setSelected(true);
            helper.getView(R.id.tv_day).setSelected(true);
            helper.getView(R.id.cell_cl_month).setSelected(true);
            helper.getView(R.id.tv_week).setSelected(true);
        }
    }

    /**
     * Redraws all rows so both the previously matching row and the newly matching one update.
     */
    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
        notifyDataSetChanged();
    }
}
