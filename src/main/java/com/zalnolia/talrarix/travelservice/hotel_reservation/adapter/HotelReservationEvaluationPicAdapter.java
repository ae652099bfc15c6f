/*
 * An image-slot adapter for a picture grid in which each item is a File: a File with an empty
 * string form is shown as a placeholder, and any other File is loaded from its absolute path. Each
 * row wires its delete icon to removeItem on the base adapter.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

import java.io.File;

public class HotelReservationEvaluationPicAdapter extends CommonAdapter<File> {
    @Override
    protected int getLayoutId3() {
        return 2131559782;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, File item, int position) {
        // A File built from an empty path has an empty toString(), which makes this row a
        // placeholder: the default layout is shown, the delete icon is hidden and the image is
        // stretched to fill.
        if (StringUtils.isEmptyOrNull(item.toString())) {
            holder.setVisibility(R.id.defaultPicLayout, View.VISIBLE);
            holder.setVisibility(R.id.ivDeletePic, View.GONE);
            holder.setImageResource(R.id.ivPic, 2131234112);
            holder.getImageView(R.id.ivPic).setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            holder.setVisibility(R.id.defaultPicLayout, View.GONE);
            holder.setVisibility(R.id.ivDeletePic, View.VISIBLE);
            // A real file loads from its absolute path and is center-cropped, and the delete icon
            // is shown so the picture can be removed.
            holder.loadImage(R.id.ivPic, item.getAbsolutePath());
            holder.getImageView(R.id.ivPic).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The listener is set in both branches, but on a placeholder row the icon is GONE, so it
        // cannot be tapped there.
        holder.setOnClickListener(R.id.ivDeletePic, v -> onDeleteClick(holder, item, v));
    }

    private void onDeleteClick(RecyclerHolder holder, File item, View v) {
        removeItem(holder, item);
    }
}
