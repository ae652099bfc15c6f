/*
 * Holds one baggage entry's image list together with the adapter that displays it. The constructor
 * puts a single drawable-resource entry into the list and passes that same list to the adapter.
 * getUrls then pulls out the url of every entry that reports an image path.
 */
package com.zalnolia.talrarix.model.baggage_home;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.FeedBackImageModel;
import com.zalnolia.talrarix.personcenter.feedback.adapter.FeedBackImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaggageHomeBaggageItemModel {
    public List<FeedBackImageModel> datas;
    public FeedBackImageAdapter adapter;
    public List<String> upLoadImagePaths;

    /**
     * The adapter is built with the same list instance that is filled next, so at construction the
     * list holds exactly one entry, of type IMAGE_RES.
     */
    public BaggageHomeBaggageItemModel() {
        datas = new ArrayList<>();
        adapter = new FeedBackImageAdapter(datas);
        FeedBackImageModel model = new FeedBackImageModel();
        model.imageType = FeedBackImageModel.IMAGE_RES;
        model.resId = R.drawable.baggage_home_add_img_selector;
        datas.add(model);
    }

    /**
     * Returns a new list each call, keeping datas order. It adds only entries whose isImagePath()
     * is true.
     */
    public List<String> getUrls() {
        List<String> urls = new ArrayList<>();
        for (FeedBackImageModel model : datas) {
            if (model.isImagePath()) {
                urls.add(model.url);
            }
        }
        return urls;
    }
}
