/*
 * Shows plain user strings, one per row, each set directly as the text of the single text view in
 * the user item layout.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

public class SnapshotUserAdapter extends CommonAdapter<String> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_snapshot_user;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, String user, int j) {
        holder.setText3(R.id.tv_user, user);
    }

}
