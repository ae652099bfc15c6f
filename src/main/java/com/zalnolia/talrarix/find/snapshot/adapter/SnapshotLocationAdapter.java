/*
 * Lists candidate locations for a snapshot, each with a title, an optional description line and a
 * check mark on the selected entry.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.snapshot.SnapshotLocationModel;

public class SnapshotLocationAdapter extends CommonAdapter<SnapshotLocationModel> {

    private SnapshotLocationModel selectedLocation;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_snapshot_location;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, SnapshotLocationModel snapshotLocation, int j) {
        // getShowAddress takes the row's Context, so the title can be built from resources.
        holder.setText3(R.id.tv_title, snapshotLocation.getShowAddress(holder.getContext()));
        holder.setText3(R.id.tv_content, snapshotLocation.getAddressDesc());
        // Hides the description when it is empty or null, so an entry without detail collapses to
        // a single line.
        holder.setVisibility3(R.id.tv_content, StringUtils.isEmptyOrNull(snapshotLocation.getAddressDesc()) ? View.GONE : View.VISIBLE);
        // Selection is tested by identity, so the selected object must be the same instance as a
        // list item; an equal copy shows no check.
        holder.setVisibility3(R.id.img_check, selectedLocation == snapshotLocation ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the reference. Check marks change the next time rows are bound, so the caller
     * refreshes the adapter after this call.
     */
    public void setSelectedLocation(SnapshotLocationModel selectedLocation) {
        this.selectedLocation = selectedLocation;
    }
}
