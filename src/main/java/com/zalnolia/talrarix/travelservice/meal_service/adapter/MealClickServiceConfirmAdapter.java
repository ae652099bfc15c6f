/*
 * Feeds each click-service meal into a TravelServiceMealLayout inside item_meal_service_confirm,
 * one row per item; as the annotation allows, the list passed in may be null.
 */
package com.zalnolia.talrarix.travelservice.meal_service.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceMealLayout;
import com.zalnolia.talrarix.model.MealClickServiceListModel;

import java.util.List;

public class MealClickServiceConfirmAdapter extends BaseQuickAdapter<MealClickServiceListModel.MealClickServiceModel, BaseViewHolder> {


    public MealClickServiceConfirmAdapter(@Nullable List<MealClickServiceListModel.MealClickServiceModel> data) {
        super(R.layout.item_meal_service_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealClickServiceListModel.MealClickServiceModel item) {
        TravelServiceMealLayout layout = helper.getView(R.id.tsml_meal);
        // All display of the item is left to the layout's setClickMealModel; the adapter sets
        // nothing else on the row.
        layout.setClickMealModel(item);
    }
}
