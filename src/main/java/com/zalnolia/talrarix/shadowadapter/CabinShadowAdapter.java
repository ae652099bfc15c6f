/*
 * Skeleton placeholder list for cabin information. Each row carries only a view type, which picks
 * its placeholder layout, and convert binds no data.
 */
package com.zalnolia.talrarix.shadowadapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ShadowModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 舱位信息 骨架屏加载
 */
public class CabinShadowAdapter extends BaseMultiItemQuickAdapter<ShadowModel, BaseViewHolder> {

    public CabinShadowAdapter(List<ShadowModel> data) {
        super(data);
        // Type 0 maps to the flight placeholder layout and type 1 to the middle placeholder
        // layout.
        addItemType(0, R.layout.item_cabin_flight_shadow);
        addItemType(1, R.layout.item_cabin_flight_middle_shadow);
    }

    /**
     * 用来在adapter外初始化数据
     */
    public static CabinShadowAdapter createSample() {
        List<ShadowModel> list = new ArrayList<>();
        // Six models whose type is their index, 0 through 5.
        for (int i = 0; i <6; i++) {
            ShadowModel cabinShadowModel = new ShadowModel();
            cabinShadowModel.setType(i);
            list.add(cabinShadowModel);
        }
        // The list is handed to the constructor, so the two type mappings are registered when the
        // adapter is returned.
        return new CabinShadowAdapter(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShadowModel item) {
    }
}
