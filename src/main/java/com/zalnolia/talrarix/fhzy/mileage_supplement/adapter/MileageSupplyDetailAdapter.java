/*
 * Shows a read-only list of one record's photos, loading each relative path joined to a fixed
 * server prefix into a rounded image with a placeholder. Unlike MileageSupplyAdapter, it offers no
 * adding, deleting or previewing.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.imageload.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

public class MileageSupplyDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private AppCompatActivity activity;
    private List<String> photos = new ArrayList<>();

    public MileageSupplyDetailAdapter(AppCompatActivity activity, @Nullable List data) {
        super(R.layout.item_mileage_supply_photos, data);
        this.activity = activity;
        photos.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        // Items must be server-relative paths, because each is appended directly to the host and
        // port prefix with no separator added.
        ImageLoader.getInstance().loadRoundedSized(activity, "https://m.carrier.example:9062" + item, iv_photo, R.drawable.ic_default_h_high, 10);
    }
}
