/*
 * Shows snapshot banners in an auto-scrolling banner and opens a tapped banner's jump URL in a web
 * view. setBanners pulls the image URLs out of the models in order and gives the models, the URLs
 * and a tap handler to AutoBanner. The handler turns the tapped position back into the banner at
 * that position, so the URL list and the model list must keep the same order.
 */
package com.zalnolia.talrarix.find.snapshot.viewholder;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.snapshot.SnapBannerModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SnapRecommendHolder {


    @BindView(R.id.banner_snap)
    AutoBanner banner_snap;
    private final AppCompatActivity activity;

    public SnapRecommendHolder(AppCompatActivity activity, View rootView) {
        ButterKnife.bind(this, rootView);
        this.activity = activity;
    }

    public void setBanners(final List<SnapBannerModel> banners) {
        // When ListUtils.isNotEmpty rejects the list, the banner is left showing whatever it had
        // before.
        if (ListUtils.isNotEmpty(banners)) {
            List<String> list = new ArrayList<>();
            if (ListUtils.isNotEmpty(banners)) {
                for (SnapBannerModel banner : banners) {
                    list.add(banner.getImageUrl());
                }
            }
            // The lambda captures this call's banners list. A later tap is therefore resolved
            // against that list even after setBanners is called again.
            banner_snap.setBannerModels(banners, false)
                    .setPageClickListener(position -> openBanner(banners, position))
                    .setData(list, activity);
        }
    }

    private void openBanner(List banners, int position) {

        // The list is raw, so a cast is needed. The position must be a valid index into the
        // captured list, or get throws.
        SnapBannerModel snapBannerModel = (SnapBannerModel) banners.get(position);
        // A new web page model is built from the banner's jump URL for each tap.
        WebViewModel model = new WebViewModel(snapBannerModel.getJumpUrl(),true);
        WebViewActivity.start(activity, model);
    }
}
