/*
 * Declares a baggage-item adapter whose layout id is 0 and whose convert is empty, so it binds
 * nothing; the constructor is protected.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeBaggageItemModel;

public class BaggageHomePictureAdapter extends BaseQuickAdapter <BaggageHomeBaggageItemModel, BaseViewHolder>{

    protected BaggageHomePictureAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaggageHomeBaggageItemModel item) {

    }
}
