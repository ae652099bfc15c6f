/*
 * Binds a switch row whose on/off state is persisted under the "checkin_toggle_btn" preference.
 * Each bind reads the saved value, defaulting to true when nothing is stored, and disables the
 * switch once the SeatMapView listener reports isSeatMapReady. Flipping the switch saves the new
 * value and then calls the listener's showSeatMapError.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import app.checkin.ui.SeatMapView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

import java.util.List;

public class HistoryTogAdapter extends BaseDelegateAdapter<Boolean> {

    private SeatMapView listener;

    public HistoryTogAdapter(Context context, LayoutHelper layoutHelper, int layoutResId, List<Boolean> data, SeatMapView listener) {
        super(context, layoutHelper, layoutResId, data);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPrefsUtils.putBoolean("checkin_toggle_btn", isChecked);
        listener.showSeatMapError();
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, int viewType) {
        SwitchButton view = helper.getView(R.id.sb_new_seat);
        view.setChecked(SharedPrefsUtils.getBoolean("checkin_toggle_btn", true));
        // Enabled only while isSeatMapReady returns false; the check runs on each bind, so a
        // rebind is what refreshes it.
        view.setEnabled(!listener.isSeatMapReady());
        view.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
            onCheckedChanged(buttonView, isChecked);
        });

    }
}
