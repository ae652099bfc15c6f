/*
 * Drives a photo-picking grid where each entry is a local file path and an empty string stands for
 * the "add photo" tile. addPhoto and onRemovePhoto edit photoPaths and then push it back with
 * replaceData. Together they keep at most two real photos and keep the add tile present whenever
 * fewer than two are chosen. Tapping the add tile opens a camera-or-album dialog whose callbacks
 * request the matching permission, pick a file and pass its absolute path to addPhoto. Each change
 * is reported to the hosting activity through OnPhotoChangedListener, and getValidPhotos and
 * hasValidPhoto expose the chosen paths with the placeholder filtered out.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.imageload.ImageLoader;
import app.permission.PermissionUtils;
import com.talrarix.base.utils.PhotoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogCameraFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MileageSupplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private AppCompatActivity activity;

    /**
     * Working list of entries; while under two photos it must end with the empty add-tile entry,
     * because addPhoto inserts before the last element.
     */
    private List<String> photoPaths = new ArrayList<>();
    private OnPhotoChangedListener changeListener;

    /**
     * The activity must implement OnPhotoChangedListener, or the cast below throws
     * ClassCastException; data is copied into photoPaths, so it must be non-null and should
     * contain the empty add-tile entry.
     */
    public MileageSupplyAdapter(AppCompatActivity activity, @Nullable List data) {
        super(R.layout.item_mileage_supply_photo, data);
        this.activity = activity;
        photoPaths.addAll(data);
        changeListener = (OnPhotoChangedListener) activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View rl_photo = helper.getView(R.id.rl_photo);
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        TextView tv_label = helper.getView(R.id.tv_label);

        // A blank path is the add tile: it shows the upload icon, hides the delete button and
        // shows the label.
        if (TextHelper.isBlankOrNull(item)) { // 上传照片
            iv_photo.setImageResource(R.drawable.ic_default_upload);
            iv_delete.setVisibility(View.INVISIBLE);
            rl_photo.setOnClickListener(this::onAddClick);
            tv_label.setVisibility(View.VISIBLE);

        } else { // 已选照片
            ImageLoader.getInstance().loadRoundedSized(activity, item, iv_photo, R.drawable.ic_default_upload, 5);
            iv_delete.setVisibility(View.VISIBLE);
            // The position is read from the holder at click time rather than captured at bind
            // time, so it follows rows that have moved since binding.
            iv_delete.setOnClickListener(v -> onRemovePhoto(helper, v));
            // Tapping a chosen photo opens it full size, passing the thumbnail view along for the
            // transition.
            rl_photo.setOnClickListener(v -> onPreviewPhoto(item, iv_photo, v));
            tv_label.setVisibility(View.GONE);
        }
    }

    private void onAddClick(View view) {
        showPhotoChooser();
    }

    // 查看大图
    private void onPreviewPhoto(String path, ImageView iv_photo, View view) {
        ImageScaleActivity.startWithTransition(activity, path, iv_photo);
    }

    // 删除图片
    private void onRemovePhoto(BaseViewHolder holder, View view) {
        // Trace: removing the first of ["a","b"] gives ["b"], which has under two entries and no
        // empty string, so "" is appended to give ["b",""] and the add tile returns.
        photoPaths.remove(holder.getAdapterPosition());
        if (photoPaths.size() < 2 && !photoPaths.contains("")) {
            photoPaths.add("");
        }
        // The listener is notified before the list is redrawn.
        if (changeListener != null) {
            changeListener.onPhotoChanged();
        }

        replaceData(photoPaths);
    }

    private void showPhotoChooser() {

        // The keyboard is hidden before the chooser dialog is shown.
        ViewUtils.hideKeyboard(activity);
        AnalyticsEvents.trackPhotoMileageFillClick("\u4e0a\u4f20\u7167\u7247");
        DialogLauncher.showCameraDialog(activity, new DialogCameraFragment.CameraCallback() {
            @Override
            public void onTakePhoto() {
                // Both paths open their picker only from inside the permission request's callback,
                // and both end in addPhoto with the picked file's absolute path.
                PermissionUtils.requestCameraPermission(activity, () -> openCameraWithPermission());
            }

            @Override
            public void onPickAlbum() {
                PermissionUtils.requestStoragePermission(activity, () -> openAlbumWithPermission());
            }

            private void openCameraWithPermission() {
                PhotoUtil.pickPhoto(activity, file -> addCameraPhoto(file));
            }

            private void addCameraPhoto(File it) {
                addPhoto(it.getAbsolutePath());
            }

            private void openAlbumWithPermission() {
                PhotoUtil.pickPhotoDirect(activity, file -> addAlbumPhoto(file));
            }

            private void addAlbumPhoto(File it) {
                addPhoto(it.getAbsolutePath());
            }
        });
    }

    /**
     * Returns a new list of the non-blank paths, so the add tile never reaches callers; for
     * example, ["a",""] gives ["a"].
     */
    public List<String> getValidPhotos() {
        List<String> photos = new ArrayList<>();
        for (String photoPath : photoPaths) {
            if (!TextHelper.isBlankOrNull(photoPath)) {
                photos.add(photoPath);
            }
        }
        return photos;
    }

    /**
     * Stops at the first non-blank path; an empty list, or one holding only "", gives false.
     */
    public boolean hasValidPhoto() {
        boolean hasPath = false;
        for (String photoPath : photoPaths) {
            if (!TextHelper.isBlankOrNull(photoPath)) {
                hasPath = true;
                break;
            }
        }
        return hasPath;
    }

    /**
     * Keeps the given list itself, not a copy, so later adds and removes also change the caller's
     * list; it should follow the same add-tile layout.
     */
    public void setPhotos(List<String> photos) {
        this.photoPaths = photos;
        replaceData(photos);
    }

    public void addPhoto(String path) {
        // Inserts before the last element, the add tile, and the list must not be empty because
        // index -1 throws. Trace: [""] plus a gives ["a",""]; adding b gives ["a","b",""], which
        // reaches three entries, so index 2 (the add tile) is removed and ["a","b"] remains.
        photoPaths.add(photoPaths.size() - 1, path);
        if (photoPaths.size() >= 3) {
            photoPaths.remove(2);
        }
        replaceData(photoPaths);
        if (changeListener != null) {
            changeListener.onPhotoChanged();
        }
    }

    /**
     * Implemented by the hosting activity, which the constructor casts to this type.
     */
    public interface OnPhotoChangedListener {
        void onPhotoChanged();
    }
}
