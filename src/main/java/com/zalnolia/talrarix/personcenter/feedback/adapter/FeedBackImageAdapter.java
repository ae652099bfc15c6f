/*
 * Feeds a list of image tiles, where isImagePath decides whether an item is a picked local file or
 * a resource-backed tile. File items show their picture with a delete button, and other items show
 * their resource with the add marker. iv_delete and iv_local are both child-click targets, so a
 * listener on the adapter can tell delete apart from open or add. The two path getters walk the
 * current data and collect the file paths.
 */
package com.zalnolia.talrarix.personcenter.feedback.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.FeedBackImageModel;

import app.imageload.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackImageAdapter extends BaseQuickAdapter<FeedBackImageModel, BaseViewHolder> {

    public FeedBackImageAdapter(@Nullable List<FeedBackImageModel> data) {
        super(2131559707, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImageModel item) {

        if (item.isImagePath()) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.image_add).setVisibility(View.GONE);
            ImageLoader.getInstance().loadFile(mContext, new File(item.url), (ImageView) helper.getView(R.id.iv_local), 2131234112);
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            helper.getView(R.id.image_add).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadResId(mContext, item.resId, (ImageView) helper.getView(R.id.iv_local));
        }
        // Both targets are registered on every row, even where iv_delete is hidden.
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_local);
    }

    /**
     * Returns a new ArrayList of the url of each file item, in adapter order. An adapter holding
     * only resource tiles gives an empty list.
     */
    public ArrayList<String> getImagePaths() {
        ArrayList<String> imageList = new ArrayList<>();
        List<FeedBackImageModel> allData = getData();
        for (FeedBackImageModel model : allData) {
            if (model.isImagePath()) {
                imageList.add(model.url);
            }
        }
        return imageList;
    }

    /**
     * Same walk and result as getImagePaths, typed as List.
     */
    public List<String> getImagePathList() {
        List<String> imageList = new ArrayList<>();
        List<FeedBackImageModel> allData = getData();
        for (FeedBackImageModel model : allData) {
            if (model.isImagePath()) {
                imageList.add(model.url);
            }
        }
        return imageList;
    }
}
