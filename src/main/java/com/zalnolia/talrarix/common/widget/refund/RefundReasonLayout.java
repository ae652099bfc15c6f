/*
 * Form section for a refund reason: it shows the chosen reason, lets the user pick another from a
 * dialog when the model allows it, and for type 0 manages a grid of attached images with an add
 * cell. setData must run first, since every other path reads the model it stores. The image
 * adapter writes each change of its list back to the model, refreshes the image title with its
 * count, then calls the change listener. isFilled reads the same model to decide whether the
 * section is complete.
 */
package com.zalnolia.talrarix.common.widget.refund;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ListUtils;
import app.util.SpannedTextFactory;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.image.ImagePicker;
import com.talrarix.base.model.common.DialogSelectModel;
import com.talrarix.base.ui.dialog.DialogSelect;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.common.widget.layout.Validatable;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.refund.RefundReasonModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import java.util.ArrayList;

import listener.CardChangeListener;
import kotlin.Unit;
public class RefundReasonLayout extends LinearLayout implements Validatable {

    // Placeholder item that shows the add-image cell
    private static final String ADD_IMAGE = "ADD_IMAGE";

    @BindView(R.id.tlRefundReason)
    TextLayout tlRefundReason;
    @BindView(R.id.tvRefundReasonImageTitle)
    TextView tvRefundReasonImageTitle;
    @BindView(R.id.rvRefundReasonImage)
    RecyclerView rvRefundReasonImage;
    @BindView(R.id.etRefundMisoperationReason)
    EditText etRefundMisoperationReason;
    @BindView(R.id.tlRemarks)
    TextLayout tlRemarks;

    /**
     * Created only for type 0 models that already have a selected reason; stays null otherwise.
     */
    private ReasonImageAdapter imageAdapter;
    private RefundReasonModel reasonModel;
    private CardChangeListener changeListener;

    public RefundReasonLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundReasonLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating into this view must come before ButterKnife.bind, which looks the bound fields
        // up among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_refund_reason, this, true);
        ButterKnife.bind(this);
        if (!isInEditMode()) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isFilled() {
        // Requires setData to have stored a model. No selected reason means unfilled; for type 0,
        // a reason that requires images also needs at least one selected image, so image required
        // with no images gives false.
        RefundReasonModel.ReasonModel reasonModel = this.reasonModel.getSelectedReason();
        if (reasonModel == null) {
            return false;
        }

        if (this.reasonModel.getType() == 0) {
            if (reasonModel.isImageRequired()) {
                return ListUtils.hasItems(this.reasonModel.getSelectedImages());
            }
        }
        return true;
    }

    @Override
    public void showError() {
    }

    public void setChangeListener(CardChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public RefundReasonModel getRefundReasonModel() {
        return reasonModel;
    }

    public void setData(RefundReasonModel data) {
        this.reasonModel = data;
        // Text, image title and image grid are only set up when the model already has a selected
        // reason, and the grid only for type 0.
        if (data.getSelectedReason() != null) {
            RefundReasonModel.ReasonModel selectedReason = data.getSelectedReason();
            tlRefundReason.setTextText(selectedReason.getDescription());
            updateImageTitle();
            if (data.getType() == 0) {
                initImageAdapter(selectedReason.getImageCount());
            }
        }
        // The down arrow and the click handler are set or cleared together, so a reason that
        // cannot be changed shows no arrow and ignores taps.
        if (data.isCanChooseReason()) {
            tlRefundReason.setEndIcon(ResourceUtils.getDrawable2(R.drawable.ic_arrow_down));
            tlRefundReason.setOnClickListener(v -> showReasonDialog(data, v));
        } else {
            tlRefundReason.setEndIcon(null);
            tlRefundReason.setOnClickListener(null);
        }
        // Only type 0 hides this input; for other types its visibility stays as the layout defines
        // it.
        if (data.getType() == 0) {
            etRefundMisoperationReason.setVisibility(GONE);
        }
        setVisibility(View.VISIBLE);
    }

    private void initImageAdapter(int imageCount) {
        imageAdapter = new ReasonImageAdapter();
        imageAdapter.setItemClickListener((holder, item, position) -> onImageItemClick(imageCount, holder, item, position));
        RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 2);
        rvRefundReasonImage.setLayoutManager(manager);
        rvRefundReasonImage.setAdapter(imageAdapter);
        // The maximum must be set before setImages, which compares against it when deciding on the
        // add cell: with a maximum of 3 the empty list becomes just the add cell. Because
        // setImages writes back, this also clears any images the model held.
        imageAdapter.setMaxImageCount(imageCount);
        imageAdapter.setImages(new ArrayList<>());
    }

    private void onImageItemClick(int imageCount, RecyclerHolder holder, String item, int position) {
        // The add cell opens the picker with the current images preselected, and the picked result
        // replaces the whole list; any other cell opens its image in the full-screen viewer,
        // animated from the tapped cell.
        if (StringUtils.contentEquals2(ADD_IMAGE, item)) {
            ImagePicker picker = ImagePicker.create()
                    .setColumnCount(imageCount)
                    .setSelectedImages(imageAdapter.getSelectedImages())
                    .setPreviewEnabled(false)
                    // Image mode is the picker's multi-select image mode.
                    .setModeImage()
                    .setCompress(false)
                    .setCrop(true);
            AirRouter.pickImages(ILayout.findAirActivity(getContext()), picker, this::updateImages);
        } else {
            ImageScaleActivity.startWithTransition((Activity) holder.getContext(), item, holder.itemView);
        }
    }

