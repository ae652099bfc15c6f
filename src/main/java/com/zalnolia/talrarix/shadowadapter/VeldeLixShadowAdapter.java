/*
 * Placeholder dates for the air-rail date bar while real dates load: the list only sets how many
 * items show, and binding fills nothing, so each item shows its layout as inflated.
 */
package com.zalnolia.talrarix.shadowadapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 空铁联运日期栏 骨架屏加载
 */
public class VeldeLixShadowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Any layout may be given; createDefault uses the date shadow layout.
     */
    public VeldeLixShadowAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Seven placeholder dates, one week of the date bar.
     */
    public static VeldeLixShadowAdapter createDefault() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add("1");
        }
        return new VeldeLixShadowAdapter(R.layout.item_velde_lix_date_shadow, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
