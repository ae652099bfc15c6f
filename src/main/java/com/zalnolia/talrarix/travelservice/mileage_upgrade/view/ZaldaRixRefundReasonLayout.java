/*
 * Collects proof images for a refund, and appears only when the details model needs a certificate.
 * setData stores the model and then either hides the whole view or builds a two-column grid with
 * an image limit of four. The adapter appends a sentinel "ADD_IMAGE" cell while fewer items than
 * the limit are present. Tapping the sentinel opens a picker whose result replaces the list,
 * tapping an image enlarges it, and the delete icon removes it. Every reset or deletion notifies
 * the optional change listener.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.image.ImagePicker;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.common.widget.layout.Validatable;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import listener.CardChangeListener;

import java.util.ArrayList;

public class ZaldaRixRefundReasonLayout extends LinearLayout implements Validatable {

    @BindView(R.id.tl_refund_reason)
    TextLayout tlRefundReason;
    @BindView(R.id.tv_refund_reason_image_title)
    TextView tvRefundReasonImageTitle;
    @BindView(R.id.tv_refund_reason_image_desc)
    TextView tvRefundReasonImageDesc;
    @BindView(R.id.rv_refund_reason_image)
    RecyclerView rvRefundReasonImage;

    private ZaldaRixDetailsModel details;
    private RefundImageAdapter imageAdapter;
    private CardChangeListener changeListener;

    public ZaldaRixRefundReasonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZaldaRixRefundReasonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mileage_upgrade_refund_reason, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Each call builds a new adapter. The limit must be set before resetImages, because
     * resetImages compares the list size against it, and the default of 0 would never add the
     * sentinel. Starting from an empty list leaves only the sentinel cell.
     */
    private void setupImageList(int imageLimit) {
        imageAdapter = new RefundImageAdapter();
        imageAdapter.setItemClickListener((holder, item, position) -> onImageAction(imageLimit, holder, item, position));
        rvRefundReasonImage.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvRefundReasonImage.setAdapter(imageAdapter);
        imageAdapter.setImageLimit(imageLimit);
        imageAdapter.resetImages(new ArrayList<>());
    }

    /**
     * A null picker result leaves the current images in place; anything else replaces the whole
     * list.
     */
    private void updateImages(ArrayList<String> images) {
        if (images != null) {
            imageAdapter.resetImages(images);
        }
    }

    private void onImageAction(int imageLimit, RecyclerHolder holder, String item, int position) {
        // the "add" cell opens the picker, any other cell shows the image enlarged
        if (StringUtils.contentEquals2("ADD_IMAGE", item)) {
            // The picker is seeded with the current picks minus the sentinel, and its callback
            // replaces the adapter contents rather than appending to them.
            AirRouter.pickImages(
                    ILayout.findAirActivity(getContext()),
                    ImagePicker.create()
                            .setColumnCount(imageLimit)
                            .setSelectedImages(imageAdapter.getSelectedImages())
                            .setPreviewEnabled(false)
                            .setModeVideo()
                            .setMultiMode(true)
                            .setCompress(false)
                            .setCrop(true),
                    images -> updateImages(images));
            return;
        }
        // Any other item is the same string the cell loaded its image from, handed to the scale
        // activity together with the tapped cell for the transition.
        ImageScaleActivity.startWithTransition((Activity) holder.getContext(), item, holder.itemView);
    }

    @Override
    public boolean isValid() {
        return isFilled();
    }

    @Override
    public void showError() {

    }

    public ArrayList<String> getImageList() {
        return imageAdapter.getSelectedImages();
    }

    /**
     * Only a model that needs a certificate can fail here. It then needs at least one real image,
     * and the sentinel is not counted, so a grid showing only the add cell is not filled.
     */
    @Override
    public boolean isFilled() {
        if (details == null) {
            return true;
        }
        if (details.needCertificate()) {
            return getImageList().size() > 0;
        }
        return true;
    }

    /**
     * Set this before setData if the caller needs the notification from the initial empty reset
     * inside setupImageList.
     */
    public void setChangeListener(CardChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * When no certificate is needed, the view is hidden and no adapter is created. getImageList
     * relies on that adapter, so it must not be called in that case.
     */
    public void setData(ZaldaRixDetailsModel details) {
        this.details = details;
        if (!details.needCertificate()) {
            setVisibility(GONE);
            return;
        }
        setupImageList(4);
    }

    /**
     * Holds the image strings plus the sentinel, which is appended only when it is not already
     * present.
     */
    private class RefundImageAdapter extends CommonAdapter<String> {

        private int imageLimit = 0;

        @Override
        protected int getLayoutId3() {
            return R.layout.item_special_upload_image;
        }

        /**
         * Each branch sets visibility, padding, drawable and scale type, because a recycled holder
         * may still carry the other branch's settings. The sentinel gets 3dp padding with FIT_XY;
         * a real image gets no padding with CENTER_CROP.
         */
        @Override
        protected void convertItem(RecyclerHolder holder, String item, int position) {

            if (StringUtils.contentEquals2("ADD_IMAGE", item)) {
                holder.setVisibility(R.id.ll_upload_add, View.VISIBLE);
                holder.setVisibility(R.id.iv_upload_delete, View.GONE);
                int padding = DensityUtils.dpToPx(3.0F);
                holder.getView(R.id.iv_upload_photo).setPadding(padding, padding, padding, padding);
                holder.setImageResource(R.id.iv_upload_photo, R.drawable.ic_upload_photo);
                holder.getImageView(R.id.iv_upload_photo).setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                holder.setVisibility(R.id.ll_upload_add, View.GONE);
                holder.setVisibility(R.id.iv_upload_delete, View.VISIBLE);
                holder.getView(R.id.iv_upload_photo).setPadding(0, 0, 0, 0);
                holder.loadImage(R.id.iv_upload_photo, item);
                holder.getImageView(R.id.iv_upload_photo).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            holder.setOnClickListener(R.id.iv_upload_delete, view1 -> onDeleteClick(holder, item, view1));
        }

        /**
         * The size is read after removal and may include the sentinel. With a limit of 4, four
         * images become three, so the sentinel is appended. Two images plus the sentinel become
         * one image plus the sentinel, and nothing is added.
         */
        private void onDeleteClick(RecyclerHolder holder, String item, View view1) {
            removeItem(holder, item);
            int size = getData().size();
            if (size < imageLimit && !getData().contains("ADD_IMAGE")) {
                addData("ADD_IMAGE");
            }
            if (changeListener != null) {
                changeListener.onChange();
            }
        }

        /**
         * With a limit of 4, three picked images give three cells plus the sentinel, while four
         * images give four cells and no sentinel.
         */
        private void resetImages(ArrayList<String> items) {
            setData2(items);
            int size = items.size();
            if (size < imageLimit && !getData().contains("ADD_IMAGE")) {
                addData("ADD_IMAGE");
            }
            if (changeListener != null) {
                changeListener.onChange();
            }
        }

        public void setImageLimit(int imageLimit) {
            this.imageLimit = imageLimit;
        }

        private ArrayList<String> getSelectedImages() {
            ArrayList<String> result = new ArrayList<>();
            for (String it : getData()) {
                if (!StringUtils.contentEquals2(it, "ADD_IMAGE")) {
                    result.add(it);
                }
            }
            return result;
        }
    }
}
