/*
 * Shows the images of a snapshot being edited in a drag-reorderable list, each with a cancel
 * button that deletes that image. The picture comes from the compressed remote URL when there is
 * one and falls back to the local file path otherwise.
 */
package com.zalnolia.talrarix.find.snapshot.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talrarix.base.common.recycler.RecyclerHolder;
import com.talrarix.base.common.recycler.drag.DragAdapter;
import com.talrarix.base.model.network.ImageModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;

public class SnapshotEditImageAdapter extends DragAdapter<ImageModel> {

    @Override
    @NonNull
    protected RecyclerHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        return RecyclerHolder.inflate2(parent, R.layout.item_edit_snapshot_image);
    }

    /**
     * removeItem takes the model out of the list, then the full rebind updates every row's
     * position and listener to match the shorter list. The clicked view is not used.
     */
    private void removeImage(RecyclerHolder holder, ImageModel model, View v) {
        removeItem(holder, model);
        notifyDataSetChanged();
    }

    @Override
    protected void onBindHolder(@NonNull RecyclerHolder holder, ImageModel model, int j) {
        holder.setVisibility2(R.id.img_cancel, View.VISIBLE);
        holder.loadImage(R.id.img_snap, StringUtils.firstNonEmpty(model.getZipUrl(), model.getAndroidFilePath()));
        holder.setChildClickListener(R.id.img_cancel, v -> removeImage(holder, model, v));
    }
}
