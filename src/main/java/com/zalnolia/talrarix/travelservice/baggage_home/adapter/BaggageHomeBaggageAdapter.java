/*
 * Shows each baggage entry as a numbered card with a two-column photo grid driven by the
 * FeedBackImageAdapter stored on that entry. Clicks inside a grid go to onItemChildClick, which
 * removes a photo, opens the picker from the add tile, or opens a full-screen view of a photo. The
 * picker allows 20 photos in total across all entries, so it counts photos in every item before
 * opening. After each change to a grid's photos, the optional OnChangeListener is told so the
 * owner can react.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.adapter;

import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.service.Callback;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.image.ImagePicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.FeedBackImageModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeBaggageItemModel;
import com.zalnolia.talrarix.personcenter.feedback.adapter.FeedBackImageAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import java.util.ArrayList;
import java.util.List;

public class BaggageHomeBaggageAdapter extends BaseQuickAdapter<BaggageHomeBaggageItemModel, BaseViewHolder> {
    /**
     * Needed to launch the picker, the alert dialog and the full-screen image screen.
     */
    AppCompatActivity activity;
    /**
     * May be null; each notification is guarded.
     */
    OnChangeListener changeListener;

    public BaggageHomeBaggageAdapter(AppCompatActivity activity, @Nullable List<BaggageHomeBaggageItemModel> data,OnChangeListener changeListener) {
        super(R.layout.cv_baggage_home_baggage, data);
        this.activity = activity;
        this.changeListener=changeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaggageHomeBaggageItemModel item) {
        helper.setText(R.id.tv_requirement, Html.fromHtml(mContext.getString(R.string.baggage_home_hint3)));
        // The card number is the adapter position plus one, so the card at position 2 is shown as
        // 3.
        helper.setText(R.id.tv_baggage_number, mContext.getString(R.string.baggage_home_baggage_number, String.valueOf(helper.getAdapterPosition() + 1)));
        helper.setText(R.id.tv_add, Html.fromHtml(mContext.getString(R.string.baggage_home_add_baggage)));

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_images);
        // The grid reuses the adapter kept on the item rather than building a new one, so its
        // photos stay with the model when the card is rebound.
        FeedBackImageAdapter adapter = item.adapter;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // This is set again on every bind, and the lambda captures this card's grid adapter, so a
        // click acts on the grid it came from.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(adapter, baseQuickAdapter, view, position));
        // Delete and add clicks are not handled here; they are reported through this adapter's own
        // item-child-click listener.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_add);
    }

    /**
     * Runs for clicks inside one card's photo grid; adapter is that grid, and position is the
     * index within it.
     */
    private void onItemChildClick(FeedBackImageAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.model_feed_back_delete_image_iv:
                adapter.remove(position);
                // 确认最后一条数据是添加按钮
                FeedBackImageModel lastItem = adapter.getItem(adapter.getItemCount() - 1);
                // If removal left a real photo in the last slot, the add tile is appended again so
                // it is the last entry.
                if (lastItem.isImagePath()) {
                    FeedBackImageModel model = new FeedBackImageModel();
                    model.imageType = FeedBackImageModel.IMAGE_RES;
                    model.resId = R.mipmap.feed_back_add_image;
                    adapter.addData(model);
                }
                if (changeListener!=null){
                    changeListener.onChange();
                }
                break;
            case R.id.feed_back_image_iv:
                // An entry without an image path is the add tile.
                if (!adapter.getItem(position).isImagePath()) {
                    int imageCount = 0;
                    // This counts photos across every baggage entry, not just this one, so the
                    // 20-photo limit applies to the whole form. For example, entries with 5, 6 and
                    // 4 photos give 15, and 20 - 15 = 5 is passed to the picker.
                    for (BaggageHomeBaggageItemModel model : getData()) {
                        for (FeedBackImageModel imageModel : model.datas) {
                            if (imageModel.isImagePath()) {
                                imageCount++;
                            }
                        }
                    }
                    // At 20 or more photos the picker is not opened and an alert is shown instead.
                    if (imageCount < 20) {
                        ImagePicker picker = ImagePicker.create()
                                .setColumnCount(20 - imageCount)
                                .setPreviewEnabled(false)
                                .setModeVideo()
                                .setMaxCount(1024)
                                .setShowCount(true)
                                .setCompress(false)
                                .setCrop(true)
                                .setSelectedImages(adapter.getImagePaths());
                        AirRouter.pickImages(activity, picker, new Callback<ArrayList<String>>() {
                            @Override
                            public void accept(ArrayList<String> strings) {
                                // A null result leaves the grid unchanged.
                                if (strings != null) {
                                    ArrayList<FeedBackImageModel> list = new ArrayList<>();
                                    if (ListUtils.isNotEmpty(strings)) {
                                        for (String path : strings) {
                                            FeedBackImageModel model = new FeedBackImageModel();
                                            model.imageType = FeedBackImageModel.IMAGE_PATH;
                                            model.url = path;
                                            list.add(model);
                                        }
                                    }
                                    // The add tile is appended even when no paths came back, so
                                    // after picking the grid ends with it.
                                    FeedBackImageModel model = new FeedBackImageModel();
                                    model.imageType = FeedBackImageModel.IMAGE_RES;
                                    model.resId = R.mipmap.feed_back_add_image;
                                    list.add(model);
                                    // The grid's data is replaced rather than added to, because
                                    // the picked list already includes the earlier selection.
                                    adapter.getData().clear();
                                    adapter.getData().addAll(list);
                                    adapter.notifyDataSetChanged();
                                    if (changeListener!=null){
                                        changeListener.onChange();
                                    }
                                }

                            }
                        });
                    } else {
                        DialogUtils.showAlertMessage(activity, mContext.getString(R.string.baggage_homg_hint9));
                    }
                } else {
                    // A real photo opens full screen, with a transition from the tapped view.
                    ImageScaleActivity.startWithTransition(activity, adapter.getItem(position).url, view);
                }
                break;

        }
    }

    /**
     * Fired after a grid's photos are removed or replaced.
     */
    public interface OnChangeListener{
        void onChange();
    }
}
