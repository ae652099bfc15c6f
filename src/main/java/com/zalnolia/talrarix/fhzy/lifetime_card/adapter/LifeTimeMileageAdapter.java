/*
 * Fills one row per airline in the lifetime mileage list: the airline name, the row's mileage
 * followed by a slash, the total mileage, a note icon that opens a dialog with the item's
 * description, and a progress bar filled from that mileage.
 */
package com.zalnolia.talrarix.fhzy.lifetime_card.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.UserNotesFragment;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.LifeTimeMileageModel;

public class LifeTimeMileageAdapter extends CommonAdapter<LifeTimeMileageModel> {

    /**
     * The holder's context is cast to AppCompatActivity, so the list must be hosted in such an
     * activity or the tap fails with a ClassCastException.
     */
    private static void showMileageNotes(RecyclerHolder holder, LifeTimeMileageModel item, View v) {
        UserNotesFragment.showSimple((AppCompatActivity) holder.getContext(), holder.getString(R.string.mileage_note), item.getDesc());
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_life_time_mileage;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, LifeTimeMileageModel item, int position) {
        holder.setText(R.id.tv_tip, item.getAirName());
        // The slash is appended here, so the two views read together as, for example, "350000/"
        // followed by the total.
        holder.setText(R.id.tv_goal, item.getMileage() + "/");
        holder.setText(R.id.tv_mileage, item.getTotalMileage());
        holder.setText(R.id.tv_tip, item.getAirName());
        holder.setOnClickListener(R.id.iv_note, view -> showMileageNotes(holder, item, view));
        ProgressBar progressBar = holder.getProgressBar(R.id.progress_bar);
        // 第一项进度上限为200万里程，其余为100万
        if (position == 0)
            progressBar.setMax(2000000);
        else
            progressBar.setMax(1000000);

        // setMax runs before setProgress so the value is clamped to this row's maximum, not to the
        // one a recycled bar had. If the mileage cannot be parsed, the bar's progress is reset to
        // zero.
        try {
            // For example, "1500000" on the second row exceeds its 1,000,000 maximum and draws a
            // full bar, while on the first row it draws three quarters.
            progressBar.setProgress(Integer.parseInt(item.getMileage()));
        } catch (Exception ignore) {
            // 里程不是数字时进度归零
            progressBar.setProgress(0);
        }
    }
}
