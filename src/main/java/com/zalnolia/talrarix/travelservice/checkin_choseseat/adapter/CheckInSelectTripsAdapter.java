/*
 * Shows trips to pick from, each row with short city names looked up in the app config and the
 * tour times. A row is highlighted in the primary-dark colour, with its radio selected, when its
 * adapter position appears in selectedPositions. Positions are kept as decimal strings;
 * toggleSelect adds or removes one and redraws every row.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CheckInTravelModel;

import java.util.ArrayList;
import java.util.List;

public class CheckInSelectTripsAdapter extends BaseQuickAdapter<CheckInTravelModel, BaseViewHolder> {
    /**
     * Holds adapter positions as strings such as "3"; the capacity of 2 only sizes the list
     * initially.
     */
    public List<String> selectedPositions = new ArrayList<>(2);

    public CheckInSelectTripsAdapter(int layoutResId, @Nullable List<CheckInTravelModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInTravelModel item) {
        // Null city codes go through toSafeString before the short-name lookup.
        String cityShorNameFrom = AppConfigHolder.getAppConfig().getCityShortName(StringUtils2.toSafeString(item.getFromCity()));
        String cityShortNameTo = AppConfigHolder.getAppConfig().getCityShortName(StringUtils2.toSafeString(item.getToCity()));
        ((TextView) helper.getView(R.id.textCityNameFrom)).setText(cityShorNameFrom);
        ((TextView) helper.getView(R.id.textCityNameTo)).setText(cityShortNameTo);
        ((TextView) helper.getView(R.id.textCityTimeFrom)).setText(StringUtils2.toSafeString(item.getTourFromTime()));
        ((TextView) helper.getView(R.id.textCityTimeTo)).setText(StringUtils2.toSafeString(item.getTourToTime()));
        // The position is turned into a string to match the stored entries, so callers must pass
        // plain decimal text.
        if (selectedPositions.size() > 0 && selectedPositions.contains(String.valueOf(helper.getAdapterPosition()))) {
            int color = ContextCompat.getColor(mContext, R.color.colorPrimaryDark);
            ((TextView) helper.getView(R.id.textCityNameFrom)).setTextColor(color);
            ((TextView) helper.getView(R.id.textCityNameTo)).setTextColor(color);
            ((TextView) helper.getView(R.id.textCityTimeFrom)).setTextColor(color);
            ((TextView) helper.getView(R.id.textCityTimeTo)).setTextColor(color);
            ((TextView) helper.getView(R.id.radioTrip)).setSelected(true);
        } else {
            // Unselected rows reset colour and radio explicitly, since a reused holder may still
            // show a previous selection.
            int color = ContextCompat.getColor(mContext, R.color.text_primary);
            ((TextView) helper.getView(R.id.radioTrip)).setSelected(false);
            ((TextView) helper.getView(R.id.textCityNameFrom)).setTextColor(color);
            ((TextView) helper.getView(R.id.textCityNameTo)).setTextColor(color);
            ((TextView) helper.getView(R.id.textCityTimeFrom)).setTextColor(color);
            ((TextView) helper.getView(R.id.textCityTimeTo)).setTextColor(color);
        }
    }

    public List<String> getSelectedPositions() {
        return selectedPositions;
    }

    public void toggleSelect(String position) {
        // A present position is removed; otherwise "0" goes to the front and others are appended.
        // For example, toggling "2" then "0" gives ["0", "2"], and this method never adds a
        // duplicate.
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            if ("0".equals(position)) {
                selectedPositions.add(0, "0");
            } else {
                selectedPositions.add(position);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<CheckInTravelModel> data) {
        // The selection is not cleared, so stored positions now refer to rows of the new data.
        super.setNewData(data);

    }
}
