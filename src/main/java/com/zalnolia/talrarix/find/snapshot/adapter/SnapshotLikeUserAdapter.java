/*
 * Shows each liking user's avatar, using the parent adapter's String items as photo URLs with its
 * own item layout and binding only the icon image.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

public class SnapshotLikeUserAdapter extends SnapshotDetailsLikeUserAdapter {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_snapshot_like_user;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, String photoUrl, int j) {
        holder.loadImage(R.id.img_icon, photoUrl);
    }
}