    private void updateImages(ArrayList<String> images) {
        // A null result leaves the current images in place.
        if (images != null) {
            imageAdapter.setImages(images);
        }
    }

    /**
     * Stores only the new reason id and shows its text; null is returned where the dialog's Kotlin
     * callback expects Unit.
     */
    private Unit onReasonSelected(RefundReasonModel refundModel, RefundReasonModel.ReasonModel reason, Integer integer) {
        refundModel.setSelectedReasonId(reason.getReasonId());
        tlRefundReason.setTextText(reason.getDescription());
        return null;
    }

    private void showReasonDialog(RefundReasonModel refundModel, View view) {
        // Stays -1 when no reason id matches the stored one, so the dialog opens with no
        // preselected row.
        int selectedItem = -1;
        for (int i = 0; i < refundModel.getReasons().size(); i++) {
            if (StringUtils.contentEquals2(refundModel.getReasons().get(i).getReasonId(), refundModel.getSelectedReasonId())) {
                selectedItem = i;
                break;
            }
        }
        DialogSelectModel<RefundReasonModel.ReasonModel> selectModel = new DialogSelectModel<>(
                getContext().getString(R.string.select_types),
                refundModel.getReasons(), selectedItem, "");
        DialogSelect.showWithCallback(ILayout.findAirActivity(getContext()), selectModel, (reason, integer) -> onReasonSelected(refundModel, reason, integer));
    }

    private void updateImageTitle() {
        RefundReasonModel.ReasonModel reasonModel = this.reasonModel.getSelectedReason();
        if (reasonModel != null) {
            // Builds for example " (1/3)" for one selected image out of three, then appends the
            // air_necessary string as a smaller tinted span; nothing is set while no reason is
            // selected.
            int imageCount = ListUtils.hasItems(this.reasonModel.getSelectedImages()) ? this.reasonModel.getSelectedImages().size() : 0;
            SpannedTextFactory.SpanBuilder2 titleBuilder = SpannedTextFactory.create(reasonModel.getImageTitle());
            titleBuilder.setText(" (" + imageCount + "/" + reasonModel.getImageCount() + ")");
            titleBuilder.setText(" (" + getContext().getString(com.talrarix.base.R.string.air_necessary) + ")")
                    .setForegroundColor(ResourceUtils.getColor2(R.color.alpha_50c82828))
                    .setRelativeSize(.8f);
            tvRefundReasonImageTitle.setText(titleBuilder.build());
        }
    }

    private class ReasonImageAdapter extends CommonAdapter<String> {

        /**
         * Starts at 0, where the add cell would never be appended; initImageAdapter sets it to the
         * reason's count.
         */
        private int maxImageCount = 0;

        @Override
        protected void convertItem(RecyclerHolder holder, String item, int position) {
            // Both branches set visibility, padding, image and scale type, so a recycled holder
            // never keeps the other cell kind's look.
            if (StringUtils.contentEquals2(ADD_IMAGE, item)) {
                holder.setVisibility(R.id.tvTitle, View.VISIBLE);
                holder.setVisibility(R.id.imgDelete, View.GONE);
                int padding = DensityUtils.dpToPx(3f);
                holder.getView(R.id.imgImage).setPadding(padding, padding, padding, padding);
                holder.setImageResource(R.id.imgImage, R.drawable.ic_add_image_hollow);
                holder.getImageView(R.id.imgImage).setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                holder.setVisibility(R.id.tvTitle, View.GONE);
                holder.setVisibility(R.id.imgDelete, View.VISIBLE);
                holder.getView(R.id.imgImage).setPadding(0, 0, 0, 0);
                holder.setImageUrl(R.id.imgImage, item);
                holder.getImageView(R.id.imgImage).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Only the delete icon is wired here, and it is hidden on the add cell.
            holder.setOnClickListener(R.id.imgDelete, v -> onImageClick(holder, item, v));
        }

        private void onImageClick(RecyclerHolder holder, String item, View v) {
            // After removal the add cell returns if the list is under the maximum: with a maximum
            // of 3, deleting one of three images leaves two and appends it. The contains check
            // keeps it from appearing twice.
            removeItem(holder, item);
            if (getData().size() < maxImageCount) {
                if (!getData().contains(ADD_IMAGE)) {
                    addData(ADD_IMAGE);
                }
            }
            // Model, title and listener are updated in that order, so the title counts the list
            // just stored.
            reasonModel.setSelectedImages(getSelectedImages());
            updateImageTitle();
            if (changeListener != null) {
                changeListener.onChange();
            }
        }

        private void setImages(ArrayList<String> images) {
            setData2(images);
            // Counts the given images alone, before any add cell: three images with a maximum of 3
            // show no add cell.
            if (images.size() < maxImageCount) {
                if (!getData().contains(ADD_IMAGE)) {
                    addData(ADD_IMAGE);
                }
            }
            reasonModel.setSelectedImages(getSelectedImages());
            updateImageTitle();
            if (changeListener != null) {
                changeListener.onChange();
            }
        }

        private ArrayList<String> getSelectedImages() {
            // Returns a new list without the add cell, in display order.
            ArrayList<String> selected = new ArrayList<>();
            for (String item : getData()) {
                if (!StringUtils.contentEquals2(item, ADD_IMAGE)) {
                    selected.add(item);
                }
            }
            return selected;
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_refund_reason_image;
        }

        public void setMaxImageCount(int maxImageCount) {
            this.maxImageCount = maxImageCount;
        }
    }
}
