/*
 * Shows a grid of picked photos in which a blank or null path is the "add" cell. The adapter keeps
 * its own list of paths beside the adapter data and pushes that list back with replaceData after
 * every change. A tap on the add cell hides the keyboard, asks for camera permission, opens the
 * photo picker and appends the chosen file through addImage. A tap on a photo opens a zoomed
 * preview, and its clear button removes it. The host activity must implement ImageListListener,
 * which hears of each add or removal, and callers read the result through getRealImages and
 * hasEnoughImages.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.utils.PhotoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import app.imageload.ImageLoader;
import app.permission.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompensateBankImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Working copy of the paths, seeded from the constructor data; its last slot holds the blank
     * add cell until four real photos fill the grid.
     */
    private List<String> imageList = new ArrayList<>();
    private ImageListListener listener;
    private AppCompatActivity activity;

    public CompensateBankImageAdapter(AppCompatActivity activity, @Nullable List data) {
        super(R.layout.item_compensate_add_bank_photo, data);
        this.activity = activity;
        imageList.addAll(data);
        // The cast throws ClassCastException unless the activity implements ImageListListener.
        listener = (ImageListListener) activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String localPath) {
        View clPhotoLayout = helper.getView(R.id.clPhotoLayout);
        ImageView photoView = helper.getView(R.id.ivPhotoImage);
        ImageView clearView = helper.getView(R.id.ivPhotoClear);
        TextView tvPleaseUpload = helper.getView(R.id.tvPleaseUpload);
        // A blank or null path binds as the add cell, so the same layout serves both empty and
        // filled slots.
        if (StringUtils2.isBlankOrNull(localPath)) {
            photoView.setImageResource(R.drawable.shape_instruction_grey1);
            clearView.setVisibility(View.INVISIBLE);
            clPhotoLayout.setOnClickListener(this::onAddClick);
            tvPleaseUpload.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.getInstance().loadWithSize(activity, localPath, photoView, R.drawable.shape_instruction_grey1, 5);
            clearView.setVisibility(View.VISIBLE);
            clearView.setOnClickListener(view -> removeImage(helper, view));
            clPhotoLayout.setOnClickListener(v -> previewImage(localPath, photoView, v));
            tvPleaseUpload.setVisibility(View.GONE);
        }
    }

    private void previewImage(String localPath, ImageView photoView, View v) {
        ImageScaleActivity.startWithTransition(activity, localPath, photoView);
    }

    private void removeImage(BaseViewHolder helper, View view) {
        // Refills the add cell after a removal: from four photos, removing one leaves three, so ""
        // is appended and the add cell reappears at the end; the contains check stops a second
        // blank slot from being added.
        imageList.remove(helper.getAdapterPosition());
        if (imageList.size() < 4) {
            if (!imageList.contains("")) {
                imageList.add("");
            }
        }
        if (listener != null) {
            listener.onImageListChanged();
        }
        replaceData(imageList);
    }

    private void onAddClick(View view) {
        checkPermissionAndPick();
    }

    private void checkPermissionAndPick() {
        ViewUtils.hideKeyboard(activity);
        PermissionUtils.requestCameraPermission(activity, this::selectPhoto);
    }

    private void selectPhoto() {
        PhotoUtil.pickPhoto(activity, this::onFileSelected);
    }

    private void onFileSelected(File file) {
        addImage(file.getAbsolutePath());
    }

    public List<String> getRealImages() {
        List<String> realImageList = new ArrayList<>();
        for (String image : imageList) {
            if (!StringUtils2.isBlankOrNull(image)) {
                realImageList.add(image);
            }
        }
        return realImageList;
    }

    public boolean hasEnoughImages() {
        List<String> realImages = getRealImages();
        // True only with at least two non-blank paths; the blank add cell is not counted.
        return realImages != null && realImages.size() >= 2;
    }

    public void addImage(String path) {
        // Inserts just before the last entry, which must be the blank add cell, so the list must
        // not be empty. Example: ["a","b","c",""] plus "d" becomes ["a","b","c","d",""], which has
        // size five, so index 4 (the add cell) is dropped and the grid is capped at four photos.
        imageList.add(imageList.size() - 1, path);
        if (imageList.size() >= 5) {
            imageList.remove(4);
        }
        if (listener != null) {
            listener.onImageListChanged();
        }
        replaceData(imageList);
    }

    public interface ImageListListener {

        void onImageListChanged();
    }
}
